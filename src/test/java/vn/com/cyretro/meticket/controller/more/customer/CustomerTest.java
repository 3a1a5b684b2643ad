/*
 * Drives the customer screens reached from the More tab under Robolectric, against a stub backend
 * that setUp starts and tearDown stops around every test, and checks both what the screens show
 * and what the server stored. Each test logs in, opens CustomerActivity through openCustomers or
 * the same taps inline, and then works the fragments in the container by polling with
 * AppHost.waitFor until the expected fragment is resumed on top or the expected data has arrived.
 * The helpers yes, shown, find and row are public static so that other screen tests import them.
 * The customer helper reads only the BUS company's stored records, so every test that calls it
 * logs in as BUS.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    /**
     * BUS and PARK are the company tax codes passed to login. BUS starts with two customers,
     * KH00001 and KH00002, which is why its lists wait for 2 rows and a new customer gets KH00003.
     */
    private static final String BUS = "0101234567";
    /**
     * PARK starts with a single customer, so its next code is KH00002, and its stored list still
     * has size 1 when the refusal test ends.
     */
    private static final String PARK = "0309876543";
    /**
     * Started in setUp and stopped in tearDown for each test. requests() shows what the app sent,
     * and state() shows what the server stored.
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

    /**
     * More tab, customers: a new organisation filled from the tax-code lookup, with a bank from the
     * bank list, is found by search, opened (dialer, SMS, mail, map), edited and deleted.
     */
    @Test
    public void customerAddedByTaxCodeLookupIsFoundEditedAndDeleted() throws Exception {
        // Waiting for both seeded rows ensures the list's first load has finished before the add
        // button is used.
        CustomerActivity activity = openCustomers(BUS, "admin@bus-demo.example", "Admin@123");
        CustomerFragment list = shown(activity, CustomerFragment.class);
        AppHost.waitFor(() -> list.adapter.getItemCount() == 2);

        AppHost.tap(list.ivAdd);
        // The form fills in the next free code on its own after it opens. Waiting for KH00003
        // keeps the later typing from racing that fill.
        AddEditCustomerFragment form = AppHost.waitFor(() -> shown(activity, AddEditCustomerFragment.class));
        AppHost.waitFor(() -> "KH00003".equals(form.edCode.getContent()));
        form.edTaxCodeOrganization.getEdContent().setText("0105556669");
        // The lookup fills the name and address only when it answers, so the test waits on the
        // name before it reads the address.
        AppHost.tap(form.ivDataByTaxCode);
        AppHost.waitFor(() -> "Green Travel Service Company Limited".equals(form.edName.getContent()));
        assertEquals("21 Lake Road, Hoan Kiem, Ha Noi", form.edAddress.getContent());
        // lnAddView on the bank field opens the bank list. The stub offers five banks, and the
        // unaccented search text leaves exactly one, the accented bank name checked below.
        AppHost.tap(form.edBank.lnAddView);
        BankListFragment banks = AppHost.waitFor(() -> shown(activity, BankListFragment.class));
        AppHost.waitFor(() -> banks.adapter.getItemCount() == 5);
        banks.edSearch.setText("quan doi");
        AppHost.waitFor(() -> banks.adapter.getItemCount() == 1);
        AppHost.tap(row(banks.rcvData, 0));
        // The short idle lets the picker close and hand the chosen bank back to the form before
        // the field is read.
        AppHost.idle(200);
        assertEquals("Ngân hàng TMCP Quân đội", form.edBank.getContent());
        form.edPhone.getEdContent().setText("0987654321");
        form.edEmail.getEdContent().setText("info@greentravel.example");
        AppHost.tap(form.tvDone);
        // The save is checked on the server's stored record, which waitFor polls until customer
        // stops returning null.
        JsonObject added = AppHost.waitFor(() -> customer("KH00003"));
        assertEquals("0105556669", added.get("AccountObjectTaxCode").getAsString());
        assertEquals("Ngân hàng TMCP Quân đội", added.get("AccountObjectBankName").getAsString());
        // The same list instance must be on top again with 3 rows, which shows the form popped
        // back to the existing list rather than to a fresh one.
        AppHost.waitFor(() -> list.adapter.getItemCount() == 3 && shown(activity, CustomerFragment.class) == list);

        list.edSearch.setText("green");
        // setText alone does not search. The IME search action runs the query, and only the new
        // customer matches the text.
        list.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> list.adapter.getItemCount() == 1);
        AppHost.tap(row(list.rcvData, 0));
        CustomerDetailFragment detail = AppHost.waitFor(() -> shown(activity, CustomerDetailFragment.class));
        assertEquals("Green Travel Service Company Limited", detail.tvCustomerName.getText().toString());
        // Each contact icon starts an activity, and started() removes the oldest recorded start.
        // The taps and the reads therefore have to alternate in this order.
        AppHost.tap(detail.ivCall);
        assertEquals("tel:0987654321", started().getDataString());
        AppHost.tap(detail.ivSendSms);
        assertEquals("smsto:0987654321", started().getDataString());
        AppHost.tap(detail.ivSendMail);
        // The mail icon's start carries its mailto intent inside EXTRA_INTENT, so the address is
        // read from that inner intent.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@greentravel.example", mail.getDataString());
        AppHost.tap(detail.ivLocation);
        // The map query is the stored address URL-encoded, so each space appears as %20.
        assertTrue(started().getDataString().startsWith("geo:0,0?q=21%20Lake%20Road"));

        // Edit reopens the same form type, loaded with the existing customer, whose code stays
        // KH00003.
        AppHost.tap(detail.ivEdit);
        AddEditCustomerFragment edit = AppHost.waitFor(() -> shown(activity, AddEditCustomerFragment.class));
        assertEquals("KH00003", edit.edCode.getContent());
        edit.edAddress.getEdContent().setText("99 Ring Road, Ha Noi");
        AppHost.tap(edit.tvDone);
        // The detail fragment is the same instance as before, so the wait shows that the detail
        // refreshed itself after the update.
        AppHost.waitFor(() -> "99 Ring Road, Ha Noi".equals(detail.tvAddress.getText().toString()));
        assertEquals("99 Ring Road, Ha Noi", customer("KH00003").get("AccountObjectAddress").getAsString());
        // The update raises the stored EditVersion by exactly one over the value saved at insert.
        assertEquals(added.get("EditVersion").getAsInt() + 1, customer("KH00003").get("EditVersion").getAsInt());

        // The more menu is a bottom sheet held in the detail's child fragment manager. Its row 1
        // is the delete option, and the yes/no confirmation lives in the activity's manager.
        AppHost.tap(detail.getView().findViewById(R.id.ivMore));
        ListBottomDialog options = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), ListBottomDialog.class));
        AppHost.idle(200);
        AppHost.tap(row(options.rcvData, 1));
        yes(activity.getSupportFragmentManager());
        // customer returns null once the record is gone, which ends this wait.
        AppHost.waitFor(() -> customer("KH00003") == null);
        // After the delete the app returns to the same list instance, which must show its
        // empty-data view.
        AppHost.waitFor(() -> shown(activity, CustomerFragment.class) == list && list.lnEmptyData.getVisibility() == View.VISIBLE);
        assertEquals(0, list.adapter.getItemCount());
    }

    /**
     * A refusing company (ValidateTaxCodeMethod 2): a tax code failing the checksum is neither looked
     * up nor saved; a well-formed one the registry doesn't know is reported as not found.
     */
    @Test
    public void invalidTaxCodeIsRefusedAndUnknownOneNotFound() throws Exception {
        // PARK's seller account is the company that refuses bad tax codes, per the test's
        // description.
        CustomerActivity activity = openCustomers(PARK, "seller@park-demo.example", "Seller@123");
        CustomerFragment list = shown(activity, CustomerFragment.class);
        AppHost.tap(list.ivAdd);
        AddEditCustomerFragment form = AppHost.waitFor(() -> shown(activity, AddEditCustomerFragment.class));
        AppHost.waitFor(() -> "KH00002".equals(form.edCode.getContent()));
        // The validation mode comes with the user options from GetUserOptionByID. Waiting for that
        // request keeps the typing below from running under the default mode.
        AppHost.waitFor(() -> server.requests().contains("GET /api/System/GetUserOptionByID"));
        form.edTaxCodeOrganization.getEdContent().setText("0105556660");
        form.edName.getEdContent().setText("Typo Company");
        AppHost.tap(form.ivDataByTaxCode);
        // A code that fails the checksum is refused at once with a toast, so no wait is needed
        // before the assertion.
        assertEquals(AppHost.app().getString(R.string.tax_code_invalid), ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove that the save raised its own toast,
        // not the lookup's.
        ShadowToast.reset();
        AppHost.tap(form.tvDone);
        // settle lets pending work run, so the two negative checks below would see any request the
        // save had sent.
        AppHost.settle();
        assertEquals(AppHost.app().getString(R.string.tax_code_invalid), ShadowToast.getTextOfLatestToast());
        // The suggest path is matched as a substring so that any lookup request counts, whatever
        // its query.
        assertFalse(server.requests().toString().contains("taxcode/suggest"));
        assertFalse(server.requests().contains("POST /api/AccountObject/Insert"));
        // This code passes the checksum but is unknown to the registry. It is looked up, answers
        // not-found, and leaves the typed name untouched.
        form.edTaxCodeOrganization.getEdContent().setText("0312345673");
        AppHost.tap(form.ivDataByTaxCode);
        AppHost.waitFor(() -> AppHost.app().getString(R.string.tax_code_not_found).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Typo Company", form.edName.getContent());
        // PARK still holds only its starting customer, so nothing was inserted by either attempt.
        assertEquals(1, server.state().customers.customers(PARK).size());
    }

    /** A warning company (ValidateTaxCodeMethod 1): the same tax code asks first, and "yes" saves the customer anyway. */
    @Test
    public void invalidTaxCodeIsSavedAfterTheWarning() throws Exception {
        CustomerActivity activity = openCustomers(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(shown(activity, CustomerFragment.class).ivAdd);
        AddEditCustomerFragment form = AppHost.waitFor(() -> shown(activity, AddEditCustomerFragment.class));
        AppHost.waitFor(() -> "KH00003".equals(form.edCode.getContent()));
        // typeValidateTaxCode 1 is the warning mode. It arrives with the user options, so the test
        // waits for it before saving.
        AppHost.waitFor(() -> form.typeValidateTaxCode == 1);
        form.edTaxCodeOrganization.getEdContent().setText("0105556660");
        form.edName.getEdContent().setText("Typo Company");
        // With the checksum failing, the save stops on a yes/no warning in the form's own child
        // fragment manager and sends no insert until the warning is answered.
        AppHost.tap(form.tvDone);
        AppHost.idle(200);
        assertFalse(server.requests().contains("POST /api/AccountObject/Insert"));
        // Answering yes lets the insert go through with the failing code as typed.
        yes(form.getChildFragmentManager());
        assertEquals("0105556660", AppHost.waitFor(() -> customer("KH00003")).get("AccountObjectTaxCode").getAsString());
    }

    /** The list row's swipe delete (CustomerListAdapterV2): confirmed, the customer leaves the server and the list. */
    @Test
    public void swipeDeleteRemovesTheRow() throws Exception {
        CustomerActivity activity = openCustomers(BUS, "admin@bus-demo.example", "Admin@123");
        CustomerFragment list = shown(activity, CustomerFragment.class);
        AppHost.waitFor(() -> list.adapter.getItemCount() == 2);
        // Row 1 holds KH00002 in the seeded order, as the check at the end that only KH00001
        // remains confirms.
        CustomerListAdapterV2.ViewHolder holder = (CustomerListAdapterV2.ViewHolder) list.rcvData.getChildViewHolder(row(list.rcvData, 1));
        // swiped open, the row shows its buttons
        holder.swipeLayout.open(false);
        // The delete button is tapped only after the swipe layout above has been opened without
        // animation.
        AppHost.tap(holder.tvDelete);
        yes(activity.getSupportFragmentManager());
        // The adapter drops the row once the server confirms the delete, leaving KH00001 alone.
        AppHost.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("KH00001", list.adapter.getData().get(0).getAccountObjectCode());
        assertEquals(null, customer("KH00002"));
    }

    /** Import from contacts: the tap asks for READ_CONTACTS; once granted the picker opens, and the picked contact fills the form. */
    @Test
    public void contactImportAsksPermissionThenFillsTheForm() throws Exception {
        // FakeContacts is registered under the contacts authority before the activity starts, so
        // the app's contact queries reach it.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        CustomerActivity activity = openCustomers(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(shown(activity, CustomerFragment.class).ivAdd);
        AddEditCustomerFragment form = AppHost.waitFor(() -> shown(activity, AddEditCustomerFragment.class));
        AppHost.waitFor(() -> "KH00003".equals(form.edCode.getContent()));
        // Without the permission, the tap requests READ_CONTACTS instead of opening the picker.
        AppHost.tap(form.lnAddFromContact);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Robolectric records the permission request as a started-for-result activity. Taking it
        // off the queue here makes the next entry read the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is granted on the shadow and the result is delivered by hand, standing in
        // for the user's answer. The app then starts the pick.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked URI ends in id 7, the contact FakeContacts serves. The fields are checked
        // right after delivery, with no wait, so the form fills them during receiveResult.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("Lotus Tea House", form.edName.getContent());
        assertEquals("Pham Thu Ha", form.edReceiver.getContent());
        assertEquals("0977111222", form.edPhone.getContent());
        assertEquals("ha@lotus.example", form.edEmail.getContent());
        assertEquals("12 Tea Street, Ha Noi", form.edAddress.getContent());
    }

    /** The phone's contacts: one contact (id 7) with a phone, an organisation, a street and an e-mail. */
    public static class FakeContacts extends ContentProvider {
        /**
         * Every query gets one row, whatever its selection or projection. A /contacts path gets id
         * 7 with the display name. Any other path gets a single column, data4 for postals and
         * data1 otherwise, holding the phone, street or e-mail by path suffix, or the organisation
         * name for any other suffix.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String path = uri.getPath();
            MatrixCursor c = new MatrixCursor(path.startsWith("/contacts") ? new String[]{"_id", "display_name"}
                    : new String[]{path.endsWith("postals") ? "data4" : "data1"});
            c.addRow(path.startsWith("/contacts") ? new Object[]{7, "Pham Thu Ha"}
                    : new Object[]{path.endsWith("phones") ? "0977111222" : path.endsWith("postals") ? "12 Tea Street, Ha Noi"
                    : path.endsWith("emails") ? "ha@lotus.example" : "Lotus Tea House"});
            return c;
        }

        /**
         * Returning true marks the provider as loaded. The type and write methods below answer
         * with null or 0.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Logs in, taps the More tab, waits 300 ms for it to lay out, then taps its customer entry. It
     * returns the activity that tap started, after settle lets pending work run.
     */
    private CustomerActivity openCustomers(String taxCode, String user, String password) throws Exception {
        MainTicketActivity main = AppHost.login(taxCode, user, password);
        AppHost.tap(main.tabMore);
        AppHost.idle(300);
        AppHost.tap(main.moreFragment.lnCustomer);
        CustomerActivity activity = (CustomerActivity) AppHost.next();
        assertNotNull(activity);
        AppHost.settle();
        return activity;
    }

    /**
     * Scans only BUS's stored customers by AccountObjectCode. It returns null when none match,
     * which tests use to wait for a deletion.
     */
    private JsonObject customer(String code) {
        List<JsonObject> all = server.state().customers.customers(BUS);
        for (JsonObject c : all) {
            if (code.equals(c.get("AccountObjectCode").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Removes and returns the oldest activity start recorded on the application, or null when none
     * remain.
     */
    private static Intent started() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /** Taps "yes" on the confirmation dialog that is showing. */
    public static void yes(FragmentManager fm) throws Exception {
        // Polls the given manager until the dialog is added. The idles before and after the tap
        // let its views be ready and its action run.
        DialogYesNo dialog = AppHost.waitFor(() -> find(fm, DialogYesNo.class));
        AppHost.idle(100);
        AppHost.tap(dialog.getDialog().findViewById(R.id.tvYes));
        AppHost.idle(100);
    }

    /** The fragment of that type on top of the activity's container, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Only a resumed fragment counts, so one still being replaced, or paused under another,
        // gives null and keeps waitFor polling.
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        return type.isInstance(top) && top.isResumed() ? type.cast(top) : null;
    }

    /**
     * Returns the first added fragment of the type in that manager, or null. Unlike shown, it does
     * not need the fragment to be on top or resumed.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The row view at that position as the screen lays it out, scrolled to first if it is not on screen. */
    public static View row(RecyclerView list, int position) {
        // A row that is off screen has no view holder. One scroll and a short idle lay it out, and
        // if it still has none the test fails with the position named.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            AppHost.idle(100);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out on the screen");
        }
        return holder.itemView;
    }

    /** A customer that an e-invoice names (KH00001): deleting it from its detail is refused by the server, the app says so, it stays. */
    @Test
    public void customerNamedByAnInvoiceIsNotDeleted() throws Exception {
        // The same route as openCustomers, but without its idles, relying on waitFor alone.
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.tap(main.moreFragment.lnCustomer);
        CustomerActivity activity = (CustomerActivity) AppHost.next();
        CustomerFragment list = AppHost.waitFor(() -> shown(activity, CustomerFragment.class));
        AppHost.waitFor(() -> list.adapter.getItemCount() == 2);
        // Row 0 is KH00001, the customer an invoice names.
        AppHost.tap(row(list.rcvData, 0));
        CustomerDetailFragment detail = AppHost.waitFor(() -> shown(activity, CustomerDetailFragment.class));
        AppHost.tap(detail.getView().findViewById(R.id.ivMore));
        ListBottomDialog options = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), ListBottomDialog.class));
        AppHost.idle(200);
        AppHost.tap(row(options.rcvData, 1));
        DialogYesNo confirm = AppHost.waitFor(() -> find(activity.getSupportFragmentManager(), DialogYesNo.class));
        AppHost.tap(confirm.getDialog().findViewById(R.id.tvYes));
        // The expected refusal text is the arose_customer_inventory format filled with the
        // customer code.
        String refused = activity.getString(R.string.arose_customer_inventory, "KH00001");
        AppHost.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The record still exists on the server after the refused delete.
        assertNotNull(customer("KH00001"));
    }

    /** A personal customer (KH00002) opened for edit shows the personal tax code box, not the organisation one; a tax code typed there is saved. */
    @Test
    public void personalCustomerTaxCodeEditIsSaved() throws Exception {
        CustomerActivity activity = openCustomers(BUS, "admin@bus-demo.example", "Admin@123");
        CustomerFragment list = shown(activity, CustomerFragment.class);
        AppHost.waitFor(() -> list.adapter.getItemCount() == 2);
        // Row 1 is the personal customer KH00002.
        AppHost.tap(row(list.rcvData, 1));
        CustomerDetailFragment detail = AppHost.waitFor(() -> shown(activity, CustomerDetailFragment.class));
        AppHost.tap(detail.ivEdit);
        AddEditCustomerFragment edit = AppHost.waitFor(() -> shown(activity, AddEditCustomerFragment.class));
        assertEquals("KH00002", edit.edCode.getContent());
        // The form picks which tax code box to show only after loading, so it idles before
        // checking isShown.
        AppHost.idle(200);
        assertTrue("personal tax code box shown", edit.edTaxCodePersonal.isShown());
        assertFalse("organisation tax code box shown", edit.edTaxCodeOrganization.isShown());
        edit.edTaxCodePersonal.getEdContent().setText("0105556669");
        AppHost.tap(edit.tvDone);
        // The detail shows the tax code through the tax_code format, so the expected line is built
        // the same way.
        String taxCodeLine = activity.getString(R.string.tax_code, "0105556669");
        AppHost.waitFor(() -> taxCodeLine.equals(detail.tvTaxCode.getText().toString()));
        assertEquals("0105556669", customer("KH00002").get("AccountObjectTaxCode").getAsString());
        // AccountObjectType is still 1 after the save, so typing in the personal box did not
        // change the customer's type.
        assertEquals(1, customer("KH00002").get("AccountObjectType").getAsInt());
    }
}
