package unnamed;

import android.Manifest;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogPermission;

/**
 * Download icon of the convert screen: saves the converted PDF to the Download folder, named after
 * the first invoice's RefID, asking for the storage permission first when needed (as the preview
 * screen does). Nothing happens before a document has been converted.
 */
public class InvoiceConvertDownloadListener implements View.OnClickListener {
    public final InvoiceConvertFragment fragment;

    public InvoiceConvertDownloadListener(InvoiceConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Disabled first, so a double tap does not start two saves.
            MISACommon.disableView(v);
            // This also guards get(0) below: without converted bytes or without an invoice, the
            // tap does nothing.
            if (fragment.data == null || fragment.listDataOriginal.isEmpty()) {
                return;
            }
            if (ContextCommon.isHavePermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                fragment.saveFile(fragment.data, fragment.listDataOriginal.get(0).getRefID() + ".pdf");
            } else if (ContextCommon.isShouldShowCustomDialogPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogPermission.newInstance(fragment.getActivity(), fragment.getString(R.string.permission_storage)).show(fragment.getActivity().getSupportFragmentManager());
            } else {
                // 1111 is the request code the permission result comes back with, so the result
                // handler must check for the same number. Nothing is saved in this tap.
                ContextCommon.requestPermission(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
