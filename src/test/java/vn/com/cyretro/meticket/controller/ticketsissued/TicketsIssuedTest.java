/*
 * Robolectric tests that drive the Issued tab of the ticket app against a stub backend, which is
 * started before each test and stopped after it. Each test first creates its data by posting
 * straight to the stub server's HTTP API with a password-grant token. It then logs in through the
 * app, opens the tab and taps real views. Assertions check both the screen (fragments, field
 * contents, toasts, visibility) and what the stub server recorded (requests, stored tickets, sent
 * mails). The helpers at the bottom find fragments and dialogs, send synthetic touches to the
 * calendar grid, pick dates, and build the raw HTTP calls.
 */
package vn.com.cyretro.meticket.controller.ticketsissued;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Scanner;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.controller.checktickets.FilterSearchFragment;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;
import vn.com.cyretro.meticket.controller.invoice.add.ConvertTicketActivity;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryFragment;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.controller.noteticket.NoteTicketActivity;
import vn.com.cyretro.meticket.customview.dialog.CalendarDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogConfigEmailHelp;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.SingleSelectDialog;
import vn.com.cyretro.meticket.entity.TicketChecked;

/** The Issued tab: list, filter, search, and each action of a ticket's option sheet. */
@RunWith(RobolectricTestRunner.class)
public class TicketsIssuedTest {
    /**
     * Login of the bus company: its tax code goes in the TaxCode header of the token call, and the
     * user and password go in the form body. issuedTab and the short publish overload both use
     * these.
     */
    static final String BUS_TAX = "0101234567", BUS_USER = "admin@bus-demo.example", BUS_PASS = "Admin@123";
    /**
     * Ticket template IDs of the bus company, sent as TicketTemplateID when publishing.
     */
    static final String BUS = "b1000000-0000-4000-8000-000000000001", PARKING = "b1000000-0000-4000-8000-000000000002";
    /**
     * Set in setUp and stopped in tearDown; open builds every API URL from its baseUrl.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets the server returned here, so publish and the server assertions within one
        // test all refer to the same instance.
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp for this test.
        server.stop();
    }

    @Test
    public void listThenFilterByDateAndSearch() throws Exception {
        // Three tickets across two templates; issuedTab then waits until the list holds all three.
        publish(BUS, 2, null);
        publish(PARKING, 1, null);
        TicketsIssuedFragment f = issuedTab(3);
        assertEquals("3", f.tvTotalCount.getText().toString());

        // days 1 to 28 of last month, picked on the calendar: nothing was issued then
        Calendar lastMonth = Calendar.getInstance();
        // Only the month and year of lastMonth matter, because tapDay resets the day to 1 before
        // it computes a cell.
        lastMonth.add(Calendar.MONTH, -1);
        CalendarDialog calendar = openCalendar(f);
        // Cell (0, 0) lies in the arrow row, which this test taps to move the view to last month
        // before tapping a day.
        tap(calendar.calendar, 0, 0);
        tapDay(calendar.calendar, lastMonth, 1);
        // the calendar then shows the end date's month
        tap(calendar.calendar, 0, 0);
        // Day 28 exists in every month, so this cell always holds a real day.
        tapDay(calendar.calendar, lastMonth, 28);
        agree(calendar);
        // isLoading turns false once the filtered reload has finished; only then is the empty list
        // meaningful.
        AppHost.waitFor(() -> !f.isLoading);
        assertEquals(0, tickets(f).size());
        // The filter label begins with the start day in dd/ form, and the start day is the 1st.
        assertTrue(f.tvFilter.getText().toString().startsWith("01/"));

        // clearing the filter goes back to today
        AppHost.tap(f.lnFilter);
        AppHost.idle(300);
        // The filter sheet is opened again so its delete-filter control can be tapped.
        AppHost.tap(last(f.getChildFragmentManager(), FilterSearchFragment.class).tvDeleteFilter);
        AppHost.waitFor(() -> tickets(f).size() == 3);

        // search by ticket number
        AppHost.tap(f.ivSearch);
        f.edtKeySearch.setText("0000002");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        f.edtKeySearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> tickets(f).size() == 1);
        // The key is a full ticket number, and only the second ticket has it.
        assertEquals("0000002", tickets(f).get(0).InvNo);

        // "view" opens the ticket's detail
        AppHost.tap(options(f, 0).lnView);
        AppHost.idle(300);
        // Robolectric records started activities; this call takes the one the view action started.
        Intent view = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(DetailTicketActivity.class.getName(), view.getComponent().getClassName());
        // The extra is a string that must contain the row's TransactionID.
        assertTrue(view.getStringExtra(DetailTicketActivity.KEY_LIST_TICKET).contains(tickets(f).get(0).TransactionID));
    }

    @Test
    public void searchByACustomFieldChosenFromTheServersList() throws Exception {
        // Each publish issues one ticket with CustomField1 set, so the second call yields number
        // 0000002.
        publish(PARKING, 1, "{\"CustomField1\":\"29A-12345\"}");
        publish(PARKING, 1, "{\"CustomField1\":\"30B-67890\"}");
        TicketsIssuedFragment f = issuedTab(2);
        AppHost.tap(f.ivSearch);
        AppHost.tap(f.ivFilterSearch);
        // the field chooser offers the ticket number and the company's fields from the server
        AppHost.waitFor(() -> hasFragment(f.getChildFragmentManager(), SingleSelectDialog.class));
        SingleSelectDialog<?> choose = last(f.getChildFragmentManager(), SingleSelectDialog.class);
        List<String> texts = AppHost.visibleTexts(choose.getView());
        // The label shown for CustomField1 in the chooser; the list of texts is printed if it is
        // missing.
        assertTrue(texts.toString(), texts.contains("Biển số xe"));
        clickText(choose.getView(), "Biển số xe");
        // The key is lowercase, yet it still finds only the ticket whose field holds "30B-67890".
        f.edtKeySearch.setText("30b");
        f.edtKeySearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> tickets(f).size() == 1);
        assertEquals("0000002", tickets(f).get(0).InvNo);
    }

    @Test
    public void deleteATicketThenItShowsDeletedAndInItsHistory() throws Exception {
        publish(BUS, 1, null);
        TicketsIssuedFragment f = issuedTab(1);
        MainTicketActivity main = (MainTicketActivity) f.getActivity();
        RemoveTicketFragment remove = openRemove(f);

        // a reason is required
        AppHost.tap(remove.tvSave);
        AppHost.idle(100);
        assertEquals(main.getString(R.string.remove_reason_empty), ShadowToast.getTextOfLatestToast());

        // a day before the one shown is refused, a later one is taken
        Calendar day = Calendar.getInstance();
        // Yesterday is refused with a toast. Adding 2 days moves the date to tomorrow, which the
        // field then accepts.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(remove.edRemoveDate, day);
        assertEquals(main.getString(R.string.remove_invoice_date_error), ShadowToast.getTextOfLatestToast());
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(remove.edRemoveDate, day);
        // The field shows the chosen day in dd/MM/yyyy form.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), remove.edRemoveDate.getContent());

        remove.edReason.setContent("Khách trả vé");
        AppHost.tap(remove.tvSave);
        AppHost.idle(300);
        // Save alone only asks; no delete request reaches the server until the question is
        // confirmed.
        assertFalse(server.requests().contains("POST /api/tickets/delete"));
        yes(last(main.getSupportFragmentManager(), DialogYesNoV2.class));
        // On the server, TicketStatus 2 marks the ticket as deleted once "yes" is tapped.
        AppHost.waitFor(() -> server.tickets().get(0).get("TicketStatus").getAsInt() == 2);
        // once the done state has shown, the screen closes
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RemoveTicketFragment") == null);
        // The list row has been updated to the same status as the server.
        assertEquals(2, tickets(f).get(0).TicketStatus);
        View row = f.rvData.findViewHolderForAdapterPosition(0).itemView;
        // A deleted row shows its delete marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvDelete).getVisibility());

        // a deleted ticket can't be deleted or converted again; its history shows the deletion
        OptionInvoiceDetailBottomDialog sheet = options(f, 0);
        assertEquals(View.GONE, sheet.lnRemove.getVisibility());
        assertEquals(View.GONE, sheet.lnConvert.getVisibility());
        AppHost.tap(sheet.lnHistory);
        AppHost.idle(300);
        InvoiceHistoryFragment history = (InvoiceHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("InvoiceHistoryFragment");
        // History lists two entries; position 1, the second one, is the deletion.
        AppHost.waitFor(() -> history.adapter.getItemCount() == 2);
        // Lets the rows bind before their texts are read.
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(history.getView()).contains("Xóa bỏ vé"));
        AppHost.tap(history.rcvData.findViewHolderForAdapterPosition(1).itemView);
        AppHost.idle(300);
        InvoiceHistoryDetailFragment detail = last(history.getChildFragmentManager(), InvoiceHistoryDetailFragment.class);
        // The detail text combines the ticket number with the reason entered above.
        assertEquals("Xóa bỏ vé số 0000001. Lý do: Khách trả vé", detail.tvContent.getText().toString());
    }

    @Test
    public void sendATicketByMailRefusingEmptyAndMalformedAddresses() throws Exception {
        publish(BUS, 1, null);
        TicketsIssuedFragment f = issuedTab(1);
        MainTicketActivity main = (MainTicketActivity) f.getActivity();
        AppHost.tap(options(f, 0).lnSend);
        TicketSendFragment send = AppHost.waitFor(() -> (TicketSendFragment) main.getSupportFragmentManager().findFragmentByTag("TicketSendFragment"));
        AppHost.idle(300);
        // The receiver name is set first, so the mail sent later carries it.
        send.tvReceiver.setContent("Nguyễn Văn An");

        // The done key on an empty field must toast instead of adding an address.
        send.edEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(main.getString(R.string.error_email_not_empty), ShadowToast.getTextOfLatestToast());
        // An address with nothing after the @ is refused with a different toast.
        send.edEmail.setText("an.nguyen@");
        send.edEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(main.getString(R.string.customer_email_invalid), ShadowToast.getTextOfLatestToast());
        leave(send.edEmail);
        // Leaving the field with the malformed address still in it adds nothing to the recipients
        // list.
        assertEquals(0, send.emailAdapter.getData().size());
        AppHost.tap(send.tvSend);
        AppHost.idle(300);
        // Sending with no recipients toasts, and no sendemail request is made.
        assertEquals(main.getString(R.string.error_list_email_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /api/tickets/sendemail"));

        send.edEmail.setText("an.nguyen@example.com");
        // A valid address is added to the list when the field loses focus.
        leave(send.edEmail);
        AppHost.tap(send.tvSend);
        AppHost.waitFor(() -> server.mails().size() == 1);
        JsonObject mail = server.mails().get(0);
        // The stub records the receiver address and name taken from the form.
        assertEquals("an.nguyen@example.com", mail.get("EmailReceiver").getAsString());
        assertEquals("Nguyễn Văn An", mail.get("EmailReceiverName").getAsString());
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TicketSendFragment") == null);
        // the row now counts as sent and keeps its status
        assertEquals(3, tickets(f).get(0).SendStatus);
        assertEquals(1, tickets(f).get(0).TicketStatus);
    }

    @Test
    public void deletionNoticeOfADeletedTicketAsksFirstWhenNeverSentAndWhenSentBefore() throws Exception {
        publish(BUS, 1, null);
        // The ticket is deleted through the API before the app opens. The body nests the RefID
        // object as a JSON string under Data, next to the reason.
        JsonObject data = new JsonObject();
        data.addProperty("RefID", server.tickets().get(0).get("RefID").getAsString());
        JsonObject delete = new JsonObject();
        delete.addProperty("Data", data.toString());
        delete.addProperty("DeletedReason", "Sai giá");
        call("tickets/delete", "application/json", delete.toString(), token(BUS_TAX, BUS_USER, BUS_PASS));
        TicketsIssuedFragment f = issuedTab(1);
        MainTicketActivity main = (MainTicketActivity) f.getActivity();

        OptionInvoiceDetailBottomDialog sheet = options(f, 0);
        // For a deleted ticket, the sheet's send entry carries the deletion-notice label.
        assertEquals(main.getString(R.string.ticket_detail_send_delete), sheet.tvSend.getText().toString());
        AppHost.tap(sheet.lnSend);
        // the ticket itself was never sent: asked before the notice goes out
        AlertDialog never = question();
        assertTrue(server.requests().contains("GET /api/tickets/checkissenddeleteticket"));
        AppHost.tap(never.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(300);
        TicketSendFragment send = (TicketSendFragment) main.getSupportFragmentManager().findFragmentByTag("TicketSendFragment");
        // Confirming opens the send screen titled for a deletion notice, not for a ticket.
        assertEquals(main.getString(R.string.send_ticket_delete_title), send.tvTitle.getText().toString());
        send.tvReceiver.setContent("Trần Bình");
        send.edEmail.setText("binh@example.com");
        leave(send.edEmail);
        AppHost.tap(send.tvSend);
        AppHost.waitFor(() -> server.mails().size() == 1);
        // The stub records this mail with Type SendDeleteNotice.
        assertEquals("SendDeleteNotice", server.mails().get(0).get("Type").getAsString());
        AppHost.waitFor(() -> main.getString(R.string.invoice_detail_send_deleted_done).equals(ShadowToast.getTextOfLatestToast()));

        // the notice went out: asked whether to send it again
        ShadowAlertDialog.reset();
        AppHost.tap(options(f, 0).lnSend);
        AlertDialog again = question();
        // The message is filled with the ticket's template number and its ticket number.
        String expected = String.format(main.getString(R.string.ticket_detail_confirm_send_deleted_again), tickets(f).get(0).InvTemplateNo, "0000001");
        assertEquals(expected, shadowOf(again).getMessage().toString());
    }

    @Test
    public void aCompanyWithoutMailSettingsGetsTheHelpInsteadOfTheSendScreen() throws Exception {
        // Gives the ferry company a quota of one so it can issue the ticket below.
        server.setRemainingQuota("0201112223", 1);
        String ferry = "b3000000-0000-4000-8000-000000000001";
        // Issues one ticket with the ferry company's own login and template.
        publish("0201112223", "ferry@ferry-demo.example", "Ferry@123", ferry, 1, null);
        MainTicketActivity main = AppHost.login("0201112223", "ferry@ferry-demo.example", "Ferry@123");
        AppHost.tap(main.tabIssued);
        TicketsIssuedFragment f = main.ticketsIssuedFragment;
        AppHost.waitFor(() -> tickets(f).size() == 1);
        AppHost.tap(options(f, 0).lnSend);
        // For this company, send opens the mail-settings help inside the tab's child manager.
        AppHost.waitFor(() -> hasFragment(f.getChildFragmentManager(), DialogConfigEmailHelp.class));
        // The send screen is never added to the activity.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TicketSendFragment"));
    }

    @Test
    public void addANoteAndSeeItOnTheRow() throws Exception {
        publish(BUS, 1, null);
        TicketsIssuedFragment f = issuedTab(1);
        View row = f.rvData.findViewHolderForAdapterPosition(0).itemView;
        // Before any note exists, the row's note marker is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tvTypeNote).getVisibility());
        AppHost.tap(options(f, 0).lnNote);
        AppHost.idle(300);
        // AppHost.next returns the activity that the note action started.
        NoteTicketActivity note = (NoteTicketActivity) AppHost.next();
        note.edContent.setText("Khách quen, thanh toán sau");
        AppHost.tap(note.tvDone);
        // Done saves the note and closes the screen; the server check below waits for that to
        // finish.
        AppHost.waitFor(note::isFinishing);
        assertEquals("Khách quen, thanh toán sau", server.tickets().get(0).get("TicketNote").getAsString());
        // Gives the list time to refresh before the row is read again.
        AppHost.idle(300);
        assertEquals("Khách quen, thanh toán sau", tickets(f).get(0).TicketNote);
        row = f.rvData.findViewHolderForAdapterPosition(0).itemView;
        // The row is read again because the refresh may rebind it to a new view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvTypeNote).getVisibility());
    }

    @Test
    public void convertOnceThenTheSecondConvertAsksFirst() throws Exception {
        publish(BUS, 1, null);
        TicketsIssuedFragment f = issuedTab(1);
        AppHost.tap(options(f, 0).lnConvert);
        AppHost.idle(300);
        ConvertTicketActivity convert = (ConvertTicketActivity) AppHost.next();
        AppHost.idle(300);
        TicketConvertFragment form = (TicketConvertFragment) convert.getSupportFragmentManager().findFragmentByTag("TicketConvertFragment");
        AppHost.tap(form.ivDone);
        // Tapping done once raises the server's ConvertToPaperTimes from 0 to 1.
        AppHost.waitFor(() -> server.tickets().get(0).get("ConvertToPaperTimes").getAsInt() == 1);
        // the list learns the new count; once done, the paper ticket can be downloaded
        AppHost.waitFor(() -> tickets(f).size() == 1 && tickets(f).get(0).ConvertToPaperTimes == 1);
        // Once conversion has finished, the form hides its convert control.
        AppHost.waitFor(() -> form.lnConvert.getVisibility() == View.GONE);
        // Storage permission is granted before download so the save is not blocked on a permission
        // request.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The Download folder is created first so the saved file has a place to go.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        AppHost.tap(form.ivDownload);
        // The file is named by the ticket's RefID with an .html extension and must contain the
        // converted-ticket heading.
        File saved = new File(downloads, tickets(f).get(0).RefID + ".html");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("VÉ CHUYỂN ĐỔI TỪ VÉ ĐIỆN TỬ"));

        // converting again asks first; "no" starts nothing, "yes" opens the convert screen
        AppHost.tap(options(f, 0).lnConvert);
        AppHost.idle(300);
        // A second convert shows a question instead of starting an activity.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        DialogYesNoV2 ask = last(f.getChildFragmentManager(), DialogYesNoV2.class);
        // "No" closes the question and starts nothing.
        AppHost.tap(ask.getView().findViewById(R.id.tvNo));
        AppHost.idle(300);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        AppHost.tap(options(f, 0).lnConvert);
        AppHost.idle(300);
        yes(last(f.getChildFragmentManager(), DialogYesNoV2.class));
        // After "yes", the convert screen is started again.
        assertNotNull(AppHost.next());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in to the bus company and opens the Issued tab once it lists count tickets. */
    private TicketsIssuedFragment issuedTab(int count) throws Exception {
        // Every call logs in again as the bus company and then opens the tab.
        MainTicketActivity main = AppHost.login(BUS_TAX, BUS_USER, BUS_PASS);
        AppHost.tap(main.tabIssued);
        TicketsIssuedFragment f = main.ticketsIssuedFragment;
        // Waits for exactly count tickets, so a wrong total fails by timing out here.
        AppHost.waitFor(() -> tickets(f).size() == count);
        // Short idle so the rows are laid out before callers look up view holders.
        AppHost.idle(100);
        return f;
    }

    /**
     * f.items can hold objects that are not tickets; only the TicketChecked entries are kept, in
     * list order. The result is a new list, so callers can read it freely.
     */
    static List<TicketChecked> tickets(TicketsIssuedFragment f) {
        List<TicketChecked> list = new ArrayList<>();
        for (Object o : f.items) {
            if (o instanceof TicketChecked) {
                list.add((TicketChecked) o);
            }
        }
        return list;
    }

    /** Taps a row and returns the option sheet it opens. */
    static OptionInvoiceDetailBottomDialog options(TicketsIssuedFragment f, int position) throws Exception {
        // Position must already be bound in the RecyclerView, or findViewHolderForAdapterPosition
        // returns no holder.
        AppHost.tap(f.rvData.findViewHolderForAdapterPosition(position).itemView);
        AppHost.idle(300);
        // The sheet is added to the tab's child fragment manager.
        return last(f.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class);
    }

    /**
     * The calendar opens from the filter sheet's start-date field and is added to the sheet's own
     * fragment manager.
     */
    private static CalendarDialog openCalendar(TicketsIssuedFragment f) throws Exception {
        AppHost.tap(f.lnFilter);
        AppHost.idle(300);
        FilterSearchFragment filter = last(f.getChildFragmentManager(), FilterSearchFragment.class);
        AppHost.tap(filter.lnStartDate);
        AppHost.idle(300);
        return last(filter.getFragmentManager(), CalendarDialog.class);
    }

    /** Done on the calendar, then "agree" on the filter sheet. */
    private static void agree(CalendarDialog calendar) throws Exception {
        // The filter sheet is looked up on the same manager that holds the calendar.
        FilterSearchFragment filter = last(calendar.getFragmentManager(), FilterSearchFragment.class);
        AppHost.tap(calendar.tvDone);
        AppHost.idle(300);
        // Agree applies the chosen range and closes the sheet.
        AppHost.tap(filter.tvAgree);
        AppHost.idle(300);
    }

    /**
     * Returns the last fragment of the given type that is added and not being removed, in
     * getFragments order. Newer fragments come later in that list, so this picks the most recently
     * shown one. With no match it fails and lists every fragment in the manager.
     */
    static <T> T last(FragmentManager fm, Class<T> type) {
        T found = null;
        for (Fragment x : fm.getFragments()) {
            if (type.isInstance(x) && x.isAdded() && !x.isRemoving()) {
                found = type.cast(x);
            }
        }
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " in " + fm.getFragments());
        }
        return found;
    }

    /**
     * Unlike last, any instance counts here, even one that is being removed.
     */
    static boolean hasFragment(FragmentManager fm, Class<?> type) {
        for (Fragment x : fm.getFragments()) {
            if (type.isInstance(x)) {
                return true;
            }
        }
        return false;
    }

    /** The yes/no question the app shows next (not its progress dialog). */
    static AlertDialog question() throws Exception {
        // Returning null makes waitFor keep polling. ProgressDialog extends AlertDialog, so it
        // must be excluded explicitly, and a dismissed dialog also does not count.
        return AppHost.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d instanceof ProgressDialog || d == null || !d.isShowing() ? null : d;
        });
    }

    static void yes(DialogYesNoV2 dialog) throws Exception {
        // Taps the yes view in the dialog's layout, then idles so the action it triggers can run.
        AppHost.tap(dialog.getView().findViewById(R.id.tvYes));
        AppHost.idle(300);
    }

    /**
     * getTouchables lists the touchable views under root; the first one whose visible texts
     * include the text is tapped.
     */
    static void clickText(View root, String text) throws Exception {
        for (View v : root.getTouchables()) {
            if (AppHost.visibleTexts(v).contains(text)) {
                AppHost.tap(v);
                AppHost.idle(300);
                return;
            }
        }
        throw new AssertionError("nothing to tap shows " + text);
    }

    /** The field loses focus, as when the user moves on. */
    static void leave(View field) {
        // Focus is requested before it is cleared so the field really loses focus, even if it
        // never had it, and its focus-change handling runs.
        field.requestFocus();
        field.clearFocus();
        AppHost.idle(50);
    }

    /** Opens the date field's picker and sets the day with its OK button. */
    static void pickDate(vn.com.cyretro.meticket.customview.CustomEditText field, Calendar day) throws Exception {
        AppHost.tap(field.lnMain);
        AppHost.idle(100);
        // The picker is the latest dialog shown after tapping the field.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months and DatePicker months are both zero-based, so the values pass straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button reports the date to the field, just as a user's OK would.
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(100);
    }

    /** Taps the calendar view's cell at column, row (row 0: month arrows, 1: week days). */
    static void tap(View view, int column, int row) {
        // The view is split into a 7 by 8 grid and the centre of the cell is tapped. For example,
        // column 3 and row 2 in a 700 by 800 view give x = 350 and y = 250.
        float x = view.getWidth() / 7f * (column + 0.5f);
        float y = view.getHeight() / 8f * (row + 0.5f);
        long t = SystemClock.uptimeMillis();
        // A down event followed by an up event 50 ms later, both at the same point, makes a tap
        // rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle(50);
    }

    /** Taps a day of the month the calendar shows (the month of the given date). */
    static void tapDay(View view, Calendar month, int day) {
        // A clone is used so the caller's calendar keeps its own day.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // (DAY_OF_WEEK + 5) % 7 maps Monday (2) to 0 and Sunday (1) to 6, giving the first day's
        // column in a Monday-first week. For a month that starts on Wednesday (4), the offset is
        // 2; day 28 then gives index 29, which is column 1 and row 2 + 4 = 6.
        int index = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day - 1;
        // The day rows start at grid row 2, below the arrows and the week-day names.
        tap(view, index % 7, 2 + index / 7);
    }

    private void publish(String templateId, int quantity, String customData) throws Exception {
        // Publishes with the bus company's login.
        publish(BUS_TAX, BUS_USER, BUS_PASS, templateId, quantity, customData);
    }

    /** Issues tickets on the stub server with the user's own token, as the Issue tab does. */
    private void publish(String tax, String user, String password, String templateId, int quantity, String customData) throws Exception {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("TicketTemplateID", templateId);
        ticket.addProperty("Quantity", quantity);
        // A null customData becomes a JSON null, so the ticket carries no custom fields.
        ticket.addProperty("CustomData", customData);
        JsonArray list = new JsonArray();
        list.add(ticket);
        JsonObject draft = new JsonObject();
        draft.add("lstTicket", list);
        JsonObject param = new JsonObject();
        // The draft is sent as a JSON string inside an outer object under data, not as a nested
        // object.
        param.addProperty("data", draft.toString());
        JsonObject answer = call("tickets/signandpublish", "application/json", param.toString(), token(tax, user, password));
        // Fails right away, showing the server's answer, if the issue call did not report success.
        assertTrue(answer.toString(), answer.get("success").getAsBoolean());
    }

    private String token(String tax, String user, String password) throws Exception {
        // User and password are URL-encoded because they contain characters such as @.
        String form = "grant_type=password&username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
        // auth is null here because the token call is what obtains the token.
        HttpURLConnection c = open("oauth", "application/x-www-form-urlencoded", null);
        c.setRequestProperty("TaxCode", tax);
        // Returns the value already prefixed with "Bearer ", ready for the Authorization header.
        return "Bearer " + send(c, form).get("access_token").getAsString();
    }

    private JsonObject call(String path, String type, String body, String auth) throws Exception {
        return send(open(path, type, auth), body);
    }

    private HttpURLConnection open(String path, String type, String auth) throws Exception {
        // Every call is a POST to the base URL plus StubServer.API plus the given path.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + StubServer.API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // The Authorization header is set only when a token is given.
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        return c;
    }

    private static JsonObject send(HttpURLConnection c, String body) throws Exception {
        // The body is written and its stream closed before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next return the whole response at once. HttpURLConnection throws
        // from getInputStream on an error status, so a failed call ends the test there.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** A ticket's history, then the arrow at its top: the history closes, as the phone's Back closes it. */
    @Test
    public void theHistorysArrowClosesIt() throws Exception {
        // The history is opened from the first ticket's option sheet, like the other sheet
        // actions.
        publish(BUS, 1, null);
        TicketsIssuedFragment f = issuedTab(1);
        MainTicketActivity main = (MainTicketActivity) f.getActivity();
        AppHost.tap(options(f, 0).lnHistory);
        AppHost.idle(300);
        InvoiceHistoryFragment history = (InvoiceHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("InvoiceHistoryFragment");
        // The arrow must remove the history fragment from the activity's manager.
        AppHost.tap(history.ivBack);
        AppHost.idle(300);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("InvoiceHistoryFragment"));
    }

    @Test
    public void aLaterRemoveDateInALaterMonthWithAnEarlierDayIsTaken() throws Exception {
        // One published ticket, so the remove screen has a ticket to act on.
        publish(BUS, 1, null);
        TicketsIssuedFragment f = issuedTab(1);
        MainTicketActivity main = (MainTicketActivity) f.getActivity();
        RemoveTicketFragment remove = openRemove(f);
        // Next year, so every date below lies after the date first shown.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(remove.edRemoveDate, new GregorianCalendar(year, Calendar.DECEMBER, 31));
        assertEquals("31/12/" + year, remove.edRemoveDate.getContent());

        // the 5th of January next year, then the 4th of February that year
        pickDate(remove.edRemoveDate, new GregorianCalendar(year + 1, Calendar.JANUARY, 5));
        assertEquals("05/01/" + (year + 1), remove.edRemoveDate.getContent());
        pickDate(remove.edRemoveDate, new GregorianCalendar(year + 1, Calendar.FEBRUARY, 4));
        assertEquals("04/02/" + (year + 1), remove.edRemoveDate.getContent());
        // No date-error toast may follow the last pick.
        assertNotEquals(main.getString(R.string.remove_invoice_date_error), ShadowToast.getTextOfLatestToast());
    }

    /** The first ticket's option sheet, then remove: the remove screen. */
    private static RemoveTicketFragment openRemove(TicketsIssuedFragment f) throws Exception {
        // The remove screen is added to the activity's fragment manager with the tag
        // RemoveTicketFragment.
        AppHost.tap(options(f, 0).lnRemove);
        AppHost.idle(300);
        return (RemoveTicketFragment) f.getActivity().getSupportFragmentManager().findFragmentByTag("RemoveTicketFragment");
    }

    /** The remove question open while the phone is rotated: it closes, as it lost its action. */
    @Test
    public void removeQuestionRecreatedCloses() throws Exception {
        // Fills the reason and saves so the question is showing before the rotation.
        publish(BUS, 1, null);
        TicketsIssuedFragment f = issuedTab(1);
        RemoveTicketFragment remove = openRemove(f);
        remove.edReason.setContent("Khách trả vé");
        AppHost.tap(remove.tvSave);
        AppHost.idle(300);
        assertTrue(hasFragment(f.getActivity().getSupportFragmentManager(), DialogYesNoV2.class));
        // Recreating the activity, as a rotation does, rebuilds its fragments; the question must
        // not come back.
        MainTicketActivity rotated = (MainTicketActivity) AppHost.recreate(f.getActivity());
        AppHost.idle(300);
        assertFalse(hasFragment(rotated.getSupportFragmentManager(), DialogYesNoV2.class));
    }
}
