/*
 * Runs Robolectric end-to-end checks of the transport-ticket form against a stub backend that
 * setUp starts and tearDown stops around each test. Each test logs in, then open() finds a
 * template row on the issue tab, taps it and returns the form it starts. fill() drives that form
 * through the route popup, the date dialog, the hour and plate lists, the seat box and the price.
 * After tapping issue, the tests read the backend's recorded tickets and requests, the latest
 * toast and the next started activity. withText() finds the view to tap for a given label.
 */
package vn.com.cyretro.meticket.controller.transporttickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.entity.TicketTemplate;

@RunWith(RobolectricTestRunner.class)
public class TransportTicketTest {
    /**
     * Backend for the current test; its tickets() and requests() logs are what the assertions
     * read.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so no backend outlives the test that started it.
        server.stop();
    }

    /** The bus company's template without a fixed route: the user picks route, day, hour, plate, seat and price. */
    @Test
    public void issuesAChosenSeatWhichIsThenTaken() throws Exception {
        MainTicketActivity main = AppHost.login("0101234567", "admin@bus-demo.example", "Admin@123");

        TransportTicketsActivity form = open(main.issueTicketFragment, "Vé xe khách liên tỉnh");
        fill(form, "Hà Nội - Hải Phòng", "13:00", "29B-678.90", "A1", "150000");
        AppHost.tap(form.tvMainIssueTicket);
        // waitFor keeps polling until a started activity appears; AppHost.start then builds it,
        // and the cast fails if the issue led anywhere but the detail screen.
        DetailTicketActivity detail = (DetailTicketActivity) AppHost.start(
                AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity()));
        assertTrue(form.isFinishing());
        assertEquals(1, server.tickets().size());
        JsonObject t = server.tickets().get(0);
        assertEquals("Hà Nội - Hải Phòng", t.get("Route").getAsString());
        assertEquals("13:00", t.get("DepatureTime").getAsString());
        assertEquals("29B-678.90", t.get("VehicleNo").getAsString());
        assertEquals("A1", t.get("Seat").getAsString());
        // A delta of 0 demands the exact amount sent from the price box.
        assertEquals(150000, t.get("Amount").getAsDouble(), 0);
        // Expected day mirrors fill(): one month ahead, day 15. Calendar.add rolls the year, so a
        // run in December expects January of the following year. substring(0, 10) keeps only the
        // yyyy-mm-dd part of the stored value.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        assertEquals(String.format("%tY-%<tm-15", next), t.get("DepatureDate").getAsString().substring(0, 10));
        assertTrue(detail.getIntent().getStringExtra(DetailTicketActivity.KEY_LIST_TICKET).contains(t.get("TransactionID").getAsString()));

        // the same seat on the same trip is sold: the server refuses it and the form stays open
        TransportTicketsActivity again = open(main.issueTicketFragment, "Vé xe khách liên tỉnh");
        fill(again, "Hà Nội - Hải Phòng", "13:00", "29B-678.90", "A1", "150000");
        AppHost.tap(again.tvMainIssueTicket);
        // Polls until the error toast is shown, which is the sign that the server refused the
        // second sale.
        AppHost.waitFor(() -> "Có lỗi xảy ra".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(1, server.tickets().size());
        assertFalse(again.isFinishing());
    }

    /** With no seat entered, the form itself refuses to issue and asks for a seat; nothing reaches the server. */
    @Test
    public void refusesToIssueWithoutASeat() throws Exception {
        MainTicketActivity main = AppHost.login("0101234567", "admin@bus-demo.example", "Admin@123");
        TransportTicketsActivity form = open(main.issueTicketFragment, "Vé xe khách Hà Nội - Hải Phòng");
        // Waits until the form has its route, so the tap below is refused for the empty seat
        // alone.
        AppHost.waitFor(() -> form.currentRoute != null);
        AppHost.tap(form.tvMainIssueTicket);
        // Gives any request time to go out before checking that none reached the publish endpoint.
        AppHost.idle(500);
        assertEquals(form.getString(R.string.error_seat_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("signandpublish")));
        assertTrue(server.tickets().isEmpty());
    }

    /** Taps the template row on the issue tab and starts the screen it opens. */
    private static TransportTicketsActivity open(IssueTicketFragment issue, String templateName) throws Exception {
        // Returning null keeps waitFor polling while the list has not loaded yet. Only
        // TicketTemplate items are matched, by exact TemplateName, and the first match wins.
        int position = AppHost.waitFor(() -> {
            for (int i = 0; i < issue.items.size(); i++) {
                Object item = issue.items.get(i);
                if (item instanceof TicketTemplate && templateName.equals(((TicketTemplate) item).TemplateName)) {
                    return i;
                }
            }
            return null;
        });
        // A row is bound only once it is scrolled into view; until then
        // findViewHolderForAdapterPosition gives null, hence the wait.
        issue.mRecyclerView.scrollToPosition(position);
        RecyclerView.ViewHolder row = AppHost.waitFor(() -> issue.mRecyclerView.findViewHolderForAdapterPosition(position));
        AppHost.tap(row.itemView.findViewById(R.id.lnItem));
        return (TransportTicketsActivity) AppHost.next();
    }

    /** Picks the route from the list the screen opens, a day (the 15th of next month), the hour, the plate, a seat and the price. */
    private static void fill(TransportTicketsActivity form, String route, String hour, String plate, String seat, String price) throws Exception {
        // The route list opens in a popup on its own; wait until that popup exists, then until the
        // wanted route shows in it.
        RecyclerView routes = AppHost.waitFor(() -> form.spSelectRouter.viewPopup == null ? null
                : (RecyclerView) form.spSelectRouter.viewPopup.findViewById(R.id.rcvContent));
        AppHost.tap(AppHost.waitFor(() -> withText(routes, route)));
        assertEquals(route, form.tvRouteName.getText().toString());

        AppHost.tap(form.lnSelectDate);
        AppHost.idle(300);
        // The dialog is looked up by the tag equal to its class's simple name. buttonFuture moves
        // the calendar one month ahead before day 15 is tapped.
        DialogSelectDateTransport dialog = (DialogSelectDateTransport) form.getSupportFragmentManager()
                .findFragmentByTag(DialogSelectDateTransport.class.getSimpleName());
        AppHost.tap(dialog.calendarView.buttonFuture);
        AppHost.tap(withText(dialog.calendarView, "15"));
        AppHost.tap(dialog.tvDone);
        AppHost.idle(300);

        AppHost.tap(withText(form.rvDataHour, hour));
        AppHost.tap(withText(form.rvDataLicensePlates, plate));
        form.edAddSeat.setText(seat);
        // Typing alone does not add the seat; the add button must be tapped.
        AppHost.tap(form.ivAddSeat);
        form.edtTotalAmount.setText(price);
        AppHost.idle(300);
    }

    /** The clickable view holding a visible text equal to the given one, or null. */
    private static View withText(View view, String text) {
        // An invisible view hides its whole subtree, so nothing under it can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Whole-text match only: searching "1" does not hit a cell showing "15".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    // a row's text sits in a view whose clickable parent takes the tap
                    return found.isClickable() || !(group.isClickable()) ? found : group;
                }
            }
        }
        return null;
    }
}
