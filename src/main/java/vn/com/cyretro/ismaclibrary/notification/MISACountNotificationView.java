package vn.com.cyretro.ismaclibrary.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.R;

/**
 * Shows the stored notification count, hiding the badge when the count is zero or lower, and
 * refreshes on the local "CountNotifycationChanged" broadcast.
 */
public class MISACountNotificationView extends Fragment{
	public TextView txtTotal;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.total_notification, container, false);
		 txtTotal = (TextView) view.findViewById(R.id.txtTotal);
		 // Registered here and unregistered in onDestroy. Each onCreateView call registers the
		 // same receiver again.
		 LocalBroadcastManager.getInstance(getActivity()).registerReceiver(RaiseNotifyCount, new IntentFilter("CountNotifycationChanged"));
		 int total = ISMAC.GetTotalNotification(getActivity());
		 if (total>0) {
			txtTotal.setVisibility(View.VISIBLE);
			txtTotal.setText(Integer.toString(total));
		}else
			txtTotal.setVisibility(View.GONE);
			
		return view;
	}
	
	
	public BroadcastReceiver RaiseNotifyCount = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// txtTotal can still be null if a broadcast arrives before the view exists; any
			// exception here is swallowed.
			try {
				int total = ISMAC.GetTotalNotification(context);
				if (total>0) {
					txtTotal.setVisibility(View.VISIBLE);
					txtTotal.setText(Integer.toString(total));
				}else
					txtTotal.setVisibility(View.GONE);
				
			} catch (Exception e) {
			}
			
			
		}
	};


	@Override
	public void onDestroy() {
		
		try {
			// Wrapped because getActivity() may already return null by the time onDestroy runs.
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(RaiseNotifyCount);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
		
	}
	


}
