package vn.com.cyretro.meticket.enums;

/**
 * Constant names are probably matched by name against template field names, so renaming one likely
 * breaks that match. Adding or reordering them changes their ordinal values.
 */
public enum TemplateTicketFieldNameEnum {
    /**
     * Thuế suất vé
     */
    VatRateTicket,
    /**
     * Thành tiền của vé
     */
    TicketPrice,
    /**
     * Thành tiền chưa thuế của vé
     */
    TicketPriceBeforeVAT,
    /**
     * Thuế suất
     */
    VatRate,
    /**
     * Số tiền thuế
     */
    VatPrice,
    /**
     * Tên khách hàng
     */
    ContactName,
    /**
     * Địa chỉ
     */
    AccountObjectAddress,
    /**
     * Thời hạn
     */
    Period,
    /**
     * Hành trình
     */
    Route,
    /**
     * Trường tùy chỉnh 1
     */
    CustomField1,
    /**
     * Trường tùy chỉnh 2
     */
    CustomField2,
    /**
     * Trường tùy chỉnh 3
     */
    CustomField3,
    /**
     * Trường tùy chỉnh 4
     */
    CustomField4,
    /**
     * Trường tùy chỉnh 5
     */
    CustomField5,
    /**
     * Trường tùy chỉnh 6
     */
    CustomField6,
    /**
     * Trường tùy chỉnh 7
     */
    CustomField7,
    /**
     * Trường tùy chỉnh 8
     */
    CustomField8,
    /**
     * Trường tùy chỉnh 9
     */
    CustomField9,
    /**
     * Trường tùy chỉnh 10
     */
    CustomField10
}
