// Stand-in for the app store's listing page, which can't be had: the listed version and its
// what's-new text (data.json "store"), in the page places where the app's update check reads them.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * GET {@link StubServer#STORE}?id=PACKAGE: an HTML page whose fourth "hAyfc" element holds the
 * version at child(1).child(0).child(0) and whose second "DWPxHb" element holds the what's-new
 * markup at child(0). The version starts as data.json's (the manifest's versionName, so no update
 * is listed); {@link StubServer#setStoreListing} lists another.
 */
final class StubStore {
    private String version;
    private String whatsNew;

    StubStore(JsonObject data) {
        JsonObject store = data.getAsJsonObject("store");
        version = StubState.str(store, "version");
        whatsNew = StubState.str(store, "whatsNew");
    }

    synchronized void set(String version, String whatsNew) {
        this.version = version;
        this.whatsNew = whatsNew;
    }

    void routes(StubFeedback.Registrar r) {
        r.add("GET", "/" + StubServer.STORE, this::listing);
    }

    private synchronized Reply listing(Call call) {
        if (StubState.nz(call.query("id")).isEmpty()) {
            return new Reply(404, new JsonObject());
        }
        StringBuilder html = new StringBuilder("<html><body>");
        for (int i = 0; i < 3; i++) {
            html.append("<div class=\"hAyfc\"></div>");
        }
        html.append("<div class=\"hAyfc\"><div></div><div><div><span>").append(version).append("</span></div></div></div>");
        html.append("<div class=\"DWPxHb\"></div><div class=\"DWPxHb\"><div>").append(whatsNew).append("</div></div>");
        return Reply.file("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
