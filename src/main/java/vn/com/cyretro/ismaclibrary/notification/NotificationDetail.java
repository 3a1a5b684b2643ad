/*
 * Wires the back row and the title, then picks where the HTML detail comes from. When the intent
 * has an ID extra and the stored detail is not empty, that detail is shown at once. Otherwise
 * loadDetail asks ISMACService for it, using the ID when it is above 0 and the DETAILURI extra
 * when it is not. The response callback shows the HTML, builds a NotificationEntity from the JSON,
 * updates or adds its XMLHelper record, lowers the ISMAC total on a first read and broadcasts the
 * count change.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.MISAISMACCommon;
import vn.com.cyretro.ismaclibrary.R;
import vn.com.cyretro.ismaclibrary.service.ISMACService;

/**
 * Shows one isMAC notification: its title (extra "TITLE") and its HTML detail. Opened from a list,
 * the caller has stored the detail with ISMAC.SetContentDetail and passes the notification's "ID";
 * when that detail is empty, or when opened from a push (only "DETAILURI"), the detail is fetched
 * from isMAC, stored as read, and the unread count goes down by one if it was unread (not below 0).
 */
public class NotificationDetail extends Activity {
	public LinearLayout lnBack;
	public TextView txtTitle;
	public WebView wvContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notification_detail);
		try {
			lnBack = (LinearLayout) findViewById(R.id.lnBack);
			txtTitle = (TextView) findViewById(R.id.txtTitle);
			wvContent = (WebView) findViewById(R.id.wvContent);
			lnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			txtTitle.setText(getIntent().getStringExtra("TITLE"));
			// An absent ID reads as 0, and the fetch below then falls back to DETAILURI.
			int id = getIntent().getIntExtra("ID", 0);
			// Only an intent that carries ID reads the stored detail; an intent without one always
			// fetches from the server.
			String contentDetail = getIntent().hasExtra("ID") ? ISMAC.GetContentDetail(this) : "";
			if (!MISAISMACCommon.isNullOrEmpty(contentDetail)) {
				showContent(contentDetail);
			} else {
				// Example: ID 42 with an empty stored detail fetches "42"; an intent with no ID
				// (0) passes its DETAILURI text instead.
				loadDetail(id > 0 ? String.valueOf(id) : getIntent().getStringExtra("DETAILURI"));
			}
		} catch (Exception e) {
			// Failures while binding views or reading extras are only printed, and the page stays
			// blank.
			e.printStackTrace();
		}
	}

	public void showContent(String contentDetail) {
		wvContent.loadDataWithBaseURL(null, contentDetail != null ? contentDetail : "", "text/html", "UTF-8", null);
	}

	/**
	 * Fetches the notification from isMAC (GetNotification.aspx?notificationid=), shows its detail
	 * and stores it as read.
	 */
	public void loadDetail(String notificationId) {
		// With neither an ID nor a DETAILURI nothing is fetched, and the page stays empty.
		if (MISAISMACCommon.isNullOrEmpty(notificationId)) {
			return;
		}
		ISMACService.getNotificationDetail(notificationId, new ISMACService.OnResponse() {
			// Network errors are ignored; the page simply stays empty.
			@Override
			public void onError(Throwable e) {
			}

			@Override
			public <T> void onResponse(T result) {
				try {
					// The body is read once as text; an empty JSON object changes nothing, and a
					// missing key throws into the catch below.
					JSONObject objDetail = new JSONObject(((ResponseBody) result).string());
					if (objDetail.length() > 0) {
						String contentDetail = objDetail.getString("ContentDetail");
						showContent(contentDetail);
						NotificationEntity item = new NotificationEntity();
						item.setNotificationID(objDetail.getInt("NotificationID"));
						item.setTitle(objDetail.getString("Title"));
						item.setSubContent(objDetail.getString("SubContent"));
						item.setCreateDate(objDetail.getString("PushDate"));
						item.setContentDetail(contentDetail);
						// Fields that are not in the response are taken from the launching intent.
						item.setDetailUri(getIntent().getStringExtra("DETAILURI"));
						item.setForceRead(getIntent().getBooleanExtra("ISFORCEREAD", false));
						item.setRead(true);
						XMLHelper xmlHelper = new XMLHelper();
						// Stays true unless a stored record with the same ID is already marked
						// read. Example: a stored record {7, read} makes notification 7 count as
						// already read, while no record at all leaves it unread.
						boolean unread = true;
						// This scan runs before the write below, because after that write the
						// record is marked read and every opening would look like a repeat.
						for (NotificationEntity stored : xmlHelper.getAllNotifications(NotificationDetail.this)) {
							unread &= stored.getNotificationID() != item.getNotificationID() || !stored.isRead();
						}
						String key = Integer.toString(item.getNotificationID());
						if (xmlHelper.checkExistNote(NotificationDetail.this, key)) {
							// For an existing record only the read flag, sub content and detail
							// are overwritten; the stored title, date and force-read flag are
							// kept.
							xmlHelper.updateNoteXMLFileNotification(NotificationDetail.this, key, true, item.getSubContent(), contentDetail);
						} else {
							xmlHelper.addNoteXMLFileNotificaiton(NotificationDetail.this, item);
						}
						// The total is read twice, and the > 0 guard keeps it from going below 0.
						if (unread && ISMAC.GetTotalNotification(NotificationDetail.this) > 0) {
							ISMAC.SetTotalNotification(NotificationDetail.this, ISMAC.GetTotalNotification(NotificationDetail.this) - 1);
						}
						// Sent after every successful load, even when the total did not change.
						MISAISMACCommon.raiseLocalBroadcast_CountNotifycation(NotificationDetail.this);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onCallReload() {
			}
		});
	}
}
