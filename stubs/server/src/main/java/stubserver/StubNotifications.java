// Stand-in for the app's backend, which can't be had: the in-app notifications of each user, and
// the isMAC notification host (GetNotification.aspx, collectData.aspx) under StubServer.ISMAC.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * In-app notifications (the app's NotificationEntity names: NotificationID, NotificationType,
 * Title, Content = NotificationContent JSON text, IsReaded, CreatedDate) are kept per company and
 * user, newest first; company 0101234567's users start with a published-invoice notice (type 1,
 * about invoice e1000000-0000-4000-8000-000000000002) and a plain message (type 5).
 * "Notification/GetNotification?start&limit" pages them; "UpdateNotificationReadStatus?notifyId="
 * sets IsReaded.
 *
 * isMAC (no login): "GetNotification.aspx" answers, as a JSON array (the app sends Jsontype=true),
 * the notifications of the ApplicationID pushed after LastdatePullData ("yyyy-MM-ddTHH:mm:ss"),
 * each {NotificationID, Title, SubContent, DetailUri, PushDate, IsForceRead}; with notificationid
 * it answers that one notification with its ContentDetail ({} when unknown). "collectData.aspx"
 * stores its query (device, view, push id) and answers "OK".
 */
public final class StubNotifications {
    private static final String ISMAC = "/" + StubServer.ISMAC;
    private static final String SEEDED_COMPANY = "0101234567";
    private static final String PUBLISHED_INVOICE = "e1000000-0000-4000-8000-000000000002";
    private static final DateTimeFormatter ISMAC_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final StubState state;
    /** "taxCode|UserID" to the user's notifications, newest first. */
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    /** isMAC notifications, newest first (with ApplicationID and ContentDetail). */
    private final List<JsonObject> ismac = new ArrayList<>();
    private final List<Map<String, String>> collected = new ArrayList<>();

    StubNotifications(StubState state) {
        this.state = state;
        ZonedDateTime now = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        ismac.add(ismacNotice(501, "Phiên bản mới", "meInvoice có phiên bản mới",
                "<p>Cập nhật meInvoice để dùng các tính năng mới.</p>", now.minusHours(2)));
        ismac.add(ismacNotice(502, "Lịch bảo trì", "Hệ thống bảo trì tối Chủ nhật",
                "<p>Hệ thống tạm dừng từ 22h đến 23h Chủ nhật.</p>", now.minusDays(1)));
    }

    void register(StubCustomers.Registrar open, StubCustomers.Registrar auth) {
        auth.add("GET", "/api/Notification/GetNotification", this::list);
        auth.add("POST", "/api/Notification/UpdateNotificationReadStatus", this::markRead);
        open.add("GET", ISMAC + "GetNotification.aspx", this::ismacNotifications);
        open.add("GET", ISMAC + "collectData.aspx", this::collectData);
    }

    /** The notifications of a user (by UserID) in a company (by tax code), newest first: the live list. */
    public synchronized List<JsonObject> notifications(String companyTaxCode, String userId) {
        return notifications.computeIfAbsent(companyTaxCode + "|" + userId, k -> seed(companyTaxCode));
    }

    /** The queries collectData.aspx received, oldest first. */
    public synchronized List<Map<String, String>> collected() {
        return new ArrayList<>(collected);
    }

    private Reply list(Call call) {
        List<JsonObject> rows = notifications(StubInvoices.taxCode(call), StubState.str(call.session.user, "UserID"));
        int start = Math.max(0, StubState.intQuery(call, "start", 0));
        int limit = StubState.intQuery(call, "limit", rows.size());
        JsonArray page = new JsonArray();
        for (int i = start; i < rows.size() && i < start + Math.max(0, limit); i++) {
            page.add(rows.get(i));
        }
        return StubState.reply(StubState.ok(page));
    }

    private Reply markRead(Call call) {
        int id = StubState.intQuery(call, "notifyId", -1);
        for (JsonObject n : notifications(StubInvoices.taxCode(call), StubState.str(call.session.user, "UserID"))) {
            if (n.get("NotificationID").getAsInt() == id) {
                n.addProperty("IsReaded", true);
                return StubState.reply(StubState.ok(new JsonPrimitive(true)));
            }
        }
        return StubState.reply(StubState.fail("NotFound"));
    }

    private synchronized Reply ismacNotifications(Call call) {
        String id = call.query("notificationid");
        if (id != null) {
            for (JsonObject n : ismac) {
                if (StubState.str(n, "NotificationID").equals(id.trim())) {
                    return new Reply(200, ismacView(n, true));
                }
            }
            return new Reply(200, new JsonObject());
        }
        String after = StubState.nz(call.query("LastdatePullData"));
        JsonArray list = new JsonArray();
        for (JsonObject n : ismac) {
            if (StubState.str(n, "ApplicationID").equals(call.query("ApplicationID"))
                    && StubState.str(n, "PushDate").compareTo(after) > 0) {
                list.add(ismacView(n, false));
            }
        }
        return new Reply(200, list);
    }

    private synchronized Reply collectData(Call call) {
        collected.add(new HashMap<>(call.query));
        return new Reply(200, new JsonPrimitive("OK"));
    }

    private List<JsonObject> seed(String companyTaxCode) {
        List<JsonObject> list = new ArrayList<>();
        if (!SEEDED_COMPANY.equals(companyTaxCode)) {
            return list;
        }
        JsonObject invoice = state.invoices.invoice(companyTaxCode, PUBLISHED_INVOICE);
        JsonObject content = new JsonObject();
        content.addProperty("InvDate", invoice == null ? null : StubState.str(invoice, "InvDate"));
        content.addProperty("InvNo", invoice == null ? null : StubState.str(invoice, "InvNo"));
        content.addProperty("RefID", PUBLISHED_INVOICE);
        content.addProperty("TransactionID", invoice == null ? null : StubState.str(invoice, "TransactionID"));
        content.addProperty("SendInvoiceStatus", invoice == null ? 0 : (int) StubState.num(invoice, "SendInvoiceStatus"));
        ZonedDateTime now = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        list.add(notice(1001, 1, "Phát hành hóa đơn thành công", StubState.GSON.toJson(content), now.minusMinutes(30)));
        list.add(notice(1002, 5, "Chào mừng bạn đến với meInvoice", null, now.minusDays(3)));
        return list;
    }

    private static JsonObject notice(int id, int type, String title, String content, ZonedDateTime created) {
        JsonObject n = new JsonObject();
        n.addProperty("NotificationID", id);
        n.addProperty("NotificationType", type);
        n.addProperty("Title", title);
        n.addProperty("Content", content);
        n.addProperty("IsReaded", false);
        n.addProperty("CreatedDate", created.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        return n;
    }

    private static JsonObject ismacNotice(int id, String title, String subContent, String detail, ZonedDateTime pushed) {
        JsonObject n = new JsonObject();
        n.addProperty("NotificationID", id);
        n.addProperty("ApplicationID", "MeInvoiceMobile");
        n.addProperty("Title", title);
        n.addProperty("SubContent", subContent);
        n.addProperty("DetailUri", String.valueOf(id));
        n.addProperty("PushDate", pushed.format(ISMAC_DATE));
        n.addProperty("IsForceRead", false);
        n.addProperty("ContentDetail", detail);
        return n;
    }

    private static JsonObject ismacView(JsonObject n, boolean detail) {
        JsonObject o = n.deepCopy();
        o.remove("ApplicationID");
        if (!detail) {
            o.remove("ContentDetail");
        }
        return o;
    }
}
