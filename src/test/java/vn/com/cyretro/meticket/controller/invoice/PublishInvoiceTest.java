/*
 * Robolectric tests drive the invoice screens against a stub backend started for each test. They
 * publish drafts through e-sign device approval, PIN entry, first-of-series warnings and quota
 * errors, and they mail invoices or removal notices. Each test first edits the JsonObjects that
 * invoice() returns from the server's state, then opens screens and asserts on stored statuses,
 * numbers and recorded mails. Helpers find list rows by RefID, locate fragments by type and tap
 * views. Waits pass AppHost.waitFor lambdas that yield null or false until the expected screen or
 * dialog is present.
 */
package vn.com.cyretro.meticket.controller.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.UUID;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.customview.dialog.AwaitingApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.customview.dialog.EnterPINEsignDialog;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.RequestApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.SuccessfulApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.WarningPublishBottomDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * Each test gets a fresh server from setUp, so devices start unapproved and the seeded invoices
 * start unedited.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishInvoiceTest {
    /**
     * Company key passed to login and to every server call here: invoice lookup and insertion,
     * device approval and quota.
     */
    private static final String BUS = "0101234567";
    /**
     * RefID of the seeded draft; the publish tests number it.
     */
    private static final String DRAFT = "e1000000-0000-4000-8000-000000000003";
    /**
     * RefID of the seeded published invoice; the removal test expects its number to be "0000002".
     */
    private static final String PUBLISHED = "e1000000-0000-4000-8000-000000000002";
    /**
     * Replaced in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        // the list shows this month's invoices: the seeds used here are dated today
        for (String refId : new String[]{DRAFT, PUBLISHED}) {
            // today() gives an ISO-8601 timestamp with offset, truncated to whole seconds.
            invoice(refId).addProperty("RefDate", today());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Select mode on the invoice list, publish: the first publish registers this device for remote
     * e-signing (approval asked, awaited until the signer approves), then asks the PIN (a wrong one
     * is refused; "don't ask again" is saved). The invoice gets the next number. Two more drafts are
     * then published at once, asked nothing but to confirm the first publish of a new series:
     * refused with a warning while the quota has room for one only, numbered (each series on its
     * own) once it has room.
     */
    @Test
    public void publishOneWithEsignApprovalAndPinThenTwoAtOnce() throws Exception {
        // Both new drafts are copies of DRAFT put at the top of the list. Moving the third to
        // series BB/24E makes the two-at-once publish span two series and raise the first-publish
        // warning.
        String second = addDraft(), third = addDraft();
        invoice(third).addProperty("InvSeries", "BB/24E");
        MainActivity shell = AppHost.invoices();
        InvoiceFragment list = invoiceList(shell);
        // A long press enters select mode, which shows InvoiceSelectFragment.
        row(list.rcvDataSale, DRAFT).performLongClick();
        InvoiceSelectFragment select = AppHost.waitFor(() -> find(shell.getSupportFragmentManager(), InvoiceSelectFragment.class));
        AppHost.idle(100);
        AppHost.tap(select.ivPublish);
        // The cast fails with ClassCastException if the next screen is not the publish activity.
        PublishInvoiceActivity screen = (PublishInvoiceActivity) AppHost.waitFor(AppHost::next);
        InvoicePublicFragment publish = AppHost.waitFor(() -> shown(screen, InvoicePublicFragment.class));
        AppHost.settle();
        // The device is not approved on this fresh server, so Done opens RequestApprovalDialog
        // instead of publishing.
        AppHost.tap(publish.tvDone);
        FragmentManager fm = screen.getSupportFragmentManager();
        click(AppHost.waitFor(() -> find(fm, RequestApprovalDialog.class)), R.id.btnRecheck);
        AwaitingApprovalDialog awaiting = AppHost.waitFor(() -> find(fm, AwaitingApprovalDialog.class));
        // A recheck before the server approves must not reach SuccessfulApprovalDialog, as
        // asserted next.
        click(awaiting, R.id.btnRecheck);
        AppHost.settle();
        assertNull("not approved yet", find(fm, SuccessfulApprovalDialog.class));
        // Only after server-side approval does the following recheck lead to
        // SuccessfulApprovalDialog.
        server.approveEsignDevices(BUS);
        click(awaiting, R.id.btnRecheck);
        click(AppHost.waitFor(() -> find(fm, SuccessfulApprovalDialog.class)), R.id.btnPublishInvoice);
        EnterPINEsignDialog pin = AppHost.waitFor(() -> find(fm, EnterPINEsignDialog.class));
        ((EditText) pin.getView().findViewById(R.id.edtPIN)).setText("111111");
        click(pin, R.id.btnConfirm);
        // The first PIN is refused with a toast and the dialog stays open for a second try.
        assertEquals(screen.getString(R.string.pin_esign_incorrect), ShadowToast.getTextOfLatestToast());
        ((EditText) pin.getView().findViewById(R.id.edtPIN)).setText("246810");
        ((CheckBox) pin.getView().findViewById(R.id.checkbox)).setChecked(true);
        click(pin, R.id.btnConfirm);
        AppHost.waitFor(() -> screen.isFinishing());
        JsonObject published = invoice(DRAFT);
        // A published invoice has PublishStatus 3. It takes the next number in its series,
        // "0000003".
        assertEquals(3, published.get("PublishStatus").getAsInt());
        assertEquals("0000003", published.get("InvNo").getAsString());

        AppHost.settle();
        // Select mode is still showing. The third tap, on the now-published DRAFT, must leave only
        // the two new drafts in the publish list, as checked next.
        AppHost.tap(row(select.rcvData, second));
        AppHost.tap(row(select.rcvData, third));
        AppHost.tap(row(select.rcvData, DRAFT));
        AppHost.tap(select.ivPublish);
        PublishInvoiceActivity again = (PublishInvoiceActivity) AppHost.waitFor(AppHost::next);
        InvoicePublicFragment publishTwo = AppHost.waitFor(() -> shown(again, InvoicePublicFragment.class));
        assertEquals(2, publishTwo.listInvoice.size());
        AppHost.settle();
        // A quota of 1 against two invoices makes the publish fail with error 106. The second
        // draft stays at PublishStatus 0.
        server.setRemainingQuota(BUS, 1);
        publishFirstOfSeries(publishTwo);
        DialogWarning quota = AppHost.waitFor(() -> find(again.getSupportFragmentManager(), DialogWarning.class));
        AppHost.idle(100);
        assertEquals(again.getString(R.string.invoice_publish_error_106), quota.tvDescription.getText().toString());
        assertEquals(0, invoice(second).get("PublishStatus").getAsInt());
        AppHost.tap(quota.tvClose);
        // With room for two, the same publish goes through. The idle lets the closed warning
        // dialog go first.
        server.setRemainingQuota(BUS, 2);
        AppHost.idle(1000);
        publishFirstOfSeries(publishTwo);
        AppHost.waitFor(() -> again.isFinishing());
        assertNull(find(again.getSupportFragmentManager(), EnterPINEsignDialog.class));
        // Each series is numbered separately. The second draft continues DRAFT's series after
        // "0000003", while the third is first of BB/24E.
        assertEquals("0000004", invoice(second).get("InvNo").getAsString());
        assertEquals("0000001", invoice(third).get("InvNo").getAsString());
    }

    /**
     * A draft of series BB/24E (never published), "send after publishing" on, from a device not yet
     * approved: after the first-publish warning the approval and PIN are still asked; the invoice is
     * numbered first of its series and mailed to its receiver.
     */
    @Test
    public void firstOfNewSeriesOnNewDeviceAsksApprovalAndMailsWhenSendIsOn() throws Exception {
        // Moving DRAFT to a series never published makes it trigger the first-publish warning
        // sheet.
        invoice(DRAFT).addProperty("InvSeries", "BB/24E");
        MainActivity shell = AppHost.invoices();
        InvoicePublicFragment publish = publishDraft(shell);
        // The tap turns "send after publishing" on, as asserted next.
        AppHost.tap(publish.getView().findViewById(R.id.rlPublicInvoice));
        assertTrue(publish.swSendInvoice.isChecked());
        AppHost.idle(100);
        publishFirstOfSeries(publish);
        // Even after the warning, approval and PIN are still required on this fresh server.
        approveAndSign(publish.getActivity());
        assertEquals("0000001", invoice(DRAFT).get("InvNo").getAsString());
        List<JsonObject> mails = server.invoiceMails();
        assertEquals(1, mails.size());
        assertEquals("SendInvoice", mails.get(0).get("Type").getAsString());
        assertEquals(DRAFT, mails.get(0).get("RefID").getAsString());
        assertEquals("hoa@sunrise-school.example", mails.get(0).get("ReceiverEmail").getAsString());
    }

    /** Long-press on the draft (select mode), then publish: the publish screen's form. */
    private static InvoicePublicFragment publishDraft(MainActivity shell) throws Exception {
        // Same path as the first test: a long press enters select mode, then publish opens the
        // publish activity.
        row(invoiceList(shell).rcvDataSale, DRAFT).performLongClick();
        InvoiceSelectFragment select = AppHost.waitFor(() -> find(shell.getSupportFragmentManager(), InvoiceSelectFragment.class));
        AppHost.idle(100);
        AppHost.tap(select.ivPublish);
        PublishInvoiceActivity screen = (PublishInvoiceActivity) AppHost.waitFor(AppHost::next);
        InvoicePublicFragment publish = AppHost.waitFor(() -> shown(screen, InvoicePublicFragment.class));
        AppHost.settle();
        return publish;
    }

    /** The device is approved on request, then the PIN entered: the publish screen closes. */
    private void approveAndSign(FragmentActivity screen) throws Exception {
        // The device is approved before the first recheck, so a single recheck reaches
        // SuccessfulApprovalDialog. The PIN is entered without "don't ask again".
        FragmentManager fm = screen.getSupportFragmentManager();
        click(AppHost.waitFor(() -> find(fm, RequestApprovalDialog.class)), R.id.btnRecheck);
        AwaitingApprovalDialog awaiting = AppHost.waitFor(() -> find(fm, AwaitingApprovalDialog.class));
        server.approveEsignDevices(BUS);
        click(awaiting, R.id.btnRecheck);
        click(AppHost.waitFor(() -> find(fm, SuccessfulApprovalDialog.class)), R.id.btnPublishInvoice);
        EnterPINEsignDialog pin = AppHost.waitFor(() -> find(fm, EnterPINEsignDialog.class));
        ((EditText) pin.getView().findViewById(R.id.edtPIN)).setText("246810");
        click(pin, R.id.btnConfirm);
        AppHost.waitFor(() -> screen.isFinishing());
    }

    /** Done, then "publish" on the sheet warning that series BB/24E is published for the first time. */
    private static void publishFirstOfSeries(InvoicePublicFragment publish) throws Exception {
        AppHost.tap(publish.tvDone);
        // The warning sheet is a child of the publish fragment, so it is searched for in that
        // fragment's child manager.
        WarningPublishBottomDialog first = AppHost.waitFor(() -> find(publish.getChildFragmentManager(), WarningPublishBottomDialog.class));
        AppHost.idle(100);
        // The expected text is built from the same string resource, with the template and series
        // "01GTKT0/001 BB/24E".
        assertEquals(publish.getString(R.string.warning_publish_first_template, "01GTKT0/001 BB/24E"), first.tvContent.getText().toString());
        AppHost.tap(first.tvPublish);
    }

    /**
     * Detail of a published, unsent invoice, action sheet, send: a second address is added to the
     * receiver's; the server records the mail to both and the invoice becomes sent. Sent again from
     * select mode, after confirming it was sent already.
     */
    @Test
    public void sendOnePublishedInvoiceByMail() throws Exception {
        MainActivity shell = AppHost.invoices();
        AppHost.tap(row(invoiceList(shell).rcvDataSale, PUBLISHED));
        // Tapping a published row opens the detail activity rather than select mode.
        InvoiceDetailActivity screen = (InvoiceDetailActivity) AppHost.waitFor(AppHost::next);
        InvoiceDetailFragment detail = AppHost.waitFor(() -> shown(screen, InvoiceDetailFragment.class));
        AppHost.settle();
        AppHost.tap(detail.ivMenu);
        OptionInvoiceDetailBottomDialog sheet = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        InvoiceTest.expand(sheet);
        AppHost.tap(sheet.lnSend);
        InvoiceSendFragment send = AppHost.waitFor(() -> shown(screen, InvoiceSendFragment.class));
        send.edEmail.setText("accounts@sunrise-school.example");
        // IME_ACTION_DONE commits the typed address. It is then mailed together with the
        // receiver's, joined by ";".
        send.edEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.tap(send.tvSend);
        AppHost.waitFor(() -> shown(screen, InvoiceDetailFragment.class));
        List<JsonObject> mails = server.invoiceMails();
        assertEquals(1, mails.size());
        assertEquals(PUBLISHED, mails.get(0).get("RefID").getAsString());
        assertEquals("hoa@sunrise-school.example;accounts@sunrise-school.example", mails.get(0).get("ReceiverEmail").getAsString());
        // After the mail, the invoice's SendInvoiceStatus becomes 3. The later select-mode send
        // sees this as already sent.
        assertEquals(3, invoice(PUBLISHED).get("SendInvoiceStatus").getAsInt());

        // again from select mode: the list shows it sent, so sending asks first
        screen.finish();
        AppHost.settle();
        row(invoiceList(shell).rcvDataSale, PUBLISHED).performLongClick();
        InvoiceSelectFragment select = AppHost.waitFor(() -> find(shell.getSupportFragmentManager(), InvoiceSelectFragment.class));
        AppHost.idle(100);
        AppHost.tap(select.ivSend);
        SendInvoiceActivity multi = (SendInvoiceActivity) AppHost.waitFor(AppHost::next);
        // Since the only selected invoice is already sent, Done asks for confirmation in an
        // AlertDialog instead of sending straight away.
        AppHost.tap(AppHost.waitFor(() -> shown(multi, SendInvoiceFragment.class)).getView().findViewById(R.id.tvDone));
        AlertDialog sentAlready = AppHost.waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(multi.getString(R.string.select_invoice_send_invoice_confirm_list_send_done_all), shadowOf(sentAlready).getMessage().toString());
        AppHost.tap(sentAlready.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(() -> multi.isFinishing());
        // Confirming mails it again, so the server now holds two mails.
        assertEquals(2, server.invoiceMails().size());
    }

    /**
     * A removed invoice never mailed: send on its detail asks to confirm the removal notice, which is
     * mailed as such (the invoice stays unsent); a second send says the notice went out already.
     */
    @Test
    public void removalNoticeOfRemovedInvoiceIsMailed() throws Exception {
        // EInvoiceStatus 2 turns the seeded published invoice into the removed invoice this test
        // needs.
        invoice(PUBLISHED).addProperty("EInvoiceStatus", 2);
        MainActivity shell = AppHost.invoices();
        AppHost.tap(row(invoiceList(shell).rcvDataSale, PUBLISHED));
        InvoiceDetailActivity screen = (InvoiceDetailActivity) AppHost.waitFor(AppHost::next);
        InvoiceDetailFragment detail = AppHost.waitFor(() -> shown(screen, InvoiceDetailFragment.class));
        AppHost.settle();
        AlertDialog confirm = sendFromMenu(detail);
        // The series text comes from the detail's own entity, so the expected messages match
        // whatever it formats.
        String series = detail.invoice.getInvTemplateNoSeries();
        assertEquals(screen.getString(R.string.invoice_detail_confirm_send_deleted_if_not_send_invoice, series, "0000002"), shadowOf(confirm).getMessage().toString());
        AppHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        InvoiceSendFragment send = AppHost.waitFor(() -> shown(screen, InvoiceSendFragment.class));
        assertEquals(screen.getString(R.string.send_invoice_delete_title), send.tvTitle.getText().toString());
        AppHost.tap(send.tvSend);
        AppHost.waitFor(() -> shown(screen, InvoiceDetailFragment.class));
        List<JsonObject> mails = server.invoiceMails();
        assertEquals(1, mails.size());
        assertEquals("SendRemoveNotice", mails.get(0).get("Type").getAsString());
        assertEquals("hoa@sunrise-school.example", mails.get(0).get("ReceiverEmail").getAsString());
        // The removal notice is mailed with Type "SendRemoveNotice" and does not mark the invoice
        // as sent.
        assertEquals(0, invoice(PUBLISHED).get("SendInvoiceStatus").getAsInt());
        // After the notice has gone out, a second send shows the "sent already" message instead of
        // the first confirmation.
        assertEquals(screen.getString(R.string.invoice_detail_confirm_send_deleted_again, series, "0000002"), shadowOf(sendFromMenu(detail)).getMessage().toString());
    }

    /** Action sheet of the detail, send: the confirmation it asks. */
    private static AlertDialog sendFromMenu(InvoiceDetailFragment detail) throws Exception {
        // The previous dialog is remembered so that the wait below ignores it. Only a new, showing
        // dialog with a non-empty message is returned.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppHost.tap(detail.ivMenu);
        OptionInvoiceDetailBottomDialog sheet = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        InvoiceTest.expand(sheet);
        AppHost.tap(sheet.lnSend);
        return AppHost.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != before && d.isShowing() && shadowOf(d).getMessage().length() > 0 ? d : null;
        });
    }

    /**
     * Selects the invoice tab, then waits until the sale adapter exists and has rows, so that
     * row() has data to search.
     */
    private static InvoiceFragment invoiceList(MainActivity shell) throws Exception {
        AppHost.tap(shell.tabInvoice);
        AppHost.settle();
        InvoiceFragment list = find(shell.getSupportFragmentManager(), InvoiceFragment.class);
        AppHost.waitFor(() -> list.adapterSale != null && list.adapterSale.getItemCount() > 0);
        return list;
    }

    /** The row view of the invoice with that RefID, scrolled into view. */
    private static View row(RecyclerView recycler, String refId) throws Exception {
        // The adapter is assumed to be a BaseListAdapter whose items are InvoiceEntity. Any other
        // adapter fails with ClassCastException.
        List<?> data = ((BaseListAdapter<?, ?>) recycler.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            // Keeps the last index whose RefID matches, ignoring case, or -1 if none does. For
            // rows [X, DRAFT, Y], position ends at 1.
            position = refId.equalsIgnoreCase(((InvoiceEntity) data.get(i)).getRefID()) ? i : position;
        }
        assertTrue(refId + " listed", position >= 0);
        // A view holder exists only for laid-out rows, so the row is scrolled into view before its
        // holder is looked up.
        recycler.scrollToPosition(position);
        AppHost.idle(100);
        // position is reassigned in the loop and cannot be captured by the lambda; this final copy
        // can.
        int at = position;
        return AppHost.waitFor(() -> recycler.findViewHolderForAdapterPosition(at)).itemView;
    }

    /** A copy of the seeded draft, under a new RefID, first in the company's list. */
    private String addDraft() {
        // Gson's deepCopy keeps the edits below off the seeded draft.
        JsonObject draft = invoice(DRAFT).deepCopy();
        String refId = UUID.randomUUID().toString();
        draft.addProperty("RefID", refId);
        // Number, date and transaction are set to JSON null and PublishStatus to 0, so the copy
        // reads as a fresh, unnumbered draft.
        for (String field : new String[]{"InvNo", "InvDate", "TransactionID"}) {
            draft.add(field, null);
        }
        draft.addProperty("PublishStatus", 0);
        draft.addProperty("RefDate", today());
        // Inserted at index 0, so the copy is first in the company's list.
        server.state().invoices.invoices(BUS).add(0, draft);
        return refId;
    }

    private static String today() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private JsonObject invoice(String refId) {
        return server.state().invoices.invoice(BUS, refId);
    }

    /**
     * Short idles before and after let the dialog lay out and then react to the tap.
     */
    private static void click(Fragment dialog, int id) throws Exception {
        AppHost.idle(100);
        AppHost.tap(dialog.getView().findViewById(id));
        AppHost.idle(100);
    }

    /**
     * Returns only the fragment in frmContainer, and only if it is resumed. Otherwise it returns
     * null, so a wait keeps polling while a screen is still coming up.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        return type.isInstance(top) && top.isResumed() ? type.cast(top) : null;
    }

    /**
     * Searches only this manager's own fragments and returns the first added one of the type, or
     * null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Publish with "send after publishing" on: a second address typed in the row and confirmed with
     * the keyboard's Done is mailed to along with the receiver's.
     */
    @Test
    public void addressAddedWithDoneOnPublishScreenIsMailed() throws Exception {
        MainActivity shell = AppHost.invoices();
        InvoicePublicFragment publish = publishDraft(shell);
        AppHost.tap(publish.getView().findViewById(R.id.rlPublicInvoice));
        assertTrue(publish.swSendInvoice.isChecked());
        // The first row of rvSendBill holds the editable address field.
        EditText email = publish.rvSendBill.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edEmail);
        AppHost.tap(email);
        email.setText("accounts@sunrise-school.example");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.tap(publish.tvDone);
        // No first-publish sheet appears here because DRAFT's series is not new. Done goes
        // straight to approval.
        approveAndSign(publish.getActivity());
        List<JsonObject> mails = server.invoiceMails();
        assertEquals(1, mails.size());
        // The one recorded mail is for DRAFT, sent to the receiver and the added address.
        assertEquals(DRAFT, mails.get(0).get("RefID").getAsString());
        assertEquals("hoa@sunrise-school.example;accounts@sunrise-school.example", mails.get(0).get("ReceiverEmail").getAsString());
    }
}
