package vn.com.cyretro.meticket.common;

import android.content.Context;

import vn.com.cyretro.meticket.R;

public class CommonEnum {

    /**
     * Each value is the numeric code carried by getValue. Changing a number changes what is
     * matched or sent.
     */
    public enum AuthMethodEnum {

        /**
         * Có authenticator
         */
        HasAuthenticator(1),

        /**
         * Email thông báo cài đặt
         */
        Email(2),

        /**
         * SMS thông báo cài đặt
         */
        PhoneNumber(3);

        public int value;

        AuthMethodEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Codes matched against an e-sign publish result. OUT_OF_DATE is the only negative value.
     */
    public enum PublishEsignErrorCode {
        /**
         * Mã pin ko đúng
         */
        PIN_UNCORRECT(155),

        OUT_OF_DATE(-2),

        /**
         * Lỗi hệ thống
         */
        ERROR_SYSTEM(2),

        /**
         * mã pin không làm việc với account này
         */
        ACCOUNT_CHANGED(248),

        /**
         * Không tìm thấy thiết bị
         */
        NOT_FINDING_DEVICE(336),

        /**
         * Mã pin chưa được phê duyệt
         */
        NOT_APPROVED(337);

        public int value;

        PublishEsignErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum ModeOptionEnum {

        /**
         * Chỉnh sửa
         */
        EDIT(1),

        /**
         * Xóa
         */
        DELETE(2),

        /**
         * Lưu
         */
        SAVE(3),

        /**
         * Lưu và ký
         */
        SAVE_AND_PUBLISH(4);

        public int value;

        ModeOptionEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }


    /**
     * Trạng thái phê duyệt của EMAIL,
     */
    public enum ApprovedStatusEnum {
        /**
         * 0 Chưa xác minh
         */
        Undentified("0"),

        /**
         * Chưa phê duyệt
         */
        Awaiting("1"),

        /**
         * Đã phê duyệt
         */
        Approval("2");

        public String value;

        ApprovedStatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }


    public static enum ValidateTaxCodeEnum {
        /**
         * 0,Không kiểm tra mã số thuế khách hàng
         */
        NoValidate(0),

        /**
         * 1,Cảnh báo khi phát hành HĐ về mã số thuế khách không hợp lệ
         */
        ValidateAndPromp(1),

        /**
         * 2,Không cho phép phát hành HĐ khi mã số thuế khách không hợp lệ
         */
        ValidateAndPrevent(2);

        public int value;

        ValidateTaxCodeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Declaration order does not follow dataType: TEXT is 0 and DATE is 4. Look members up by
     * dataType, never by ordinal().
     */
    public enum ExtensionFieldnum {
        /**
         * Ngày
         */
        DATE(4),

        /**
         * Phần trăm
         */
        PERCENT(9),

        /**
         * Chuỗi
         */
        TEXT(0),

        /**
         * Số tiền
         */
        AMOUNT(2),

        /**
         * Giá
         */
        PRICE(1);

        public int dataType;

        ExtensionFieldnum(int dataType) {
            this.dataType = dataType;
        }

        public int getDataType() {
            return this.dataType;
        }
    }

    /**
     * Android_Phone, iPhone and WebBECore all share value 4, so mapping a value back to a member
     * cannot tell them apart.
     */
    public enum NPSDeviceTypeEnum {
        PC_POS(1),
        Android_Table(2),
        iPad(3),
        Android_Phone(4),
        iPhone(4),
        WebBECore(4);


        public int value;

        NPSDeviceTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum TimeTypeEnum {
        Today(0),
        ThisMonth(1),
        ThisQuarter(2),
        ThisYear(3),
        LastMonth(4),
        LastQuarter(5),
        LastYear(6),
        Option(7);

        public final int value;

        TimeTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Any value outside 0..7 falls back to Today.
         */
        public static TimeTypeEnum getBuildType(int val) {
            switch (val) {
                case 0:
                    return Today;
                case 1:
                    return ThisMonth;
                case 2:
                    return ThisQuarter;
                case 3:
                    return ThisYear;
                case 4:
                    return LastMonth;
                case 5:
                    return LastQuarter;
                case 6:
                    return LastYear;
                case 7:
                    return Option;
                default:
                    return Today;

            }
        }

        /**
         * Chuyển kiểu thời gian thành tên
         */
        public static String getStringValue(int input, Context context) {
            switch (input) {
                case 0:
                    return context.getString(R.string.today);
                case 1:
                    return context.getString(R.string.this_month);
                case 2:
                    return context.getString(R.string.this_quarter);
                case 3:
                    return context.getString(R.string.this_year);
                case 4:
                    return context.getString(R.string.last_month);
                case 5:
                    return context.getString(R.string.last_quarter);
                case 6:
                    return context.getString(R.string.last_year);
                case 7:
                    return context.getString(R.string.custom);
                default:
                    return "";
            }
        }
    }
}
