package unnamed;

import vn.com.cyretro.meticket.adapter.NotificationListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.notification.NotificationFragment;
import vn.com.cyretro.meticket.entity.NotificationEntity;

/**
 * A tap on a notification: an unread notification is marked read in the row (a server one on the
 * server too), then the fragment opens what the notification is about.
 */
public class NotificationItemListener implements NotificationListAdapter.ItemListener {
    public final NotificationFragment fragment;

    public NotificationItemListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(NotificationEntity notificationEntity, int pos) {
        try {
            // An already-read notification skips the marking and goes straight to processType.
            if (!notificationEntity.isReaded()) {
                // isMAC items are not server notifications, so only server ones are marked read there.
                if (notificationEntity.getNotificationType() != NotificationFragment.ISMAC_ID) {
                    fragment.callServiceSetReadNotify(notificationEntity.getNotificationID());
                }
                // The row is shown as read at once, without waiting for the server's answer. A
                // server failure does not undo it.
                notificationEntity.setReaded(true);
                fragment.adapter.notifyItemChanged(pos);
            }
            // This runs for read and unread notifications alike.
            fragment.processType(notificationEntity);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
