// Stand-in for the app's backend, which can't be had: in-memory state, routing by method + path,
// and one small handler per endpoint, answering with the JSON names of the app's entity classes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Data (companies with their ticket templates, routes, custom fields, user options and ticket
 * quota; users, permission sets; all from data.json) plus what the calls store: sessions by access
 * token, the current OTP per user, devices trusted for two-layer auth, push registrations, issued
 * tickets (TicketChecked JSON, numbered per company, template number and series), deletions, the
 * audit log per ticket and invoice (InvoiceHistoryEntity) and sent e-mails. Tickets are looked up within the
 * session's company only. Calls are served one at a time (dispatch is synchronized).
 *
 * Answers: "oauth" answers the token JSON of LoginResultEntity, or HTTP 400 with the ErrorResponse
 * shape {error, error_description, error_uri(boolean: code comes from an authenticator app)}.
 * Every other call answers the ResultEntityBase wrapper {success, data (JSON text), error,
 * errorCode[]}. Routes that need "Authorization: Bearer token" answer 401 without a valid one.
 */
public final class StubState {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final long TOKEN_LIFETIME_SECONDS = 86400;
    static final String TICKET_LOG = "Ticket";
    static final String CHECK_LOG = "CheckTicket";
    private static final String TRANSACTION_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final DateTimeFormatter DATE_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final DateTimeFormatter DATE_IN = new DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .appendPattern("[XXX][XX][X]").toFormatter();

    /** A logged-in user within one company (the TaxCode given at login). */
    public static final class Session {
        public final String token;
        public final JsonObject user;
        public final JsonObject company;

        Session(String token, JsonObject user, JsonObject company) {
            this.token = token;
            this.user = user;
            this.company = company;
        }
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> companies = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final JsonObject permissionSets;
    private final Map<String, Session> sessions = new HashMap<>();
    /** UserID to the code last issued. */
    private final Map<String, String> otps = new HashMap<>();
    /** UserID to the DeviceIds that passed two-layer auth with "remember" ticked. */
    private final Map<String, Set<String>> trustedDevices = new HashMap<>();
    /** DeviceTokenID to the DeviceInfo JSON sent. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    /** Issued tickets (TicketChecked JSON) of every company, in issue order. */
    private final List<JsonObject> tickets = new ArrayList<>();
    /** "CompanyID|InvTemplateNo|InvSeries" to the last InvNo given. */
    private final Map<String, Integer> lastInvNo = new HashMap<>();
    /** RefID to {DeleteDate, DeletedReason, DeletedBy, DeleteMailSent} of a deleted ticket. */
    private final Map<String, JsonObject> deletions = new HashMap<>();
    /** RefID to its InvoiceHistoryEntity rows, oldest first (TypeAuditingLog TICKET_LOG or CHECK_LOG). */
    private final Map<String, List<JsonObject>> auditLogs = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();
    /** Tokens issued before their user's password changed: answered with errorCode INVALIDTOKEN. */
    private final Set<String> staleTokens = new HashSet<>();
    /** Surveys, their answers and feedback messages (the NPS and feedback hosts). */
    public final StubFeedback feedback;
    /** The app store's listing (the update check). */
    final StubStore store;
    /** Customers, items, banks and the company registry (tax-code lookup). */
    public final StubCustomers customers = new StubCustomers(this);
    /** E-invoices with their lines, numbers, states and history; invoice templates. */
    public final StubInvoices invoices = new StubInvoices(this);
    /** Publishing invoices, e-sign device approval and invoice mails. */
    public final StubPublish publish = new StubPublish(this);
    /** In-app notifications per user and the isMAC notification host. */
    public final StubNotifications notifications = new StubNotifications(this);

    StubState(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("companies")) {
            companies.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
        }
        permissionSets = data.getAsJsonObject("permissionSets");
        for (JsonObject c : companies) {
            // data.json writes a template's OtherInfo as a list; the app reads it as JSON text
            for (JsonElement e : c.getAsJsonArray("ticketTemplates")) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("CompanyID", companyId(c));
                if (t.has("OtherInfo") && t.get("OtherInfo").isJsonArray()) {
                    t.addProperty("OtherInfo", GSON.toJson(t.get("OtherInfo")));
                }
            }
            for (JsonElement e : c.getAsJsonArray("routes")) {
                e.getAsJsonObject().addProperty("CompanyID", companyId(c));
            }
        }
        feedback = new StubFeedback(data);
        store = new StubStore(data);
        routes();
    }

    private void routes() {
        open("POST", "/api/oauth", this::oauth);
        open("GET", "/api/User/AnOtherWay", this::anOtherWay);
        open("GET", "/api/User/AuthenticationOTPV2", this::sendOtp);
        auth("GET", "/api/System/GetListPermission", this::permissions);
        auth("GET", "/api/company/get", this::companyInfo);
        auth("GET", "/api/user/getcurent", this::currentUser);
        auth("GET", "/api/tickets/tickettemplateinfo", this::ticketTemplateInfo);
        auth("GET", "/api/Invoice/GetSignConfigFromDB", this::signConfig);
        auth("POST", "/api/System/GetNumberFormatOption", this::numberFormatOption);
        auth("POST", "/api/Notification/InsertMobileDeviceInfo", this::registerDevice);
        auth("DELETE", "/api/Notification/DeleteDeviceInfo", this::unregisterDevice);
        auth("GET", "/api/tickets/templatepaging", this::templatePaging);
        auth("POST", "/api/tickets/signandpublish", this::signAndPublish);
        auth("GET", "/api/tickets/previewmultibyhtml", this::previewHtml);
        auth("GET", "/api/tickets/previewmulti", this::previewPdf);
        auth("POST", "/api/tickets/updateprinttimes", this::updatePrintTimes);
        auth("GET", "/api/tickets/publishedpaging", this::publishedPaging);
        auth("POST", "/api/System/GetListCustomField", this::customFields);
        auth("GET", "/api/Dictionary/GetRouteByCompany", this::routesOfCompany);
        auth("GET", "/api/Dictionary/RouteDetailByID", this::routeDetail);
        auth("GET", "/api/System/GetUserOptionByID", this::userOptions);
        auth("GET", "/api/tickets/checkissenddeleteticket", this::isDeleteMailSent);
        auth("POST", "/api/tickets/sendemail", this::sendTicketMail);
        auth("POST", "/api/tickets/senddeleteemail", this::sendDeleteMail);
        auth("POST", "/api/tickets/delete", this::deleteTicket);
        auth("POST", "/api/tickets/ticketpaperhtml", this::convertToPaper);
        auth("POST", "/api/tickets/note", this::noteTicket);
        auth("GET", "/api/SAInvoice/GetAuditingLogOfEinvoiceById/{id}", this::auditLog);
        auth("GET", "/api/tickets", this::ticketDetail);
        auth("POST", "/api/tickets/checked", this::checkTicket);
        auth("GET", "/api/tickets/checkedpaging", this::checkedPaging);
        auth("GET", "/api/tickets/getcheckedauditinglog", this::checkLog);
        auth("GET", "/api/tickets/suggestedvalue", this::suggestedValue);
        customers.register(this::open, this::auth);
        invoices.register(this::open, this::auth);
        new StubInvoiceDocs(invoices).register(this::open, this::auth);
        publish.register(this::open, this::auth);
        new StubDashboard(this).register(this::auth);
        notifications.register(this::open, this::auth);
        feedback.routes(this::open);
        store.routes(this::open);
    }

    private void open(String method, String path, Handler handler) {
        routes.put(key(method, path), new Route(false, handler));
    }

    private void auth(String method, String path, Handler handler) {
        routes.put(key(method, path), new Route(true, handler));
    }

    /** Paths match without regard to case, as the real (ASP.NET) routes do. */
    private static String key(String method, String path) {
        return method + " " + path.toLowerCase(Locale.ROOT);
    }

    synchronized Reply dispatch(Call call) throws Exception {
        requests.add(call.method + " " + call.path);
        Route route = routes.get(key(call.method, call.path));
        if (route == null && call.path.lastIndexOf('/') > 0) {
            // a route ending in "/{id}": the handler reads the id from the path's last segment
            route = routes.get(key(call.method, call.path.substring(0, call.path.lastIndexOf('/')) + "/{id}"));
        }
        if (route == null) {
            JsonObject body = fail("NotFound").getAsJsonObject();
            body.addProperty("Message", "No resource matches " + call.method + " " + call.path);
            return new Reply(404, body);
        }
        if (route.needsToken) {
            call.session = sessionOf(call);
            if (call.session == null) {
                JsonObject body = new JsonObject();
                body.addProperty("Message", "Authorization has been denied for this request.");
                return new Reply(401, body);
            }
            if (staleTokens.contains(call.session.token)) {
                return reply(fail("INVALIDTOKEN"));
            }
        }
        return route.handler.handle(call);
    }

    // ---------------------------------------------------------------- login and two-layer auth

    /** POST oauth: password grant; form grant_type, username, password; headers TaxCode, DeviceId, TwoFactorAuthorize. */
    private Reply oauth(Call call) {
        if (!"password".equals(call.form("grant_type"))) {
            return oauthError("unsupported_grant_type", "Only the password grant is supported.", false);
        }
        JsonObject company = companyByTaxCode(call.header("TaxCode"));
        JsonObject user = company == null ? null : userByLogin(call.form("username"), company);
        if (user == null || !str(user, "password").equals(call.form("password"))) {
            return oauthError("invalid_grant", "The tax code, user name or password is incorrect.", false);
        }
        String method = str(user, "twoFactor");
        String deviceId = call.header("DeviceId");
        if (!method.isEmpty() && !isTrusted(user, deviceId)) {
            boolean authenticator = "authenticator".equals(method);
            String answer = call.header("TwoFactorAuthorize");
            if (answer == null || answer.isEmpty()) {
                newOtp(user);
                return oauthError("two_factor_required", authenticator
                        ? "Enter the code shown in your authenticator app."
                        : "A verification code has been sent to you.", authenticator);
            }
            // "code;methodValue;uid;isThirdAuth;remember" (AuthTwoLayerActivity.generateTwoFactorAuth)
            String[] parts = answer.split(";", -1);
            if (!parts[0].equals(otps.get(id(user)))) {
                return oauthError("invalid_otp", "The verification code is incorrect.", authenticator);
            }
            otps.remove(id(user));
            if (parts.length > 4 && "true".equals(parts[4]) && deviceId != null) {
                trustedDevices.computeIfAbsent(id(user), k -> new HashSet<>()).add(deviceId);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        sessions.put(token, new Session(token, user, company));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        answer.addProperty("RollType", String.valueOf(user.get("RoleType").getAsInt()));
        answer.addProperty("CompanyID", String.valueOf(companyId(company)));
        answer.addProperty("FullName", str(user, "FullName"));
        answer.addProperty("UserID", id(user));
        answer.addProperty("UserName", str(user, "UserName"));
        answer.addProperty("TaxCode", taxCode(company));
        return new Reply(200, answer);
    }

    /** GET User/AnOtherWay?username= : the other ways (AnOtherWay) a user can get a code. */
    private Reply anOtherWay(Call call) {
        JsonObject user = userByLogin(call.query("username"), null);
        if (user == null) {
            return reply(fail("UserNotFound"));
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("Id", id(user));
        inner.addProperty("Email", str(user, "Email"));
        inner.addProperty("PhoneNumber", str(user, "PhoneNumber"));
        inner.addProperty("FirstName", str(user, "FirstName"));
        inner.addProperty("LastName", str(user, "LastName"));
        JsonObject way = new JsonObject();
        way.addProperty("Email", str(user, "Email"));
        way.addProperty("PhoneNumber", str(user, "PhoneNumber"));
        way.addProperty("FirstName", str(user, "FirstName"));
        way.addProperty("LastName", str(user, "LastName"));
        way.addProperty("HasAuthenticator", "authenticator".equals(str(user, "twoFactor")));
        way.add("User", inner);
        return reply(ok(way));
    }

    /** GET User/AuthenticationOTPV2?value= : issues a new code to the user named by value. */
    private Reply sendOtp(Call call) {
        JsonObject user = userByLogin(call.query("value"), null);
        if (user == null) {
            return reply(fail("UserNotFound"));
        }
        newOtp(user);
        return reply(ok(null));
    }

    // ---------------------------------------------------------------- session data

    /** GET System/GetListPermission: list of PermissionEntity for the session user. */
    private Reply permissions(Call call) {
        JsonArray list = new JsonArray();
        JsonArray set = permissionSets.getAsJsonArray(str(call.session.user, "permissions"));
        if (set != null) {
            for (JsonElement e : set) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("Userid", id(call.session.user));
                list.add(p);
            }
        }
        return reply(ok(list));
    }

    /** GET company/get: CompanyInfo of the session company. */
    private Reply companyInfo(Call call) {
        return reply(ok(call.session.company.getAsJsonObject("info")));
    }

    /** GET user/getcurent: UserInfoEntity of the session user. */
    private Reply currentUser(Call call) {
        JsonObject user = call.session.user;
        JsonObject info = new JsonObject();
        info.addProperty("FullName", str(user, "FullName"));
        info.addProperty("Inactive", user.get("Inactive").getAsBoolean());
        info.addProperty("RoleType", user.get("RoleType").getAsInt());
        info.addProperty("UserID", id(user));
        info.addProperty("UserName", str(user, "UserName"));
        return reply(ok(info));
    }

    /** GET tickets/tickettemplateinfo: CompanyTicketTemplateInfo of the session company. */
    private Reply ticketTemplateInfo(Call call) {
        JsonObject info = call.session.company.getAsJsonObject("ticketTemplateInfo").deepCopy();
        info.addProperty("CompanyID", companyId(call.session.company));
        return reply(ok(info));
    }

    /** GET Invoice/GetSignConfigFromDB: DataSignConfigResult of the session company. */
    private Reply signConfig(Call call) {
        return reply(ok(call.session.company.getAsJsonObject("signConfig")));
    }

    /** POST System/GetNumberFormatOption: ResponseFormatOption whose OptionValue is FormatOption JSON text. */
    private Reply numberFormatOption(Call call) {
        JsonObject option = new JsonObject();
        option.addProperty("UserOptionID", "NumberFormatOption-" + companyId(call.session.company));
        option.addProperty("OptionID", "NumberFormatOption");
        option.addProperty("OptionValue", GSON.toJson(call.session.company.getAsJsonObject("numberFormat")));
        option.addProperty("UserID", id(call.session.user));
        option.addProperty("CompanyID", companyId(call.session.company));
        option.addProperty("Description", "Number format");
        option.addProperty("ValueType", 0);
        option.addProperty("IsUserOption", false);
        option.addProperty("IsGlobalOption", true);
        option.addProperty("IsDefault", false);
        option.addProperty("EntityState", 0);
        option.addProperty("EditVersion", 0);
        return reply(ok(option));
    }

    // ---------------------------------------------------------------- push registrations

    /** POST Notification/InsertMobileDeviceInfo, body DeviceInfo: stored by DeviceTokenID. */
    private Reply registerDevice(Call call) {
        JsonObject device = call.json();
        String tokenId = str(device, "DeviceTokenID");
        if (tokenId.isEmpty()) {
            return reply(fail("DeviceTokenIDRequired"));
        }
        devices.put(tokenId, device);
        return reply(ok(device));
    }

    /** DELETE Notification/DeleteDeviceInfo?deviceTokenID= */
    private Reply unregisterDevice(Call call) {
        JsonObject removed = devices.remove(String.valueOf(call.query("deviceTokenID")));
        return reply(removed != null ? ok(null) : fail("DeviceNotFound"));
    }

    // ---------------------------------------------------------------- ticket templates, routes, options

    /** GET tickets/templatepaging?start&length&searchKey: active TicketTemplates by SortOrder. */
    private Reply templatePaging(Call call) {
        String key = lower(call.query("searchKey"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.session.company.getAsJsonArray("ticketTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (!bool(t, "Inactive") && (key.isEmpty() || lower(str(t, "TemplateName")).contains(key)
                    || lower(str(t, "InvTemplateNo")).contains(key) || lower(str(t, "InvSeries")).contains(key))) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparingDouble(t -> num(t, "SortOrder")));
        return reply(page(found, call));
    }

    /** POST System/GetListCustomField?typeExtend=1: the company's custom ticket fields (Extension). */
    private Reply customFields(Call call) {
        return reply(ok("1".equals(call.query("typeExtend"))
                ? call.session.company.getAsJsonArray("customFields") : new JsonArray()));
    }

    /** GET Dictionary/GetRouteByCompany?companyID=: the session company's active TicketRoutes. */
    private Reply routesOfCompany(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.session.company.getAsJsonArray("routes")) {
            if (!bool(e.getAsJsonObject(), "Inactive")) {
                list.add(e);
            }
        }
        return reply(ok(list));
    }

    /** GET Dictionary/RouteDetailByID?id=: one TicketRoute (departure times and vehicles joined by ';'). */
    private Reply routeDetail(Call call) {
        JsonObject route = routeById(call.session.company, call.query("id"));
        return reply(route != null ? ok(route) : fail("RouteNotFound"));
    }

    /** GET System/GetUserOptionByID?optionID= : that UserConfigEntity (data null if unset); without an id, all of them. */
    private Reply userOptions(Call call) {
        String optionId = call.query("optionID");
        JsonArray list = new JsonArray();
        for (JsonElement e : call.session.company.getAsJsonArray("userOptions")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("UserID", id(call.session.user));
            o.addProperty("UserOptionID", str(o, "OptionID") + "-" + companyId(call.session.company));
            if (optionId == null || optionId.isEmpty()) {
                list.add(o);
            } else if (optionId.equalsIgnoreCase(str(o, "OptionID"))) {
                return reply(ok(o));
            }
        }
        return reply(ok(optionId == null || optionId.isEmpty() ? list : null));
    }

    // ---------------------------------------------------------------- issuing

    /**
     * POST tickets/signandpublish, body PublishTicketParam whose data is a TicketDraft (lstTicket,
     * else TicketData): a ticket of Quantity n is issued n times. Whole-call errors, in this order:
     * the quota codes of TicketResourceErrorEnum (Resource_NotEnough with the number left in
     * dataAdditional), then SignDataHasNoValue for a company without a sign configuration
     * (SignLocation 0). Otherwise data lists one PublishTicketResponse per ticket: Status 1 with the
     * numbered ticket; 1033 (TicketData as sent, not numbered) for a template whose release notice
     * is not published (IsPublishedTicket false); 1034 without TicketData for a seat already sold
     * on that trip; 1035 without TicketData for an unknown template. Only Status 1 uses quota.
     */
    private Reply signAndPublish(Call call) {
        JsonObject company = call.session.company;
        JsonObject draft = object(str(call.json(), "data"));
        JsonElement sent = draft.has("lstTicket") ? draft.get("lstTicket") : parse(str(draft, "TicketData"));
        List<JsonObject> asked = new ArrayList<>();
        if (sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                for (int i = 0; e.isJsonObject() && i < Math.max(1, (int) num(e.getAsJsonObject(), "Quantity")); i++) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("Quantity", 1);
                    asked.add(t);
                }
            }
        }
        if (asked.isEmpty()) {
            return reply(fail("TicketDataHasNoValue"));
        }
        String quota = quotaError(company, asked.size());
        if (quota != null) {
            JsonObject error = fail(quota).getAsJsonObject();
            error.addProperty("dataAdditional", String.valueOf(remaining(resource(company))));
            return reply(error);
        }
        if (num(company.getAsJsonObject("signConfig"), "SignLocation") == 0) {
            return reply(fail("SignDataHasNoValue"));
        }
        JsonArray results = new JsonArray();
        int issued = 0;
        for (JsonObject t : asked) {
            JsonObject template = templateById(company, str(t, "TicketTemplateID"));
            JsonObject result = new JsonObject();
            if (template != null) {
                fillFromTemplate(t, template, company);
            }
            if (template == null) {
                result.addProperty("Status", 1035);
                result.addProperty("ErrorMessage", "TemplateNotFound");
            } else if (template.has("IsPublishedTicket") && !bool(template, "IsPublishedTicket")) {
                result.addProperty("Status", 1033);
                result.addProperty("ErrorMessage", "TemplateNotAnnounced");
                result.add("TicketData", t);
            } else if (seatSold(company, t)) {
                result.addProperty("Status", 1034);
                result.addProperty("ErrorMessage", "SeatIsSold");
            } else {
                result.addProperty("Status", 1);
                result.add("TicketData", issue(t, call.session).deepCopy());
                issued++;
            }
            result.addProperty("Success", result.has("TicketData") && num(result, "Status") == 1);
            results.add(result);
        }
        JsonObject resource = resource(company);
        resource.addProperty("UsedInvoiceQuantity", (int) num(resource, "UsedInvoiceQuantity") + issued);
        return reply(ok(results));
    }

    /** The TicketResourceErrorEnum name that stops issuing count tickets, or null when they fit. */
    private static String quotaError(JsonObject company, int count) {
        JsonObject resource = resource(company);
        if (resource == null) {
            return "Resource_NotBuy";
        }
        Instant expires = parseDate(str(resource, "ExpiredDate"));
        if (expires != null && expires.isBefore(Instant.now())) {
            return "Resource_Expired";
        }
        int left = remaining(resource);
        return left <= 0 ? "Resource_OutOfQuantity" : left < count ? "Resource_NotEnough" : null;
    }

    /** Template numbers, type, name and (TemplateType 0) price; route names; CustomData into CustomFieldN. */
    private void fillFromTemplate(JsonObject t, JsonObject template, JsonObject company) {
        for (String field : new String[]{"InvTemplateNo", "InvSeries", "TicketType", "TemplateType", "DeclarationType"}) {
            t.add(field, template.get(field));
        }
        if (str(t, "TicketName").isEmpty()) {
            t.addProperty("TicketName", str(template, "TemplateName"));
        }
        t.addProperty("InvoiceName", str(t, "TicketName"));
        String price = otherInfo(template, "TicketPrice");
        if (num(template, "TemplateType") == 0 && !price.isEmpty()) {
            double amount = Double.parseDouble(price);
            String rateText = otherInfo(template, "VatRate");
            double rate = rateText.isEmpty() ? 0 : Double.parseDouble(rateText);
            double withoutVat = Math.round(amount / (1 + rate / 100));
            t.addProperty("Amount", amount);
            t.addProperty("VATRate", rate);
            t.addProperty("AmountWithoutVAT", withoutVat);
            t.addProperty("VATAmount", amount - withoutVat);
        }
        if (num(template, "TicketType") == 2) {
            JsonObject route = routeById(company, str(t, "RouteID").isEmpty() ? str(template, "RouteID") : str(t, "RouteID"));
            if (route != null) {
                t.addProperty("RouteID", str(route, "RouteID"));
                t.addProperty("TemplateRouteID", str(template, "RouteID"));
                t.addProperty("Route", str(route, "RouteName"));
                t.addProperty("From", str(route, "From"));
                t.addProperty("Destination", str(route, "Destination"));
            }
        }
        JsonObject custom = object(str(t, "CustomData"));
        for (Map.Entry<String, JsonElement> e : custom.entrySet()) {
            if (e.getKey().startsWith("CustomField") && e.getValue().isJsonPrimitive()) {
                t.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        for (String uiOnly : new String[]{"imageBitmap", "imagePrint", "imageHtml", "lstCustomData", "extensionDisplayFilter", "CheckedDateFormat"}) {
            t.remove(uiOnly);
        }
    }

    /** A transport ticket whose seat is already sold (not deleted) on the same route, day, hour and vehicle. */
    private boolean seatSold(JsonObject company, JsonObject t) {
        if (num(t, "TicketType") != 2 || str(t, "Seat").isEmpty()) {
            return false;
        }
        for (JsonObject sold : companyTickets(company)) {
            if (num(sold, "TicketStatus") != 2 && str(sold, "Seat").equalsIgnoreCase(str(t, "Seat")) && trip(sold).equals(trip(t))) {
                return true;
            }
        }
        return false;
    }

    private static String trip(JsonObject t) {
        String day = str(t, "DepatureDate");
        return str(t, "RouteID") + "|" + day.substring(0, Math.min(10, day.length())) + "|" + str(t, "DepatureTime") + "|" + str(t, "VehicleNo");
    }

    /** Numbers the ticket (InvNo counts up per company, template number and series) and stores it. */
    private JsonObject issue(JsonObject t, Session session) {
        JsonObject company = session.company;
        int no = lastInvNo.merge(companyId(company) + "|" + str(t, "InvTemplateNo") + "|" + str(t, "InvSeries"), 1, Integer::sum);
        String now = now();
        if (str(t, "RefID").isEmpty() || ticketByRef(null, str(t, "RefID")) != null) {
            t.addProperty("RefID", UUID.randomUUID().toString());
        }
        String transactionId;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                b.append(TRANSACTION_CHARS.charAt(random.nextInt(TRANSACTION_CHARS.length())));
            }
            transactionId = b.toString();
        } while (ticketByTransaction(null, transactionId) != null);
        t.addProperty("InvNo", String.format(Locale.ROOT, "%07d", no));
        t.addProperty("TransactionID", transactionId);
        t.addProperty("CompanyID", companyId(company));
        t.addProperty("InvDate", now);
        t.addProperty("CreatedDate", now);
        t.addProperty("ModifiedDate", now);
        t.addProperty("CreatedBy", id(session.user));
        t.addProperty("ModifiedBy", id(session.user));
        t.addProperty("IssueBy", str(session.user, "FullName"));
        t.addProperty("PublishStatus", 1);
        t.addProperty("TicketStatus", 1);
        t.addProperty("SendStatus", 0);
        t.addProperty("IsChecked", false);
        t.addProperty("NumberOfPrints", 0);
        t.addProperty("ConvertToPaperTimes", 0);
        t.remove("CheckedBy");
        t.remove("CheckedDate");
        JsonObject other = new JsonObject();
        other.addProperty("AmountDecimalDigits", str(company.getAsJsonObject("numberFormat"), "DecimalDigitCurrency"));
        other.addProperty("AmountOCDecimalDigits", str(company.getAsJsonObject("numberFormat"), "DecimalDigitCurrencyOC"));
        other.addProperty("RefID", str(t, "RefID"));
        other.addProperty("TicketTemplateID", str(t, "TicketTemplateID"));
        other.addProperty("TransactionID", transactionId);
        t.add("OtherInfoData", other);
        tickets.add(t);
        log(t, session, TICKET_LOG, "Phát hành", "Phát hành vé " + str(t, "InvTemplateNo") + " - " + str(t, "InvSeries") + " số " + str(t, "InvNo"));
        return t;
    }

    // ---------------------------------------------------------------- viewing, printing, converting

    /** GET tickets/previewmultibyhtml?listTransactionId=a,b: data is a ResultEntityBase whose data lists each ticket's HTML in the order asked ("" for an unknown id). */
    private Reply previewHtml(Call call) {
        JsonArray pages = new JsonArray();
        for (String id : ids(call.query("listTransactionId"))) {
            JsonObject t = ticketByTransaction(call.session.company, id);
            pages.add(t == null ? "" : html(Collections.singletonList(ticketLines(t, call.session.company))));
        }
        return reply(ok(ok(pages)));
    }

    /** GET tickets/previewmulti?listTransactionId=a,b: a PDF, one page per ticket. */
    private Reply previewPdf(Call call) {
        List<List<String>> pages = new ArrayList<>();
        for (String id : ids(call.query("listTransactionId"))) {
            JsonObject t = ticketByTransaction(call.session.company, id);
            if (t != null) {
                pages.add(ticketLines(t, call.session.company));
            }
        }
        return pages.isEmpty() ? reply(fail("TicketNotFound")) : Reply.file("application/pdf", pdf(pages));
    }

    /** POST tickets/updateprinttimes, body a list of TransactionIDs: NumberOfPrints of each goes up by one; data is how many were found. */
    private Reply updatePrintTimes(Call call) {
        JsonElement body = parse(call.body);
        int found = 0;
        for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
            JsonObject t = e.isJsonPrimitive() ? ticketByTransaction(call.session.company, e.getAsString()) : null;
            if (t != null) {
                t.addProperty("NumberOfPrints", (int) num(t, "NumberOfPrints") + 1);
                log(t, call.session, TICKET_LOG, "In vé", "In vé lần " + (int) num(t, "NumberOfPrints"));
                found++;
            }
        }
        return reply(found > 0 ? ok(new JsonPrimitive(found)) : fail("TicketNotFound"));
    }

    /** POST tickets/ticketpaperhtml?transId=a;b;&converter&date: ConvertToPaperTimes goes up; data is the paper tickets' HTML. */
    private Reply convertToPaper(Call call) {
        List<List<String>> pages = new ArrayList<>();
        for (String id : ids(call.query("transId"))) {
            JsonObject t = ticketByTransaction(call.session.company, id);
            if (t != null) {
                t.addProperty("ConvertToPaperTimes", (int) num(t, "ConvertToPaperTimes") + 1);
                List<String> lines = ticketLines(t, call.session.company);
                lines.add("VÉ CHUYỂN ĐỔI TỪ VÉ ĐIỆN TỬ");
                lines.add("Người chuyển đổi: " + nz(call.query("converter")));
                lines.add("Ngày chuyển đổi: " + displayDate(call.query("date"), "dd/MM/yyyy"));
                pages.add(lines);
                log(t, call.session, TICKET_LOG, "Chuyển thành vé giấy", "Chuyển đổi lần " + (int) num(t, "ConvertToPaperTimes") + " bởi " + nz(call.query("converter")));
            }
        }
        return reply(pages.isEmpty() ? fail("TicketNotFound") : ok(new JsonPrimitive(html(pages))));
    }

    /** POST tickets/note?refID&noteValue: sets TicketNote. */
    private Reply noteTicket(Call call) {
        JsonObject t = ticketByRef(call.session.company, call.query("refID"));
        if (t == null) {
            return reply(fail("TicketNotFound"));
        }
        t.addProperty("TicketNote", nz(call.query("noteValue")));
        log(t, call.session, TICKET_LOG, "Ghi chú", "Ghi chú: " + nz(call.query("noteValue")));
        return reply(ok(null));
    }

    // ---------------------------------------------------------------- issued list, e-mails, deletion

    /**
     * GET tickets/publishedpaging?start&length&fromDate&toDate&createBy&usedBy&sendTicketStatus&isUsed
     * &ticketStatus&searchKey&routeName&vehicleNo&searchField: the company's tickets by InvDate,
     * newest first (-1 and "" filter nothing; usedBy is CheckedBy; searchField is InvNo,
     * TransactionID or a CustomFieldN, none = any of number, code, name, route). content is
     * "count;amount" of the tickets found that are not deleted.
     */
    private Reply publishedPaging(Call call) {
        // the app sends days (midnight, or now for "today"): the range is whole days, both ends included
        Instant from = parseDate(day(call.query("fromDate")));
        Instant to = parseDate(day(call.query("toDate")));
        to = to == null ? null : to.plus(1, ChronoUnit.DAYS).minusMillis(1);
        String key = lower(call.query("searchKey"));
        int send = intQuery(call, "sendTicketStatus", -1);
        int used = intQuery(call, "isUsed", -1);
        int status = intQuery(call, "ticketStatus", -1);
        List<JsonObject> found = new ArrayList<>();
        int live = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject t : companyTickets(call.session.company)) {
            Instant date = parseDate(str(t, "InvDate"));
            if ((from != null && date.isBefore(from)) || (to != null && date.isAfter(to))
                    || !matchesIfGiven(call.query("createBy"), str(t, "CreatedBy")) || !matchesIfGiven(call.query("usedBy"), str(t, "CheckedBy"))
                    || !matchesIfGiven(call.query("routeName"), str(t, "Route")) || !matchesIfGiven(call.query("vehicleNo"), str(t, "VehicleNo"))
                    || (send >= 0 && num(t, "SendStatus") != send) || (used >= 0 && bool(t, "IsChecked") != (used == 1))
                    || (status >= 0 && num(t, "TicketStatus") != status) || (!key.isEmpty() && !contains(t, call.query("searchField"), key))) {
                continue;
            }
            found.add(0, t);
            if (num(t, "TicketStatus") != 2) {
                live++;
                amount = amount.add(BigDecimal.valueOf(num(t, "Amount")));
            }
        }
        JsonObject answer = page(found, call);
        answer.addProperty("content", live + ";" + amount.stripTrailingZeros().toPlainString());
        return reply(answer);
    }

    /** GET tickets/checkissenddeleteticket?id=RefID: data "true" once a deletion notice was e-mailed; dataAdditional is the deletion date. */
    private Reply isDeleteMailSent(Call call) {
        JsonObject t = ticketByRef(call.session.company, call.query("id"));
        if (t == null) {
            return reply(fail("TicketNotFound"));
        }
        JsonObject deletion = deletions.get(str(t, "RefID"));
        JsonObject answer = ok(new JsonPrimitive(deletion != null && bool(deletion, "DeleteMailSent"))).getAsJsonObject();
        answer.addProperty("dataAdditional", deletion == null ? null : str(deletion, "DeleteDate"));
        return reply(answer);
    }

    /** POST tickets/sendemail, body SendDeleteEmailTicketParam (Data = the ticket): the mail is stored and SendStatus becomes 3, the value TicketsIssuedFragment reads as "sent". */
    private Reply sendTicketMail(Call call) {
        JsonObject p = call.json();
        JsonObject t = ticketOfData(call.session.company, str(p, "Data"));
        if (t == null || str(p, "EmailReceiver").trim().isEmpty()) {
            return reply(fail(t == null ? "TicketNotFound" : "EmailReceiverRequired"));
        }
        mail(p, t, call.session, "SendTicket");
        t.addProperty("SendStatus", 3);
        t.addProperty("ReceiverName", str(p, "EmailReceiverName"));
        t.addProperty("ReceiverEmail", str(p, "EmailReceiver"));
        log(t, call.session, TICKET_LOG, "Gửi vé", "Gửi vé cho " + str(p, "EmailReceiverName") + " <" + str(p, "EmailReceiver") + ">");
        return reply(ok(null));
    }

    /** POST tickets/senddeleteemail, body SendDeleteEmailTicketParam: e-mails the deletion notice of a deleted ticket. */
    private Reply sendDeleteMail(Call call) {
        JsonObject p = call.json();
        JsonObject t = ticketOfData(call.session.company, str(p, "Data"));
        if (t == null || num(t, "TicketStatus") != 2 || str(p, "EmailReceiver").trim().isEmpty()) {
            return reply(fail(t == null ? "TicketNotFound" : num(t, "TicketStatus") != 2 ? "TicketNotDeleted" : "EmailReceiverRequired"));
        }
        mail(p, t, call.session, "SendDeleteNotice");
        deletions.get(str(t, "RefID")).addProperty("DeleteMailSent", true);
        log(t, call.session, TICKET_LOG, "Gửi thông báo xóa bỏ vé", "Gửi thông báo xóa bỏ cho " + str(p, "EmailReceiverName") + " <" + str(p, "EmailReceiver") + ">");
        return reply(ok(null));
    }

    /** POST tickets/delete, body DeleteTicketParam (Data = the ticket): TicketStatus becomes 2; with IsSendEmail the notice is mailed too. data is the ticket. */
    private Reply deleteTicket(Call call) {
        JsonObject p = call.json();
        JsonObject t = ticketOfData(call.session.company, str(p, "Data"));
        if (t == null || num(t, "TicketStatus") == 2) {
            return reply(fail(t == null ? "TicketNotFound" : "TicketDeleted"));
        }
        JsonObject deletion = new JsonObject();
        deletion.addProperty("DeleteDate", str(p, "DeleteDate").isEmpty() ? now() : str(p, "DeleteDate"));
        deletion.addProperty("DeletedReason", str(p, "DeletedReason"));
        deletion.addProperty("DeletedBy", id(call.session.user));
        deletion.addProperty("DeleteMailSent", false);
        deletions.put(str(t, "RefID"), deletion);
        t.addProperty("TicketStatus", 2);
        t.addProperty("ModifiedBy", id(call.session.user));
        t.addProperty("ModifiedDate", now());
        log(t, call.session, TICKET_LOG, "Xóa bỏ vé", "Xóa bỏ vé số " + str(t, "InvNo") + ". Lý do: " + str(p, "DeletedReason"));
        if (bool(p, "IsSendEmail") && !str(p, "EmailReceiver").trim().isEmpty()) {
            mail(p, t, call.session, "SendDeleteNotice");
            deletion.addProperty("DeleteMailSent", true);
        }
        return reply(ok(t));
    }

    /** GET SAInvoice/GetAuditingLogOfEinvoiceById/{RefID}: the ticket's or invoice's history (InvoiceHistoryEntity), oldest first, without the checks. */
    private Reply auditLog(Call call) {
        return logOf(call, call.path.substring(call.path.lastIndexOf('/') + 1), TICKET_LOG);
    }

    // ---------------------------------------------------------------- checking tickets

    /** GET tickets?companyID&transactionID: the TicketChecked; one not found (or of another company) answers success with no data. */
    private Reply ticketDetail(Call call) {
        String companyParam = call.query("companyID");
        boolean otherCompany = companyParam != null && !companyParam.isEmpty()
                && !companyParam.equals(String.valueOf(companyId(call.session.company)));
        return reply(ok(otherCompany ? null : ticketByTransaction(call.session.company, call.query("transactionID"))));
    }

    /**
     * POST tickets/checked?transactionID=: records CheckedBy (full name) and CheckedDate; data is the
     * ticket. A ticket checked before answers success false, error TicketIsChecked, with the ticket
     * (first check kept) as data, and logs a re-check; TicketNotFound and TicketDeleted likewise.
     */
    private Reply checkTicket(Call call) {
        JsonObject t = ticketByTransaction(call.session.company, call.query("transactionID"));
        if (t == null || num(t, "TicketStatus") == 2) {
            return reply(fail(t == null ? "TicketNotFound" : "TicketDeleted"));
        }
        if (bool(t, "IsChecked")) {
            log(t, call.session, CHECK_LOG, "Soát vé", "Vé đã được soát trước đó");
            JsonObject answer = fail("TicketIsChecked").getAsJsonObject();
            answer.addProperty("data", GSON.toJson(t));
            return reply(answer);
        }
        t.addProperty("IsChecked", true);
        t.addProperty("CheckedBy", str(call.session.user, "FullName"));
        t.addProperty("CheckedDate", now());
        log(t, call.session, CHECK_LOG, "Soát vé", "Đã soát vé");
        return reply(ok(t));
    }

    /** GET tickets/checkedpaging?start&length&fromDate&toDate: the company's checked tickets by CheckedDate, last checked first. */
    private Reply checkedPaging(Call call) {
        Instant from = parseDate(call.query("fromDate"));
        Instant to = parseDate(call.query("toDate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : companyTickets(call.session.company)) {
            Instant checked = parseDate(str(t, "CheckedDate"));
            if (bool(t, "IsChecked") && checked != null && (from == null || !checked.isBefore(from)) && (to == null || !checked.isAfter(to))) {
                found.add(t);
            }
        }
        found.sort((a, b) -> parseDate(str(b, "CheckedDate")).compareTo(parseDate(str(a, "CheckedDate"))));
        return reply(page(found, call));
    }

    /** GET tickets/getcheckedauditinglog?id=RefID: the ticket's checks (InvoiceHistoryEntity), oldest first. */
    private Reply checkLog(Call call) {
        return logOf(call, call.query("id"), CHECK_LOG);
    }

    /** GET tickets/suggestedvalue?companyID&field&searchValue: up to 20 tickets whose field (TransactionID, InvNo, CustomFieldN) contains the value, newest first. */
    private Reply suggestedValue(Call call) {
        JsonArray list = new JsonArray();
        String value = lower(call.query("searchValue"));
        if (String.valueOf(companyId(call.session.company)).equals(call.query("companyID")) && !value.isEmpty()) {
            List<JsonObject> own = companyTickets(call.session.company);
            for (int i = own.size() - 1; i >= 0 && list.size() < 20; i--) {
                if (contains(own.get(i), nz(call.query("field")).isEmpty() ? "TransactionID" : call.query("field"), value)) {
                    list.add(own.get(i));
                }
            }
        }
        return reply(ok(list));
    }

    // ---------------------------------------------------------------- hooks for tests

    synchronized String otpFor(String login) {
        JsonObject user = userByLogin(login, null);
        return user == null ? null : otps.get(id(user));
    }

    synchronized List<JsonObject> devices() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            copy.add(d.deepCopy());
        }
        return copy;
    }

    synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    synchronized void expireTokens() {
        sessions.clear();
    }

    /** Sets a user's password (as the web portal would): the user's tokens issued so far go stale. */
    synchronized void changePassword(String login, String password) {
        JsonObject user = userByLogin(login, null);
        user.addProperty("password", password);
        for (Session s : sessions.values()) {
            if (id(s.user).equals(id(user))) {
                staleTokens.add(s.token);
            }
        }
    }

    synchronized List<JsonObject> tickets() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject t : tickets) {
            copy.add(t.deepCopy());
        }
        return copy;
    }

    synchronized List<JsonObject> mails() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject m : mails) {
            copy.add(m.deepCopy());
        }
        return copy;
    }

    synchronized int remainingQuota(String companyTaxCode) {
        JsonObject resource = resource(requireCompany(companyTaxCode));
        return resource == null ? -1 : remaining(resource);
    }

    synchronized void setRemainingQuota(String companyTaxCode, int remaining) {
        JsonObject company = requireCompany(companyTaxCode);
        JsonObject resource = resource(company);
        if (resource == null) {
            resource = new JsonObject();
            resource.addProperty("UsedInvoiceQuantity", 0);
            company.add("resource", resource);
        }
        resource.addProperty("TotalInvoiceQuantity", (int) num(resource, "UsedInvoiceQuantity") + remaining);
    }

    synchronized void setResource(String companyTaxCode, JsonObject resource) {
        requireCompany(companyTaxCode).add("resource", resource == null ? JsonNull.INSTANCE : resource.deepCopy());
    }

    // ---------------------------------------------------------------- helpers

    private Session sessionOf(Call call) {
        for (String value : call.headerValues("Authorization")) {
            String v = value.trim();
            if (v.regionMatches(true, 0, "Bearer ", 0, 7)) {
                Session s = sessions.get(v.substring(7).trim());
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private void newOtp(JsonObject user) {
        otps.put(id(user), String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
    }

    private boolean isTrusted(JsonObject user, String deviceId) {
        Set<String> trusted = trustedDevices.get(id(user));
        return deviceId != null && trusted != null && trusted.contains(deviceId);
    }

    private JsonObject companyByTaxCode(String taxCode) {
        for (JsonObject c : companies) {
            if (taxCode(c).equals(taxCode == null ? null : taxCode.trim())) {
                return c;
            }
        }
        return null;
    }

    /** By user name or e-mail (any case) or phone; with a company, only its members. */
    private JsonObject userByLogin(String login, JsonObject company) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        String l = login.trim();
        for (JsonObject u : users) {
            boolean match = l.equalsIgnoreCase(str(u, "UserName")) || l.equalsIgnoreCase(str(u, "Email"))
                    || l.equals(str(u, "PhoneNumber"));
            if (match && (company == null || u.getAsJsonArray("taxCodes").contains(company.getAsJsonObject("info").get("CompanyTaxCode")))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject requireCompany(String taxCode) {
        JsonObject company = companyByTaxCode(taxCode);
        if (company == null) {
            throw new IllegalArgumentException("no company with tax code " + taxCode);
        }
        return company;
    }

    private List<JsonObject> companyTickets(JsonObject company) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject t : tickets) {
            if (num(t, "CompanyID") == companyId(company)) {
                own.add(t);
            }
        }
        return own;
    }

    /** By RefID, within a company (null: any company). */
    private JsonObject ticketByRef(JsonObject company, String refId) {
        for (JsonObject t : company == null ? tickets : companyTickets(company)) {
            if (str(t, "RefID").equalsIgnoreCase(nz(refId).trim())) {
                return t;
            }
        }
        return null;
    }

    /** By TransactionID (the code in the QR), within a company (null: any company). */
    private JsonObject ticketByTransaction(JsonObject company, String transactionId) {
        for (JsonObject t : company == null ? tickets : companyTickets(company)) {
            if (str(t, "TransactionID").equalsIgnoreCase(nz(transactionId).trim())) {
                return t;
            }
        }
        return null;
    }

    /** The stored ticket a request's Data (the app's TicketChecked JSON) stands for. */
    private JsonObject ticketOfData(JsonObject company, String data) {
        JsonObject sent = object(data);
        JsonObject t = ticketByRef(company, str(sent, "RefID"));
        return t != null ? t : ticketByTransaction(company, str(sent, "TransactionID"));
    }

    private static JsonObject templateById(JsonObject company, String templateId) {
        for (JsonElement e : company.getAsJsonArray("ticketTemplates")) {
            if (str(e.getAsJsonObject(), "TicketTemplateID").equalsIgnoreCase(templateId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject routeById(JsonObject company, String routeId) {
        for (JsonElement e : company.getAsJsonArray("routes")) {
            if (str(e.getAsJsonObject(), "RouteID").equalsIgnoreCase(nz(routeId))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** CustomConfigValue of a template's OtherInfo field (TemplateConfigField list), "" if absent. */
    private static String otherInfo(JsonObject template, String fieldName) {
        JsonElement fields = parse(str(template, "OtherInfo"));
        for (JsonElement e : fields.isJsonArray() ? fields.getAsJsonArray() : new JsonArray()) {
            if (str(e.getAsJsonObject(), "FieldName").equalsIgnoreCase(fieldName)) {
                return str(e.getAsJsonObject(), "CustomConfigValue");
            }
        }
        return "";
    }

    private static JsonObject resource(JsonObject company) {
        JsonElement e = company.get("resource");
        return e == null || e.isJsonNull() ? null : e.getAsJsonObject();
    }

    private static int remaining(JsonObject resource) {
        return resource == null ? 0 : (int) (num(resource, "TotalInvoiceQuantity") - num(resource, "UsedInvoiceQuantity"));
    }

    /** A ticket field's value, or its CustomData entry (custom fields). */
    private static String fieldValue(JsonObject t, String field) {
        String value = str(t, field);
        return value.isEmpty() ? str(object(str(t, "CustomData")), field) : value;
    }

    /** Whether the field contains the (lower-case) key; no field: number, code, name or route. */
    private static boolean contains(JsonObject t, String field, String key) {
        if (field != null && !field.isEmpty()) {
            return lower(fieldValue(t, field)).contains(key);
        }
        for (String f : new String[]{"InvNo", "TransactionID", "TicketName", "Route"}) {
            if (lower(str(t, f)).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesIfGiven(String wanted, String value) {
        return wanted == null || wanted.trim().isEmpty() || wanted.trim().equalsIgnoreCase(value);
    }

    void log(JsonObject t, Session session, String type, String action, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("ActionName", action);
        e.addProperty("AuditingLogTime", now());
        e.addProperty("CompanyID", (int) num(t, "CompanyID"));
        e.addProperty("Description", description);
        e.addProperty("EventID", UUID.randomUUID().toString());
        e.addProperty("IPAddress", "127.0.0.1");
        e.addProperty("ObjectID", str(t, "RefID"));
        e.addProperty("ObjectName", str(t, "InvNo"));
        e.addProperty("ObjectReference", str(t, "TransactionID"));
        e.addProperty("TypeAuditingLog", type);
        e.addProperty("UserID", id(session.user));
        e.addProperty("UserName", str(session.user, "FullName"));
        auditLogs.computeIfAbsent(str(t, "RefID"), k -> new ArrayList<>()).add(e);
    }

    private Reply logOf(Call call, String refId, String type) {
        JsonObject t = ticketByRef(call.session.company, refId);
        if (t == null) {
            t = invoices.invoice(taxCode(call.session.company), refId);
        }
        if (t == null) {
            return reply(fail("TicketNotFound"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject e : auditLogs.getOrDefault(str(t, "RefID"), Collections.<JsonObject>emptyList())) {
            if (type.equals(str(e, "TypeAuditingLog"))) {
                list.add(e);
            }
        }
        return reply(ok(list));
    }

    private void mail(JsonObject param, JsonObject t, Session session, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("Type", type);
        m.addProperty("RefID", str(t, "RefID"));
        m.addProperty("TransactionID", str(t, "TransactionID"));
        m.addProperty("EmailReceiver", str(param, "EmailReceiver"));
        m.addProperty("EmailReceiverName", str(param, "EmailReceiverName"));
        m.addProperty("ccReceiveEmail", str(param, "ccReceiveEmail"));
        m.addProperty("bccReceiveEmail", str(param, "bccReceiveEmail").isEmpty() ? str(param, "bccReceiveEmaill") : str(param, "bccReceiveEmail"));
        m.addProperty("Subject", str(param, "TypeEmail").isEmpty() ? str(param, "typeEmail") : str(param, "TypeEmail"));
        m.addProperty("SentBy", id(session.user));
        m.addProperty("SentDate", now());
        m.addProperty("Body", html(Collections.singletonList(ticketLines(t, session.company))));
        mails.add(m);
    }

    /** What a ticket shows, one line each: seller, numbers, trip, customer, custom fields, amounts, code. */
    private static List<String> ticketLines(JsonObject t, JsonObject company) {
        JsonObject info = company.getAsJsonObject("info");
        List<String> lines = new ArrayList<>();
        lines.add(str(info, "CompanyName"));
        lines.add("MST: " + str(info, "CompanyTaxCode") + " - " + str(info, "CompanyAddress"));
        lines.add(str(t, "TicketName"));
        lines.add("Mẫu số: " + str(t, "InvTemplateNo") + "  Ký hiệu: " + str(t, "InvSeries") + "  Số: " + str(t, "InvNo"));
        if (num(t, "TicketType") == 2) {
            lines.add("Tuyến: " + str(t, "Route") + " (" + str(t, "From") + " - " + str(t, "Destination") + ")");
            lines.add("Khởi hành: " + displayDate(str(t, "DepatureDate"), "dd/MM/yyyy") + " " + str(t, "DepatureTime"));
            lines.add("Biển số xe: " + str(t, "VehicleNo") + "  Ghế: " + str(t, "Seat"));
        }
        if (!str(t, "AccountObjectName").isEmpty()) {
            lines.add("Khách hàng: " + str(t, "AccountObjectName") + (str(t, "AccountObjectAddress").isEmpty() ? "" : ", " + str(t, "AccountObjectAddress")));
        }
        if (!str(t, "Period").isEmpty()) {
            lines.add("Kỳ: " + str(t, "Period"));
        }
        for (Map.Entry<String, JsonElement> e : object(str(t, "CustomData")).entrySet()) {
            String label = e.getKey();
            for (JsonElement x : company.getAsJsonArray("customFields")) {
                if (str(x.getAsJsonObject(), "FieldName").equals(e.getKey())) {
                    label = str(x.getAsJsonObject(), "DisplayText");
                }
            }
            lines.add(label + ": " + (e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : ""));
        }
        if (num(t, "VATAmount") != 0) {
            lines.add("Giá chưa thuế: " + money(num(t, "AmountWithoutVAT")) + "  Thuế GTGT " + BigDecimal.valueOf(num(t, "VATRate")).stripTrailingZeros().toPlainString() + "%: " + money(num(t, "VATAmount")));
        }
        lines.add("Giá vé: " + money(num(t, "Amount")));
        lines.add("Ngày: " + displayDate(str(t, "InvDate"), "dd/MM/yyyy HH:mm"));
        lines.add("Mã tra cứu: " + str(t, "TransactionID") + "  (QR: ?sc=" + str(t, "TransactionID") + ")");
        if (num(t, "TicketStatus") == 2) {
            lines.add("ĐÃ XÓA BỎ");
        }
        return lines;
    }

    private static String html(List<List<String>> pages) {
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body style=\"font-family:sans-serif\">");
        for (List<String> page : pages) {
            h.append("<div style=\"page-break-after:always;text-align:center\">");
            for (String line : page) {
                h.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
            }
            h.append("</div>");
        }
        return h.append("</body></html>").toString();
    }

    /** A small real PDF: one page per ticket, its lines in Helvetica (diacritics dropped). */
    static byte[] pdf(List<List<String>> pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            int height = 40 + 12 * pages.get(i).size();
            StringBuilder text = new StringBuilder("BT /F1 8 Tf 12 TL 10 " + (height - 16) + " Td\n");
            for (String line : pages.get(i)) {
                String ascii = Normalizer.normalize(line, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                        .replace('đ', 'd').replace('Đ', 'D').replaceAll("[^\\x20-\\x7E]", "?");
                text.append('(').append(ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 " + height + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%,.0f", value).replace(',', '.') + " đ";
    }

    /** The server's time stamps: "2024-01-05T10:00:00+07:00" in the system zone. */
    static String now() {
        return ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DATE_OUT);
    }

    /** The app's dates, quoted or not: with an offset ("+07:00" or "+0700"), else local date-time or date; null if none. */
    static Instant parseDate(String value) {
        String v = nz(value).replace("\"", "").trim().replace(' ', '+');
        try {
            return OffsetDateTime.parse(v, DATE_IN).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(v).atZone(ZoneId.systemDefault()).toInstant();
            } catch (DateTimeParseException e2) {
                try {
                    return LocalDate.parse(v.substring(0, Math.min(10, v.length()))).atStartOfDay(ZoneId.systemDefault()).toInstant();
                } catch (DateTimeParseException e3) {
                    return null;
                }
            }
        }
    }

    /** The date part ("yyyy-MM-dd") of one of the app's dates, or null. */
    static String day(String value) {
        String v = nz(value).replace("\"", "").trim();
        return v.length() < 10 ? null : v.substring(0, 10);
    }

    static String displayDate(String value, String pattern) {
        Instant instant = parseDate(value);
        return instant == null ? "" : DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(instant);
    }

    /** ids joined by ',' or ';'. */
    static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : nz(joined).split("[,;]")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** ResultEntityBase of one page (start, length) of the rows, with recordsTotal. */
    static JsonObject page(List<JsonObject> rows, Call call) {
        int start = Math.max(0, intQuery(call, "start", 0));
        int length = intQuery(call, "length", rows.size());
        JsonArray slice = new JsonArray();
        for (int i = start; i < rows.size() && i < start + Math.max(0, length); i++) {
            slice.add(rows.get(i));
        }
        JsonObject answer = ok(slice).getAsJsonObject();
        answer.addProperty("recordsTotal", rows.size());
        answer.addProperty("recordsFiltered", rows.size());
        return answer;
    }

    static int intQuery(Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Parsed JSON text, JsonNull when empty or not JSON. */
    static JsonElement parse(String json) {
        try {
            JsonElement e = json == null || json.trim().isEmpty() ? null : JsonParser.parseString(json);
            return e == null ? JsonNull.INSTANCE : e;
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    static JsonObject object(String json) {
        JsonElement e = parse(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || str(o, name).isEmpty() ? 0 : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String lower(String s) {
        return nz(s).trim().toLowerCase(Locale.ROOT);
    }

    private static Reply oauthError(String error, String description, boolean authenticator) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        body.addProperty("error_uri", authenticator);
        return new Reply(400, body);
    }

    static Reply reply(JsonElement wrapper) {
        return new Reply(200, wrapper);
    }

    /** ResultEntityBase for a success; data goes out as JSON text, as the entity's String field wants. */
    static JsonElement ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("data", data == null || data.isJsonNull() ? null
                : data.isJsonPrimitive() ? data.getAsString() : GSON.toJson(data));
        return o;
    }

    /** ResultEntityBase for a failure: the code goes in error and errorCode. */
    static JsonElement fail(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", code);
        JsonArray codes = new JsonArray();
        codes.add(code);
        o.add("errorCode", codes);
        return o;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String id(JsonObject user) {
        return str(user, "UserID");
    }

    static int companyId(JsonObject company) {
        return company.getAsJsonObject("info").get("CompanyID").getAsInt();
    }

    static String taxCode(JsonObject company) {
        return str(company.getAsJsonObject("info"), "CompanyTaxCode");
    }
}
