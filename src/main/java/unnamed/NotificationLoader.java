/*
 * Loads stored notifications from XML, sorts them with NotificationComparator, keeps at most 20
 * and hands a non-empty list to the fragment for conversion. Any exception while running goes to
 * the common handler.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import vn.com.cyretro.ismaclibrary.notification.XMLHelper;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.notification.NotificationFragment;

public class NotificationLoader implements Runnable {
    public final NotificationFragment fragment;
    public final Context context;

    public NotificationLoader(NotificationFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            ArrayList listNotification = new ArrayList<>();
            XMLHelper xmlHelper = new XMLHelper();
            ArrayList listData = xmlHelper.getAllNotifications(context);
            if (listData != null && listData.size() > 0) {
                Collections.sort(listData, new NotificationComparator(this));
            }
            if (listData.size() > 20) {
                // Removing from the end keeps the first 20 after sorting; for example 25 items
                // lose indices 24 down to 20.
                for (int i = listData.size() - 1; i >= 20; i--) {
                    listData.remove(i);
                }
            }
            if (!listData.isEmpty()) {
                fragment.convertDataISMACToNotification(listData);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
