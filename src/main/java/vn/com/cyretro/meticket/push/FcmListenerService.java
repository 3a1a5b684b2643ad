/*
 * Receives Firebase Cloud Messaging data messages and turns them into notifications or screens.
 * onMessageReceived serializes the data map to JSON and tries to bind it to
 * PushNotificationObject. When a notification type is present, it dispatches on that type: a
 * password change leads to a logout notice or an immediate logout screen, and a published invoice
 * leads to a notification that opens the invoice detail. Without a type, it reads ISMAC fields
 * through JSONObject and either shows the content full-screen or posts a tray notification and
 * raises the ISMAC unread counter. Every display path registers the shared channel on Android O
 * and later before building its notification, and each method hands its own exceptions to
 * MISACommon.handleException.
 */
package vn.com.cyretro.meticket.push;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.PushNotificationObject;

/**
 * Class độc quyền nhận notification
 */
public class FcmListenerService extends FirebaseMessagingService {
    /**
     * Log tag for the raw data map logged on arrival.
     */
    public static final String TAG = "FcmListener";
    /**
     * One channel id is used by every method, so repeated createNotificationChannel calls keep a
     * single channel; Android keeps the importance set when the channel was first created.
     */
    public static final String CHANNEL_ID = "Channel_MeInvoice";
    /**
     * User-visible channel name shown in the system notification settings.
     */
    public static final String MEInvoice = "MEInvoice Mobile";

    /**
     * Fixed id for ISMAC notifications, so a newer one replaces the previous tray entry. The other
     * methods use random ids instead.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Firebase calls this on a background thread for each data message. A message whose data map
     * is empty does nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.i(TAG, "Message data:   " + remoteMessage.getData());

            if (remoteMessage.getData().size() > 0) {
                Gson gson = new Gson();
                // The map is round-tripped through Gson so MISACommon.convertJsonToObject can bind
                // its keys to PushNotificationObject fields. A null result or a missing type sends
                // the message to the ISMAC branch.
                PushNotificationObject push = MISACommon.convertJsonToObject(gson.toJson(remoteMessage.getData()), PushNotificationObject.class);
                // Gson gives an object for any map, so an ISMAC payload is told apart by its missing type
                if (push != null && push.getNotificationType() != null) {
                    String type = push.getNotificationType();
                    // The type is compared without regard to case; any type other than these two
                    // is dropped without a notification.
                    if (type.equalsIgnoreCase("ChangePassword")) {
                        sendNotificationLogout(push);
                    } else if (type.equalsIgnoreCase("PublishInvoice")) {
                        showNotificationDetail(push);
                    }
                } else {
                    //Check thông báo chạy bằng ISMAC
                    //Nếu là notification ISMAC thì hiển thị notification

                    String stringJson = gson.toJson(remoteMessage.getData());
                    if (stringJson == null)
                        return;

                    // Filled field by field below and then passed either to the full-screen call
                    // or to showNotificationISMAC.
                    NotificationEntity notificationEntity = new NotificationEntity();

                    // isParsed becomes true only if all four keys exist. JSONObject.getString
                    // throws for a missing key, and the empty catch leaves the flag false, so a
                    // message missing any of them is ignored.
                    boolean isParsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(stringJson);

                        notificationEntity.setTitle(jsonObject.getString("Title"));
                        notificationEntity.setSubContent(jsonObject.getString("SubContent"));
                        notificationEntity.setDetailUri(jsonObject.getString("DetailUri"));
                        // parseBoolean gives true only for "true" in any letter case; a value such
                        // as "1" gives false, which sends the message to the notification path.
                        notificationEntity.setForceRead((Boolean.parseBoolean(String.valueOf(jsonObject.getString("IsForceRead")))));
                        isParsed = true;

                    } catch (Exception e) {
                    }
                    //Check xem notification có phải chuẩn của Misa hay không
                    if (isParsed) {
                        //Check app đang chạy nền hay ở foreground
                        boolean isAppRunning = false;
                        // Foreground test: scan the running processes for one whose name matches
                        // the package name and whose importance is exactly IMPORTANCE_FOREGROUND.
                        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();
                        // Here the package name comes from ISMAC, while sendNotificationLogout
                        // uses getPackageName().
                        String packageName = ISMAC.GetPackageName(this);

                        for (int i = 0; i < runningProcess.size(); i++) {
                            if (runningProcess.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                    && runningProcess.get(i).processName.equalsIgnoreCase(packageName)) {
                                isAppRunning = true;
                                break;
                            }
                        }

                        //Neu app dang o foreground va noti force read thi show ra man hinh luon
                        if (isAppRunning && notificationEntity.isForceRead()) {
                            // Both conditions must hold. This path posts no tray notification and
                            // leaves the ISMAC counter unchanged.
                            ISMAC.getContentDetailAndShowFullScreen(notificationEntity.getDetailUri());
                        }
                        //Neu khong thi hien thi ra notification
                        else {
                            // The counter is raised only after a tray notification, whether or not
                            // showNotificationISMAC succeeded, because that method catches its own
                            // errors.
                            showNotificationISMAC(notificationEntity);
                            int totalNoti = ISMAC.GetTotalNotification(this);
                            // Pre-increment stores the new value. For example, a stored 4 becomes
                            // 5.
                            ISMAC.SetTotalNotification(this, ++totalNoti);
                        }

                    }


                }


            }


        } catch (Exception ex) {
            // Parsing or dispatch failures end up here, so the service callback itself does not
            // throw.
            MISACommon.handleException(ex);
        }

    }

    /**
     * hàm thông báo người dùng bị văng ra ngoài
     */
    private void sendNotificationLogout(PushNotificationObject push) {
        // Acts only when the alert text is non-empty, yet the alert is not displayed: the body is
        // the fixed text below.
        try {
            if (!MISACommon.isNullOrEmpty(push.getAlert())) {
                // Tapping opens MainTicketActivity with NEED_LOGOUT. NEW_TASK is needed to start
                // an activity from a service context, and CLEAR_TOP removes activities stacked
                // above an existing instance.
                Intent intent = new Intent(this, MainTicketActivity.class);
                intent.putExtra("NEED_LOGOUT", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT means every logout notice shares one
                // PendingIntent, with its extras refreshed by the latest.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder notificationBuilder;
                NotificationManager mNotifyMgr =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                // Channels exist only from API 26; older devices use the channel-less builder
                // constructor.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, MEInvoice, NotificationManager.IMPORTANCE_HIGH);
                    mNotifyMgr.createNotificationChannel(notificationChannel);
                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this);
                }

                notificationBuilder.setSmallIcon(R.drawable.ic_push_notification);
                notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                // Priority and public visibility control heads-up and lock-screen display before
                // Android O; from O onward the channel importance decides.
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                notificationBuilder.setContentTitle("meInvoice");
                notificationBuilder.setContentText("T\u00e0i kho\u1ea3n meInvoice \u0111\u00e3 b\u1ecb thay \u0111\u1ed5i m\u1eadt kh\u1ea9u b\u1edfi ng\u01b0\u1eddi d\u00f9ng kh\u00e1c. Vui l\u00f2ng li\u00ean h\u1ec7 v\u1edbi admin \u0111\u1ec3 \u0111\u01b0\u1ee3c tr\u1ee3 gi\u00fap.");
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);
                NotificationCompat.BigTextStyle bigTestStyle = new NotificationCompat.BigTextStyle();
                // The same fixed text is given as the big text, so the full message shows when the
                // notification is expanded.
                bigTestStyle.bigText("T\u00e0i kho\u1ea3n meInvoice \u0111\u00e3 b\u1ecb thay \u0111\u1ed5i m\u1eadt kh\u1ea9u b\u1edfi ng\u01b0\u1eddi d\u00f9ng kh\u00e1c. Vui l\u00f2ng li\u00ean h\u1ec7 v\u1edbi admin \u0111\u1ec3 \u0111\u01b0\u1ee3c tr\u1ee3 gi\u00fap.");
                notificationBuilder.setStyle(bigTestStyle);
                //Nếu người dùng đang ở trong app

                ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();

                String packageName = getPackageName();
                boolean isAppRunning = false;
                for (int i = 0; i < runningProcess.size(); i++) {
                    if (runningProcess.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && runningProcess.get(i).processName.equalsIgnoreCase(packageName)) {
                        isAppRunning = true;
                        break;
                    }
                }
                // When the app is in the foreground, the tray is skipped and the logout screen
                // opens at once with NEED_SHOW_TOAST. The built notification is discarded.
                if (isAppRunning) {
                    Intent i = new Intent(this, MainTicketActivity.class);
                    i.putExtra("NEED_LOGOUT", true);
                    i.putExtra("NEED_SHOW_TOAST", true);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    return;
                }
                // The random id lies in 0 to 999, so successive notices usually stack. Two equal
                // draws make the later notice replace the earlier one.
                mNotifyMgr.notify(new Random().nextInt(1000), notificationBuilder.build());
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);


        }
    }


    /**
     * hàm thông báo phát hành hóa đơn xong
     */
    private void showNotificationDetail(PushNotificationObject push) {
        try {
            // The same non-empty alert guard applies; here the alert text is the visible body.
            if (!MISACommon.isNullOrEmpty(push.getAlert())) {
                InvoiceEntity entity = new InvoiceEntity();
                // The push's data value becomes the RefID of a new InvoiceEntity, which is passed
                // whole as the LIST_INVOICE extra.
                entity.setRefID(push.getData());
                Intent intent = new Intent(this, InvoiceDetailActivity.class);
                intent.putExtra("LIST_INVOICE", entity);
                Random random = new Random();
                // m serves as both the request code and the notification id. Distinct
                // PendingIntents keep each invoice's extras from being overwritten by
                // FLAG_UPDATE_CURRENT. If two draws collide, for example both 42, the later
                // notification replaces the earlier one's intent and tray entry.
                int m = random.nextInt(1000);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, m /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder notificationBuilder;
                NotificationManager mNotifyMgr =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, MEInvoice, NotificationManager.IMPORTANCE_HIGH);
                    mNotifyMgr.createNotificationChannel(notificationChannel);
                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this);
                }

                notificationBuilder.setSmallIcon(R.drawable.ic_push_notification);
                notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                // Title comes from the app_name resource, unlike the logout notice's fixed title.
                notificationBuilder.setContentTitle(getString(R.string.app_name));
                notificationBuilder.setContentText(push.getAlert());
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);
                NotificationCompat.BigTextStyle bigTestStyle = new NotificationCompat.BigTextStyle();
                bigTestStyle.bigText(push.getAlert());
                notificationBuilder.setStyle(bigTestStyle);
                mNotifyMgr.notify(m, notificationBuilder.build());
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);


        }
    }


    /**
     * Posts a notification with a fixed title and text and no content intent. Because of
     * auto-cancel, tapping only dismisses it. It uses the same channel setup and random-id scheme
     * as the other methods.
     */
    private void showNotification() {
        try {

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder;
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, MEInvoice, NotificationManager.IMPORTANCE_HIGH);
                mNotifyMgr.createNotificationChannel(notificationChannel);
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this);
            }

            notificationBuilder.setSmallIcon(R.drawable.ic_push_notification);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            notificationBuilder.setContentTitle("Tesst");
            notificationBuilder.setContentText("tesst push");
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(null);


            notificationBuilder.setSound(defaultSoundUri);
            NotificationCompat.BigTextStyle bigTestStyle = new NotificationCompat.BigTextStyle();
            bigTestStyle.bigText("tesst push");
            notificationBuilder.setStyle(bigTestStyle);
            Random random = new Random();
            int m = random.nextInt(1000);
            mNotifyMgr.notify(m, notificationBuilder.build());

        } catch (Exception ex) {
            MISACommon.handleException(ex);


        }
    }

    /**
     * Show thong bao toi nguoi dung
     */
    private void showNotificationISMAC(NotificationEntity entity) {
        try {


            // Both notificationManager and mNotifyMgr are obtained from NOTIFICATION_SERVICE: the
            // channel is created through mNotifyMgr and the notification is posted through
            // notificationManager.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // TITLE, DETAILURI and ISFORCEREAD carry the entity to ISMAC's NotificationDetail
            // activity. SINGLE_TOP with CLEAR_TOP reuses an instance already at the top instead of
            // stacking a new one.
            Intent intent = new Intent(FcmListenerService.this, NotificationDetail.class);
            intent.putExtra("TITLE", entity.getTitle());
            intent.putExtra("DETAILURI", entity.getDetailUri());
            intent.putExtra("ISFORCEREAD", entity.isForceRead());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0, FLAG_UPDATE_CURRENT and the fixed NOTIFICATION_ID together mean each
            // new ISMAC message replaces both the tray entry and the tap target, so only the
            // latest message is reachable.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, MEInvoice, NotificationManager.IMPORTANCE_HIGH);
                mNotifyMgr.createNotificationChannel(notificationChannel);
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this);
            }
            notificationBuilder.setSmallIcon(R.drawable.ic_push_notification);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            notificationBuilder.setContentTitle(entity.getTitle());
            NotificationCompat.BigTextStyle bigTestStyle = new NotificationCompat.BigTextStyle();
            // The title also fills the big text. When expanded, it replaces the sub-content, so
            // SubContent is seen only in the collapsed view.
            bigTestStyle.bigText(entity.getTitle());
            notificationBuilder.setStyle(bigTestStyle);
            // Sound when receive notification
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationBuilder.setSound(defaultSoundUri);

            notificationBuilder.setContentText(entity.getSubContent());
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(true);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            //Wake the screen; the wake lock and the keyguard lock are let go at once, so the device stays locked
            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP makes acquiring the full wake lock turn the screen on even
            // though no window requested it.
            PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
            wakeLock.acquire();
            wakeLock.release();

            KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("TAG");
            kl.disableKeyguard();
            kl.reenableKeyguard();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
