// Stand-in for the app's backend, which can't be had: a small in-memory HTTP server that speaks the
// JSON of the app's entity classes, for tests and for running the app locally.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP plumbing: binds 127.0.0.1, turns each exchange into a {@link Call}, lets {@link StubState}
 * answer it and writes the {@link Reply}. Each base URL of the app is a path prefix under
 * {@link #baseUrl()}: BASE_URL = baseUrl() + API, BASE_URL_NPS = + NPS, FEED_BACK_URL = + FEEDBACK,
 * TAX_CODE_URL = + TAX_CODE, PREVIEW_INVOICE_URL = + PREVIEW, ISMACService.BASE_URL = + ISMAC,
 * UpdateRunnable.STORE_URL = + STORE + "?id=".
 */
public final class StubServer {
    public static final String API = "api/";
    public static final String NPS = "nps/";
    public static final String FEEDBACK = "feedback/";
    public static final String TAX_CODE = "taxcode/";
    public static final String PREVIEW = "preview/";
    public static final String ISMAC = "ismac/";
    public static final String STORE = "store/apps/details";

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;

    private StubServer(HttpServer http, ExecutorService pool, StubState state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
    }

    /** Starts on a free port with the data file from the class path. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts on the given port (0 = any free one) with the data file from the class path. */
    public static StubServer start(int port) {
        try {
            StubState state = new StubState(loadData());
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, state);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:PORT/"; append API, NPS, ... for the app's base URLs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The OTP currently issued to a user (by user name, e-mail or phone), or null. */
    public String otpFor(String user) {
        return state.otpFor(user);
    }

    /** Device registrations stored by Notification/InsertMobileDeviceInfo (DeviceInfo JSON). */
    public List<JsonObject> devices() {
        return state.devices();
    }

    /** Every request seen so far, as "METHOD /path". */
    public List<String> requests() {
        return state.requests();
    }

    /** Drops every issued access token, so the next authorised call answers 401. */
    public void expireTokens() {
        state.expireTokens();
    }

    /** Changes a user's password (by user name, e-mail or phone); the user's tokens then answer INVALIDTOKEN. */
    public void changePassword(String user, String password) {
        state.changePassword(user, password);
    }

    /** Every ticket issued so far (all companies), as the TicketChecked JSON the server keeps. */
    public List<JsonObject> tickets() {
        return state.tickets();
    }

    /** Every e-mail sent by tickets/sendemail, tickets/senddeleteemail and tickets/delete. */
    public List<JsonObject> mails() {
        return state.mails();
    }

    /** Tickets a company (by tax code) may still issue; -1 when it bought no ticket resource. */
    public int remainingQuota(String companyTaxCode) {
        return state.remainingQuota(companyTaxCode);
    }

    /** Sets how many tickets a company (by tax code) may still issue; buys a resource if it has none. */
    public void setRemainingQuota(String companyTaxCode, int remaining) {
        state.setRemainingQuota(companyTaxCode, remaining);
    }

    /**
     * Replaces a company's ticket resource (DashboardResourceEntity names: TotalInvoiceQuantity,
     * UsedInvoiceQuantity, StartDate, ExpiredDate); null means none bought.
     */
    public void setResource(String companyTaxCode, JsonObject resource) {
        state.setResource(companyTaxCode, resource);
    }

    /** The e-sign signer approves the company's devices waiting since Invoice/AddEsignDevice. */
    public void approveEsignDevices(String companyTaxCode) {
        state.publish.approveDevices(companyTaxCode);
    }

    /** Every invoice e-mail sent (Invoice/SendEmail, SendRemoveInvoiceEmail, SendMultiEmailToReceiver, publish and send). */
    public List<JsonObject> invoiceMails() {
        return state.publish.mails();
    }

    /** The version and what's-new markup that the store's listing shows from now on. */
    public void setStoreListing(String version, String whatsNew) {
        state.store.set(version, whatsNew);
    }

    public StubState state() {
        return state;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        System.out.flush();
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) {
                throw new IOException("stubserver/data.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = state.dispatch(Call.read(ex));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("Message", "An error has occurred: " + e);
            reply = new Reply(500, body);
        }
        byte[] bytes = reply.raw != null ? reply.raw : StubState.GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: method, decoded path, query and form fields, headers, raw body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, List<String>> headers;
        public final String body;
        /** Set by StubState for routes that need a bearer token. */
        public StubState.Session session;

        Call(String method, String path, Map<String, String> query, Map<String, String> form,
             Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.headers = headers;
            this.body = body;
        }

        static Call read(HttpExchange ex) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
            }
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(body) : Collections.<String, String>emptyMap();
            return new Call(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(),
                    parse(ex.getRequestURI().getRawQuery()), form, ex.getRequestHeaders(), body);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String form(String name) {
            return form.get(name);
        }

        /** First value of a header, any case. */
        public String header(String name) {
            List<String> values = headerValues(name);
            return values.isEmpty() ? null : values.get(0);
        }

        public List<String> headerValues(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return Collections.emptyList();
        }

        /** The body as a JSON object (empty object when there is none). */
        public JsonObject json() {
            JsonElement e = body.trim().isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        private static Map<String, String> parse(String raw) throws UnsupportedEncodingException {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(key, value);
            }
            return map;
        }
    }

    /** Status code and JSON body of an answer, or raw bytes of a file (previews). */
    public static final class Reply {
        public final int status;
        public final JsonElement body;
        public final byte[] raw;
        public final String contentType;

        public Reply(int status, JsonElement body) {
            this(status, body, null, null);
        }

        private Reply(int status, JsonElement body, byte[] raw, String contentType) {
            this.status = status;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
        }

        /** A file answer, e.g. application/pdf. */
        public static Reply file(String contentType, byte[] raw) {
            return new Reply(200, null, raw, contentType);
        }
    }
}
