package unnamed;

import android.Manifest;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogPermission;

/**
 * Download icon of TicketConvertFragment: saves the converted paper ticket (HTML) to the Download
 * folder, named after the first ticket's RefID, asking for the storage permission first when
 * needed (as the invoice convert screen does). Nothing happens before a ticket has been converted.
 */
public class TicketDownloadClickListener implements View.OnClickListener {
    public final TicketConvertFragment fragment;

    public TicketDownloadClickListener(TicketConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Disabled first, so repeated taps do not start several saves or permission requests.
            MISACommon.disableView(v);
            // The file is named after the first ticket, so an empty list stops here just as
            // missing HTML does.
            if (fragment.data == null || fragment.listDataOriginal.isEmpty()) {
                return;
            }
            if (ContextCommon.isHavePermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // For example, a RefID of 42 gives the file name 42.html.
                fragment.saveFile(fragment.data, fragment.listDataOriginal.get(0).RefID + ".html");
            } else if (ContextCommon.isShouldShowCustomDialogPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // After an earlier denial, a custom dialog explains the need instead of asking
                // again.
                DialogPermission.newInstance(fragment.getActivity(), fragment.getString(R.string.permission_storage)).show(fragment.getActivity().getSupportFragmentManager());
            } else {
                // The answer comes back with request code 1111; this click does not save the file.
                ContextCommon.requestPermission(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
