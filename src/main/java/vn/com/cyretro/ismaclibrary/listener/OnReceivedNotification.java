package vn.com.cyretro.ismaclibrary.listener;

import java.util.List;

import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;

/**
 * Told about each batch of notifications pulled from isMAC, after they are stored.
 */
public interface OnReceivedNotification {

	/**
	 * Called once per batch with the whole batch, not once per notification.
	 */
	void onReceiced(List<NotificationEntity> notifications);
}
