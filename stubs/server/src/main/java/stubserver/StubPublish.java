// Stand-in for the app's backend, which can't be had: publishing (signing) e-invoices, the remote
// e-sign device approval that signing needs, and e-mailing invoices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

import static stubserver.StubState.bool;
import static stubserver.StubState.fail;
import static stubserver.StubState.ids;
import static stubserver.StubState.num;
import static stubserver.StubState.ok;
import static stubserver.StubState.reply;
import static stubserver.StubState.str;

/**
 * Publishing works on the invoices of {@link StubInvoices}: an unpublished invoice gets the next
 * InvNo of its template and series (one past the highest in use, seven digits), InvDate now,
 * PublishStatus 3 and a TransactionID, and uses one unit of the company's "resource" (the same
 * quota tickets use; not enough left answers error "106", which the app shows as a warning).
 * Remote e-signing (signConfig SignLocation 2) needs the device named in signData to be approved:
 * Invoice/AddEsignDevice registers a device as awaiting, and only an approval on the signer's side
 * ({@link #approveDevices}, the stub's stand-in for it) makes Invoice/CheckEsignApproveStatus
 * answer success. Common/SaveMisaEsignSetting stores the PIN and whether it is asked for in the
 * company's signConfig. Mails (invoice, multi, deletion notice) are recorded and set
 * SendInvoiceStatus 3; an invoice published with SendInvoiceStatus 1 is mailed at once. Publishing
 * and a mail from the invoice's screen are entered in its history.
 */
public final class StubPublish {
    private static final String TRANSACTION_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final StubState state;
    private final SecureRandom random = new SecureRandom();
    /** Company tax code to its e-sign devices: deviceId to approved. */
    private final Map<String, Map<String, Boolean>> devices = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();

    StubPublish(StubState state) {
        this.state = state;
    }

    void register(StubCustomers.Registrar open, StubCustomers.Registrar auth) {
        auth.add("GET", "/api/SAInvoice/CheckFirstPublishMulti", this::checkFirstPublish);
        auth.add("GET", "/api/AccountObject/GetByListId", this::customersByIds);
        auth.add("POST", "/api/Invoice/PublishInvoice", call -> {
            List<JsonObject> results = publish(call);
            return reply(results.isEmpty() ? fail("InvoiceNotFound") : results.get(0));
        });
        auth.add("POST", "/api/Invoice/PublishMultiInvoice", call -> {
            JsonArray array = new JsonArray();
            publish(call).forEach(array::add);
            return new Reply(200, array);
        });
        auth.add("POST", "/api/Common/SaveMisaEsignSetting", this::saveEsignSetting);
        auth.add("POST", "/api/Invoice/AddEsignDevice", this::addDevice);
        auth.add("POST", "/api/Invoice/CheckEsignApproveStatus", this::checkApproval);
        auth.add("POST", "/api/Invoice/SendEmail", call -> sendMail(call, "SendInvoice"));
        auth.add("POST", "/api/Invoice/SendRemoveInvoiceEmail", call -> sendMail(call, "SendRemoveNotice"));
        auth.add("POST", "/api/Invoice/SendMultiEmailToReceiver", this::sendMulti);
        auth.add("GET", "/api/SAInvoice/CheckIsSendDeletedInvoiceEmail", this::removeNoticeSent);
    }

    /** The signer approves every device of the company that is waiting (stand-in for the signer's own app). */
    public void approveDevices(String companyTaxCode) {
        synchronized (state) {
            devices.computeIfAbsent(companyTaxCode, k -> new LinkedHashMap<>()).replaceAll((id, approved) -> true);
        }
    }

    /** Invoice mails sent so far: Type, RefID, InvNo, TransactionID, ReceiverName, ReceiverEmail, SentDate. */
    public List<JsonObject> mails() {
        synchronized (state) {
            List<JsonObject> copy = new ArrayList<>();
            mails.forEach(m -> copy.add(m.deepCopy()));
            return copy;
        }
    }

    /** GET SAInvoice/CheckFirstPublishMulti?param=no_series;...: those of the company never published yet. */
    private Reply checkFirstPublish(Call call) {
        JsonArray first = new JsonArray();
        for (String key : ids(call.query("param"))) {
            boolean published = false;
            for (JsonObject i : state.invoices.invoices(StubInvoices.taxCode(call))) {
                published |= num(i, "PublishStatus") == 3 && key.equals(str(i, "InvTemplateNo") + "_" + str(i, "InvSeries"));
            }
            if (!published) {
                first.add(key.replace('_', ' '));
            }
        }
        return reply(ok(first));
    }

    /** GET AccountObject/GetByListId?listId=id;id;: the company's customers with those ids. */
    private Reply customersByIds(Call call) {
        List<String> wanted = ids(call.query("listId"));
        JsonArray found = new JsonArray();
        for (JsonObject c : state.customers.customers(StubInvoices.taxCode(call))) {
            if (wanted.contains(str(c, "AccountObjectID"))) {
                found.add(c);
            }
        }
        return reply(ok(found));
    }

    /** Body PublishMultiInvoiceDataBody: ids, data (the invoice or list sent), signData (Sign). One result per id. */
    private List<JsonObject> publish(Call call) {
        JsonObject body = call.json();
        JsonObject company = call.session.company;
        String taxCode = StubInvoices.taxCode(call);
        List<String> refIds = ids(str(body, "ids"));
        String error = null;
        JsonObject resource = company.get("resource") instanceof JsonObject ? company.getAsJsonObject("resource") : null;
        Instant expires = resource == null ? null : StubState.parseDate(str(resource, "ExpiredDate"));
        if (resource == null || (expires != null && expires.isBefore(Instant.now()))
                || num(resource, "TotalInvoiceQuantity") - num(resource, "UsedInvoiceQuantity") < refIds.size()) {
            error = "106";
        } else if (num(company.getAsJsonObject("signConfig"), "SignLocation") == 2
                && !devices.getOrDefault(taxCode, new HashMap<>()).getOrDefault(str(StubState.object(str(body, "signData")), "DeviceID"), false)) {
            error = "EsignDeviceNotApproved";
        }
        Map<String, JsonObject> sent = new HashMap<>();
        JsonElement data = StubState.parse(str(body, "data"));
        for (JsonElement e : data.isJsonArray() ? data.getAsJsonArray() : single(data)) {
            sent.put(str(e.getAsJsonObject(), "RefID").toLowerCase(), e.getAsJsonObject());
        }
        List<JsonObject> results = new ArrayList<>();
        for (String refId : refIds) {
            JsonObject invoice = state.invoices.invoice(taxCode, refId);
            if (error != null || invoice == null || num(invoice, "PublishStatus") == 3) {
                results.add(fail(error != null ? error : invoice == null ? "InvoiceNotFound" : "InvoiceIsPublished").getAsJsonObject());
                continue;
            }
            invoice.addProperty("InvNo", nextInvNo(taxCode, invoice));
            invoice.addProperty("InvDate", StubState.now());
            invoice.addProperty("PublishStatus", 3);
            invoice.addProperty("TransactionID", transactionId());
            resource.addProperty("UsedInvoiceQuantity", (int) num(resource, "UsedInvoiceQuantity") + 1);
            JsonObject asSent = sent.getOrDefault(refId.toLowerCase(), new JsonObject());
            if (num(asSent, "SendInvoiceStatus") == 1) {
                mail(invoice, str(asSent, "ContactName"), str(asSent, "ReceiverEmail"), "SendInvoice");
            }
            state.log(invoice, call.session, StubState.TICKET_LOG, "Phát hành hóa đơn", "Phát hành hóa đơn số " + str(invoice, "InvNo"));
            results.add(ok(invoice).getAsJsonObject());
        }
        return results;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e.isJsonObject()) {
            a.add(e);
        }
        return a;
    }

    private String nextInvNo(String taxCode, JsonObject invoice) {
        int highest = 0;
        for (JsonObject i : state.invoices.invoices(taxCode)) {
            if (str(i, "InvTemplateNo").equals(str(invoice, "InvTemplateNo")) && str(i, "InvSeries").equals(str(invoice, "InvSeries"))
                    && str(i, "InvNo").matches("\\d+")) {
                highest = Math.max(highest, Integer.parseInt(str(i, "InvNo")));
            }
        }
        return String.format("%07d", highest + 1);
    }

    private String transactionId() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            b.append(TRANSACTION_CHARS.charAt(random.nextInt(TRANSACTION_CHARS.length())));
        }
        return b.toString();
    }

    /** Body PINSetting {passCode, passCodeRequiration}: kept in the company's signConfig. */
    private Reply saveEsignSetting(Call call) {
        JsonObject setting = call.json();
        JsonObject config = call.session.company.getAsJsonObject("signConfig");
        config.addProperty("PassCode", str(setting, "passCode"));
        config.addProperty("SignaturePassCodeRequiration", bool(setting, "passCodeRequiration"));
        return reply(ok(null));
    }

    /** Body ReqestAddEsignDevice {deviceId}: the device waits for approval; content names who approves. */
    private Reply addDevice(Call call) {
        String deviceId = str(call.json(), "deviceId");
        if (deviceId.isEmpty()) {
            return reply(fail("DeviceIdRequired"));
        }
        devices.computeIfAbsent(StubInvoices.taxCode(call), k -> new LinkedHashMap<>()).putIfAbsent(deviceId, false);
        JsonObject answer = ok(null).getAsJsonObject();
        answer.addProperty("content", str(call.session.company.getAsJsonObject("signConfig"), "Email"));
        return reply(answer);
    }

    /** Body RequestCheckStatusApproved {deviceId}: success once the device is approved. */
    private Reply checkApproval(Call call) {
        Boolean approved = devices.getOrDefault(StubInvoices.taxCode(call), new HashMap<>()).get(str(call.json(), "deviceId"));
        return reply(approved == null ? fail("DeviceNotFound") : approved ? ok(null) : fail("AwaitingApproval"));
    }

    /** Body SendMailBodyEntity: einvoice (JSON text), receiverName, receiveEmail ("a;b"). */
    private Reply sendMail(Call call, String type) {
        JsonObject body = call.json();
        JsonObject sent = StubState.object(str(body, "einvoice"));
        JsonObject invoice = state.invoices.invoice(StubInvoices.taxCode(call), str(sent, "RefID"));
        String receiver = str(body, "receiverName").isEmpty() ? str(sent, "ContactName") : str(body, "receiverName");
        String emails = str(body, "receiveEmail").isEmpty() ? str(sent, "ReceiverEmail") : str(body, "receiveEmail");
        if (invoice == null || num(invoice, "PublishStatus") != 3 || emails.trim().isEmpty()) {
            return reply(fail(invoice == null ? "InvoiceNotFound" : num(invoice, "PublishStatus") != 3 ? "InvoiceNotPublished" : "EmailReceiverRequired"));
        }
        mail(invoice, receiver, emails, type);
        state.log(invoice, call.session, StubState.TICKET_LOG, "SendInvoice".equals(type) ? "Gửi hóa đơn cho khách hàng" : "Gửi thông báo xóa bỏ hóa đơn",
                "Gửi cho " + receiver + " <" + emails + ">");
        return reply(ok(null));
    }

    /** GET SAInvoice/CheckIsSendDeletedInvoiceEmail?RefID=&TransactionID=: data "true" once its removal notice was mailed. */
    private Reply removeNoticeSent(Call call) {
        boolean sent = false;
        for (JsonObject m : mails) {
            sent |= "SendRemoveNotice".equals(str(m, "Type")) && str(m, "RefID").equalsIgnoreCase(call.query("RefID"));
        }
        return reply(ok(new JsonPrimitive(sent)));
    }

    /** Body SendMultiInvoiceBodyEntity: einvoices, the invoices (JSON text) each with ContactName and ReceiverEmail. */
    private Reply sendMulti(Call call) {
        JsonElement list = StubState.parse(str(call.json(), "einvoices"));
        List<JsonObject> toSend = new ArrayList<>();
        for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject invoice = state.invoices.invoice(StubInvoices.taxCode(call), str(e.getAsJsonObject(), "RefID"));
            if (invoice == null || num(invoice, "PublishStatus") != 3 || str(e.getAsJsonObject(), "ReceiverEmail").trim().isEmpty()) {
                return reply(fail(invoice == null ? "InvoiceNotFound" : num(invoice, "PublishStatus") != 3 ? "InvoiceNotPublished" : "EmailReceiverRequired"));
            }
            toSend.add(invoice);
            toSend.add(e.getAsJsonObject());
        }
        for (int i = 0; i < toSend.size(); i += 2) {
            mail(toSend.get(i), str(toSend.get(i + 1), "ContactName"), str(toSend.get(i + 1), "ReceiverEmail"), "SendInvoice");
        }
        return reply(ok(null));
    }

    private void mail(JsonObject invoice, String receiverName, String emails, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("Type", type);
        m.addProperty("RefID", str(invoice, "RefID"));
        m.addProperty("InvNo", str(invoice, "InvNo"));
        m.addProperty("TransactionID", str(invoice, "TransactionID"));
        m.addProperty("ReceiverName", receiverName);
        m.addProperty("ReceiverEmail", emails);
        m.addProperty("SentDate", StubState.now());
        mails.add(m);
        if (!"SendRemoveNotice".equals(type)) {
            invoice.addProperty("SendInvoiceStatus", 3);
        }
    }
}
