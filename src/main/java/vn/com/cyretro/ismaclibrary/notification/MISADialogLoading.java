package vn.com.cyretro.ismaclibrary.notification;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A ProgressDialog shown as a bare spinner, with no message and a transparent background.
 */
public class MISADialogLoading extends ProgressDialog{
	public Context _context;
	
	public MISADialogLoading(Context context) {
		super(context);
		_context=context;
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			TextView tv = (TextView) this.findViewById(android.R.id.message);
			// Walks four parents up from the message view, which depends on the platform dialog
			// layout. A different layout lands the cast or the padding on the wrong view, and the
			// catch hides it.
			ViewGroup vg = (ViewGroup)tv.getParent().getParent().getParent().getParent();
			
			// shift the spinner towards the middle of the screen
			int padding = ((Activity) _context).getWindowManager().getDefaultDisplay().getWidth()/3;
			vg.setPadding(padding, 0, 0, 0);
			setMessage("");
			vg.setBackgroundDrawable(new ColorDrawable(0));
			
		} catch (Exception e) {
		}
		
	}

}
