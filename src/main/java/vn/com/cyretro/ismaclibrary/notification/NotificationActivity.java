package vn.com.cyretro.ismaclibrary.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.MISAISMACCommon;
import vn.com.cyretro.ismaclibrary.MISAPulltoRefreshListView;
import vn.com.cyretro.ismaclibrary.R;
import vn.com.cyretro.ismaclibrary.UserISMAC;

/**
 * Lists up to 20 stored notifications, newest first. Pull-to-refresh fetches from the server and
 * then reloads the list.
 */
public class NotificationActivity extends Activity implements AdapterView.OnItemClickListener{
	public MISAPulltoRefreshListView lvData;
	public NotificaitonAdapter adapter;
	public ArrayList<NotificationEntity> datasource;
	public TextView txtEmpty;
	public Context context;
	public LinearLayout lnBack;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notification);
		try {
			context = this;
			lvData = (MISAPulltoRefreshListView)findViewById(R.id.pull_to_refresh_listview);
			lvData.setOnItemClickListener(this);
			lvData.setOnRefreshListener(pull_refresh);
			lvData.setLockScrollWhileRefreshing(true);
			txtEmpty = (TextView) findViewById(R.id.txtEmpty);
			lnBack = (LinearLayout) findViewById(R.id.lnBack);
			lnBack.setOnClickListener(onBack_Press);
			// Opening the list resets the unread count to 0 and notifies the count views.
			ISMAC.SetTotalNotification(this, 0);
			MISAISMACCommon.raiseLocalBroadcast_CountNotifycation(this);
			adapter = new NotificaitonAdapter(this);
			lvData.setAdapter(adapter);
		} catch (Exception e) {
		}
	}
	
	public Runnable NotifyDataToListView = new Runnable() {
			@Override
		public void run() {
			try {
				// Runs on the UI thread. A null or empty datasource shows the empty text and
				// clears the adapter.
				if (datasource != null&& datasource.size() >0) {
					txtEmpty.setVisibility(View.GONE);
					lvData.setVisibility(View.VISIBLE);
					adapter.setListData(datasource);
					adapter.notifyDataSetChanged();
				} else {
					txtEmpty.setVisibility(View.VISIBLE);
					lvData.setVisibility(View.GONE);
					adapter.getListData().clear();
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
			}
		}
};

	/**
	 * Reads notifications on a background thread, sorts them, trims them to 20 and posts the
	 * result to the UI.
	 */
	public void loadData(final Context c){
		final MISADialogLoading dialog = new MISADialogLoading(this);
		dialog.show();
		Thread t  = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The shared datasource field is written from this thread while the UI thread
					// reads it.
					datasource = new ArrayList<NotificationEntity>();
					XMLHelper helper = new XMLHelper();
					datasource = helper.getAllNotifications(c);
					if(datasource != null && datasource.size() > 0){
						// newest first
    					Collections.sort(datasource, new Comparator<NotificationEntity>() {
    	    			        // Dates are compared second against first, which puts the newest
    	    			        // date first.
    	    			        public int compare(NotificationEntity s1, NotificationEntity s2) {
    	    			            return (MISAISMACCommon.convertISOStringToDate(s2.getCreateDate()).compareTo(MISAISMACCommon.convertISOStringToDate(s1.getCreateDate())));
    	    			        }
    	    			    });
    				}
					// Removes from the end down to index 20, so only the 20 newest entries remain.
					if (datasource.size()>20) {
						for (int i = datasource.size()-1; i >= 20; i--) {
							datasource.remove(i);
						}
					}
		    		runOnUiThread(NotifyDataToListView);
				} catch (Exception e) {
					dialog.dismiss();
					
				}
				// Also runs after the catch, so dismiss can be called twice on failure.
				dialog.dismiss();
			}
		});
		t.start();
	
	
	}
	
	public class LoadFromServerAsyn extends AsyncTask<Void,Void,Object>{
		@Override
		public Object doInBackground(Void... params) {
			try {
				// Sends a fixed user: age 0, gender 1, language "vi-VN", and an empty string as
				// the third argument.
				ISMAC.getNotificationFromiSMAC(context, new UserISMAC(0, 1, "vi-VN"), "",ISMAC.GetAppID(context));
			} catch (Exception e) {
			}
			return null;
		}
		@Override
		public void onPreExecute() {
		}
		@Override
		public void onPostExecute(Object result) {
			try {
				lvData.onRefreshComplete();
				// Reloads from local storage one second after the refresh indicator is cleared.
				lvData.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadData(context);
					}
				}, 1000);
				
			} catch (Exception e) {
			}
		}
	}
	
	public MISAPulltoRefreshListView.OnRefreshListener pull_refresh = new MISAPulltoRefreshListView.OnRefreshListener() {
		@Override
		public void onRefresh() {
			try {
				new LoadFromServerAsyn().execute();
			} catch (Exception e) {
			}
		}
	};
	public View.OnClickListener onBack_Press = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			try {
				onBackPressed();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		try {
			NotificationEntity noit = adapter.getItem(arg2);
			if (noit != null) {
				Intent i = new Intent(view.getContext(),NotificationDetail.class);
				i.putExtra("ID", noit.getNotificationID());
				i.putExtra("TITLE", noit.getTitle());
				i.putExtra("DETAILURI", noit.getDetailUri());
				i.putExtra("ISFORCEREAD", noit.isForceRead);
				// The second null check is always false once the first passes, so this reduces to:
				// non-null and not blank. Otherwise an empty string is stored.
				if (noit.getContentDetail()!=null&&(noit.getContentDetail()==null||noit.getContentDetail().trim().length()!=0)) {
					ISMAC.SetContentDetail(this, noit.getContentDetail());
				}else
					ISMAC.SetContentDetail(this,"");
				
				startActivity(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Reloads the list every time the activity returns to the foreground.
			loadData(this);
		} catch (Exception e) {
		}
	}
	

}
