/*
 * Drives the Issue tab against a stub backend that each test starts fresh and stops afterwards, so
 * tickets, quotas and the request log never carry over between tests. Each test logs in through
 * AppHost and waits for the template list with templates(). It then fills the basket through row()
 * and the quantity controls, taps publish, and checks both the screens that follow and what the
 * server recorded. Dialogs and new activities appear asynchronously, so dialog() and
 * startedIntent() poll through AppHost.waitFor until the fragment manager or the application's
 * started-activity queue yields them. A WebView shadow is installed for every test so WebViews
 * report their loads as finished.
 */
package vn.com.cyretro.meticket.controller.issuetickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketAdapter;
import vn.com.cyretro.meticket.controller.detailticket.ResourceNotBuyDialog;
import vn.com.cyretro.meticket.controller.detailticket.TBPHDialog;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.controller.noteticket.NoteTicketActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogChangeQuantity;
import vn.com.cyretro.meticket.customview.dialog.DialogErrorHsmESign;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.TicketTemplate;

/**
 * The Issue tab from the launcher: templates into a basket, ticket details, publishing against the
 * stub server's quota and sign configuration, and the issued tickets in DetailTicketActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IssueTicketTest.LoadingWebView.class)
public class IssueTicketTest {
    /**
     * The BUS company starts each test with a quota of 5000, since three issued tickets leave
     * 4997. FERRY is refused for lack of quota until its test raises the quota to 1.
     */
    private static final String BUS = "0101234567";
    private static final String FERRY = "0201112223";

    /** WebViews finish loading the HTML they are given (Robolectric's alone never reports it). */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * Fires the WebView client's successful page-load callbacks, then hands the data to the
         * stock shadow, so code waiting on a finished page can proceed.
         */
        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new backend per test, so quotas, issued tickets and recorded requests start from the
        // stub's initial state.
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void twoTemplatesArePublishedAndShownInDetailWithShareAndNote() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        IssueTicketFragment issue = templates(main);
        // bus ticket 7.000 twice with "+", parking ticket 5.000 once through the quantity dialog
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(row(issue, 1).findViewById(R.id.lnItem));
        DialogChangeQuantity quantity = dialog(issue.getChildFragmentManager(), DialogChangeQuantity.class);
        AppHost.tap(quantity.ivIncrease);
        AppHost.tap(quantity.tvConfirm);
        // The basket bar appears as soon as anything is chosen. The total is 2 × 7.000 + 1 × 5.000
        // = 19.000.
        assertEquals(View.VISIBLE, main.lnChooseTicket.getVisibility());
        assertTrue(main.tvTotalAmount.getText().toString().contains("19.000"));

        AppHost.tap(main.tvPublishTicket);
        // Publishing answers asynchronously: startedIntent waits for the DetailTicketActivity
        // intent, and AppHost.start creates that activity.
        DetailTicketActivity detail = (DetailTicketActivity) AppHost.start(startedIntent());
        List<JsonObject> issued = server.tickets();
        assertEquals(3, issued.size());
        // Three issued tickets take the quota from 5000 to 4997, and a successful publish hides
        // the basket bar.
        assertEquals(4997, server.remainingQuota(BUS));
        assertEquals(View.GONE, main.lnChooseTicket.getVisibility());

        AppHost.waitFor(() -> detail.vpData.getAdapter() != null);
        assertEquals(3, detail.vpData.getAdapter().getCount());
        assertEquals(3, detail.tickets.size());
        // waitFor keeps polling until the first page fragment's image has a drawable. The ticket's
        // HTML must then carry its own invoice number.
        AppHost.waitFor(() -> ((DetailTicketAdapter) detail.vpData.getAdapter()).fragments.get(0).ivImageTicket.getDrawable());
        assertTrue(detail.tickets.get(0).imageHtml.contains("Số: " + detail.tickets.get(0).InvNo));

        AppHost.tap(detail.ivShare);
        // The share tap starts a wrapping intent whose EXTRA_INTENT carries the share text, which
        // includes the first ticket's transaction ID.
        Intent share = startedIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(detail.tickets.get(0).TransactionID));
        // Advances the clock 600 ms before the next tap on the detail screen; the same pause
        // precedes later repeated taps in these tests.
        AppHost.idle(600);
        AppHost.tap(detail.tvNote);
        Intent note = startedIntent();
        assertEquals(NoteTicketActivity.class.getName(), note.getComponent().getClassName());
        // The note screen opens for the ticket shown first, identified by its RefID extra.
        assertEquals(detail.tickets.get(0).RefID, note.getStringExtra(NoteTicketActivity.KEY_TICKET_REFID));
    }

    @Test
    public void companyOutOfQuotaGetsResourceNotBuyDialog() throws Exception {
        // FERRY starts with no quota, so publishing two tickets is refused with the
        // out-of-quantity title.
        MainTicketActivity main = AppHost.login(FERRY, "ferry@ferry-demo.example", "Ferry@123");
        IssueTicketFragment issue = templates(main);
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(main.tvPublishTicket);
        ResourceNotBuyDialog refused = dialog(issue.getChildFragmentManager(), ResourceNotBuyDialog.class);
        assertEquals(main.getString(R.string.error_resource_out_of_quantity), refused.tvTitle.getText().toString());
        AppHost.tap(refused.tvClose);

        // one ticket bought: two asked, one left
        server.setRemainingQuota(FERRY, 1);
        AppHost.idle(600);
        AppHost.tap(main.tvPublishTicket);
        // The closed dialog may still be listed in the fragment manager. Waiting for an instance
        // other than refused makes sure the second answer is the one read.
        AppHost.waitFor(() -> dialog(issue.getChildFragmentManager(), ResourceNotBuyDialog.class) != refused);
        ResourceNotBuyDialog notEnough = dialog(issue.getChildFragmentManager(), ResourceNotBuyDialog.class);
        // The description is formatted with the 2 tickets asked and "1" left. Nothing is issued,
        // the quota stays at 1, the basket stays shown and no activity starts.
        assertEquals(main.getString(R.string.error_resource_not_enough_description, 2, "1"), notEnough.tvDescription.getText().toString());
        assertTrue(server.tickets().isEmpty());
        assertEquals(1, server.remainingQuota(FERRY));
        assertEquals(View.VISIBLE, main.lnChooseTicket.getVisibility());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void templateWithRequiredDetailsGoesThroughChooseDetailTicket() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        IssueTicketFragment issue = templates(main);
        // monthly parking: no quantity stepper, its details are asked for
        View parking = row(issue, 2);
        // Templates that need details hide the quantity stepper. Tapping such a row opens
        // ChooseDetailTicketActivity instead of changing a count.
        assertEquals(View.GONE, parking.findViewById(R.id.llQuantity).getVisibility());
        AppHost.tap(parking.findViewById(R.id.lnItem));
        ChooseDetailTicketActivity details = (ChooseDetailTicketActivity) AppHost.start(startedIntent());

        // the period is required
        AppHost.tap(details.tvConfirm);
        // Confirming without a period keeps the screen open and reports the problem by toast.
        assertFalse(details.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Kỳ"));

        details.edtPeriod.setText("05/2025");
        AppHost.tap(details.lnChooseCustomer);
        // The customer picker is a fragment added to the details activity under its simple class
        // name. The test waits for it and for its first row to be bound before tapping that row.
        CustomerFragment customers = AppHost.waitFor(() -> (CustomerFragment) details.getSupportFragmentManager()
                .findFragmentByTag(CustomerFragment.class.getSimpleName()));
        CustomerListAdapterV2.ViewHolder first = AppHost.waitFor(() -> (CustomerListAdapterV2.ViewHolder) customers.rcvData.findViewHolderForAdapterPosition(0));
        String customer = customers.adapter.getData().get(0).getAccountObjectName();
        AppHost.tap(first.lnContent);
        assertEquals(customer, details.tvCustomerName.getText().toString());
        AppHost.tap(details.rlVatRate);
        ListBottomDialog vat = dialog(details.getSupportFragmentManager(), ListBottomDialog.class);
        // Position 1 of the VAT list is the rate that is later published as VATRate 5.
        AppHost.tap(AppHost.waitFor(() -> vat.rcvData.findViewHolderForAdapterPosition(1)).itemView);
        // The total is entered including VAT and split on screen: 1,050,000 / 1.05 gives amount
        // 1.000.000 and VAT 50.000, in the screen's dotted format.
        details.edtTotalAmount.setText("1050000");
        assertEquals("1.000.000", details.edtAmount.getText().toString());
        assertEquals("50.000", details.edtVatAmount.getText().toString());
        // This template builds two extension fields. hmExtension maps a field name to its
        // EditTexts, and the plate goes into CustomField1.
        assertEquals(2, details.lnExtension.getChildCount());
        List<EditText> plate = details.hmExtension.get("CustomField1");
        plate.get(0).setText("29A12345");
        AppHost.tap(details.tvConfirm);
        // With every required detail filled, confirm finishes the activity and the template joins
        // the basket.
        assertTrue(details.isFinishing());

        AppHost.idle(600);
        assertTrue(issue.isViewTicketSelected);
        // The basket total is the VAT-inclusive amount.
        assertTrue(main.tvTotalAmount.getText().toString().contains("1.050.000"));
        AppHost.tap(main.tvPublishTicket);
        assertEquals(DetailTicketActivity.class.getName(), startedIntent().getComponent().getClassName());
        // The published JSON keeps each detail: Amount is the VAT-inclusive 1050000, VATAmount is
        // 50000, and the custom field is sent as its own key. The assert message prints CustomData
        // to help diagnose a failure.
        JsonObject ticket = server.tickets().get(0);
        assertEquals("05/2025", ticket.get("Period").getAsString());
        assertEquals(customer, ticket.get("AccountObjectName").getAsString());
        assertEquals(1050000, ticket.get("Amount").getAsDouble(), 0.001);
        assertEquals(5, ticket.get("VATRate").getAsDouble(), 0.001);
        assertEquals(50000, ticket.get("VATAmount").getAsDouble(), 0.001);
        assertTrue("CustomData sent: " + ticket.get("CustomData"), ticket.has("CustomField1"));
        assertEquals("29A12345", ticket.get("CustomField1").getAsString());
    }

    @Test
    public void anEmptyBasketCannotBePublished() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        IssueTicketFragment issue = templates(main);
        // The basket bar tracks whether anything is chosen: one "+" shows it, and the matching "-"
        // back to zero hides it again.
        assertEquals(View.GONE, main.lnChooseTicket.getVisibility());
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        assertEquals(View.VISIBLE, main.lnChooseTicket.getVisibility());
        AppHost.tap(row(issue, 0).findViewById(R.id.ivDecrease));
        assertEquals(View.GONE, main.lnChooseTicket.getVisibility());

        // a search would drop the chosen templates: it asks first, and the basket stays on "no"
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(row(issue, 1).findViewById(R.id.ivIncrease));
        search(issue, "gửi");
        // Answering no keeps both chosen templates and the unfiltered list of six templates.
        AppHost.tap(dialog(issue.getChildFragmentManager(), DialogYesNoV2.class).getView().findViewById(R.id.tvNo));
        assertEquals(2, issue.ticketChooses.size());
        assertEquals(6, issue.items.size());
        // cleared with the basket's clear button after the confirmation
        AppHost.idle(600);
        AppHost.tap(main.ivClearChooseTicket);
        // Confirming the clear empties the chosen list and resets the row quantities, as row 1
        // back at 0 shows.
        AppHost.tap(dialog(issue.getChildFragmentManager(), DialogYesNoV2.class).getView().findViewById(R.id.tvYes));
        assertEquals(View.GONE, main.lnChooseTicket.getVisibility());
        assertTrue(issue.ticketChooses.isEmpty());
        assertEquals(0, ((TicketTemplate) issue.items.get(1)).Quantity);
        // With the basket empty, the search runs without asking and narrows the list to the single
        // matching template.
        search(issue, "gửi");
        AppHost.waitFor(() -> issue.items.size() == 1);
        assertEquals("Vé gửi xe máy", ((TicketTemplate) issue.items.get(0)).TemplateName);
        // No publish request was ever made during all this basket handling.
        assertFalse(server.requests().contains("POST /api/tickets/signandpublish"));
    }

    @Test
    public void templateWithoutReleaseNoticeIsReportedBeforeTheIssuedOnes() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        IssueTicketFragment issue = templates(main);
        // Row 0 publishes normally, while row 5 lacks a release notice. Publishing reports that in
        // TBPHDialog, whose description names 1/003, before any activity is started.
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(row(issue, 5).findViewById(R.id.ivIncrease));
        AppHost.tap(main.tvPublishTicket);
        TBPHDialog notice = dialog(issue.getChildFragmentManager(), TBPHDialog.class);
        assertTrue(notice.tvDescription.getText().toString().contains("1/003"));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        // Closing the notice continues to the detail screen with only row 0's ticket issued,
        // taking the quota from 5000 to 4999.
        AppHost.tap(notice.tvClose);
        Intent detail = startedIntent();
        assertEquals(DetailTicketActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, server.tickets().size());
        assertEquals(4999, server.remainingQuota(BUS));
    }

    @Test
    public void companyWithoutSignatureGetsTheHsmErrorAndNothingIsSent() throws Exception {
        // This third company has no signature configuration, so publishing stops at
        // DialogErrorHsmESign and the sign-and-publish endpoint is never called.
        MainTicketActivity main = AppHost.login("0309876543", "seller@park-demo.example", "Seller@123");
        IssueTicketFragment issue = templates(main);
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(main.tvPublishTicket);
        dialog(issue.getChildFragmentManager(), DialogErrorHsmESign.class);
        assertFalse(server.requests().contains("POST /api/tickets/signandpublish"));
    }

    /** The Issue tab once its templates arrived. */
    private static IssueTicketFragment templates(MainTicketActivity main) throws Exception {
        IssueTicketFragment issue = main.issueTicketFragment;
        // row() needs both the template data and at least one laid-out row before it can find a
        // view holder.
        AppHost.waitFor(() -> !issue.lstTemplates.isEmpty() && issue.mRecyclerView.getChildCount() > 0);
        return issue;
    }

    /** Opens the search box, types the text and presses the keyboard's search key. */
    private static void search(IssueTicketFragment issue, String text) throws Exception {
        // The search icon is tapped only while the box is hidden, so a second search reuses the
        // box that is already open.
        if (issue.edtKeySearch.getVisibility() != View.VISIBLE) {
            AppHost.tap(issue.ivSearch);
        }
        issue.edtKeySearch.setText(text);
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard key would. The
        // short idle then lets the list update.
        issue.edtKeySearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle(100);
    }

    /** The row of a template, scrolled into view. */
    private static View row(IssueTicketFragment issue, int position) {
        // A RecyclerView binds only positions near the viewport, and
        // findViewHolderForAdapterPosition returns null for any others. Scrolling and idling first
        // binds far rows such as 5, so holder is not null.
        issue.mRecyclerView.scrollToPosition(position);
        AppHost.idle(100);
        RecyclerView.ViewHolder holder = issue.mRecyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** The dialog of that type shown in the fragment manager, once it is there. */
    private static <T extends Fragment> T dialog(FragmentManager manager, Class<T> type) throws Exception {
        // Returns null until a matching fragment is added and has a view, so waitFor keeps
        // polling. If several fragments match, the last one in the manager's list wins.
        return AppHost.waitFor(() -> {
            T found = null;
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                    found = type.cast(f);
                }
            }
            return found;
        });
    }

    /** The next activity the app asked for, waiting for the server's answer. */
    private static Intent startedIntent() throws Exception {
        // The started-activity queue stays empty until the server's answer triggers navigation, so
        // this polls until an intent appears. Each call consumes one intent from the queue.
        return AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
    }

    /** A note saved from the detail screen after publishing is shown when Note is opened there again. */
    @Test
    public void aNoteSavedOnTheDetailScreenIsShownWhenReopened() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        IssueTicketFragment issue = templates(main);
        AppHost.tap(row(issue, 0).findViewById(R.id.ivIncrease));
        AppHost.tap(main.tvPublishTicket);
        DetailTicketActivity detail = (DetailTicketActivity) AppHost.start(startedIntent());
        AppHost.waitFor(() -> detail.vpData.getAdapter() != null);
        AppHost.tap(detail.tvNote);
        NoteTicketActivity note = (NoteTicketActivity) AppHost.start(startedIntent());
        note.edContent.setText("Khách quen, thanh toán sau");
        AppHost.tap(note.tvDone);
        // Done saves the note and finishes the note screen once the save completes.
        AppHost.waitFor(note::isFinishing);

        AppHost.idle(600);
        AppHost.tap(detail.tvNote);
        // Opening Note again from the same detail screen loads the saved text into the editor.
        NoteTicketActivity again = (NoteTicketActivity) AppHost.start(startedIntent());
        assertEquals("Khách quen, thanh toán sau", again.edContent.getText().toString());
    }
}
