package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * lớp bắt sự kiện khi gọi api cập nhật khách hàng
 *
 */
public class UpdateCustomerCallback extends MeInvoiceService.OnResponse {
    /**
     * fragment thêm hoặc sửa khách hàng
     **/
    public final AddEditCustomerFragment fragment;

    /**
     * khởi tạo lớp khởi tạo
     *
     */
    public UpdateCustomerCallback(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sự kiện khi gọi api cập nhật khách hàng trả về kết quả
     *
     */
    @Override
    public <T> void onResponse(T response) {
        try {
            // A response of any other type throws here, and the catch below still closes the
            // dialog.
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess()) {
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Update_Customer_Success");
                // On success the dialog is kept open and switched to its done status instead of
                // being dismissed.
                fragment.progressDialog.showDoneStatus();

            } else {
                fragment.progressDialog.dismiss();
                // Only a failed result that carries data is shown as a duplicate customer code. A
                // null result or a failure without data just closes the dialog with no message.
                if (result != null && !result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                    ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.customer_code_exist));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The dialog is closed after any exception, including one thrown in the success
            // branch.
            fragment.progressDialog.dismiss();
        }
    }

    /**
     * sự kiện khi gọi api cập nhật lỗi
     *
     */
    @Override
    public void onError(Throwable error) {
        try {
            // Network errors close the dialog without showing a message.
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
