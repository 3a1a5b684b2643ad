/*
 * Dialog button handler that dismisses the dialog whichever button was pressed and passes any
 * exception from the dismissal to the shared exception handler.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.IntroActivity;

/**
 * Đóng dialog
 */
public class IntroDismissListener implements DialogInterface.OnClickListener {
	public final IntroActivity activity;

	public IntroDismissListener(IntroActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
