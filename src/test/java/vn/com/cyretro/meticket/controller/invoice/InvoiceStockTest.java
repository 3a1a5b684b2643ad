/*
 * Robolectric tests that drive the app's invoice screens against a stub backend and check both the
 * UI and the invoices the backend stores, for stock-out invoices. Each test gets a fresh
 * StubServer from setUp, which tearDown stops. openStockTab logs in and fills shell and list, so
 * it must run before either field is used. The first test builds a stock-out invoice through the
 * add form, then reopens and edits it. The second seeds invoices straight into the server's list,
 * then narrows the stock tab with the filter sheet and with search, using the screen helpers
 * shared from InvoiceTest.
 */
package vn.com.cyretro.meticket.controller.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.meticket.controller.invoice.InvoiceTest.find;
import static vn.com.cyretro.meticket.controller.invoice.InvoiceTest.removeLine;
import static vn.com.cyretro.meticket.controller.invoice.InvoiceTest.row;
import static vn.com.cyretro.meticket.controller.invoice.InvoiceTest.save;
import static vn.com.cyretro.meticket.controller.invoice.InvoiceTest.shown;

import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceTemplateFragment;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.customview.dialog.InvoiceStockFilterBottomDialog;

/** Stock-out invoices (internal 03XKNB / agency 04HGDL): created and edited from the app, listed in the stock tab, filtered and searched. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceStockTest {
    /**
     * Company tax code used for login and as the key under which the stub server keeps the
     * invoices and templates that the tests read and seed.
     */
    private static final String BUS = "0101234567";
    private StubServer server;
    private MainActivity shell;
    /**
     * The main activity's invoice fragment, which holds both the sale and stock lists; null until
     * openStockTab runs.
     */
    private InvoiceFragment list;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<JsonObject> invoices() {
        // seedStock relies on this being the list the server serves, so an insert here shows up in
        // the app; index 0 is read as the newest invoice.
        return server.state().invoices.invoices(BUS);
    }

    /** Logged in as the bus company's admin, on the invoice list's stock tab. */
    private void openStockTab() throws Exception {
        AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        shell = AppHost.invoices();
        AppHost.tap(shell.tabInvoice);
        list = shell.invoiceFragment;
        // Settling after each tap lets the tab switch and its list load finish before the caller
        // reads list.
        AppHost.settle();
        AppHost.tap(list.tvStock);
        AppHost.settle();
    }

    /**
     * FAB, the internal stock-out template chosen, its fields filled and two items added: the stock
     * total is the goods' amount without VAT; saved through InsertOutWard it is stored as a 03XKNB
     * invoice with its lines and fields, and heads the stock tab. Edited from its detail (one line
     * dropped, the purpose changed), the server keeps the change.
     */
    @Test
    public void stockOutInvoiceIsCreatedListedInStockTabAndEdited() throws Exception {
        // Added before login, after the default VAT template, so it is page 1 of the template
        // pager that the test selects below.
        server.state().invoices.templates(BUS).add(JsonParser.parseString("{IPTemplateID:'a1000000-0000-4000-8000-000000000004',"
                + "InvTemplateNo:'03XKNB0/001',InvSeries:'KB/24E',InvTypeCode:'03XKNB',EInvoiceInvTypeCode:'03XKNB',"
                + "TemplateType:1,ReportName:'Internal stock-out note',CompanyID:1001}").getAsJsonObject());
        openStockTab();
        AppHost.tap(shell.ivAddInvoice);
        FragmentActivity add = (FragmentActivity) AppHost.next();
        AddInvoiceFragment form = AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        AppHost.waitFor(() -> "VAT invoice - AA/24E".equals(form.tvTemplateNoSeries.getContent()));
        // Checked under the default template so the later assertion proves it is the template
        // switch that shows the stock-out fields.
        assertFalse(form.edStockOut.isShown());
        AppHost.tap(form.tvTemplateNoSeries.lnMain);
        InvoiceTemplateFragment templates = AppHost.waitFor(() -> shown(add, InvoiceTemplateFragment.class));
        AppHost.waitFor(() -> templates.listTemplate != null);
        templates.vpTemplate.setCurrentItem(1);
        AppHost.tap(templates.tvDone);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        assertEquals("Internal stock-out note - KB/24E", form.tvTemplateNoSeries.getContent());
        // the stock-out fields replace the customer, pay type and VAT totals
        assertTrue(form.edStockOut.isShown() && form.edAbout.isShown() && form.tvStockTotalAmount.isShown());
        assertFalse(form.lnNoDataTaxCode.isShown() || form.edPayType.isShown() || form.tvTax.isShown() || form.edAgency.isShown());
        assertEquals("Demo Bus Company", form.edOwner.getContent());
        form.edCommandNo.setContent("LX-07");
        form.edAbout.setContent("Passes for the Hai Phong office");
        form.edTransporter.setContent("Pham Van Duc");
        form.edStockOut.setContent("Ha Noi depot");
        form.edStockIn.setContent("Hai Phong office");

        AppHost.tap(form.lnAddInventory);
        ChooseInventoryFragment items = AppHost.waitFor(() -> shown(add, ChooseInventoryFragment.class));
        AppHost.waitFor(() -> items.adapter.getItemCount() == 2);
        // Row 0 ticked and its plus tapped gives quantity 2, and row 1 is ticked once: 2 x 200.000
        // + 3.500.000 = 3.900.000, the VAT-free stock total asserted below.
        AppHost.tap(row(items.rcvData, 0));
        AppHost.tap(row(items.rcvData, 0).findViewById(R.id.ivPlus));
        AppHost.tap(row(items.rcvData, 1));
        AppHost.tap(items.lnDone);
        AppHost.waitFor(() -> shown(add, AddInvoiceFragment.class));
        assertEquals("3.900.000", form.tvStockTotalAmount.getText().toString());
        save(form);
        // Saving finishes the add activity; waiting for that means the server holds the invoice
        // before it is read.
        AppHost.waitFor(add::isFinishing);

        JsonObject saved = invoices().get(0);
        // Three seeded invoices plus the new one, with the new one at index 0.
        assertEquals(4, invoices().size());
        assertEquals("03XKNB", saved.get("InvTypeCode").getAsString());
        assertEquals("03XKNB0/001", saved.get("InvTemplateNo").getAsString());
        assertEquals(3900000, saved.get("TotalAmount").getAsDouble(), 0);
        assertEquals("LX-07", saved.get("ContractCode").getAsString());
        assertEquals("Ha Noi depot", saved.get("ListFromStockName").getAsString());
        assertEquals("Hai Phong office", saved.get("ListToStockName").getAsString());
        assertEquals(1, saved.get("DeliveryType").getAsInt());
        assertEquals(2, saved.getAsJsonArray("ListEinvoiceDetail").size());
        AppHost.waitFor(() -> list.adapterStock.getItemCount() == 1);
        List<String> texts = AppHost.visibleTexts(row(list.rcvDataStock, 0));
        assertTrue(texts.toString(), texts.contains("3.900.000") && texts.contains("Pham Van Duc"));

        AppHost.tap(row(list.rcvDataStock, 0));
        FragmentActivity detailScreen = (FragmentActivity) AppHost.next();
        InvoiceDetailFragment detail = AppHost.waitFor(() -> shown(detailScreen, InvoiceDetailFragment.class));
        AppHost.settle();
        texts = AppHost.visibleTexts(detail.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ha Noi depot", "Hai Phong office", "3.900.000")));
        AppHost.tap(detail.ivEdit);
        FragmentActivity edit = (FragmentActivity) AppHost.next();
        AddInvoiceFragment editForm = AppHost.waitFor(() -> shown(edit, AddInvoiceFragment.class));
        AppHost.waitFor(() -> "Passes for the Hai Phong office".equals(editForm.edAbout.getContent()));
        assertEquals("Ha Noi depot", editForm.edStockOut.getContent());
        removeLine(editForm, 0);
        assertEquals("3.500.000", editForm.tvStockTotalAmount.getText().toString());
        editForm.edAbout.setContent("Passes for the Hai Phong office, March");
        save(editForm);
        AppHost.waitFor(edit::isFinishing);
        // Looked up by the saved RefID, so the edit is shown to update the same record; the count
        // of 4 below shows that no invoice was added.
        JsonObject edited = server.state().invoices.invoice(BUS, saved.get("RefID").getAsString());
        assertEquals("Passes for the Hai Phong office, March", edited.get("JournalMemo").getAsString());
        assertEquals("03XKNB", edited.get("InvTypeCode").getAsString());
        assertEquals(3500000, edited.get("TotalAmount").getAsDouble(), 0);
        assertEquals(1, edited.getAsJsonArray("ListEinvoiceDetail").size());
        assertEquals(4, invoices().size());
    }

    /** A published stock-out invoice of this month, of that type, number and agency/transporter, at the head of the company's list. */
    private void seedStock(String type, String invNo, String name) {
        // Index 1 shifts as each call inserts at 0, so successive calls copy different invoices;
        // every field the tests read is overwritten below.
        JsonObject invoice = invoices().get(1).deepCopy();
        // Drops the first two digits of the number for a distinct RefID: "0000012" gives a last
        // group of "0001200000".
        invoice.addProperty("RefID", "e2000000-0000-4000-8000-" + invNo.substring(2) + "00000");
        invoice.addProperty("InvTypeCode", type);
        invoice.addProperty("InvNo", invNo);
        // Dated now so the seed falls in the current month that the list shows by default.
        invoice.addProperty("RefDate", OffsetDateTime.now().toString());
        // Only the agency type 04HGDL carries a buyer name; the internal type gets an empty one.
        invoice.addProperty("AccountObjectName", "04HGDL".equals(type) ? name : "");
        invoice.addProperty("TransporterName", name);
        invoices().add(0, invoice);
    }

    /**
     * Three stock-out invoices this month: the sale tab shows none of them; the stock filter's
     * "internal" type narrows the stock tab to the two 03XKNB ones; a search by number narrows it
     * to one; leaving the search brings the filtered two back.
     */
    @Test
    public void stockFilterAndSearchNarrowTheStockList() throws Exception {
        seedStock("03XKNB", "0000011", "Pham Van Duc");
        seedStock("03XKNB", "0000012", "Do Minh Quan");
        seedStock("04HGDL", "0000013", "Hai Phong Agency");
        openStockTab();
        // Waiting for exactly three shows that the three seeds, and no other invoice, are in the
        // stock tab.
        AppHost.waitFor(() -> list.adapterStock.getItemCount() == 3);
        assertEquals(0, list.adapterSale.getItemCount());

        AppHost.tap(list.lnFilter);
        InvoiceStockFilterBottomDialog filter = AppHost.waitFor(() -> find(shell.getSupportFragmentManager(), InvoiceStockFilterBottomDialog.class));
        // A short idle lets the sheet finish showing before its row takes the tap.
        AppHost.idle(100);
        // rlPrivate is the internal 03XKNB type, which leaves the two 03XKNB seeds and drops the
        // 04HGDL one.
        AppHost.tap(filter.rlPrivate);
        AppHost.tap(filter.tvApply);
        AppHost.waitFor(() -> list.adapterStock.getItemCount() == 2);
        assertEquals("03XKNB", list.adapterStock.getData().get(0).getInvTypeCode());
        assertEquals("03XKNB", list.adapterStock.getData().get(1).getInvTypeCode());

        // the search icon and "cancel" are shown in lnSearch, which takes the tap
        assertTrue(list.ivSearch.isShown());
        AppHost.tap(list.lnSearch);
        list.edSearch.setText("0000012");
        // the keyboard's action key: the action the field asks the keyboard for
        EditorInfo keyboard = new EditorInfo();
        // Masking imeOptions with IME_MASK_ACTION keeps only the action bits; performEditorAction
        // on the field's input connection fires that action as the keyboard key would, which
        // starts the search.
        list.edSearch.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        AppHost.waitFor(() -> list.adapterStock.getItemCount() == 1);
        // Only the seed numbered 0000012 matches, so it is the single row.
        assertEquals("0000012", list.adapterStock.getData().get(0).getInvNo());
        assertTrue(list.tvCancelSearch.isShown());
        // The second tap on lnSearch, now showing cancel, leaves the search; the two filtered rows
        // come back, not all three, so the type filter outlives the search.
        AppHost.tap(list.lnSearch);
        AppHost.waitFor(() -> list.adapterStock.getItemCount() == 2);
    }

}
