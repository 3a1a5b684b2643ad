package vn.com.cyretro.meticket.controller.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.adapter.InvoiceListAdapter;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceTemplateFragment;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.customview.dialog.AwaitingApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;
import vn.com.cyretro.meticket.customview.dialog.EnterPINEsignDialog;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.RequestApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.SuccessfulApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    private static final String BUS = "0101234567";
    private StubServer server;
    private MainActivity shell;
    private InvoiceFragment list;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logged in as the bus company's admin, on the invoice tab, its first lists loaded. */
    private void openList() throws Exception {
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        shell = AppHost.invoices();
        AppHost.tap(shell.tabInvoice);
        list = shell.invoiceFragment;
        AppHost.settle();
    }

    private List<JsonObject> invoices() {
        return server.state().invoices.invoices(BUS);
    }

    /** The FAB's new-invoice screen with the customer of that list row and both items chosen, one tapped twice. */
    private AddInvoiceFragment newInvoice(int customerRow) throws Exception {
        AppHost.tap(shell.ivAddInvoice);
        FragmentActivity add = (FragmentActivity) AppHost.next();
        AddInvoiceFragment form = AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        AppHost.waitFor(() -> "VAT invoice - AA/24E".equals(form.tvTemplateNoSeries.getContent()));
        AppHost.tap(form.lnNoDataTaxCode);
        CustomerFragment customers = AppHost.waitFor(() -> shown(add, CustomerFragment.class));
        AppHost.waitFor(() -> customers.adapter.getItemCount() == 2);
        AppHost.tap(row(customers.rcvData, customerRow));
        ChooseInventoryFragment items = itemPicker(form);
        AppHost.tap(row(items.rcvData, 0));
        AppHost.tap(row(items.rcvData, 0).findViewById(R.id.ivPlus));
        AppHost.tap(row(items.rcvData, 1));
        AppHost.tap(items.lnDone);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        return form;
    }

    /** The toolbar's done icon, then the popup's row (lnSave or lnSaveAndPublish). */
    static void save(AddInvoiceFragment form, int popupRow) throws Exception {
        AppHost.tap(form.ivDone);
        AppHost.tap(form.popupSaveInvoice.getContentView().findViewById(popupRow));
    }

    static void save(AddInvoiceFragment form) throws Exception {
        save(form, R.id.lnSave);
    }

    /** The detail screen of the sale list's row at that position, loaded. */
    private InvoiceDetailFragment openDetail(int position) throws Exception {
        AppHost.tap(row(list.rcvDataSale, position));
        FragmentActivity detail = (FragmentActivity) AppHost.next();
        InvoiceDetailFragment fragment = AppHost.waitFor(() -> shown(detail, InvoiceDetailFragment.class));
        AppHost.settle();
        return fragment;
    }

    /**
     * New invoice from the FAB: a customer, two items (the first twice, VAT 5 % and 10 %), then 10 %
     * off the first line, which lowers its VAT; saved, it is stored as an unpublished draft with its
     * lines and the screen's totals, heads the list with its total, and its detail shows the totals.
     */
    @Test
    public void invoiceWithTwoItemsIsSavedAndShowsItsTotalsInListAndDetail() throws Exception {
        openList();
        AddInvoiceFragment form = newInvoice(0);
        // 2 x 200.000 + 3.500.000; VAT 20.000 + 350.000
        assertEquals("3.900.000", form.tvAmount.getText().toString());
        assertEquals("370.000", form.tvTax.getText().toString());
        assertEquals("4.270.000", form.tvTotalAmount.getText().toString());
        AppHost.tap(row(form.rcvInventoryDetail, 0).findViewById(R.id.lnDetail));
        EditInventoryDetailFragment line = AppHost.waitFor(() -> shown(form.getActivity(), EditInventoryDetailFragment.class));
        // a touch on a field gives it focus; the keypad shows a moment later
        AppHost.tap(line.edDiscountRate);
        AppHost.idle(200);
        line.edDiscountRate.setSelection(line.edDiscountRate.length());
        while (line.edDiscountRate.length() > 0) {
            AppHost.tap(line.ivBackSpace);
        }
        AppHost.tap(line.tvOne);
        AppHost.tap(line.tvZero);
        assertEquals("40.000", line.edDiscountAmount.getText().toString());
        AppHost.tap(line.tvDone);
        AppHost.waitFor(() -> shown(form.getActivity(), AddInvoiceFragment.class));
        // discount 40.000; VAT 5 % of 360.000 + 350.000
        assertEquals("40.000", form.tvDiscount.getText().toString());
        assertEquals("368.000", form.tvTax.getText().toString());
        assertEquals("4.228.000", form.tvTotalAmount.getText().toString());
        save(form);
        AppHost.waitFor(() -> form.getActivity().isFinishing());

        JsonObject saved = invoices().get(0);
        assertEquals(4, invoices().size());
        assertEquals("Sunrise Primary School", saved.get("AccountObjectName").getAsString());
        assertEquals(4228000, saved.get("TotalAmount").getAsDouble(), 0);
        assertEquals(40000, saved.get("TotalDiscountAmount").getAsDouble(), 0);
        assertEquals(0, saved.get("PublishStatus").getAsInt());
        assertEquals(2, saved.getAsJsonArray("ListEinvoiceDetail").size());
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 1);
        assertTrue(AppHost.visibleTexts(row(list.rcvDataSale, 0)).contains("4.228.000"));

        InvoiceDetailFragment detail = openDetail(0);
        List<String> texts = AppHost.visibleTexts(detail.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("3.900.000", "368.000", "4.228.000", "Sunrise Primary School")));
    }

    /**
     * From the detail of a draft: edit drops the first line and saves the smaller totals in place; copy
     * saves a new draft with the same lines; the menu's remove row deletes a draft (gone from the
     * server and the list).
     */
    @Test
    public void draftIsEditedCopiedAndDeleted() throws Exception {
        openList();
        save(newInvoice(0));
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 1);
        String refId = invoices().get(0).get("RefID").getAsString();

        InvoiceDetailFragment detail = openDetail(0);
        AppHost.tap(detail.ivEdit);
        FragmentActivity edit = (FragmentActivity) AppHost.next();
        AddInvoiceFragment form = AppHost.waitFor(() -> shown(edit, AddInvoiceFragment.class));
        AppHost.settle();
        removeLine(form, 0);
        assertEquals("3.850.000", form.tvTotalAmount.getText().toString());
        save(form);
        AppHost.waitFor(() -> edit.isFinishing());
        JsonObject edited = server.state().invoices.invoice(BUS, refId);
        assertEquals(3850000, edited.get("TotalAmount").getAsDouble(), 0);
        assertEquals(1, edited.getAsJsonArray("ListEinvoiceDetail").size());
        assertEquals(4, invoices().size());

        AppHost.tap(detail.ivMenu);
        OptionInvoiceDetailBottomDialog menu = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        expand(menu);
        AppHost.tap(menu.lnCopy);
        FragmentActivity copy = (FragmentActivity) AppHost.next();
        AddInvoiceFragment copyForm = AppHost.waitFor(() -> shown(copy, AddInvoiceFragment.class));
        AppHost.settle();
        save(copyForm);
        AppHost.waitFor(() -> copy.isFinishing());
        assertEquals(5, invoices().size());
        JsonObject copied = invoices().get(0);
        assertNotEquals(refId, copied.get("RefID").getAsString());
        assertEquals(3850000, copied.get("TotalAmount").getAsDouble(), 0);

        AppHost.tap(detail.ivMenu);
        OptionInvoiceDetailBottomDialog menu2 = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        expand(menu2);
        AppHost.tap(menu2.lnRemove);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(() -> detail.getActivity().isFinishing());
        assertNull(server.state().invoices.invoice(BUS, refId));
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 1);
    }

    /** A customer without a tax code: saving asks first (WarningNoTaxcodeDialog); nothing is sent until confirmed. */
    @Test
    public void customerWithoutTaxCodeIsWarnedBeforeSaving() throws Exception {
        openList();
        AddInvoiceFragment form = newInvoice(1);
        save(form);
        WarningNoTaxcodeDialog warning = AppHost.waitFor(() -> find(form.getChildFragmentManager(), WarningNoTaxcodeDialog.class));
        assertEquals(3, invoices().size());
        AppHost.idle(100);
        AppHost.tap(warning.getView().findViewById(R.id.btnConfirm));
        AppHost.waitFor(() -> form.getActivity().isFinishing());
        assertEquals("Tran Van Nam", invoices().get(0).get("AccountObjectName").getAsString());
    }

    /**
     * Done, "save and publish" on a new invoice: saved, then published on the add screen's publish
     * page (this device approved for remote e-signing, the PIN given); it ends published with a number.
     */
    @Test
    public void newInvoiceIsSavedAndPublished() throws Exception {
        openList();
        AddInvoiceFragment form = newInvoice(0);
        FragmentActivity add = form.getActivity();
        save(form, R.id.lnSaveAndPublish);
        InvoicePublicFragment publish = AppHost.waitFor(() -> shown(add, InvoicePublicFragment.class));
        AppHost.settle();
        AppHost.tap(publish.tvDone);
        FragmentManager fm = add.getSupportFragmentManager();
        tap(AppHost.waitFor(() -> find(fm, RequestApprovalDialog.class)), R.id.btnRecheck);
        AwaitingApprovalDialog awaiting = AppHost.waitFor(() -> find(fm, AwaitingApprovalDialog.class));
        server.approveEsignDevices(BUS);
        tap(awaiting, R.id.btnRecheck);
        tap(AppHost.waitFor(() -> find(fm, SuccessfulApprovalDialog.class)), R.id.btnPublishInvoice);
        EnterPINEsignDialog pin = AppHost.waitFor(() -> find(fm, EnterPINEsignDialog.class));
        ((EditText) pin.getView().findViewById(R.id.edtPIN)).setText("246810");
        tap(pin, R.id.btnConfirm);
        AppHost.waitFor(() -> add.isFinishing());
        JsonObject published = invoices().get(0);
        assertEquals("Sunrise Primary School", published.get("AccountObjectName").getAsString());
        assertEquals(3, published.get("PublishStatus").getAsInt());
        assertEquals("0000003", published.get("InvNo").getAsString());
    }

    private static void tap(Fragment dialog, int id) throws Exception {
        AppHost.idle(100);
        AppHost.tap(dialog.getView().findViewById(id));
    }

    /** The seeded invoices (a draft, a published one, a published and sent one) dated this month, as the list's default filter wants. */
    private void seedsThisMonth() {
        for (JsonObject invoice : invoices()) {
            invoice.addProperty("RefDate", OffsetDateTime.now().toString());
        }
    }

    /** The detail menu's row of that id, tapped; the screen it starts. */
    private static FragmentActivity menu(InvoiceDetailFragment detail, int row) throws Exception {
        AppHost.tap(detail.ivMenu);
        OptionInvoiceDetailBottomDialog sheet = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        expand(sheet);
        AppHost.tap(sheet.getView().findViewById(row));
        return (FragmentActivity) AppHost.waitFor(AppHost::next);
    }

    /**
     * A published invoice is adjusted from its menu (an adjusting invoice of one new line and a
     * reason, status 4, naming it), and the detail then names the adjustment; a removed one is
     * replaced (a new invoice with its lines, status 3, naming it).
     */
    @Test
    public void publishedInvoiceIsAdjustedAndRemovedOneReplaced() throws Exception {
        seedsThisMonth();
        invoices().get(2).addProperty("EInvoiceStatus", 2);
        openList();
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 3);

        FragmentActivity adjust = menu(openDetail(1), R.id.lnUpdate);
        AddInvoiceFragment form = AppHost.waitFor(() -> shown(adjust, AddInvoiceFragment.class));
        AppHost.settle();
        ChooseInventoryFragment items = itemPicker(form);
        AppHost.tap(row(items.rcvData, 0));
        AppHost.tap(items.lnDone);
        AppHost.waitFor(() -> shown(adjust, AddInvoiceFragment.class));
        form.edReason.setContent("One pass missing");
        save(form);
        AppHost.waitFor(() -> adjust.isFinishing());
        JsonObject adjusting = invoices().get(0);
        assertEquals(4, adjusting.get("EInvoiceStatus").getAsInt());
        assertEquals("e1000000-0000-4000-8000-000000000002", adjusting.get("OrgRefID").getAsString());
        assertEquals("0000002", adjusting.get("OrgInvNo").getAsString());
        assertEquals("One pass missing", adjusting.get("ChangeReason").getAsString());
        assertEquals(210000, adjusting.get("TotalAmount").getAsDouble(), 0);
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 4);
        assertEquals("One pass missing", openDetail(2).tvRemoveReason.getText().toString());

        FragmentActivity replace = menu(openDetail(3), R.id.lnReplace);
        AddInvoiceFragment replacing = AppHost.waitFor(() -> shown(replace, AddInvoiceFragment.class));
        AppHost.settle();
        assertEquals("4.510.000", replacing.tvTotalAmount.getText().toString());
        save(replacing);
        AppHost.waitFor(() -> replace.isFinishing());
        JsonObject replacement = invoices().get(0);
        assertEquals(3, replacement.get("EInvoiceStatus").getAsInt());
        assertEquals("e1000000-0000-4000-8000-000000000001", replacement.get("OrgRefID").getAsString());
        assertEquals(2, replacement.getAsJsonArray("ListEinvoiceDetail").size());
    }

    /** The filter sheet: "not published" narrows this month's list to the draft. */
    @Test
    public void filterByPublishStatusNarrowsTheList() throws Exception {
        seedsThisMonth();
        openList();
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 3);
        AppHost.tap(list.lnFilter);
        InvoiceFilterlBottomDialog filter = AppHost.waitFor(() -> find(shell.getSupportFragmentManager(), InvoiceFilterlBottomDialog.class));
        AppHost.idle(100);
        AppHost.tap(filter.lnNotPublish);
        AppHost.tap(filter.tvApply);
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 1);
        assertEquals("e1000000-0000-4000-8000-000000000003", list.adapterSale.getData().get(0).getRefID());
    }

    /**
     * The add screen's pickers: a second (sales) template from the template pager, the customer's
     * info edited (address, a bank from the bank list, its account), the "account" pay type and a
     * description line next to an item; the saved invoice carries each choice (no VAT on a sales
     * template).
     */
    @Test
    public void invoiceMadeWithThePickersIsStoredWithTheirChoices() throws Exception {
        server.state().invoices.templates(BUS).add(JsonParser.parseString("{IPTemplateID:'a1000000-0000-4000-8000-000000000002',"
                + "InvTemplateNo:'02GTTT0/001',InvSeries:'BB/24E',InvTypeCode:'02GTTT',EInvoiceInvTypeCode:'02GTTT',"
                + "TemplateType:1,ReportName:'Sales invoice',CompanyID:1001}").getAsJsonObject());
        openList();
        AppHost.tap(shell.ivAddInvoice);
        FragmentActivity add = (FragmentActivity) AppHost.next();
        AddInvoiceFragment form = AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        AppHost.waitFor(() -> "VAT invoice - AA/24E".equals(form.tvTemplateNoSeries.getContent()));
        AppHost.tap(form.tvTemplateNoSeries.lnMain);
        InvoiceTemplateFragment templates = AppHost.waitFor(() -> shown(add, InvoiceTemplateFragment.class));
        AppHost.waitFor(() -> templates.listTemplate != null);
        templates.vpTemplate.setCurrentItem(templates.listTemplate.size() - 1);
        assertEquals("Sales invoice - BB/24E", templates.tvTemplateName.getText().toString());
        AppHost.tap(templates.tvDone);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        assertEquals("Sales invoice - BB/24E", form.tvTemplateNoSeries.getContent());

        AppHost.tap(form.lnNoDataTaxCode);
        CustomerFragment customers = AppHost.waitFor(() -> shown(add, CustomerFragment.class));
        AppHost.waitFor(() -> customers.adapter.getItemCount() == 2);
        AppHost.tap(row(customers.rcvData, 0));
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        AppHost.tap(form.lnTaxCode);
        EditCustomerInfoFragment info = AppHost.waitFor(() -> shown(add, EditCustomerInfoFragment.class));
        info.edtAddress.setContent("9 Lake Road, Ha Noi");
        AppHost.tap(info.getView().findViewById(R.id.lnBank));
        BankListFragment banks = AppHost.waitFor(() -> shown(add, BankListFragment.class));
        AppHost.waitFor(() -> banks.adapter.getItemCount() > 1);
        String bank = banks.adapter.getData().get(1).getBankName();
        AppHost.tap(row(banks.rcvData, 1));
        AppHost.waitFor(() -> shown(add, EditCustomerInfoFragment.class));
        assertEquals(bank, info.tvBank.getText().toString());
        info.edtBankAccount.setContent("0011223344");
        AppHost.tap(info.getView().findViewById(R.id.ivDone));
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));

        AppHost.tap(form.edPayType.lnMain);
        SelectItemFragment payTypes = AppHost.waitFor(() -> shown(add, SelectItemFragment.class));
        AppHost.tap(row(payTypes.rcvData, 1));
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        String account = add.getString(R.string.invoice_add_pay_type_account);
        assertEquals(account, form.edPayType.getContent());

        ChooseInventoryFragment items = itemPicker(form);
        AppHost.tap(row(items.rcvData, 1));
        AppHost.tap(items.lnDescription);
        DialogInvoiceDescription description = AppHost.waitFor(() -> find(items.getChildFragmentManager(), DialogInvoiceDescription.class));
        description.edContent.setText("Route 12, March");
        AppHost.idle(100);
        AppHost.tap(description.tvsave);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        assertEquals("3.500.000", form.tvTotalAmount.getText().toString());
        save(form);
        AppHost.waitFor(() -> add.isFinishing());

        JsonObject saved = invoices().get(0);
        assertEquals("02GTTT0/001", saved.get("InvTemplateNo").getAsString());
        assertEquals("BB/24E", saved.get("InvSeries").getAsString());
        assertEquals(account, saved.get("PaymentMethod").getAsString());
        assertEquals("9 Lake Road, Ha Noi", saved.get("AccountObjectAddress").getAsString());
        assertEquals(bank, saved.get("AccountObjectBankName").getAsString());
        assertEquals("0011223344", saved.get("AccountObjectBankAccount").getAsString());
        assertEquals(0, saved.get("TotalVATAmount").getAsDouble(), 0);
        JsonObject line = saved.getAsJsonArray("ListEinvoiceDetail").get(1).getAsJsonObject();
        assertEquals(3, line.get("InventoryItemType").getAsInt());
        assertEquals("Route 12, March", line.get("Description").getAsString());
    }

    /** The FAB's new-invoice screen, its template loaded. */
    /** The item picker opened from the form's "+ item", listing the company's two items. */
    private ChooseInventoryFragment itemPicker(AddInvoiceFragment form) throws Exception {
        AppHost.tap(form.lnAddInventory);
        ChooseInventoryFragment items = AppHost.waitFor(() -> shown(form.getActivity(), ChooseInventoryFragment.class));
        AppHost.waitFor(() -> items.adapter.getItemCount() == 2);
        return items;
    }

    private AddInvoiceFragment addScreen() throws Exception {
        AppHost.tap(shell.ivAddInvoice);
        FragmentActivity add = (FragmentActivity) AppHost.next();
        AddInvoiceFragment form = AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        AppHost.waitFor(() -> "VAT invoice - AA/24E".equals(form.tvTemplateNoSeries.getContent()));
        return form;
    }

    /** Add invoice, customer picker, "+": the add form opens over the picker; the customer saved there is stored and chosen. */
    @Test
    public void customerAddedFromThePickerIsChosenForTheInvoice() throws Exception {
        openList();
        AddInvoiceFragment form = addScreen();
        FragmentActivity add = form.getActivity();
        AppHost.tap(form.lnNoDataTaxCode);
        CustomerFragment customers = AppHost.waitFor(() -> shown(add, CustomerFragment.class));
        AppHost.waitFor(() -> customers.adapter.getItemCount() == 2);
        AppHost.tap(customers.ivAdd);
        AddEditCustomerFragment customer = AppHost.waitFor(() -> shown(add, AddEditCustomerFragment.class));
        AppHost.waitFor(() -> "KH00003".equals(customer.edCode.getContent()));
        customer.edTaxCodeOrganization.getEdContent().setText("0105556669");
        customer.edName.getEdContent().setText("Green Travel Service Company Limited");
        AppHost.tap(customer.tvDone);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        assertEquals("Green Travel Service Company Limited", form.tvCustomerName.getText().toString());
        assertEquals(3, server.state().customers.customers(BUS).size());
    }

    /** Item picker: each tap on "+" of a ticked item adds one (1 + 4 taps = 5); the form's amount is of 5. */
    @Test
    public void eachPlusTapAddsOneToTheItemsQuantity() throws Exception {
        openList();
        AddInvoiceFragment form = addScreen();
        FragmentActivity add = form.getActivity();
        ChooseInventoryFragment items = itemPicker(form);
        AppHost.tap(row(items.rcvData, 0));
        for (int i = 0; i < 4; i++) {
            AppHost.tap(row(items.rcvData, 0).findViewById(R.id.ivPlus));
        }
        assertEquals(ChooseInventoryAdapter.decimalFormatQuantity.format(5),
                ((TextView) row(items.rcvData, 0).findViewById(R.id.tvQuantity)).getText().toString());
        AppHost.tap(items.lnDone);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        // 5 x 200.000
        assertEquals("1.000.000", form.tvAmount.getText().toString());
    }

    /** Invoice list: the draft, which has no date yet, shows none, in its row and its detail; a published one shows its own. */
    @Test
    public void draftWithoutADateShowsNoneInTheList() throws Exception {
        seedsThisMonth();
        openList();
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 3);
        assertEquals("10/03/2024", saleRow("e1000000-0000-4000-8000-000000000002").tvInvoiceDate.getText().toString());
        InvoiceListAdapter.ViewHolder draft = saleRow("e1000000-0000-4000-8000-000000000003");
        assertEquals("", draft.tvInvoiceDate.getText().toString());
        AppHost.tap(draft.itemView);
        FragmentActivity screen = (FragmentActivity) AppHost.next();
        InvoiceDetailFragment detail = AppHost.waitFor(() -> shown(screen, InvoiceDetailFragment.class));
        AppHost.settle();
        assertEquals("", detail.tvDate.getText().toString());
    }

    /** The sale list's row of the invoice with that RefID, scrolled into view. */
    private InvoiceListAdapter.ViewHolder saleRow(String refId) throws Exception {
        int position = 0;
        while (!refId.equals(list.adapterSale.getData().get(position).getRefID())) {
            position++;
        }
        list.rcvDataSale.scrollToPosition(position);
        int at = position;
        return AppHost.waitFor(() -> (InvoiceListAdapter.ViewHolder) list.rcvDataSale.findViewHolderForAdapterPosition(at));
    }

    /** The remove icon of the add screen's line at that position, then the delete panel it shows. */
    static void removeLine(AddInvoiceFragment form, int position) throws Exception {
        AppHost.tap(row(form.rcvInventoryDetail, position).findViewById(R.id.ivClose));
        AppHost.tap(row(form.rcvInventoryDetail, position).findViewById(R.id.right_view));
    }

    /** The bottom sheet dragged up as a user does to reach its lower rows: all of it shown. */
    static void expand(BottomSheetDialogFragment sheet) {
        AppHost.idle(100);
        View bottom = sheet.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottom).setState(BottomSheetBehavior.STATE_EXPANDED);
        AppHost.idle(500);
    }

    /** The row view at that position, scrolled to by its list. */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppHost.idle(100);
        return AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** The fragment of that type on top of the activity's container, or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        return type.isInstance(top) && top.isResumed() ? type.cast(top) : null;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The line editor of the new invoice's first line (2 x 200.000, VAT 5 %). */
    private EditInventoryDetailFragment firstLine(AddInvoiceFragment form) throws Exception {
        AppHost.tap(row(form.rcvInventoryDetail, 0).findViewById(R.id.lnDetail));
        return AppHost.waitFor(() -> shown(form.getActivity(), EditInventoryDetailFragment.class));
    }

    /**
     * Line editor, 10 % off typed on the keypad, then "+" from 2 past 9 to 12: amount, discount and
     * VAT follow on the editor, and the saved line carries them.
     */
    @Test
    public void plusPastNineKeepsTheLinesDiscountAndVatInStep() throws Exception {
        openList();
        AddInvoiceFragment form = newInvoice(0);
        EditInventoryDetailFragment line = firstLine(form);
        AppHost.tap(line.edDiscountRate);
        AppHost.idle(200);
        AppHost.tap(line.tvOne);
        for (int i = 0; i < 10; i++) {
            AppHost.tap(line.getView().findViewById(R.id.ivPlus));
        }
        assertEquals("2.400.000", line.edtPrice.getText().toString());
        assertEquals("240.000", line.edDiscountAmount.getText().toString());
        assertEquals("108.000", line.edtDiscountVAT.getText().toString());
        AppHost.tap(line.tvDone);
        AppHost.waitFor(() -> shown(form.getActivity(), AddInvoiceFragment.class));
        save(form);
        AppHost.waitFor(() -> form.getActivity().isFinishing());
        JsonObject saved = invoices().get(0).getAsJsonArray("ListEinvoiceDetail").get(0).getAsJsonObject();
        assertEquals(2400000, saved.get("Amount").getAsDouble(), 0);
        assertEquals(240000, saved.get("DiscountAmount").getAsDouble(), 0);
        assertEquals(108000, saved.get("VATAmount").getAsDouble(), 0);
    }

    /**
     * Line editor: after a tap on the quantity, the keypad's digits and delete change the quantity
     * (2 -> 12), not the discount rate.
     */
    @Test
    public void keypadTypesIntoTheTappedQuantity() throws Exception {
        openList();
        EditInventoryDetailFragment line = firstLine(newInvoice(0));
        String rate = line.edDiscountRate.getText().toString();
        AppHost.tap(line.edQuantity);
        AppHost.idle(200);
        AppHost.tap(line.tvOne);
        AppHost.tap(line.tvFive);
        AppHost.tap(line.ivBackSpace);
        assertEquals("12", line.edQuantity.getText().toString());
        assertEquals("2.400.000", line.edtPrice.getText().toString());
        assertEquals(rate, line.edDiscountRate.getText().toString());
    }

    /**
     * A published invoice mailed from its detail: the action sheet's History lists the mail from
     * the server under the invoice's template and number, and the entry opens its detail.
     */
    @Test
    public void historyOfAnInvoiceListsItsEntries() throws Exception {
        seedsThisMonth();
        openList();
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 3);
        InvoiceDetailFragment detail = openDetail(1);
        FragmentActivity screen = detail.getActivity();
        AppHost.tap(detail.ivMenu);
        OptionInvoiceDetailBottomDialog sheet = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        expand(sheet);
        AppHost.tap(sheet.lnSend);
        AppHost.tap(AppHost.waitFor(() -> shown(screen, InvoiceSendFragment.class)).tvSend);
        AppHost.waitFor(() -> shown(screen, InvoiceDetailFragment.class));
        AppHost.tap(detail.ivMenu);
        OptionInvoiceDetailBottomDialog again = AppHost.waitFor(() -> find(detail.getChildFragmentManager(), OptionInvoiceDetailBottomDialog.class));
        expand(again);
        AppHost.tap(again.lnHistory);
        InvoiceHistoryFragment history = AppHost.waitFor(() -> shown(screen, InvoiceHistoryFragment.class));
        AppHost.waitFor(() -> history.adapter.getItemCount() == 1);
        assertEquals("01GTKT0/001 - 0000002", history.tvInvoice.getText().toString());
        AppHost.tap(row(history.rcvData, 0));
        InvoiceHistoryDetailFragment entry = AppHost.waitFor(() -> find(history.getChildFragmentManager(), InvoiceHistoryDetailFragment.class));
        assertEquals("Gửi cho Le Thi Hoa <hoa@sunrise-school.example>", entry.tvContent.getText().toString());
    }

    /** New invoice with three lines (two items and a description): each shows as the form scrolls; the third, tapped, opens its text. */
    @Test
    public void everyLineOfTheNewInvoiceShowsOnTheForm() throws Exception {
        openList();
        AddInvoiceFragment form = addScreen();
        FragmentActivity add = form.getActivity();
        ChooseInventoryFragment items = itemPicker(form);
        AppHost.tap(row(items.rcvData, 0));
        AppHost.tap(row(items.rcvData, 1));
        AppHost.tap(items.lnDescription);
        DialogInvoiceDescription description = AppHost.waitFor(() -> find(items.getChildFragmentManager(), DialogInvoiceDescription.class));
        description.edContent.setText("Route 12, March");
        AppHost.idle(100);
        AppHost.tap(description.tvsave);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        assertEquals(3, form.rcvInventoryDetail.getAdapter().getItemCount());
        // the list doesn't scroll on its own (the form does): the third row is there unscrolled
        View third = AppHost.waitFor(() -> form.rcvInventoryDetail.findViewHolderForAdapterPosition(2)).itemView;
        AppHost.tap(third.findViewById(R.id.lnDetail));
        DialogInvoiceDescription opened = AppHost.waitFor(() -> find(form.getChildFragmentManager(), DialogInvoiceDescription.class));
        assertEquals("Route 12, March", opened.edContent.getText().toString());
    }

    /** A removed invoice replaced for another customer (cleared, then picked): the replacement is stored with that customer. */
    @Test
    public void replacementKeepsTheCustomerChosenOnItsForm() throws Exception {
        seedsThisMonth();
        invoices().get(2).addProperty("EInvoiceStatus", 2);
        openList();
        AppHost.waitFor(() -> list.adapterSale.getItemCount() == 3);
        FragmentActivity replace = menu(openDetail(2), R.id.lnReplace);
        AddInvoiceFragment form = AppHost.waitFor(() -> shown(replace, AddInvoiceFragment.class));
        AppHost.settle();
        AppHost.tap(form.getView().findViewById(R.id.ivRemove));
        AppHost.tap(form.lnNoDataTaxCode);
        CustomerFragment customers = AppHost.waitFor(() -> shown(replace, CustomerFragment.class));
        AppHost.waitFor(() -> customers.adapter.getItemCount() == 2);
        AppHost.tap(row(customers.rcvData, 1));
        AppHost.waitFor(() -> shown(replace, AddInvoiceFragment.class));
        assertEquals("Tran Van Nam", form.tvCustomerName.getText().toString());
        save(form);
        WarningNoTaxcodeDialog warning = AppHost.waitFor(() -> find(form.getChildFragmentManager(), WarningNoTaxcodeDialog.class));
        AppHost.idle(100);
        AppHost.tap(warning.getView().findViewById(R.id.btnConfirm));
        AppHost.waitFor(() -> replace.isFinishing());
        JsonObject replacement = invoices().get(0);
        assertEquals("e1000000-0000-4000-8000-000000000001", replacement.get("OrgRefID").getAsString());
        assertEquals("Tran Van Nam", replacement.get("AccountObjectName").getAsString());
        assertEquals("", replacement.get("AccountObjectTaxCode").getAsString());
    }

    /** Line editor: 10 % picked from the rate sheet, then "+" (2 -> 3): the VAT follows the new amount. */
    @Test
    public void vatAmountFollowsTheQuantityAfterARateIsPicked() throws Exception {
        openList();
        EditInventoryDetailFragment line = firstLine(newInvoice(0));
        AppHost.tap(line.tvVAT);
        ListBottomDialog rates = AppHost.waitFor(() -> find(line.getActivity().getSupportFragmentManager(), ListBottomDialog.class));
        AppHost.idle(100);
        AppHost.tap(row(rates.rcvData, 0));
        assertEquals("10%", line.tvVAT.getText().toString());
        assertEquals("40.000", line.edtDiscountVAT.getText().toString());
        AppHost.tap(line.getView().findViewById(R.id.ivPlus));
        assertEquals("600.000", line.edtPrice.getText().toString());
        assertEquals("60.000", line.edtDiscountVAT.getText().toString());
    }

    /**
     * Line editor: a total pasted with two commas cannot be read; the total typed next is still
     * formatted and gives the unit price (quantity 2).
     */
    @Test
    public void totalTypedAfterOneThatCannotBeReadIsStillFormatted() throws Exception {
        openList();
        EditInventoryDetailFragment line = firstLine(newInvoice(0));
        AppHost.tap(line.edtPrice);
        line.edtPrice.setText("1,2,3");
        line.edtPrice.setText("500000");
        assertEquals("500.000", line.edtPrice.getText().toString());
        assertEquals("250.000", line.edUnitPrice.getText().toString());
    }
}
