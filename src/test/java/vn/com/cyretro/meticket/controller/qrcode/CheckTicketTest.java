/*
 * Tests ticket checking end to end under Robolectric against a stub backend. Tickets are issued
 * straight through the server's publish call, then found by scanning a QR code, by searching a
 * custom field, or through the checked list and its time filter. Scanning is faked by granting the
 * camera permission the way Android's dialog would, firing the fragment's surface callbacks by
 * hand, and handing synthetic NV21 frames holding a QR code to the camera's preview callback. The
 * camera manager and decode handler are static, so tearDown shuts them before the backend stops;
 * assertions read the stub server's ticket store and request log.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.controller.checktickets.FilterSearchFragment;
import vn.com.cyretro.meticket.controller.checktickets.FilterTimeFragment;
import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedActivity;
import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedFragment;
import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterActivity;
import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterFragment;
import vn.com.cyretro.meticket.controller.historycheckticket.HistoryCheckTicketActivity;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.controller.qrcode.camera.CameraManager;
import vn.com.cyretro.meticket.entity.InvoiceHistoryEntity;
import vn.com.cyretro.meticket.entity.TicketChecked;

/** E1–E3: scanning a ticket's QR code, the checked list with its history, and the search by field. */
@RunWith(RobolectricTestRunner.class)
public class CheckTicketTest {
    /**
     * Size of the fake preview frames scanFrame builds; the 300 by 300 QR code is centred in them.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        // the camera and its decode loop are static: leave none open for the next test
        if (QrCodeFragment.mCaptureActivityHandler != null) {
            QrCodeFragment.mCaptureActivityHandler.quitSynchronously();
            QrCodeFragment.mCaptureActivityHandler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
        server.stop();
    }

    @Test
    public void scannedTicketIsCheckedListedWithItsHistoryAndReportedCheckedOnTheNextScan() throws Exception {
        MainTicketActivity main = AppHost.login("0101234567", "admin@bus-demo.example", "Admin@123");
        // A bus ticket with no custom data; the scanned code is a lookup link ending in its
        // TransactionID.
        JsonObject ticket = issue("b1000000-0000-4000-8000-000000000001", null);
        String code = "https://tracuu.example/?sc=" + ticket.get("TransactionID").getAsString();
        QrCodeFragment qr = openScanTab(main);

        // the first scan shows the ticket unchecked; "check" records it on the server
        DialogScanQRCode dialog = scan(qr, code);
        assertEquals(ticket.get("InvNo").getAsString(), dialog.tvCodeTicket.getText().toString());
        // An unchecked ticket offers back on the left.
        assertEquals(main.getString(R.string.back), dialog.tvActionLeft.getText().toString());
        AppHost.tap(dialog.tvActionRight);
        // The check has gone through once the title turns to checked; the server then holds the
        // flag and the checking user's name.
        AppHost.waitFor(() -> main.getString(R.string.ticket_checked2).equals(dialog.tvTiTle.getText().toString()));
        JsonObject stored = server.tickets().get(0);
        assertTrue(stored.get("IsChecked").getAsBoolean());
        assertEquals("Nguyen Van An", stored.get("CheckedBy").getAsString());

        // an unknown code is reported as not found and scanning goes on
        AppHost.tap(dialog.tvActionRight); // "back" on a checked ticket
        // Lets the dialog close before the next frame is shown.
        AppHost.idle(200);
        // A single frame suffices here: the result is the not-found toast rather than a dialog, so
        // scan's dialog wait would not fit.
        scanFrame(qr, "https://tracuu.example/?sc=NOSUCHCODE99");
        AppHost.waitFor(() -> main.getString(R.string.ticket_not_detail).equals(ShadowToast.getTextOfLatestToast()));
        // Only the first check reached /tickets/checked; the unknown code added no request.
        assertEquals(1, server.requests().stream().filter(r -> r.endsWith("/tickets/checked")).count());

        // the same ticket scanned again opens in its checked look, offering its history
        DialogScanQRCode again = scan(qr, code);
        // The left action now offers the check history instead of back.
        assertEquals(main.getString(R.string.ticket_checked2), again.tvTiTle.getText().toString());
        assertEquals(main.getString(R.string.history_check_ticket2), again.tvActionLeft.getText().toString());

        // the checked list holds it; its row opens the check history from the server's log
        AppHost.tap(again.tvActionRight);
        AppHost.idle(200);
        AppHost.tap(qr.ivHistory);
        TicketsCheckedActivity checkedScreen = (TicketsCheckedActivity) AppHost.next();
        TicketsCheckedFragment list = (TicketsCheckedFragment) checkedScreen.getSupportFragmentManager().findFragmentByTag("TicketsCheckedFragment");
        // Waits until the list has loaded exactly one row, the checked ticket.
        TicketChecked row = AppHost.waitFor(() -> list.items.size() == 1 && list.items.get(0) instanceof TicketChecked ? (TicketChecked) list.items.get(0) : null);
        assertEquals(ticket.get("TransactionID").getAsString(), row.TransactionID);
        clickRow(list.rvData, 0);
        HistoryCheckTicketActivity history = (HistoryCheckTicketActivity) AppHost.next();
        // The check entry is read from the second item of the history list.
        InvoiceHistoryEntity log = AppHost.waitFor(() -> history.items.size() > 1 && history.items.get(1) instanceof InvoiceHistoryEntity
                ? (InvoiceHistoryEntity) history.items.get(1) : null);
        // The entry comes from the server's log, carrying the checking user's name.
        assertEquals("Đã soát vé", log.getDescription());
        assertEquals("Nguyen Van An", log.getUserName());
    }

    @Test
    public void ticketFoundByACustomFieldIsCheckedByHand() throws Exception {
        MainTicketActivity main = AppHost.login("0101234567", "admin@bus-demo.example", "Admin@123");
        // Two tickets of one template that differ only in CustomField1; the search must pick the
        // second.
        issue("b1000000-0000-4000-8000-000000000003", "{\"CustomField1\":\"29A-123.45\"}");
        JsonObject wanted = issue("b1000000-0000-4000-8000-000000000003", "{\"CustomField1\":\"30K-678.90\"}");
        QrCodeFragment qr = openScanTab(main);
        AppHost.tap(qr.lnEnterCode);
        TicketFilterActivity filterScreen = (TicketFilterActivity) AppHost.next();
        TicketFilterFragment filter = (TicketFilterFragment) filterScreen.getSupportFragmentManager().findFragmentByTag("TicketFilterFragment");

        // the field chooser lists the company's custom fields from the server
        AppHost.tap(filter.ivSetting);
        // The field chooser is the filter fragment's first child; its list is ready once it holds
        // four rows.
        RecyclerView choices = AppHost.waitFor(() -> {
            View sheet = filter.getChildFragmentManager().getFragments().isEmpty() ? null
                    : filter.getChildFragmentManager().getFragments().get(0).getView();
            RecyclerView rv = sheet == null ? null : sheet.findViewById(R.id.rcvData);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4 ? rv : null;
        });
        // 678 occurs in the second ticket's field value only.
        filter.edtSearchCode.setText("678");
        clickRow(choices, 2); // "Biển số xe" (CustomField1)

        // one match: its dialog opens at once; "check" marks it checked on the server
        DialogScanQRCode dialog = AppHost.waitFor(() -> filter.dialogScanQRCode != null && filter.dialogScanQRCode.tvActionRight != null ? filter.dialogScanQRCode : null);
        assertEquals(wanted.get("InvNo").getAsString(), dialog.tvCodeTicket.getText().toString());
        assertTrue(server.requests().contains("POST /api/System/GetListCustomField"));
        AppHost.tap(dialog.tvActionRight);
        AppHost.waitFor(() -> main.getString(R.string.ticket_checked2).equals(dialog.tvTiTle.getText().toString()));
        // The check reaches only the matched ticket: the first stored ticket stays unchecked, the
        // second is checked.
        assertFalse(server.tickets().get(0).get("IsChecked").getAsBoolean());
        assertTrue(server.tickets().get(1).get("IsChecked").getAsBoolean());
        TicketChecked row = (TicketChecked) filter.items.get(0);
        // The result row shows the chosen field's label with its value, and its checked flag is
        // updated too.
        assertEquals("Biển số xe: 30K-678.90", row.extensionDisplayFilter);
        assertTrue(row.isChecked());
    }

    @Test
    public void scanningNeedsTheScanTicketPermission() throws Exception {
        // a user without the scan permission gets the no-permission panel and no camera
        MainTicketActivity seller = AppHost.login("0309876543", "seller@park-demo.example", "Seller@123");
        // Camera access is granted, so the panel can only come from the missing scan permission.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.tap(seller.tabScan);
        AppHost.idle(300);
        QrCodeFragment qr = seller.qrCodeFragment;
        assertEquals(View.VISIBLE, qr.lnNoPermission.getVisibility());
        assertEquals(View.INVISIBLE, qr.clHasPermission.getVisibility());
        // No surface callbacks were registered and no camera was opened: scanning never started.
        assertTrue(shadowOf(qr.mSurfaceView).getFakeSurfaceHolder().getCallbacks().isEmpty());
        assertTrue(CameraManager.get() == null || CameraManager.get().camera == null);
    }

    /** The Scan tab with the camera permission granted by the user when asked, its surface ready. */
    private static QrCodeFragment openScanTab(MainTicketActivity main) throws Exception {
        AppHost.tap(main.tabScan);
        AppHost.idle(300);
        // The Scan tab must have asked for the camera first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // as on Android, the screen is paused under the permission dialog and resumed after the answer
        ActivityReflector screen = reflector(ActivityReflector.class, main);
        // Pause, grant, answer and resume follow the order around a real permission dialog, so
        // what runs on resume sees the grant.
        screen.performPause();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        screen.performResume(true, "permission answered");
        QrCodeFragment qr = main.qrCodeFragment;
        SurfaceHolder holder = qr.mSurfaceView.getHolder();
        // The fake holder is driven by hand: each registered callback is told the surface has been
        // created.
        for (SurfaceHolder.Callback callback : shadowOf(qr.mSurfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        AppHost.idle(100);
        assertEquals(View.VISIBLE, qr.clHasPermission.getVisibility());
        return qr;
    }

    /** Shows a frame holding the code to the camera and returns the ticket dialog it leads to. */
    private static DialogScanQRCode scan(QrCodeFragment qr, String text) throws Exception {
        // The dialog from before this scan, so an old one is not taken for the new result.
        DialogScanQRCode before = qr.dialogScanQRCode;
        // the camera goes on showing the code until the app has read it
        return AppHost.waitFor(() -> {
            if (qr.dialogScanQRCode != before && qr.dialogScanQRCode.isVisible()) {
                return qr.dialogScanQRCode;
            }
            // (once read, the camera closes while the ticket is looked up)
            if (CameraManager.get() != null && CameraManager.get().previewing) {
                scanFrame(qr, text);
            }
            return null;
        });
    }

    /** Hands the camera's pending preview callback an NV21 frame with a QR code of the text. */
    private static void scanFrame(QrCodeFragment qr, String text) throws Exception {
        // Waits until the camera is open and previewing before a frame is handed over.
        CameraManager camera = AppHost.waitFor(() -> CameraManager.get() != null && CameraManager.get().camera != null
                && CameraManager.get().previewing ? CameraManager.get() : null);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 is a full-size luma plane followed by V and U interleaved at half resolution both
        // ways: 640 × 480 × 3 / 2 = 460800 bytes.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        // 128 is neutral chroma, so the frame is grey; the luma plane is overwritten below.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Centres the code: it starts at x 170 and y 90, since (640 − 300) / 2 = 170 and
                // (480 − 300) / 2 = 90.
                int mx = x - (WIDTH - 300) / 2;
                int my = y - (HEIGHT - 300) / 2;
                boolean dark = mx >= 0 && my >= 0 && mx < 300 && my < 300 && matrix.get(mx, my);
                // Dark modules get luma 16 and the rest 235, the black and white levels of
                // video-range YUV.
                nv21[y * WIDTH + x] = (byte) (dark ? 16 : 235);
            }
        }
        // Hands the frame to the preview callback the camera has registered.
        shadowOf(camera.camera).invokePreviewCallback(nv21);
    }

    /**
     * Waits until the row's view holder is laid out, taps it, and lets the screen it opens settle.
     */
    private static void clickRow(RecyclerView rv, int position) throws Exception {
        AppHost.tap(AppHost.waitFor(() -> rv.findViewHolderForAdapterPosition(position)).itemView);
        AppHost.idle(200);
    }

    /** Issues one ticket of the template through the server's publish call with the app's token. */
    private JsonObject issue(String templateId, String customData) throws Exception {
        JsonObject draft = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("TicketTemplateID", templateId);
        t.addProperty("Quantity", 1);
        // CustomData is sent only when given, as a JSON string inside the ticket entry.
        if (customData != null) {
            t.addProperty("CustomData", customData);
        }
        list.add(t);
        draft.add("lstTicket", list);
        JsonObject body = new JsonObject();
        body.addProperty("data", draft.toString());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + StubServer.API + "tickets/signandpublish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Uses the token the app stored at login, so it must run after AppHost.login.
        c.setRequestProperty("Authorization", MISACache.getInstance().getString("ACCESS_TOKEN"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A delimiter of \A makes the scanner return the whole body as one token.
        String answer = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        JsonObject result = JsonParser.parseString(answer).getAsJsonObject();
        // data is a JSON string holding an array; only its first entry is returned, as one ticket
        // is issued.
        return JsonParser.parseString(result.get("data").getAsString()).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("TicketData");
    }

    @Test
    public void ticketsCheckedEarlierTodayAreListedUnderToday() throws Exception {
        MainTicketActivity main = AppHost.login("0101234567", "admin@bus-demo.example", "Admin@123");
        for (int i = 0; i < 3; i++) {
            // Each ticket is checked directly through the server's check call rather than by
            // scanning.
            String id = issue("b1000000-0000-4000-8000-000000000001", null).get("TransactionID").getAsString();
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + StubServer.API + "tickets/checked?transactionID=" + id).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", MISACache.getInstance().getString("ACCESS_TOKEN"));
            // 200 confirms each check was accepted.
            assertEquals(200, c.getResponseCode());
        }
        QrCodeFragment qr = openScanTab(main);
        AppHost.tap(qr.ivHistory);
        TicketsCheckedActivity checkedScreen = (TicketsCheckedActivity) AppHost.next();
        TicketsCheckedFragment list = (TicketsCheckedFragment) checkedScreen.getSupportFragmentManager().findFragmentByTag("TicketsCheckedFragment");
        // Waits until all three checked tickets are listed.
        AppHost.waitFor(() -> list.items.size() == 3 && list.items.get(0) instanceof TicketChecked);

        // filter, time "Today" (the first row), agree: the same three are listed
        AppHost.tap(list.lnFilter);
        // The filter sheet and its time chooser are each the first child fragment of their parent.
        FilterSearchFragment filter = (FilterSearchFragment) list.getChildFragmentManager().getFragments().get(0);
        AppHost.tap(filter.csFilterTime);
        FilterTimeFragment times = (FilterTimeFragment) filter.getChildFragmentManager().getFragments().get(0);
        AppHost.tap(times.rvData.getChildAt(0));
        AppHost.tap(filter.tvAgree);
        // Lets the filtered reload finish before the label and the list are read.
        AppHost.settle();
        assertEquals(list.getString(R.string.today), list.tvFilter.getText().toString());
        // All three checks were made today, so the Today filter keeps every one of them.
        assertEquals(3, list.items.size());
    }
}
