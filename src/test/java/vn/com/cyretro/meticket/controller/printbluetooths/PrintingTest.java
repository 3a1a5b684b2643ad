/*
 * Drives the app end to end under Robolectric to check its ticket printing. A stub backend issues
 * tickets and counts prints, a shadowed Bluetooth device hands out a fresh socket per connection
 * and can be made to fail, and a shadowed WebView completes every page load so ticket images get
 * drawn. Each test logs in through AppHost, sets up or issues what it needs, and walks the
 * screens. readPrinter then drains the bytes the app wrote to the newest socket, and images parses
 * the ESC/POS raster blocks out of them for width, row and dot checks, while the inner-printer
 * case reads the calls StubWoyouService records.
 */
package vn.com.cyretro.meticket.controller.printbluetooths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.detailticket.NotConnectedPrintDialog;
import vn.com.cyretro.meticket.controller.detailticket.PrintErrorDialog;
import vn.com.cyretro.meticket.controller.detailticket.TestPrintTicketActivity;
import vn.com.cyretro.meticket.controller.detailticket.WarningNotPrinterPublishDialog;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.BluetoothDeviceSettingFragment;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.BluetoothSetupActivity;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.ChooseBluetoothDeviceFragment;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.PrintSettingActivity;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.PrintSettingFragment;
import vn.com.cyretro.meticket.entity.Printer;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.printerlib.enums.PrinterType;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;
import woyou.aidlservice.jiuiv5.StubWoyouService;

/**
 * Printing through PrinterBusiness: a Bluetooth ESC/POS printer (Robolectric's Bluetooth stand-ins;
 * the bytes are read from the socket) and the Sunmi inner printer (StubWoyouService).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PrintingTest.LoadingWebView.class, PrintingTest.PrinterDevice.class})
public class PrintingTest {
    /**
     * A Bluetooth device that opens a new RFCOMM socket for each connection, as Android does
     * (Robolectric's own hands out one socket, which stays closed once closed).
     */
    @Implements(BluetoothDevice.class)
    public static class PrinterDevice extends ShadowBluetoothDevice {
        /**
         * Records each new socket in socket so readPrinter can find the one the app connected
         * last; when switchedOff is set, the socket comes back already closed with a pending
         * connect exception, so the app's connect() fails as it would for an unreachable printer.
         */
        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            socket = Shadow.newInstanceOf(BluetoothSocket.class);
            if (switchedOff) {
                // Robolectric's way to fail connect(): a closed socket with the exception to throw
                shadowOf(socket).setConnectException(new IOException("read failed, socket might closed or timeout"));
                socket.close();
            }
            return socket;
        }

        /** The socket opened last. */
        static volatile BluetoothSocket socket;
        /**
         * While true, every socket created from then on fails to connect; a test sets it back to
         * false before retrying, and the retry works because each connection gets its own new
         * socket.
         */
        static volatile boolean switchedOff;
    }

    /** A WebView that finishes loading the HTML it is given (the ticket pages draw their images then). */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // Fires the page-finished callbacks on every load, so whatever the app does once its
            // HTML has loaded also runs in tests.
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    private static final String TAX_CODE = "0101234567";
    // Address the paired printer is registered under in setUp; the first test compares the saved
    // print setting against it.
    private static final String PRINTER_ADDRESS = "66:12:34:56:78:9A";
    // Ticket template the stub server issues the bus tickets from.
    private static final String BUS_TICKET = "b1000000-0000-4000-8000-000000000001";

    // The ESC/POS GS v 0 command with mode 0, which begins each raster block; images splits the
    // received bytes on it.
    private static final byte[] RASTER = {0x1D, 0x76, 0x30, 0x00};

    private StubServer server;
    // The paired printer, created in setUp and sent in the discovery broadcast of the first test.
    private BluetoothDevice printer;

    @Before
    public void setUp() throws Exception {
        // A fresh stub backend for each test; tearDown stops it.
        server = AppHost.startBackend();
        // the phone: Bluetooth and location on, the permissions granted; a paired ESC/POS printer
        // (major class imaging) within reach; WebViews finish loading what they are given
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // These statics outlive a test, so they are reset here; otherwise readPrinter could pick
        // up an earlier test's socket or the printer could stay switched off.
        PrinterDevice.socket = null;
        PrinterDevice.switchedOff = false;
        printer = adapter.getRemoteDevice(PRINTER_ADDRESS);
        shadowOf(printer).setName("K58 Printer");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // BluetoothClass is built by reflection from the bare major class value, which gives the
        // device the imaging class.
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosingABluetoothPrinterAndTestPrintingSendsTheImageAsEscPos() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.tap(main.moreFragment.lnSettingPrint);
        BluetoothSetupActivity setup = (BluetoothSetupActivity) AppHost.next();
        // Gives the setup screen time to start discovery, which the assertion below checks.
        AppHost.idle(300);
        ChooseBluetoothDeviceFragment choose = (ChooseBluetoothDeviceFragment) setup.getSupportFragmentManager()
                .findFragmentByTag(ChooseBluetoothDeviceFragment.class.getName());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        // discovery finds the printer; the user taps its row
        AppHost.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        // Lets the found-device broadcast reach the list before its first row is read.
        AppHost.idle(300);
        RecyclerView.ViewHolder row = choose.rvData.findViewHolderForAdapterPosition(0);
        assertEquals("K58 Printer", ((AdapterPrinter.ViewHolder) row).tvName.getText().toString());
        AppHost.tap(row.itemView);
        BluetoothDeviceSettingFragment settings = AppHost.waitFor(() -> (BluetoothDeviceSettingFragment) setup.getSupportFragmentManager()
                .findFragmentByTag(BluetoothDeviceSettingFragment.class.getName()));
        // The tapped printer is already saved in the app's print setting when the settings
        // fragment appears, before the connection is awaited.
        assertEquals(PRINTER_ADDRESS, MEInvoiceApplication.getInstance().getPrintSetting().getPrinter().getPrinterAddress());
        AppHost.waitFor(() -> settings.isConnected);
        // the paper width is one choice, and the test print reaches the printer at its width: K80
        // (drawn 576 dots wide, narrowed to the 570 dots printable, 72 bytes a row), then K58 again
        AppHost.tap(settings.rbK80);
        assertEquals(PrinterType.K80.codeInt, MEInvoiceApplication.getInstance().getPrintSetting().getPrinterType());
        // 72 bytes a row is 576 dots: a 570-dot K80 image needs 570 / 8 = 71.25, so 72 whole
        // bytes.
        assertEquals(72, images(testPrint(settings)).get(0)[0]);
        AppHost.tap(settings.rbK58);
        assertEquals(PrinterType.K58.codeInt, MEInvoiceApplication.getInstance().getPrintSetting().getPrinterType());
        // Choosing K58 unchecks K80, so the two radio buttons act as one choice.
        assertFalse(settings.rbK80.isChecked());

        byte[] job = testPrint(settings);
        List<int[]> images = images(job);
        assertEquals(1, images.size());
        int[] image = images.get(0);
        // Width in bytes times 8 gives dots, and 48 bytes is 384 dots, the most 58 mm paper takes.
        assertTrue("fits 58 mm paper (384 dots)", image[0] > 0 && image[0] <= 48);
        assertTrue("the sample ticket is printed", image[1] > 100 && image[2] > 500);
        // Searches only the bytes before the first raster block, whose start is image[3], for ESC
        // @.
        assertTrue("the printer is initialised first", indexOf(Arrays.copyOf(job, image[3]), new byte[]{0x1B, 0x40}, 0) >= 0);
        // The bytes after the image's last block, where the feed and the cut must come.
        byte[] after = Arrays.copyOfRange(job, image[4], job.length);
        int cut = indexOf(after, new byte[]{0x1D, 0x56}, 0);
        // The cut must not be the first byte after the image, and a line feed must lie between the
        // image's end and the cut.
        assertTrue("the paper is fed past the cutter, then cut", cut > 0 && indexOf(Arrays.copyOf(after, cut), new byte[]{0x0A}, 0) >= 0);
    }

    @Test
    public void printingTwoIssuedTicketsCountsThePrints() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, "admin@bus-demo.example", "Admin@123");
        // Sets the Bluetooth printer directly, skipping the setup screens the first test walks
        // through.
        MEInvoiceApplication.getInstance().setPrinter(new Printer("K58 Printer", PRINTER_ADDRESS, ConnectType.BLUETOOTH.codeInt));
        ArrayList<TicketChecked> tickets = issue(2);

        // right after publishing, the tickets print as soon as their images are drawn
        DetailTicketActivity.startNewActivity(main, true, tickets);
        DetailTicketActivity detail = (DetailTicketActivity) AppHost.next();
        // Reads until the server has counted one print for each ticket, so the whole job is in;
        // each ticket arrives as an image of its own.
        List<int[]> images = images(readPrinter(() -> printCount(tickets.get(0)) == 1 && printCount(tickets.get(1)) == 1));
        assertEquals(2, images.size());

        // printing again counts again
        AppHost.tap(detail.tvPrintTicket);
        // A second read of the newest socket must again hold both images, and each server count
        // must reach two.
        assertEquals(2, images(readPrinter(() -> printCount(tickets.get(0)) == 2 && printCount(tickets.get(1)) == 2)).size());
    }

    @Test
    public void aPrinterSwitchedOffShowsThePrintErrorAndPrintAgainPrints() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, "admin@bus-demo.example", "Admin@123");
        MEInvoiceApplication.getInstance().setPrinter(new Printer("K58 Printer", PRINTER_ADDRESS, ConnectType.BLUETOOTH.codeInt));
        ArrayList<TicketChecked> tickets = issue(1);
        // Switched off before the screen opens, so the automatic print after publishing fails at
        // connect.
        PrinterDevice.switchedOff = true;

        DetailTicketActivity.startNewActivity(main, true, tickets);
        DetailTicketActivity detail = (DetailTicketActivity) AppHost.next();
        // The failed connection shows PrintErrorDialog, and the server counts no print.
        PrintErrorDialog error = AppHost.waitFor(() -> dialog(detail, PrintErrorDialog.class));
        assertEquals(0, printCount(tickets.get(0)));

        PrinterDevice.switchedOff = false;
        // With the printer on again, print again opens a new socket that connects, and the ticket
        // is printed and counted once.
        AppHost.tap(error.tvPrintAgain);
        assertEquals(1, images(readPrinter(() -> printCount(tickets.get(0)) == 1)).size());
    }

    @Test
    public void withoutAPrinterPrintingOffersThePrinterSetup() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, "admin@bus-demo.example", "Admin@123");
        ArrayList<TicketChecked> tickets = issue(1);

        // viewing a ticket: "not connected", whose connect button opens the printer setup
        DetailTicketActivity.startNewActivity(main, false, tickets);
        DetailTicketActivity detail = (DetailTicketActivity) AppHost.next();
        // Print is tapped only once the ticket image exists; no printer was set in this test, so
        // the dialog that follows concerns the missing printer.
        AppHost.waitFor(() -> tickets.size() == detail.tickets.size() && detail.tickets.get(0).imageBitmap != null);
        AppHost.tap(detail.tvPrintTicket);
        NotConnectedPrintDialog notConnected = AppHost.waitFor(() -> dialog(detail, NotConnectedPrintDialog.class));
        AppHost.tap(notConnected.tvConnect);
        // getNextStartedActivity takes the started intent off Robolectric's queue, so the later
        // check sees only the next start.
        assertEquals(BluetoothSetupActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());

        // right after publishing: the tickets are issued but not printed
        DetailTicketActivity.startNewActivity(main, true, tickets);
        DetailTicketActivity published = (DetailTicketActivity) AppHost.next();
        WarningNotPrinterPublishDialog warning = AppHost.waitFor(() -> dialog(published, WarningNotPrinterPublishDialog.class));
        AppHost.tap(warning.tvSettingPrint);
        assertEquals(BluetoothSetupActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        // Without a printer the publish flow prints nothing, so the server's count stays at zero.
        assertEquals(0, printCount(tickets.get(0)));
    }

    @Test
    public void onASunmiDeviceTheTicketImagesGoToTheInnerPrinter() throws Exception {
        // the Sunmi printer service is installed and answers its binding
        PackageInfo service = new PackageInfo();
        // Registers a package under the driver's service package name so a package lookup for it
        // succeeds.
        service.packageName = SunMiPrintDriver.SERVICE＿PACKAGE;
        shadowOf(AppHost.app().getPackageManager()).installPackage(service);
        Intent bind = new Intent().setPackage(SunMiPrintDriver.SERVICE＿PACKAGE).setAction(SunMiPrintDriver.SERVICE＿ACTION);
        // Binding with this intent returns the stub service's binder, so the app's print calls
        // land in StubWoyouService's call log.
        shadowOf(AppHost.app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(SunMiPrintDriver.SERVICE＿PACKAGE, StubWoyouService.class.getName()),
                Robolectric.setupService(StubWoyouService.class).onBind(bind));
        // The call log is static, so calls from earlier tests are cleared before this one prints.
        StubWoyouService.clearCalls();

        MainTicketActivity main = AppHost.login(TAX_CODE, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.tap(main.moreFragment.lnSettingPrint);
        PrintSettingActivity setting = (PrintSettingActivity) AppHost.next();
        PrintSettingFragment fragment = (PrintSettingFragment) setting.getSupportFragmentManager()
                .findFragmentByTag(PrintSettingFragment.class.getName());
        // a Sunmi device prints on its inner printer from the start; switched off and on again here
        assertTrue(fragment.swPrintSunmi.isChecked());
        // The first tap turns the inner printer off, which switches the connect type to Bluetooth;
        // the second turns it back on.
        AppHost.tap(fragment.lnPrintSunmi);
        assertEquals(ConnectType.BLUETOOTH.codeInt, MEInvoiceApplication.getInstance().getPrintSetting().getConnectType());
        AppHost.tap(fragment.lnPrintSunmi);
        assertTrue(fragment.swPrintSunmi.isChecked());

        ArrayList<TicketChecked> tickets = issue(1);
        DetailTicketActivity.startNewActivity(main, true, tickets);
        DetailTicketActivity detail = (DetailTicketActivity) AppHost.next();
        // The server's count shows the print is done before the call log is read.
        AppHost.waitFor(() -> printCount(tickets.get(0)) == 1);
        List<StubWoyouService.Call> printed = new ArrayList<>();
        for (StubWoyouService.Call call : StubWoyouService.getCalls()) {
            if (call.method.equals("printBitmap")) {
                printed.add(call);
            }
        }
        // Other calls in the log are ignored; exactly one bitmap must have been printed for the
        // one ticket.
        assertEquals(1, printed.size());
        Bitmap image = detail.tickets.get(0).imageBitmap;
        Bitmap sent = (Bitmap) printed.get(0).args[0];
        // The bitmap sent matches the drawn ticket image in size.
        assertEquals(image.getWidth(), sent.getWidth());
        assertEquals(image.getHeight(), sent.getHeight());
    }

    /** Issues count bus tickets through the server, as the logged-in user. */
    private ArrayList<TicketChecked> issue(int count) throws Exception {
        // Builds the publish body; the draft is serialised to a string and sent as the data field,
        // not as nested JSON.
        JsonObject ticket = new JsonObject();
        ticket.addProperty("TicketTemplateID", BUS_TICKET);
        ticket.addProperty("Quantity", count);
        JsonArray list = new JsonArray();
        list.add(ticket);
        JsonObject draft = new JsonObject();
        draft.add("lstTicket", list);
        JsonObject param = new JsonObject();
        param.addProperty("data", draft.toString());
        param.addProperty("signData", "{\"SignProvider\":3}");
        // The request carries the token the app cached at login, so issue must run after
        // AppHost.login.
        Request request = new Request.Builder()
                .url(server.baseUrl() + StubServer.API + "tickets/signandpublish")
                .header("Authorization", MISACache.getInstance().getString("ACCESS_TOKEN"))
                .header("TaxCode", TAX_CODE)
                .post(RequestBody.create(MediaType.parse("application/json"), param.toString()))
                .build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        ArrayList<TicketChecked> tickets = new ArrayList<>();
        // The answer's data is itself a JSON string holding an array; each entry's TicketData
        // becomes a TicketChecked.
        for (JsonElement e : JsonParser.parseString(JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString()).getAsJsonArray()) {
            TicketChecked issued = MISACommon.convertJsonToObject(e.getAsJsonObject().get("TicketData").toString(), TicketChecked.class);
            // The raw answer is the assertion message, so a failed parse shows what the server
            // sent.
            assertNotNull(answer, issued);
            tickets.add(issued);
        }
        assertEquals(answer, count, tickets.size());
        return tickets;
    }

    // Reads NumberOfPrints from the stub server's stored ticket with the same TransactionID, and
    // fails the test instead of returning a count when no stored ticket matches.
    private int printCount(TicketChecked ticket) {
        for (JsonObject t : server.tickets()) {
            if (ticket.TransactionID.equals(t.get("TransactionID").getAsString())) {
                return t.get("NumberOfPrints").getAsInt();
            }
        }
        throw new AssertionError("no ticket " + ticket.TransactionID);
    }

    // Finds a dialog fragment by its simple class name used as the tag; Class.cast passes null
    // through, so this returns null while no such dialog is showing.
    private static <T> T dialog(FragmentActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Reads what the app writes to the printer's newest socket until done. A thread of its own
     * reads, as a printer would: the pipe holds only 1 KB.
     */
    private static byte[] readPrinter(Callable<Boolean> done) throws Exception {
        // Takes the newest socket only once it is connected.
        BluetoothSocket socket = AppHost.waitFor(() -> PrinterDevice.socket != null && PrinterDevice.socket.isConnected() ? PrinterDevice.socket : null);
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // The reader drains the sink on a thread of its own so the app's writes do not stall on
        // the full pipe; received is locked because the reader writes it while this thread later
        // copies it.
        Thread printer = new Thread(() -> {
            try {
                for (int b = sink.read(); b >= 0; b = sink.read()) {
                    synchronized (received) {
                        received.write(b);
                    }
                }
            } catch (IOException e) {
                // interrupted once the job is done
            }
        });
        printer.start();
        // Waits for the caller's sign that the job is complete.
        AppHost.waitFor(() -> {
            return done.call();
        });
        // Then waits until nothing unread is left in the sink, so trailing bytes such as the cut
        // are not lost.
        AppHost.waitFor(() -> sink.available() == 0);
        // Interrupting ends the reader's blocking read; join makes sure it has stopped before the
        // bytes are copied.
        printer.interrupt();
        printer.join();
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /**
     * The ESC/POS raster images (GS v 0 blocks one after another) in what the printer received:
     * for each, its width in bytes, rows, black dots, and where it starts and ends.
     */
    private static List<int[]> images(byte[] data) {
        // Each outer step starts an image at the next GS v 0, and the inner loop takes every block
        // that follows directly, so an image sent as stacked blocks counts once: rows and black
        // dots add up and the width is that of the last block. Example: 48-by-10 at 100 and
        // 48-by-5 at 588 give {48, 15, dots, 100, 836}.
        List<int[]> images = new ArrayList<>();
        for (int i = indexOf(data, RASTER, 0); i >= 0; i = indexOf(data, RASTER, i)) {
            int[] image = {0, 0, 0, i, 0};
            while (indexOf(data, RASTER, i) == i) {
                // Width and height follow the four command bytes as low byte plus high byte times
                // 256; a width of 0x30 0x00 is 48 bytes, 384 dots.
                image[0] = (data[i + 4] & 0xFF) + 256 * (data[i + 5] & 0xFF);
                int rows = (data[i + 6] & 0xFF) + 256 * (data[i + 7] & 0xFF);
                for (int j = i + 8; j < i + 8 + image[0] * rows; j++) {
                    // Black dots are the set bits across the width times rows bytes of image data.
                    image[2] += Integer.bitCount(data[j] & 0xFF);
                }
                image[1] += rows;
                // Skips the 8-byte header and the data, landing on the byte after the block.
                i += 8 + image[0] * rows;
            }
            // Exclusive end of the image; the next search also starts here.
            image[4] = i;
            images.add(image);
        }
        return images;
    }

    // Naive search for part in data starting at from, with negatives read as 0; returns the start
    // of the first match, or -1, also when part is longer than what is left of data.
    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Runs the test print from the printer's screen, back to it after, and returns what reached the printer. */
    private static byte[] testPrint(BluetoothDeviceSettingFragment settings) throws Exception {
        // Opens the demo ticket screen from the printer's settings.
        AppHost.tap(settings.lnPrintDemo);
        TestPrintTicketActivity test = (TestPrintTicketActivity) AppHost.next();
        // Printing waits until the demo page has been drawn.
        AppHost.waitFor(() -> test.isReadyPrint);
        AppHost.tap(test.tvPrintTicket);
        // Reading stops once the progress dialog closes, which marks the end of the job.
        byte[] job = readPrinter(() -> !test.progressDialog.isShowing());
        // Finishing returns to the settings fragment, so testPrint can run again with another
        // paper width.
        test.finish();
        return job;
    }
}
