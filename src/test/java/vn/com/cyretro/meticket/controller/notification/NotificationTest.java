/*
 * Checks notifications under Robolectric with a stub backend started per test. It covers the
 * server's list on the shell's Notifications tab, push messages given to FcmListenerService, and
 * isMAC notifications pulled at shell start, stored through XMLHelper and counted by ISMAC. Tests
 * that need the isMAC pull or registration run with the PlayServicesPresent shadow. push builds
 * messages from key/value pairs. notificationsTab and open log in, list the four rows, and open a
 * row by its title, returning the detail activity it starts.
 */
package vn.com.cyretro.meticket.controller.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import vn.com.cyretro.ismaclibrary.DialogShowNotify;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.push.FcmListenerService;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * BUS is the company logged into. ADMIN_ID, together with BUS, keys the stored notifications
     * read back for the logged-in user. PUBLISHED is the RefID the published-invoice notification
     * must open.
     */
    private static final String BUS = "0101234567";
    private static final String ADMIN_ID = "7f3a1c20-0000-4000-8000-000000000001";
    private static final String PUBLISHED = "e1000000-0000-4000-8000-000000000002";
    private StubServer server;

    /** A device with Google Play services (Robolectric has none), so the isMAC pull runs. */
    @Implements(GooglePlayServicesUtil.class)
    public static class PlayServicesPresent {
        /**
         * Replaces the availability check so that it reports SUCCESS.
         */
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Notifications tab: the server's notifications are listed; opening the invoice one opens the invoice and marks it read. */
    @Test
    public void serverNotificationIsListedAndMarkedReadWhenOpened() throws Exception {
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        MainActivity shell = AppHost.invoices();
        AppHost.tap(shell.tabNotification);
        NotificationFragment page = shell.notificationFragment;
        // It waits for both the adapter count and the laid-out children, so visibleTexts sees both
        // rows.
        AppHost.waitFor(() -> page.adapter.getItemCount() == 2 && page.rcvData.getChildCount() == 2);
        List<String> texts = AppHost.visibleTexts(page.rcvData);
        // The publish notification's text is the notification_publish_success format filled with
        // the invoice number.
        assertTrue(texts.toString(), texts.contains(shell.getString(R.string.notification_publish_success, "0000002")));
        assertTrue(texts.toString(), texts.contains("Chào mừng bạn đến với meInvoice"));

        // Row 0 is the published-invoice notification. Opening it starts InvoiceDetailActivity
        // with the invoice in LIST_INVOICE.
        AppHost.tap(page.rcvData.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PUBLISHED, ((InvoiceEntity) opened.getSerializableExtra("LIST_INVOICE")).getRefID());
        // Only the opened notification, index 0, becomes read on the server. The other stays
        // unread, and the adapter marks its own row read as well.
        List<JsonObject> stored = server.state().notifications.notifications(BUS, ADMIN_ID);
        AppHost.waitFor(() -> stored.get(0).get("IsReaded").getAsBoolean());
        assertFalse(stored.get(1).get("IsReaded").getAsBoolean());
        assertTrue(page.adapter.getData().get(0).isReaded());
    }

    /** Pushes: a password change logs out, a published invoice opens the invoice, an isMAC message opens its detail and counts. */
    @Test
    public void eachPushKindOpensItsScreen() throws Exception {
        // No login is done here. The service is created directly, so onMessageReceived can be
        // called three times in a row.
        AppHost.launch();
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);
        NotificationManager manager = AppHost.app().getSystemService(NotificationManager.class);

        // A ChangePassword push starts MainTicketActivity with flags asking it to log out and to
        // show a toast.
        service.onMessageReceived(push("NotificationType", "ChangePassword", "alert", "changed"));
        Intent logout = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MainTicketActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue(logout.getBooleanExtra("NEED_LOGOUT", false) && logout.getBooleanExtra("NEED_SHOW_TOAST", false));

        // A PublishInvoice push posts a system notification. The intent saved in its content
        // intent opens the invoice whose RefID came in Data.
        service.onMessageReceived(push("NotificationType", "PublishInvoice", "alert", "Published 0000002", "Data", PUBLISHED));
        Intent invoice = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(InvoiceDetailActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals(PUBLISHED, ((InvoiceEntity) invoice.getSerializableExtra("LIST_INVOICE")).getRefID());

        // A push without NotificationType, carrying Title and DetailUri, is posted under
        // NOTIFICATION_ID, and its content intent opens NotificationDetail.
        service.onMessageReceived(push("Title", "Phiên bản mới", "SubContent", "meInvoice có phiên bản mới",
                "DetailUri", "501", "IsForceRead", "false"));
        Intent ismac = shadowOf(shadowOf(manager).getNotification(FcmListenerService.NOTIFICATION_ID).contentIntent).getSavedIntent();
        assertEquals(NotificationDetail.class.getName(), ismac.getComponent().getClassName());
        // Receiving that push raised the ISMAC unread total to 1.
        assertEquals(1, ISMAC.GetTotalNotification(AppHost.app()));

        // Starting the detail from the saved intent shows the title, stores note 501 and marks it
        // read, which brings the total back to 0.
        NotificationDetail detail = (NotificationDetail) AppHost.start(ismac);
        assertEquals("Phiên bản mới", detail.txtTitle.getText().toString());
        AppHost.waitFor(() -> new XMLHelper().checkExistNote(detail, "501"));
        assertTrue(new XMLHelper().getAllNotifications(detail).get(0).isRead());
        assertEquals(0, ISMAC.GetTotalNotification(AppHost.app()));
    }

    /** isMAC pull at shell start: the list is fetched and stored, shown on the Notifications tab, and one opened is read. */
    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void ismacNotificationsArePulledAndShown() throws Exception {
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        // The first shell start runs the isMAC pull. The shell is finished at once, and by then
        // the two pulled notifications are stored.
        AppHost.invoices().finish();
        assertTrue(server.requests().contains("GET /ismac/GetNotification.aspx"));
        assertEquals(2, new XMLHelper().getAllNotifications(AppHost.app()).size());

        MainActivity shell = AppHost.invoices();
        AppHost.tap(shell.tabNotification);
        NotificationFragment page = shell.notificationFragment;
        // The second shell lists 4 rows: the server's two and the two stored isMAC ones.
        AppHost.waitFor(() -> page.adapter.getItemCount() == 4 && page.rcvData.getChildCount() == 4);
        List<String> texts = AppHost.visibleTexts(page.rcvData);
        assertTrue(texts.toString(), texts.contains("Phiên bản mới") && texts.contains("Lịch bảo trì"));

        // The row is found by title, since the test does not rely on the list's order.
        int row = 0;
        while (!"Phiên bản mới".equals(page.adapter.getData().get(row).getTitle())) {
            row++;
        }
        AppHost.tap(page.rcvData.findViewHolderForAdapterPosition(row).itemView);
        NotificationDetail detail = (NotificationDetail) AppHost.next();
        // Polls the stored isMAC notes until note 501 is read. Returning false while it is missing
        // keeps waitFor polling.
        AppHost.waitFor(() -> {
            for (NotificationEntity n : new XMLHelper().getAllNotifications(detail)) {
                if (n.getNotificationID() == 501) {
                    return n.isRead();
                }
            }
            return false;
        });
    }

    /**
     * The pairs alternate key and value, so the array needs an even length. Each pair becomes one
     * data entry of the message.
     */
    private static RemoteMessage push(String... pairs) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < pairs.length; i += 2) {
            message.addData(pairs[i], pairs[i + 1]);
        }
        return message.build();
    }

    /**
     * A pulled isMAC notification opened from the Notifications tab: the unread count, which no push
     * raised, stays at 0; on the next start the tab lists it as read, the other one as unread.
     */
    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void openedIsmacNotificationIsListedReadAndCountStaysAtZero() throws Exception {
        // The note is opened from the list, not from a push, so the unread total stays 0.
        MainActivity shell = notificationsTab();
        NotificationDetail detail = open(shell.notificationFragment, "Phiên bản mới");
        AppHost.waitFor(() -> new XMLHelper().getAllNotifications(detail).stream().anyMatch(n -> n.getNotificationID() == 501 && n.isRead()));
        assertEquals(0, ISMAC.GetTotalNotification(AppHost.app()));

        // A fresh shell reloads the list. Only the two isMAC rows are checked: the opened title
        // must be read and the other unread.
        detail.finish();
        shell.finish();
        MainActivity again = AppHost.invoices();
        AppHost.tap(again.tabNotification);
        NotificationFragment list = again.notificationFragment;
        AppHost.waitFor(() -> list.adapter.getItemCount() == 4);
        for (vn.com.cyretro.meticket.entity.NotificationEntity n : list.adapter.getData()) {
            if (n.getTitle().equals("Phiên bản mới") || n.getTitle().equals("Lịch bảo trì")) {
                assertEquals(n.getTitle(), n.getTitle().equals("Phiên bản mới"), n.isReaded());
            }
        }
    }

    /** A force-read isMAC push while the app is in front: that notification's detail is fetched and shown full-screen; no push counted it, so the unread count stays 0. */
    @Test
    public void forceReadPushInFrontShowsItsDetailFullScreen() throws Exception {
        // The shell is in front when the force-read push arrives, so its detail is shown as
        // DialogShowNotify, found by that tag.
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        MainActivity shell = AppHost.invoices();
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);
        service.onMessageReceived(push("Title", "Lịch bảo trì", "SubContent", "Hệ thống bảo trì tối Chủ nhật",
                "DetailUri", "502", "IsForceRead", "true"));
        DialogShowNotify notice = AppHost.waitFor(() -> (DialogShowNotify) shell.getSupportFragmentManager().findFragmentByTag("DialogShowNotify"));
        // The fetched detail HTML is loaded into the dialog's web view, and no unread count was
        // raised.
        assertEquals("<p>Hệ thống tạm dừng từ 22h đến 23h Chủ nhật.</p>", shadowOf(notice.wvContent).getLastLoadDataWithBaseURL().data);
        assertEquals(0, ISMAC.GetTotalNotification(AppHost.app()));
        // closed, so that the next force-read notice can show
        AppHost.tap(((ViewGroup) notice.getView()).getChildAt(1));
    }

    /** At the shell's start (Play services present) isMAC registers this device, stores the id and sends it with the device's data to collectData.aspx. */
    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void shellStartRegistersWithIsmacAndSendsTheDevicesData() throws Exception {
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.invoices();
        // waitFor takes the first collected submission, or null so that polling continues. The
        // AndroidPushID sent must equal the registration id stored on the device.
        Map<String, String> sent = AppHost.waitFor(() -> server.state().notifications.collected().stream().findFirst().orElse(null));
        String registrationId = ISMAC.getRegistrationId(AppHost.app());
        assertFalse(registrationId == null || registrationId.isEmpty());
        assertEquals(registrationId, sent.get("AndroidPushID"));
        assertEquals("MeInvoiceMobile", sent.get("ApplicationID"));
    }

    /** An unread isMAC row opened from the Notifications tab shows read back on the list and after a pull to refresh, with no server call for it. */
    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void openedIsmacRowShowsReadAtOnceAndAfterARefresh() throws Exception {
        NotificationFragment page = notificationsTab().notificationFragment;
        // lnBack closes the detail, and the list row is already marked read without a reload.
        AppHost.tap(open(page, "Lịch bảo trì").lnBack);
        assertTrue(page.adapter.getData().stream().anyMatch(n -> n.getTitle().equals("Lịch bảo trì") && n.isReaded()));

        // Calling onRefresh directly plays a pull to refresh. The row stays read, and no
        // read-status update was sent to the server.
        new unnamed.NotificationRefreshListener(page).onRefresh();
        AppHost.settle();
        assertTrue(page.adapter.getData().stream().anyMatch(n -> n.getTitle().equals("Lịch bảo trì") && n.isReaded()));
        assertFalse(server.requests().contains("POST /api/Notification/UpdateNotificationReadStatus"));
    }

    /** Logs in and opens the e-invoice shell's Notifications tab, with its 4 rows listed. */
    private static MainActivity notificationsTab() throws Exception {
        // The first shell's start runs the isMAC pull and is finished at once. The second then
        // lists all 4 rows.
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.invoices().finish();
        MainActivity shell = AppHost.invoices();
        AppHost.tap(shell.tabNotification);
        AppHost.waitFor(() -> shell.notificationFragment.adapter.getItemCount() == 4);
        return shell;
    }

    /** Taps the listed row with this title and gives the detail screen it opens. */
    private static NotificationDetail open(NotificationFragment page, String title) throws Exception {
        // A linear search by title, so the title must be listed, or get runs past the end of the
        // list. After a scroll, waitFor gets the laid-out holder, and the started activity is
        // returned as the detail.
        int row = 0;
        while (!title.equals(page.adapter.getData().get(row).getTitle())) {
            row++;
        }
        page.rcvData.scrollToPosition(row);
        int at = row;
        AppHost.tap(AppHost.waitFor(() -> page.rcvData.findViewHolderForAdapterPosition(at)).itemView);
        return (NotificationDetail) AppHost.next();
    }
}
