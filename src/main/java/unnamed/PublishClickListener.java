/*
 * Publish button handler for the invoice selection list. It logs an analytics event. Then, if the
 * user may publish invoices, it runs the fragment's permission check and, if the publish data
 * validates, loads the signing configuration.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;

public class PublishClickListener implements View.OnClickListener {
    public final InvoiceSelectFragment fragment;

    public PublishClickListener(InvoiceSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Gắn sự kiện firebase analytic
            FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "List_Invoice_Publish");
            if (PermissionUtil.isPublishInvoice(fragment.getContext(), true)) {
                fragment.checkNotPermissionInvoice();
                // checkNotPermissionInvoice always runs first; only validateDataPublish decides
                // whether the service call happens.
                if (fragment.validateDataPublish()) {
                    fragment.callServiceGetSignConfigFromDB();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
