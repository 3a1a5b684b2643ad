// Stand-in for the app's backend, which can't be had: the e-invoice dashboard's figures, computed
// from the company's invoices (StubInvoices) and its resource (data.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * The four dashboard calls, all read-only:
 * <ul>
 * <li>GET Dashboard/GetStatusInvoice: DashboardInvoiceStatusEntity rows; first the invoices not
 * published (StatusValue 0), then those removed (2), replaced (3) and adjusted (4) by EInvoiceStatus.</li>
 * <li>GET Dashboard/GetInvoicePublishSendingStatus: DashboardPublishStatusEntity rows, one per
 * (PublishStatus, SendInvoiceStatus) pair held by some invoice, with its count.</li>
 * <li>GET resource/getcurent: DashboardResourceEntity of the company's resource; used = its
 * UsedInvoiceQuantity, which counts the tickets issued and the invoices published from it (StubPublish
 * adds one per invoice); TotalAmount = the amounts of the published invoices still in force (not
 * removed, not replaced).</li>
 * <li>GET Dashboard/GetInvoiceDataForChart?categoryValue= (DashBoardPeriodType's wire values):
 * DashBoardReportEntity per month of the period ("Tháng m"), counting the invoices published
 * (by InvDate) in that month; quarters and halves are of the current year.</li>
 * </ul>
 */
public final class StubDashboard {
    private final StubState state;

    StubDashboard(StubState state) {
        this.state = state;
    }

    void register(StubCustomers.Registrar auth) {
        auth.add("GET", "/api/Dashboard/GetStatusInvoice", this::statusInvoice);
        auth.add("GET", "/api/Dashboard/GetInvoicePublishSendingStatus", this::publishSendingStatus);
        auth.add("GET", "/api/resource/getcurent", this::resource);
        auth.add("GET", "/api/Dashboard/GetInvoiceDataForChart", this::chart);
    }

    private List<JsonObject> invoices(Call call) {
        return state.invoices.invoices(StubInvoices.taxCode(call));
    }

    private static boolean published(JsonObject invoice) {
        return StubState.num(invoice, "PublishStatus") == 3;
    }

    private Reply statusInvoice(Call call) {
        int notPublished = 0;
        int[] byStatus = new int[5];
        for (JsonObject i : invoices(call)) {
            if (!published(i)) {
                notPublished++;
            }
            int status = (int) StubState.num(i, "EInvoiceStatus");
            if (status >= 2 && status <= 4) {
                byStatus[status]++;
            }
        }
        JsonArray rows = new JsonArray();
        rows.add(status(0, "Chưa phát hành", notPublished));
        rows.add(status(2, "Đã xóa bỏ", byStatus[2]));
        rows.add(status(3, "Bị thay thế", byStatus[3]));
        rows.add(status(4, "Bị điều chỉnh", byStatus[4]));
        return StubState.reply(StubState.ok(rows));
    }

    private static JsonObject status(int value, String name, int number) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusValue", value);
        o.addProperty("StatusName", name);
        o.addProperty("Number", number);
        return o;
    }

    private Reply publishSendingStatus(Call call) {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject i : invoices(call)) {
            counts.merge((int) StubState.num(i, "PublishStatus") + "|" + (int) StubState.num(i, "SendInvoiceStatus"), 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String[] key = e.getKey().split("\\|");
            JsonObject o = new JsonObject();
            o.addProperty("PublishStatusType", Integer.parseInt(key[0]));
            o.addProperty("SendInvoiceStatus", Integer.parseInt(key[1]));
            o.addProperty("PublishStatusCount", e.getValue());
            rows.add(o);
        }
        return StubState.reply(StubState.ok(rows));
    }

    private Reply resource(Call call) {
        JsonElement e = call.session.company.get("resource");
        JsonObject resource = e == null || e.isJsonNull() ? null : e.getAsJsonObject();
        double amount = 0;
        for (JsonObject i : invoices(call)) {
            if (published(i)) {
                int status = (int) StubState.num(i, "EInvoiceStatus");
                if (status != 2 && status != 3) {
                    amount += StubState.num(i, "TotalAmount");
                }
            }
        }
        double total = resource == null ? 0 : StubState.num(resource, "TotalInvoiceQuantity");
        double used = resource == null ? 0 : StubState.num(resource, "UsedInvoiceQuantity");
        LocalDate today = LocalDate.now();
        JsonObject o = new JsonObject();
        o.addProperty("HasSumanResource", resource != null);
        o.addProperty("CurrentYear", today.getYear());
        o.addProperty("OpeningInvoiceQuantity", 0);
        o.addProperty("CurrentInvoiceQuantity", total);
        o.addProperty("TotalInvoiceQuantity", total);
        o.addProperty("UsedInvoiceQuantity", used);
        o.addProperty("RemainInvoiceQuantity", total - used);
        o.addProperty("TotalUsedInvoiceQuantity", used);
        o.addProperty("TotalRemainInvoiceQuantity", total - used);
        o.addProperty("TotalAmount", amount);
        o.addProperty("CurrentDate", StubState.now());
        if (resource != null) {
            o.addProperty("StartDate", StubState.str(resource, "StartDate"));
            o.addProperty("ExpiredDate", StubState.str(resource, "ExpiredDate"));
            Instant expires = StubState.parseDate(StubState.str(resource, "ExpiredDate"));
            o.addProperty("RemainTime", expires == null ? "" : String.valueOf(Math.max(0,
                    ChronoUnit.DAYS.between(today, expires.atZone(ZoneId.systemDefault()).toLocalDate()))));
        }
        return StubState.reply(StubState.ok(o));
    }

    private Reply chart(Call call) {
        String period = StubState.nz(call.query("categoryValue")).trim().toUpperCase(java.util.Locale.ROOT);
        int year = LocalDate.now().getYear();
        int first = 1;
        int last = 12;
        switch (period) {
            case "QUY1": last = 3; break;
            case "QUY2": first = 4; last = 6; break;
            case "QUY3": first = 7; last = 9; break;
            case "QUY4": first = 10; break;
            case "6THANGDN": last = 6; break;
            case "6THANGCN": first = 7; break;
            case "NAMTRUOC": year--; break;
            default: break;
        }
        int[] counts = new int[13];
        for (JsonObject i : invoices(call)) {
            Instant date = StubState.parseDate(StubState.str(i, "InvDate"));
            if (published(i) && date != null) {
                LocalDate d = date.atZone(ZoneId.systemDefault()).toLocalDate();
                if (d.getYear() == year) {
                    counts[d.getMonthValue()]++;
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (int m = first; m <= last; m++) {
            JsonObject o = new JsonObject();
            o.addProperty("PeriodName", "Tháng " + m);
            o.addProperty("InvoiceQuantity", counts[m]);
            rows.add(o);
        }
        return StubState.reply(StubState.ok(rows));
    }
}
