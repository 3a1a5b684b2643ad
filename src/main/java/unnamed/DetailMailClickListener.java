package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailByInvoiceFragment;

/**
 * Opens the device's mail composer, addressed to the customer's invoice receiver email.
 */
public class DetailMailClickListener implements View.OnClickListener {
    public final CustomerDetailByInvoiceFragment fragment;

    public DetailMailClickListener(CustomerDetailByInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            //Xử lý bắt sự kiện click quá nhanh
            MISACommon.disableView(v);
            //Nếu email khách hàng rỗng thì thông báo cho người dùng email không được rỗng
            //Ngược lại thì mở trình soạn email của máy
            if (MISACommon.isNullOrEmpty(fragment.customerEntity.getInvoiceReceiverEmail())) {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.customer_email_empty));
            } else {
                // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + fragment.customerEntity.getInvoiceReceiverEmail()));
                // Wrapped in a chooser, so the user picks the mail app each time.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.title_send_email)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
