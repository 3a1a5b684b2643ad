package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

/**
 * Attachment field of the remove screen: lets the user pick the file to attach.
 */
public class AttachFileClickListener implements CustomEditText.ClickListener {
    public final RemoveInvoiceFragment fragment;

    public AttachFileClickListener(RemoveInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        try {
            // A failure opening the file picker is handled here so the field's click does not
            // throw.
            fragment.uploadFile();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
