// Stand-in for the app's NPS survey host and its feedback host, which can't be had: the surveys
// (from data.json) with their answers and cancel counts per user, and the feedback messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * NPS routes under {@link StubServer#NPS} (BASE_URL_NPS) and feedback routes under
 * {@link StubServer#FEEDBACK} (FEED_BACK_URL).
 *
 * NPS: "perform-servey-custom/gen-token-jwt" gives a token for the body's UserName/UserId; the
 * "api/servey/..." calls carry it in the body's Token and answer {Success: false, Data:
 * "InvalidToken"} without a known one. Answers are ResultEntityNPS / ResultListNPS {Success, Data}.
 * A survey (Survey JSON, data.json "surveys") is listed for a user while it is active, within its
 * dates, of the asked ApplicationCode, and not finished by that user (SaveServeyResult with
 * IsFinishServey). UpdateCancelCount counts the user's cancels, shown as the survey's CancelCount.
 *
 * Feedback: "CUVOService.svc/json/InsertFeedback" stores the body's feedbackCust (FeedbackEntity
 * names); "services/FeedbackService.svc/json/GetCustomerFeedbackLink?username&userapp" answers, as
 * a JSON string, the link of a page listing the messages whose CustomerFullName is username and
 * CustomerCompany is userapp.
 */
public final class StubFeedback {
    interface Registrar {
        void add(String method, String path, StubState.Handler handler);
    }

    private static final String NPS = "/" + StubServer.NPS;
    private static final String FEEDBACK = "/" + StubServer.FEEDBACK;
    private static final String HISTORY = FEEDBACK + "history";

    private final List<JsonObject> surveys = new ArrayList<>();
    /** NPS token to {UserName, UserId}. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** "ServeyCustomID|UserName" finished. */
    private final Set<String> finished = new HashSet<>();
    /** "ServeyCustomID|UserName" to the cancels counted. */
    private final Map<String, Integer> cancels = new HashMap<>();
    private final List<JsonObject> results = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();

    StubFeedback(JsonObject data) {
        if (data.has("surveys")) {
            for (JsonElement e : data.getAsJsonArray("surveys")) {
                surveys.add(e.getAsJsonObject());
            }
        }
    }

    void routes(Registrar r) {
        r.add("POST", NPS + "perform-servey-custom/gen-token-jwt", this::genToken);
        r.add("POST", NPS + "api/servey/GetListServeyForUser", this::surveysForUser);
        r.add("POST", NPS + "api/servey/SaveServeyResult", this::saveResult);
        r.add("POST", NPS + "api/servey/UpdateCancelCount", this::cancel);
        r.add("POST", FEEDBACK + "CUVOService.svc/json/InsertFeedback", this::insertFeedback);
        r.add("GET", FEEDBACK + "services/FeedbackService.svc/json/GetCustomerFeedbackLink", this::historyLink);
        r.add("GET", HISTORY, this::historyPage);
    }

    /** Answers saved by SaveServeyResult (the request JSON, DataResult parsed), oldest first. */
    public synchronized List<JsonObject> surveyResults() {
        return copy(results);
    }

    /** Messages stored by InsertFeedback (feedbackCust plus FeedbackID, CreatedDate), oldest first. */
    public synchronized List<JsonObject> feedbacks() {
        return copy(feedbacks);
    }

    // ---------------------------------------------------------------- NPS

    private synchronized Reply genToken(Call call) {
        JsonObject body = call.json();
        if (str(body, "UserName").isEmpty()) {
            return nps(false, new JsonPrimitive("UserNameRequired"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject user = new JsonObject();
        user.addProperty("UserName", str(body, "UserName"));
        user.addProperty("UserId", str(body, "UserId"));
        tokens.put(token, user);
        return nps(true, new JsonPrimitive(token));
    }

    private synchronized Reply surveysForUser(Call call) {
        JsonObject user = tokens.get(str(call.json(), "Token"));
        if (user == null) {
            return nps(false, new JsonPrimitive("InvalidToken"));
        }
        String app = str(call.json(), "ApplicationCode");
        Instant now = Instant.now();
        JsonArray list = new JsonArray();
        for (JsonObject s : surveys) {
            Instant start = StubState.parseDate(str(s, "StartDate"));
            Instant end = StubState.parseDate(str(s, "ExpiredDate"));
            String key = key(str(s, "ServeyCustomID"), user);
            if ("true".equalsIgnoreCase(str(s, "Inactive")) || !app.equals(str(s, "ApplicationCode"))
                    || (start != null && start.isAfter(now)) || (end != null && end.isBefore(now))
                    || finished.contains(key)) {
                continue;
            }
            JsonObject row = s.deepCopy();
            row.addProperty("UserName", str(user, "UserName"));
            row.addProperty("UserID", str(user, "UserId"));
            row.addProperty("CancelCount", String.valueOf(cancels.getOrDefault(key, 0)));
            row.addProperty("IsFinishServey", "false");
            list.add(row);
        }
        return nps(true, list);
    }

    private synchronized Reply saveResult(Call call) {
        JsonObject body = call.json();
        JsonObject user = tokens.get(str(body, "Token"));
        if (user == null) {
            return nps(false, new JsonPrimitive("InvalidToken"));
        }
        if (survey(str(body, "ServeyCustomID")) == null) {
            return nps(false, new JsonPrimitive("ServeyNotFound"));
        }
        JsonElement answers;
        try {
            answers = JsonParser.parseString(str(body, "DataResult"));
        } catch (RuntimeException e) {
            answers = null;
        }
        if (answers == null || !answers.isJsonArray()) {
            return nps(false, new JsonPrimitive("DataResultInvalid"));
        }
        JsonObject result = body.deepCopy();
        result.remove("Token");
        result.add("DataResult", answers);
        result.addProperty("CreatedDate", StubState.now());
        results.add(result);
        if (!body.has("IsFinishServey") || body.get("IsFinishServey").getAsBoolean()) {
            finished.add(key(str(body, "ServeyCustomID"), user));
        }
        return nps(true, null);
    }

    private synchronized Reply cancel(Call call) {
        JsonObject body = call.json();
        JsonObject user = tokens.get(str(body, "Token"));
        if (user == null) {
            return nps(false, new JsonPrimitive("InvalidToken"));
        }
        if (survey(str(body, "ServeyCustomID")) == null) {
            return nps(false, new JsonPrimitive("ServeyNotFound"));
        }
        int count = cancels.merge(key(str(body, "ServeyCustomID"), user), 1, Integer::sum);
        return nps(true, new JsonPrimitive(String.valueOf(count)));
    }

    // ---------------------------------------------------------------- feedback

    private synchronized Reply insertFeedback(Call call) {
        JsonElement cust = call.json().get("feedbackCust");
        if (cust == null || !cust.isJsonObject() || str(cust.getAsJsonObject(), "FeedbackDetail").trim().isEmpty()) {
            JsonObject body = new JsonObject();
            body.addProperty("Message", "feedbackCust with a FeedbackDetail is required.");
            return new Reply(400, body);
        }
        JsonObject message = cust.getAsJsonObject().deepCopy();
        message.addProperty("FeedbackID", UUID.randomUUID().toString());
        message.addProperty("CreatedDate", StubState.now());
        feedbacks.add(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("InsertFeedbackResult", str(message, "FeedbackID"));
        return new Reply(200, answer);
    }

    private Reply historyLink(Call call) throws Exception {
        String link = "http://" + call.header("Host") + HISTORY
                + "?username=" + URLEncoder.encode(nz(call.query("username")), "UTF-8")
                + "&userapp=" + URLEncoder.encode(nz(call.query("userapp")), "UTF-8");
        return new Reply(200, new JsonPrimitive(link));
    }

    private synchronized Reply historyPage(Call call) {
        StringBuilder html = new StringBuilder("<html><body><h1>Feedback</h1><ul>");
        for (JsonObject m : feedbacks) {
            if (str(m, "CustomerFullName").equals(nz(call.query("username")))
                    && str(m, "CustomerCompany").equals(nz(call.query("userapp")))) {
                html.append("<li>").append(str(m, "CreatedDate")).append(": ")
                        .append(str(m, "FeedbackDetail").replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            }
        }
        html.append("</ul></body></html>");
        return Reply.file("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject survey(String id) {
        for (JsonObject s : surveys) {
            if (str(s, "ServeyCustomID").equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static String key(String surveyId, JsonObject user) {
        return surveyId + "|" + str(user, "UserName");
    }

    /** ResultEntityNPS / ResultListNPS: {Success, Data}, Data as given (text, a list or null). */
    private static Reply nps(boolean success, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.add("Data", data);
        return new Reply(200, o);
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list) {
            copy.add(o.deepCopy());
        }
        return copy;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
