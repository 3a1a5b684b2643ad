/*
 * Renders the print view to a bitmap and scales it. When no Bluetooth printer is selected, it
 * prints the bitmap through the Sunmi helper and then feeds paper.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.print.PrintActivity;
import vn.com.cyretro.meticket.util.BluetoothUtil;
import vn.com.cyretro.meticket.util.SunmiPrintHelper;

public class PrintBitmapClickListener implements View.OnClickListener {
	public final PrintActivity activity;

	public PrintBitmapClickListener( PrintActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			// The orientation is stored on the activity and later passed to printBitmap.
			activity.myorientation = 1;
			BitmapFactory.Options options = new BitmapFactory.Options();

			options.inTargetDensity = 160;
			options.inDensity = 160;
			// The bitmap captured from lnView is replaced by its scaled form; both are kept on the
			// activity.
			activity.bitmap = PrintActivity.getBitmapFromView(activity.lnView);
			activity.bitmap = activity.scaleImage(activity.bitmap);
			// With a Bluetooth printer selected, this click only prepares the bitmap. Any
			// exception goes to the shared handler.
			if (!BluetoothUtil.isBlueToothPrinter) {
				SunmiPrintHelper.getInstance().setAlign(1);
				SunmiPrintHelper.getInstance().printBitmap(activity.bitmap, activity.myorientation);
				SunmiPrintHelper.getInstance().feedPaper();
			}

		} catch (Exception e) {
			MISACommon.handleException(e);

		}
	}
}
