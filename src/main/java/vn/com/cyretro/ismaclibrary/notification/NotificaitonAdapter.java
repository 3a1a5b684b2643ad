package vn.com.cyretro.ismaclibrary.notification;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.com.cyretro.ismaclibrary.R;

/**
 * Binds each NotificationEntity to a row, with a separate background for unread items.
 */
public class NotificaitonAdapter extends MISAISMACAdapter<NotificationEntity>{
	public Context _context;
	public NotificaitonAdapter(Context context) {
		super(context);
		_context = context;
	}

	public TextView txtTitle,txtSubtitle;
	public LinearLayout lnNotification;
	@Override
	public View getLayout(NotificationEntity iObject, View row, int position) {
		// Reuses a recycled row and inflates a new one only when none is passed in.
		if (row==null) {
			row=m_Inflater.inflate(R.layout.notificationitem, null);
		}
		// These fields are overwritten for every row, so they only hold the views of the last row
		// bound.
		txtTitle = (TextView) row.findViewById(R.id.txtTitle);
		txtSubtitle = (TextView) row.findViewById(R.id.txtSubTitle);
		lnNotification = (LinearLayout) row.findViewById(R.id.lnNotification);
		
		txtTitle.setText(iObject.getTitle());
		txtSubtitle.setText(iObject.getSubContent());
		if (!iObject.isRead) {
			lnNotification.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.selector_listview_ismac_read));
		}else
			lnNotification.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.selector_listview_ismac));
			
		return row;
	}

}
