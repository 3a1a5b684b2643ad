/*
 * Robolectric tests that open the e-invoice shell against a stub backend that each test starts and
 * stops. The dashboard test works out every expected figure from the server's own invoice list,
 * then reads the shown values through `text` and `chart`. Both go through `holder`, which scrolls
 * a row into view before reading it. `monthly` builds the expected chart series that `chart` is
 * compared with. The other tests cover the redirect to login when there is no session, and the
 * store-update dialog.
 */
package vn.com.cyretro.meticket.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardInvoiceReportViewHolder;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;

/**
 * The e-invoice shell from its own launcher entry: after login its dashboard shows what the stub
 * server's invoices give, a period pick reloads the chart, the tabs switch pages; without a session
 * the entry ends on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceShellTest {
    /**
     * Company tax code; it keys the server's invoice list, resource and quota, and is the company
     * used to log in.
     */
    private static final String TAX = "0101234567";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test, so the invoice, resource and store-listing changes a test
        // makes do not reach the next test; tearDown stops it.
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dashboardShowsTheFiguresOfTheServersInvoices() throws Exception {
        // The test adds to this list below and computes every expectation from it, so the added
        // invoice is counted everywhere.
        List<JsonObject> invoices = server.state().invoices.invoices(TAX);
        // one more invoice, published today, so this year's chart has a point
        JsonObject today = invoices.get(invoices.size() - 1).deepCopy();
        today.addProperty("RefID", "e1000000-0000-4000-8000-0000000000aa");
        today.addProperty("InvNo", "0000003");
        // The offset pattern `xxx` writes a zone like "+07:00", which `monthly` can read back with
        // OffsetDateTime.parse.
        today.addProperty("InvDate", ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")));
        today.addProperty("TotalAmount", 2500000);
        invoices.add(0, today);
        // published as the server's publish does it, which counts it in the company's resource
        server.setResource(TAX, JsonParser.parseString("{TotalInvoiceQuantity: 5002, UsedInvoiceQuantity: 3,"
                + " StartDate: '2024-01-01T00:00:00', ExpiredDate: '2030-12-31T23:59:59'}").getAsJsonObject());
        // Published means PublishStatus 3. The amount adds TotalAmount only for published invoices
        // whose EInvoiceStatus is not 2 or 3. byStatus is indexed by status, so every status must
        // be in 0..4.
        int notPublished = 0, published = 0;
        int[] byStatus = new int[5];
        double amount = 0;
        for (JsonObject i : invoices) {
            boolean isPublished = i.get("PublishStatus").getAsInt() == 3;
            int status = i.get("EInvoiceStatus").getAsInt();
            notPublished += isPublished ? 0 : 1;
            published += isPublished ? 1 : 0;
            amount += isPublished && status != 2 && status != 3 ? i.get("TotalAmount").getAsDouble() : 0;
            byStatus[status]++;
        }

        AppHost.login(TAX, "admin@bus-demo.example", "Admin@123");
        MainActivity shell = AppHost.invoices();
        assertEquals(0, shell.mainViewPager.getCurrentItem());
        DashBoardFragment dash = shell.dashBoardFragment;
        // Rows 2 and 3 load separately; both must finish before any row is read.
        AppHost.waitFor(() -> !dash.adapter.getData().get(3).isLoading() && !dash.adapter.getData().get(2).isLoading());

        // The amount is shown in millions, rounded: 3,500,000 gives Math.round(3.5) = 4, formatted
        // into R.string.milion.
        assertEquals(shell.getString(R.string.milion, String.valueOf(Math.round(amount / 1E06))), text(dash, 0, R.id.tvTotalAmount));
        assertEquals(String.valueOf(published), text(dash, 0, R.id.tvInvoiceQuantity));
        assertEquals(MEInvoiceApplication.decimalFormatMoney.format(server.remainingQuota(TAX)),
                text(dash, 2, R.id.tvCurrentUse));
        assertEquals(String.valueOf(notPublished), text(dash, 3, R.id.tvNotPublic));
        // The three counts are joined with "/" so that one assert compares all of them.
        assertEquals(byStatus[2] + "/" + byStatus[3] + "/" + byStatus[4],
                text(dash, 3, R.id.tvRemove) + "/" + text(dash, 3, R.id.tvReplace) + "/" + text(dash, 3, R.id.tvExchange));
        // this year's chart: published invoices per month
        assertEquals(monthly(invoices, LocalDate.now().getYear(), 1, 12), chart(dash));

        // the chart's period picker: first quarter
        AppHost.tap(report(dash).itemView.findViewById(R.id.lnFilter));
        // Lets the picker fragment attach before it is looked up by tag.
        AppHost.idle(100);
        SelectItemFragment picker = (SelectItemFragment) shell.getSupportFragmentManager().findFragmentByTag("SelectItemFragment");
        AppHost.waitFor(() -> picker.rcvData.getChildCount() > 0);
        // The first row of the picker is the first quarter; the chart then narrows to three
        // monthly points, which the next wait checks for.
        AppHost.tap(picker.rcvData.getChildAt(0));
        AppHost.waitFor(() -> chart(dash).size() == 3);
        // The chosen period is kept in MISACache under DASHBOARD_PERIOD_TYPE.
        assertEquals("QUY1", MISACache.getInstance().getString("DASHBOARD_PERIOD_TYPE"));
        assertEquals(monthly(invoices, LocalDate.now().getYear(), 1, 3), chart(dash));
        assertEquals(shell.getString(R.string.quarter_1), text(dash, 2, R.id.tvPeriodType));
        // Exactly two chart requests: the first load and the reload after the pick.
        assertEquals(2, Collections.frequency(server.requests(), "GET /api/Dashboard/GetInvoiceDataForChart"));

        // tabs switch the pages (the invoice list: admin may view it)
        AppHost.tap(shell.tabInvoice);
        // Each tap is followed by an idle so the page switch is finished before the current item
        // is read.
        AppHost.idle(600);
        assertEquals(1, shell.mainViewPager.getCurrentItem());
        AppHost.tap(shell.tabMore);
        AppHost.idle(600);
        assertEquals(3, shell.mainViewPager.getCurrentItem());
        AppHost.tap(shell.tabDashBoard);
        AppHost.idle(600);
        assertEquals(0, shell.mainViewPager.getCurrentItem());
    }

    @Test
    public void withoutASessionTheEntryGoesToLogin() throws Exception {
        // No login happens first, so the shell starts without a session.
        AppHost.invoices();
        // waitFor returns the first non-null started intent.
        Intent login = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(server.requests().contains("POST /api/oauth"));
    }

    /** The store lists a newer version: about 5 s after the shell opens its dialog offers it; "Cập nhật" opens the listing. */
    @Test
    public void aNewerVersionInTheStoreIsOfferedAndOpened() throws Exception {
        // a new process has not checked yet
        MEInvoiceApplication.hasBeenCheckedUpdate = false;
        server.setStoreListing("1.1", "<p>Sửa lỗi in vé</p>");
        AppHost.login(TAX, "admin@bus-demo.example", "Admin@123");
        MainActivity shell = AppHost.invoices();
        AppHost.idle(5000);
        // The lambda returns the dialog only once it has a non-empty title, and null otherwise, so
        // the wait keeps polling.
        AlertDialog dialog = AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().length() > 0 ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals(shell.getString(R.string.update_new_version_title, "1.1"), shadowOf(dialog).getTitle().toString());
        // The listing's notes are HTML; the shown message carries only the text, and trim drops
        // the whitespace around it.
        assertEquals("Sửa lỗi in vé", shadowOf(dialog).getMessage().toString().trim());
        AppHost.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the server base, then the STORE path, then id set to the app's package
        // name.
        assertEquals(server.baseUrl() + StubServer.STORE + "?id=" + shell.getPackageName(), store.getDataString());
    }

    /** Published invoices per month (first to last) of the year, as the chart's values. */
    private static List<Float> monthly(List<JsonObject> invoices, int year, int first, int last) {
        // One entry per month from `first` to `last` inclusive; for example, 1..3 gives January,
        // February and March. Each entry counts the published invoices dated in that year and
        // month. The values are floats so the list can be compared directly with the chart's Y
        // values.
        List<Float> counts = new ArrayList<>();
        for (int m = first; m <= last; m++) {
            float n = 0;
            for (JsonObject i : invoices) {
                if (i.get("PublishStatus").getAsInt() == 3) {
                    // Every InvDate must carry an offset, or the parse throws.
                    LocalDate d = OffsetDateTime.parse(i.get("InvDate").getAsString()).toLocalDate();
                    n += d.getYear() == year && d.getMonthValue() == m ? 1 : 0;
                }
            }
            counts.add(n);
        }
        return counts;
    }

    private static DashBoardInvoiceReportViewHolder report(DashBoardFragment dash) {
        // Row 2 is the report row that holds the line chart and the period filter.
        return (DashBoardInvoiceReportViewHolder) holder(dash, 2);
    }

    private static List<Float> chart(DashBoardFragment dash) {
        List<Float> values = new ArrayList<>();
        DashBoardInvoiceReportViewHolder report = report(dash);
        // Returns an empty list while the chart has no data, so a wait on its size keeps polling.
        if (report.lineChart.getLineData() != null) {
            LineDataSet set = report.lineChart.getLineData().getDataSetByIndex(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                values.add(set.getEntryForIndex(i).getY());
            }
        }
        return values;
    }

    /** The dashboard row at that position, scrolled into view. */
    private static RecyclerView.ViewHolder holder(DashBoardFragment dash, int position) {
        // RecyclerView binds only rows that are laid out, and findViewHolderForAdapterPosition
        // returns null for others; scrolling first, then idling for layout, makes the row
        // available.
        dash.rcvData.scrollToPosition(position);
        AppHost.idle(50);
        return dash.rcvData.findViewHolderForAdapterPosition(position);
    }

    private static String text(DashBoardFragment dash, int position, int id) {
        return ((TextView) holder(dash, position).itemView.findViewById(id)).getText().toString();
    }
}
