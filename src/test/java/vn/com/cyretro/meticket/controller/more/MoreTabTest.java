/*
 * Robolectric tests of the More tab: rating, NPS survey, feedback, feedback history, app info and
 * sharing, all against a stub server. Each test logs in and opens the tab through `openMoreTab`,
 * then drives the screens. It checks what the server recorded in its survey results, feedback list
 * and request log. `dialogs` and `dialog` follow the bottom sheets an activity shows by collecting
 * them into the `shown` field. `click` taps a control in a sheet's first row and then idles.
 */
package vn.com.cyretro.meticket.controller.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.controller.more.rating.FormFeedBackActivity;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;

/**
 * The More tab from the launcher: rating (store link, reason form, NPS survey), feedback by type,
 * feedback history, app info and sharing, against the stub server's NPS and feedback hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /**
     * The survey id that the posted survey answer must carry in ServeyCustomID.
     */
    private static final String SURVEY = "5e1f0c00-0000-4000-8000-000000000001";

    private StubServer server;
    /** Bottom sheets seen so far, in the order they were shown. */
    private final List<ListBottomDialog> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void twoStarsLeadThroughTheSurveyAndTheAnswersReachTheServer() throws Exception {
        MoreFragment more = openMoreTab();
        // Two stars opens the reason form, taken as the next started activity.
        more.ratingBar.setRating(2);
        FormReasonRatingActivity form = (FormReasonRatingActivity) AppHost.next();

        // the survey opens over the reason form: pick a score, then comment on it
        ListBottomDialog score = AppHost.waitFor(() -> dialog(form, 1));
        // Score three; it comes back in DataResult as Answer "3".
        click(score, R.id.tvThree);
        click(score, R.id.tvNext);
        ListBottomDialog comment = AppHost.waitFor(() -> dialog(form, 2));
        // the comment sheet asks its question for the score given (6 or lower: nps_title_2)
        TextView question = comment.rcvData.getChildAt(0).findViewById(R.id.tvTitle);
        // Score 3 is 6 or lower, so the question is nps_title_2 filled in with the app name.
        assertEquals(String.format(form.getString(R.string.nps_title_2), form.getString(R.string.app_name)),
                question.getText().toString());
        assertTrue(question.isShown());
        ((EditText) comment.rcvData.getChildAt(0).findViewById(R.id.edtFeedback)).setText("Printing is slow");
        click(comment, R.id.tvNext);
        // Waits until the server holds exactly one survey result.
        AppHost.waitFor(() -> server.state().feedback.surveyResults().size() == 1);
        JsonObject answer = server.state().feedback.surveyResults().get(0);
        assertEquals(SURVEY, answer.get("ServeyCustomID").getAsString());
        assertEquals("admin@bus-demo.example", answer.get("UserName").getAsString());
        // DataResult lists the score first, then the comment.
        assertEquals("[{\"Question\":\"MEINVOICE SatisficPoint\",\"Answer\":\"3\"},{\"Question\":\"FeedBack\",\"Answer\":\"Printing is slow\"}]",
                answer.get("DataResult").toString());
        // A third sheet follows once the survey is sent.
        AppHost.waitFor(() -> dialog(form, 3));

        // the reason goes to the feedback host with the rating, and the form closes
        form.edtContent.setText("The app closes when I print");
        AppHost.tap(form.tvSend);
        AppHost.waitFor(() -> server.state().feedback.feedbacks().size() == 1);
        String detail = server.state().feedback.feedbacks().get(0).get("FeedbackDetail").getAsString();
        // The detail is passed as the assert message so that a failure shows it; [Rating_2*]
        // matches the two stars given.
        assertTrue(detail, detail.startsWith("[Android][") && detail.contains("[Rating_2*]")
                && detail.endsWith("The app closes when I print"));
        AppHost.waitFor(form::isFinishing);
    }

    @Test
    public void highRatingOpensTheStoreAndCancellingTheSurveyIsCounted() throws Exception {
        MoreFragment more = openMoreTab();
        more.ratingBar.setRating(5);
        // Five stars starts the store's market link at once, with no reason form.
        Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=vn.com.cyretro.meticket", store.getDataString());

        more.ratingBar.setRating(1);
        FormReasonRatingActivity form = (FormReasonRatingActivity) AppHost.next();
        ListBottomDialog score = AppHost.waitFor(() -> dialog(form, 1));
        // Cancelling the score sheet gives no answer.
        score.getDialog().cancel();
        AppHost.waitFor(() -> server.requests().contains("POST /nps/api/servey/UpdateCancelCount"));
        // Settling lets any late requests land before the checks below, which find no survey
        // result and only the single sheet that was cancelled.
        AppHost.settle();
        assertTrue(server.state().feedback.surveyResults().isEmpty());
        assertEquals(1, dialogs(form).size());
    }

    @Test
    public void feedbackIsSentOnlyWithTextAndShowsInTheHistory() throws Exception {
        MoreFragment more = openMoreTab();
        AppHost.tap(more.lnFeedback);
        MoreInfoActivity info = (MoreInfoActivity) AppHost.next();
        AppHost.idle(100);
        FeedbackFragmentV2 types = (FeedbackFragmentV2) info.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        // Three feedback types are listed; index 2 is the one whose form is titled feedback_error.
        AppHost.waitFor(() -> types.rcvData.getChildCount() == 3);
        AppHost.tap(types.rcvData.getChildAt(2));
        FormFeedBackActivity form = (FormFeedBackActivity) AppHost.next();
        assertEquals(form.getString(R.string.feedback_error), form.tvTitle.getText().toString());

        // the send button stays off while the text is empty or blank
        assertFalse(form.tvSend.isEnabled());
        form.edtContent.setText("   ");
        assertFalse(form.tvSend.isEnabled());
        form.edtContent.setText("The last line is not printed");
        assertTrue(form.tvSend.isEnabled());
        AppHost.tap(form.tvSend);
        AppHost.waitFor(() -> server.state().feedback.feedbacks().size() == 1);
        JsonObject sent = server.state().feedback.feedbacks().get(0);
        // This type is sent as FeedbackType "2" and tagged "[BUG]" in the detail.
        assertEquals("2", sent.get("FeedbackType").getAsString());
        // The company name comes from the logged-in account on the stub server.
        assertEquals("Demo Bus Company", sent.get("CustomerCompany").getAsString());
        String detail = sent.get("FeedbackDetail").getAsString();
        assertTrue(detail, detail.contains("[BUG]\n") && detail.endsWith("The last line is not printed"));
        AppHost.waitFor(form::isFinishing);

        // the history link the server gives lists the message
        AppHost.tap(more.lnFeedbackHistory);
        Intent history = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, history.getAction());
        // The link points at the stub server, so opening it fetches the history page that should
        // now list the message.
        try (InputStream in = new URL(history.getDataString()).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("The last line is not printed"));
        }
    }

    @Test
    public void appInfoOpensItsHelpLinkAndTheAppCanBeShared() throws Exception {
        MoreFragment more = openMoreTab();
        AppHost.tap(more.lnAppInfo);
        MoreInfoActivity info = (MoreInfoActivity) AppHost.next();
        AppHost.idle(100);
        AppInfoFragment appInfo = (AppInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        List<String> texts = AppHost.visibleTexts(appInfo.getView());
        assertTrue(texts.toString(), texts.contains(info.getString(R.string.app_info_help))
                && texts.contains(info.getString(R.string.app_info_website)));
        assertFalse(appInfo.tvVersion.getText().toString().isEmpty());

        AppHost.tap(appInfo.getView().findViewById(R.id.lnHelp));
        Intent help = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://mobilehelp.vendor.example", help.getDataString());
        // the website row opens nothing (WebsiteClickListener only disables the row)
        AppHost.tap(appInfo.getView().findViewById(R.id.lnWebsite));
        // Null means the website row started no activity.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        AppHost.tap(appInfo.getView().findViewById(R.id.ivBack));
        assertTrue(info.isFinishing());

        AppHost.tap(more.lnFriendRequest);
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(MoreFragment.LINK_SHARE));
    }

    private static MoreFragment openMoreTab() throws Exception {
        MainTicketActivity main = AppHost.login("0101234567", "admin@bus-demo.example", "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.idle(100);
        // Seeing the company name shows that the tab has loaded with the account's data before it
        // is used.
        assertTrue(AppHost.visibleTexts(main.moreFragment.getView()).contains("Demo Bus Company"));
        return main.moreFragment;
    }

    /** The count-th bottom sheet shown on the activity, once its row is laid out; else null. */
    private ListBottomDialog dialog(FragmentActivity activity, int count) {
        List<ListBottomDialog> shown = dialogs(activity);
        // Returns the sheet only when exactly `count` sheets have been seen; for example,
        // dialog(form, 2) after one sheet gives null. It also needs the sheet's first row to be
        // laid out, so waitFor keeps polling until then.
        ListBottomDialog last = shown.size() == count ? shown.get(count - 1) : null;
        return last != null && last.rcvData != null && last.rcvData.getChildCount() > 0 ? last : null;
    }

    /** Bottom sheets shown so far, dismissed ones included (kept in the order they were shown). */
    private List<ListBottomDialog> dialogs(FragmentActivity activity) {
        // getFragments lists only the attached fragments; copying new ones into `shown`, without
        // duplicates, keeps sheets after they are dismissed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListBottomDialog && !shown.contains(f)) {
                shown.add((ListBottomDialog) f);
            }
        }
        return shown;
    }

    private static void click(ListBottomDialog dialog, int id) throws Exception {
        // Every control these tests use sits in the sheet's first row; the idle lets the tap's
        // effects run.
        View view = dialog.rcvData.getChildAt(0).findViewById(id);
        AppHost.tap(view);
        AppHost.idle(100);
    }
}
