package vn.com.cyretro.ismaclibrary.notification;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import vn.com.cyretro.ismaclibrary.R;

@SuppressLint("Wakelock")
public class GcmIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;
	public NotificationManager mNotificationManager;
	public NotificationCompat.Builder builder;
	public final String TAG = "TAG";
	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * Builds a notification that opens NotificationDetail, then wakes the screen. The wake lock and
	 * the keyguard lock are let go at once, so the device stays locked.
	 */
	@SuppressWarnings("deprecation")
	private void sendNotification(NotificationEntity noti) {
		
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent i = new Intent(this,NotificationDetail.class);
		i.putExtra("TITLE", noti.getTitle());
		i.putExtra("DETAILURI", noti.getDetailUri());
		i.putExtra("ISFORCEREAD", noti.isForceRead);
		
		// SINGLE_TOP with CLEAR_TOP reuses an open NotificationDetail rather than stacking another
		// copy.
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, whose extras are replaced by the latest notification.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i,PendingIntent.FLAG_UPDATE_CURRENT );

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.ic_gcm)
				.setContentTitle(noti.getTitle())
				.setStyle(new NotificationCompat.BigTextStyle().bigText(noti.getTitle()))
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setContentText(noti.getSubContent());

		mBuilder.setContentIntent(contentIntent);
		mBuilder.setAutoCancel(true);
		Notification notification = mBuilder.build();
		// The fixed NOTIFICATION_ID means each new notification replaces the previous one instead
		// of adding another.
		mNotificationManager.notify(NOTIFICATION_ID,notification);
		PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
	    @SuppressWarnings("deprecation")
		WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, TAG);
	    wl.acquire();
	    wl.release();
	    KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
	    KeyguardLock kl = km.newKeyguardLock(TAG);
	    kl.disableKeyguard();
	    kl.reenableKeyguard();

	}

	@Override
	public void onHandleIntent(Intent intent) {
		// getExtras() returns null for an intent without extras, and extras.isEmpty() would then
		// throw.
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				Log.d(TAG, "Send error: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				Log.d(TAG, "Deleted messages on server: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				extras.getString("message");
			}
		}
		// Releases the wake lock the starting WakefulBroadcastReceiver holds. It runs on every
		// path, including empty extras.
		WakefulBroadcastReceiver.completeWakefulIntent(intent);

	}
}
