/*
 * Each test starts a new stub server, logs in through the real screens, moves by tapping as a user
 * would, and then checks both what the screens show and what the server's stored state recorded.
 * The helpers build the path between screens: openShell logs in, moves the stored invoices into
 * the current month and opens the invoice tab, openDetail opens one invoice by RefID, and action
 * opens the detail menu and returns the screen a row adds. find, row and positionOf return null
 * until their target exists, so callers poll them through AppHost.waitFor.
 */
package vn.com.cyretro.meticket.controller.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.OffsetDateTime;
import java.util.ArrayList;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;
import vn.com.cyretro.meticket.controller.more.invoicesale.ViewInvoiceActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * Removing a published invoice, converting invoices to paper (their PDF opened in the viewer),
 * the invoice preview, and the used-invoice report, from the app's start against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDocsTest {
    /**
     * Tax code used both to log in and to read the stub server's stored invoices.
     */
    private static final String TAX = "0101234567";
    /**
     * RefIDs of three stored invoices. The tests show SENT with number 0000001, PUBLISHED with
     * 0000002, and DRAFT left out of conversion.
     */
    private static final String SENT = "e1000000-0000-4000-8000-000000000001";
    private static final String PUBLISHED = "e1000000-0000-4000-8000-000000000002";
    private static final String DRAFT = "e1000000-0000-4000-8000-000000000003";

    /**
     * A new server per test, started before each test and stopped after it, so stored changes
     * never carry over from one test to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void removedInvoiceShowsRemovedInTheListAndTheDetail() throws Exception {
        MainActivity shell = openShell();
        InvoiceDetailFragment detail = openDetail(shell, PUBLISHED);
        // The number shown on the remove screen confirms it received the PUBLISHED invoice before
        // the reason is typed.
        RemoveInvoiceFragment remove = (RemoveInvoiceFragment) action(detail, R.id.lnRemove, RemoveInvoiceFragment.class);
        assertEquals("0000002", remove.tvInvoiceNo.getText().toString());
        remove.edReason.setContent("Wrong buyer");
        AppHost.tap(remove.tvSave);
        // Save only asks for confirmation; the change is sent after Yes, and the detail's activity
        // is expected to finish once it is done.
        DialogYesNoV2 confirm = AppHost.waitFor(() -> find(detail.getActivity().getSupportFragmentManager(), DialogYesNoV2.class));
        AppHost.tap(confirm.getView().findViewById(R.id.tvYes));
        AppHost.waitFor(() -> detail.getActivity().isFinishing());

        JsonObject stored = server.state().invoices.invoice(TAX, PUBLISHED);
        // The server records the removal as status 2 and keeps the reason.
        assertEquals(2, stored.get("EInvoiceStatus").getAsInt());
        assertEquals("Wrong buyer", stored.get("DeletedReason").getAsString());
        String removed = shell.getString(R.string.invoice_status_deleted_short);
        // The list refreshes asynchronously, so the row's status text is polled until it reads the
        // short removed label.
        AppHost.waitFor(() -> removed.equals(statusInList(shell, PUBLISHED)));
        // Opening the detail again loads the invoice anew, so it must show the removed status and
        // reason.
        InvoiceDetailFragment again = openDetail(shell, PUBLISHED);
        assertEquals(View.VISIBLE, again.tvRemoveStatus.getVisibility());
        assertEquals("Wrong buyer", again.tvRemoveReason.getText().toString());
    }

    @Test
    public void convertedInvoiceOpensAsPdfAndPreviewShowsIt() throws Exception {
        MainActivity shell = openShell();
        InvoiceDetailFragment detail = openDetail(shell, SENT);
        InvoiceConvertFragment convert = (InvoiceConvertFragment) action(detail, R.id.lnConvert, InvoiceConvertFragment.class);
        // A single convertible invoice shows no warning banner.
        assertEquals(View.GONE, convert.rlWarning.getVisibility());
        AppHost.tap(convert.ivDone);
        // One invoice converts to a one-page PDF; after that, download is offered and the server
        // counts one conversion.
        AppHost.waitFor(() -> convert.pdfView.getPageCount() == 1);
        assertEquals(View.VISIBLE, convert.ivDownload.getVisibility());
        assertEquals(1, server.state().invoices.invoice(TAX, SENT).get("ConvertTimes").getAsInt());

        AppHost.tap(convert.getView().findViewById(R.id.ivBack));
        // Lets the convert screen's removal finish before the detail menu is opened again.
        AppHost.idle(100);
        InvoicePreviewFragment preview = (InvoicePreviewFragment) action(detail, R.id.lnView, InvoicePreviewFragment.class);
        AppHost.waitFor(() -> preview.pdfView.getPageCount() == 1);
        assertEquals("0000001", preview.tvInvoice.getText().toString());
    }

    /** From the list's selection: an unpublished invoice is left out (and counted), the others make one document. */
    @Test
    public void convertingSeveralSkipsTheUnpublishedOne() throws Exception {
        AppHost.login(TAX, "admin@bus-demo.example", "Admin@123");
        ArrayList<InvoiceEntity> selected = new ArrayList<>();
        for (String refId : new String[]{SENT, PUBLISHED, DRAFT}) {
            // The selection is built from the server's stored JSON, so the entities carry the same
            // fields the app would hold.
            selected.add(new Gson().fromJson(server.state().invoices.invoice(TAX, refId), InvoiceEntity.class));
        }
        // Started directly with the selection as an extra, the way the select screen hands it
        // over.
        ConvertInvoiceActivity activity = (ConvertInvoiceActivity) AppHost.start(
                new Intent(AppHost.app(), ConvertInvoiceActivity.class).putExtra(ConvertInvoiceActivity.LIST_INVOICE, selected));
        AppHost.idle(100);
        InvoiceConvertFragment convert = find(activity.getSupportFragmentManager(), InvoiceConvertFragment.class);
        // The draft raises the warning and is dropped, leaving two invoices for a two-page
        // document.
        assertEquals(View.VISIBLE, convert.rlWarning.getVisibility());
        assertEquals(2, convert.listDataOriginal.size());
        AppHost.tap(convert.ivDone);
        AppHost.waitFor(() -> convert.pdfView.getPageCount() == 2);
        assertEquals(1, server.state().invoices.invoice(TAX, PUBLISHED).get("ConvertTimes").getAsInt());
        // The draft never reaches conversion, so its stored record gets no counter.
        assertFalse(server.state().invoices.invoice(TAX, DRAFT).has("ConvertTimes"));
    }

    @Test
    public void reportListsTheNumbersUsedInThePeriod() throws Exception {
        AppHost.login(TAX, "admin@bus-demo.example", "Admin@123");
        // nothing calls the report in the app: started as the host would
        InvoiceSaleActivity report = (InvoiceSaleActivity) AppHost.start(new Intent(AppHost.app(), InvoiceSaleActivity.class));
        AppHost.settle();
        // the seeds were published in March 2024, not in this month
        assertEquals(View.VISIBLE, report.tvNodata.getVisibility());

        AppHost.tap(report.findViewById(R.id.lnFilter));
        UsedInvoiceFilterBottomDialog filter = AppHost.waitFor(() -> find(report.getSupportFragmentManager(), UsedInvoiceFilterBottomDialog.class));
        // The filter sheet loads its entries from the server; two must be present before choosing.
        AppHost.waitFor(() -> filter.adapter.getItemCount() == 2);
        AppHost.tap(filter.getView().findViewById(R.id.lnFrom));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March and the period starts on 1 March 2024,
        // where the stored invoices were published.
        picker.updateDate(2024, 2, 1);
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Picks the first entry of the sheet's list before applying.
        AppHost.tap(row(filter.rcvData, 0));
        AppHost.tap(filter.getView().findViewById(R.id.tvApply));
        AppHost.waitFor(() -> report.adapterSale.getItemCount() == 2);
        assertEquals("01GTKT0/001 - AA/24E - 0000001", ((TextView) row(report.rcvData, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("01GTKT0/001 - AA/24E - 0000002", ((TextView) row(report.rcvData, 1).findViewById(R.id.tvTitle)).getText().toString());

        AppHost.tap(row(report.rcvData, 1));
        // Tapping a report row asks for the viewer activity, which loads the invoice's PDF and its
        // number.
        ViewInvoiceActivity view = (ViewInvoiceActivity) AppHost.next();
        AppHost.waitFor(() -> view.pdfView.getPageCount() == 1);
        assertEquals("0000002", view.tvTemplateNo.getText().toString());
    }

    private MainActivity openShell() throws Exception {
        AppHost.login(TAX, "admin@bus-demo.example", "Admin@123");
        // the list shows this month's vouchers; the seeds were made in March 2024
        for (JsonObject invoice : server.state().invoices.invoices(TAX)) {
            // Written as ISO-8601 text with an offset and no fraction of a second.
            invoice.addProperty("RefDate", OffsetDateTime.now().withNano(0).toString());
        }
        // Opened from the e-invoice launcher entry, which relies on the session the login just
        // stored.
        MainActivity shell = AppHost.invoices();
        AppHost.tap(shell.tabInvoice);
        // Waits until the tab's first server calls stop.
        AppHost.settle();
        return shell;
    }

    /** Taps the invoice's row in the sale list; the detail screen with its data loaded. */
    private static InvoiceDetailFragment openDetail(MainActivity shell, String refId) throws Exception {
        InvoiceFragment list = shell.invoiceFragment;
        // waitFor retries while positionOf returns null, so this waits until the list has loaded a
        // row with this RefID.
        int position = AppHost.waitFor(() -> positionOf(list, refId));
        AppHost.tap(row(list.rcvDataSale, position));
        // The row tap asks for a new activity that hosts the detail fragment.
        FragmentActivity activity = (FragmentActivity) AppHost.next();
        InvoiceDetailFragment detail = AppHost.waitFor(() -> find(activity.getSupportFragmentManager(), InvoiceDetailFragment.class));
        // The fragment exists before its data; invoiceDetail becomes non-null once the load is
        // done.
        AppHost.waitFor(() -> detail.invoiceDetail != null);
        AppHost.settle();
        return detail;
    }

    /** Picks an action of the detail's menu; the screen it adds. */
    private static Fragment action(InvoiceDetailFragment detail, int row, Class<? extends Fragment> screen) throws Exception {
        AppHost.tap(detail.ivMenu);
        AppHost.idle(100);
        OptionInvoiceDetailBottomDialog sheet = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        // The sheet is expanded so rows lower in it are laid out on screen, which tap requires.
        InvoiceTest.expand(sheet);
        AppHost.tap(sheet.getView().findViewById(row));
        AppHost.idle(100);
        // The action's screen is added to the activity's manager, not to the detail's child
        // manager that holds the sheet.
        return AppHost.waitFor(() -> find(detail.getActivity().getSupportFragmentManager(), screen));
    }

    /**
     * A linear scan of the adapter's data by RefID; it returns null rather than -1 so that waitFor
     * keeps polling.
     */
    private static Integer positionOf(InvoiceFragment list, String refId) {
        for (int i = 0; i < list.adapterSale.getItemCount(); i++) {
            if (refId.equals(((InvoiceEntity) list.adapterSale.getData().get(i)).getRefID())) {
                return i;
            }
        }
        return null;
    }

    private static String statusInList(MainActivity shell, String refId) throws Exception {
        Integer position = positionOf(shell.invoiceFragment, refId);
        // Null while the row is absent, so the caller's equals check fails and polling goes on.
        return position == null ? null : ((TextView) row(shell.invoiceFragment.rcvDataSale, position).findViewById(R.id.tvInvoiceStatus)).getText().toString();
    }

    /**
     * RecyclerView only binds holders for positions in view, so it scrolls first;
     * findViewHolderForAdapterPosition stays null until the next layout pass, hence the wait.
     */
    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppHost.idle(50);
        return AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /**
     * Returns the first matching fragment whose view exists, so a screen still being created is
     * not returned before its views can be tapped.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Select mode with a removed invoice, a draft and a published one ticked: Convert refuses, and
     * its button leaves only the published one ticked, which Convert then converts.
     */
    @Test
    public void convertingSeveralAfterTheRefusalConvertsTheConvertibleOne() throws Exception {
        // Changed before login so the list loads PUBLISHED as a removed invoice.
        server.state().invoices.invoice(TAX, PUBLISHED).addProperty("EInvoiceStatus", 2);
        MainActivity shell = openShell();
        InvoiceFragment list = shell.invoiceFragment;
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 3);
        // A long press on a row enters select mode with that row ticked.
        row(list.rcvDataSale, positionOf(list, PUBLISHED)).performLongClick();
        InvoiceSelectFragment select = AppHost.waitFor(() -> find(shell.getSupportFragmentManager(), InvoiceSelectFragment.class));
        AppHost.idle(100);
        // Positions are read from the main list's adapter, so the select list is expected to keep
        // the same order.
        AppHost.tap(row(select.rcvData, positionOf(list, SENT)));
        AppHost.tap(row(select.rcvData, positionOf(list, DRAFT)));
        AppHost.tap(select.ivConvert);
        // The refusal dialog's negative button leaves only the convertible invoice ticked, and the
        // title then counts one.
        AppHost.tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(shell.getString(R.string.select_invoice_title, "1"), select.tvTitle.getText().toString());
        // The untick is checked on the entity held by the main list.
        assertFalse(((InvoiceEntity) list.adapterSale.getData().get(positionOf(list, PUBLISHED))).isSelected());
        AppHost.tap(select.ivConvert);
        // next is polled because the activity is asked for only after the tap has been handled.
        ConvertInvoiceActivity activity = (ConvertInvoiceActivity) AppHost.waitFor(AppHost::next);
        InvoiceConvertFragment convert = AppHost.waitFor(() -> find(activity.getSupportFragmentManager(), InvoiceConvertFragment.class));
        AppHost.tap(convert.ivDone);
        AppHost.waitFor(() -> convert.pdfView.getPageCount() == 1);
        assertEquals(1, server.state().invoices.invoice(TAX, SENT).get("ConvertTimes").getAsInt());
    }

    /** The report's filter open while the phone is rotated: it loads the templates and applies. */
    @Test
    public void reportFilterRecreatedLoadsAndApplies() throws Exception {
        AppHost.login(TAX, "admin@bus-demo.example", "Admin@123");
        InvoiceSaleActivity report = (InvoiceSaleActivity) AppHost.start(new Intent(AppHost.app(), InvoiceSaleActivity.class));
        AppHost.settle();
        AppHost.tap(report.findViewById(R.id.lnFilter));
        AppHost.waitFor(() -> find(report.getSupportFragmentManager(), UsedInvoiceFilterBottomDialog.class));
        // The rotation restores a new filter sheet in the new activity's manager, so it is looked
        // up again there.
        InvoiceSaleActivity rotated = (InvoiceSaleActivity) AppHost.recreate(report);
        UsedInvoiceFilterBottomDialog filter = AppHost.waitFor(() -> find(rotated.getSupportFragmentManager(), UsedInvoiceFilterBottomDialog.class));
        AppHost.waitFor(() -> filter.adapter.getItemCount() == 2);
        AppHost.tap(filter.getView().findViewById(R.id.tvApply));
        // Apply closes the sheet, after which find returns null.
        AppHost.waitFor(() -> find(rotated.getSupportFragmentManager(), UsedInvoiceFilterBottomDialog.class) == null);
    }

    /** Select mode while the phone is rotated: the screen, which cannot keep the list, closes. */
    @Test
    public void selectModeRecreatedCloses() throws Exception {
        MainActivity shell = openShell();
        InvoiceFragment list = shell.invoiceFragment;
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 3);
        row(list.rcvDataSale, positionOf(list, PUBLISHED)).performLongClick();
        AppHost.waitFor(() -> find(shell.getSupportFragmentManager(), InvoiceSelectFragment.class));
        // After the rotation and the calls that follow have settled, no select fragment may
        // remain.
        MainActivity rotated = (MainActivity) AppHost.recreate(shell);
        AppHost.settle();
        assertEquals(null, find(rotated.getSupportFragmentManager(), InvoiceSelectFragment.class));
    }
}
