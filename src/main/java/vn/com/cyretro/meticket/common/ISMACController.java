/*
 * Connects the app to an external notification library. init reports a screen view for a function
 * code and registers a receiver for local "CountNotifycationChanged" broadcasts.
 * getListNotification requests notifications and then reads the stored list, and
 * startNotificationActivity opens the library's notification screen.
 */
package vn.com.cyretro.meticket.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationActivity;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;

public class ISMACController {
    public static String APP_CODE = "MeInvoiceMobile";

    /**
     * Lấy về list thông báo từ isMAC
     */
    public static List<NotificationEntity> getListNotification(Context context) {
        try {
            // The user object takes the current language setting, whereas init passes a fixed
            // "vi-VN"; on any exception the method returns null, so callers must check for it.
            UserISMAC user = new UserISMAC(0, 1, MISACommon.getLanguage());
            ISMAC.getNotificationFromiSMAC(context, user, null, APP_CODE);
            return new XMLHelper().getAllNotifications(context);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }


    public static void init(Context context, String functionCode, BroadcastReceiver broadcastReceiver) {
        UserISMAC user = new UserISMAC(0, 1, "vi-VN");
        ISMAC.sendView(context, user, functionCode, APP_CODE);
        // The receiver stays registered until the caller unregisters it through
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("CountNotifycationChanged"));
    }

    public void startNotificationActivity(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }
}
