/*
 * Drives the item screens reached from the More tab under Robolectric, against a stub backend that
 * is started and stopped around each test, and checks both the list and form and the BUS company's
 * stored items. It reuses shown, find, row and yes from CustomerTest. The item helper looks
 * records up by InventoryItemCode and returns null once one is gone. Deletes go through the row's
 * swipe layout, which one test opens directly and another opens with swipeLeft, a real touch drag.
 */
package vn.com.cyretro.meticket.controller.more.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.com.cyretro.meticket.controller.more.customer.CustomerTest.find;
import static vn.com.cyretro.meticket.controller.more.customer.CustomerTest.row;
import static vn.com.cyretro.meticket.controller.more.customer.CustomerTest.shown;
import static vn.com.cyretro.meticket.controller.more.customer.CustomerTest.yes;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InventoryItemAdapterV2;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;

@RunWith(RobolectricTestRunner.class)
public class InventoryItemTest {
    /**
     * BUS starts with two items, HH00001 and HH00002, so lists wait for 2 rows and a new item gets
     * HH00003.
     */
    private static final String BUS = "0101234567";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** More tab, items: a new item is added, found by search, its price edited, and deleted with the row's swipe action. */
    @Test
    public void itemIsAddedFoundRepricedAndDeleted() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.idle(300);
        // The items entry is found by view id on the More fragment's view.
        AppHost.tap(main.moreFragment.getView().findViewById(R.id.lnInventoryItem));
        InventoryItemActivity activity = (InventoryItemActivity) AppHost.next();
        assertNotNull(activity);
        InventoryItemFragment list = AppHost.waitFor(() -> shown(activity, InventoryItemFragment.class));
        AppHost.waitFor(() -> list.adapter.getItemCount() == 2);

        AppHost.tap(list.ivAdd);
        AddEditInventoryItemFragment form = AppHost.waitFor(() -> shown(activity, AddEditInventoryItemFragment.class));
        // The form fills in the next free code on its own. Waiting for HH00003 keeps the typing
        // from racing that fill.
        AppHost.waitFor(() -> "HH00003".equals(form.edCode.getContent()));
        form.edName.getEdContent().setText("Airport shuttle ticket");
        form.edUnit.getEdContent().setText("Ticket");
        form.edPrice.getEdContent().setText("45000");
        AppHost.tap(form.tvDone);
        JsonObject added = AppHost.waitFor(() -> item("HH00003"));
        // The delta is 0, so the stored price has to match exactly.
        assertEquals(45000, added.get("UnitPrice").getAsDouble(), 0);
        // The same list instance must be back on top, now with 3 rows.
        AppHost.waitFor(() -> shown(activity, InventoryItemFragment.class) == list && list.adapter.getItemCount() == 3);

        list.edSearch.setText("shuttle");
        list.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action runs the query, and only the new item matches the text.
        AppHost.waitFor(() -> list.adapter.getItemCount() == 1);
        AppHost.tap(row(list.rcvData, 0));
        AddEditInventoryItemFragment edit = AppHost.waitFor(() -> shown(activity, AddEditInventoryItemFragment.class));
        assertEquals("Airport shuttle ticket", edit.edName.getContent());
        edit.edPrice.getEdContent().setText("52000");
        AppHost.tap(edit.tvDone);
        // The stored record is polled until the new price lands. EditVersion then shows exactly
        // one update over the inserted version.
        AppHost.waitFor(() -> item("HH00003").get("UnitPrice").getAsDouble() == 52000);
        assertEquals(added.get("EditVersion").getAsInt() + 1, item("HH00003").get("EditVersion").getAsInt());
        // The row formats amounts with the app's shared unit-price format, so the expected text is
        // built the same way. The wait also requires the row to show it, since the list reloads
        // after the save.
        String price = MEInvoiceApplication.decimalFormatUnitPrice.format(52000);
        AppHost.waitFor(() -> shown(activity, InventoryItemFragment.class) == list && list.adapter.getItemCount() == 1
                && price.equals(((InventoryItemAdapterV2.ViewHolder) list.rcvData.getChildViewHolder(row(list.rcvData, 0))).tvAmount.getText().toString()));
        // The holder is fetched after the wait, so it is the one that now shows the new price.
        InventoryItemAdapterV2.ViewHolder holder = (InventoryItemAdapterV2.ViewHolder) list.rcvData.getChildViewHolder(row(list.rcvData, 0));
        assertEquals(MEInvoiceApplication.decimalFormatUnitPrice.format(52000), holder.tvAmount.getText().toString());

        // swiped open, the row shows its delete button
        holder.swipeLayout.open(false);
        // The delete button is tapped only after the swipe layout above has been opened without
        // animation.
        AppHost.tap(holder.tvDelete);
        yes(activity.getSupportFragmentManager());
        AppHost.waitFor(() -> item("HH00003") == null);
        AppHost.waitFor(() -> list.adapter.getItemCount() == 0 && list.lnNoData.getVisibility() == View.VISIBLE);
        // Items are read through the customers part of the server state. Two remain, the seeded
        // ones.
        assertEquals(2, server.state().customers.items(BUS).size());
    }

    /** A code already in use is refused by the server: the form says so and stays, nothing is stored. */
    @Test
    public void takenCodeIsRefused() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.idle(300);
        AppHost.tap(main.moreFragment.getView().findViewById(R.id.lnInventoryItem));
        InventoryItemActivity activity = (InventoryItemActivity) AppHost.next();
        InventoryItemFragment list = AppHost.waitFor(() -> shown(activity, InventoryItemFragment.class));
        AppHost.tap(list.ivAdd);
        AddEditInventoryItemFragment form = AppHost.waitFor(() -> shown(activity, AddEditInventoryItemFragment.class));
        AppHost.waitFor(() -> "HH00003".equals(form.edCode.getContent()));
        // A lower-case copy of a seeded code. The server refuses it too, so its code check ignores
        // case.
        form.edCode.getEdContent().setText("hh00001");
        form.edName.getEdContent().setText("Second bus pass");
        AppHost.tap(form.tvDone);
        AppHost.waitFor(() -> AppHost.app().getString(R.string.inventory_item_code_exist).equals(ShadowToast.getTextOfLatestToast()));
        // The long idle gives the form time to close if it were going to. It must still be the one
        // on top, and nothing may be stored.
        AppHost.idle(1500);
        assertEquals(form, shown(activity, AddEditInventoryItemFragment.class));
        assertEquals(2, server.state().customers.items(BUS).size());
    }

    /**
     * Scans BUS's stored items by InventoryItemCode and returns null when none match.
     */
    private JsonObject item(String code) {
        for (JsonObject i : server.state().customers.items(BUS)) {
            if (code.equals(i.get("InventoryItemCode").getAsString())) {
                return i;
            }
        }
        return null;
    }

    /** An item that an e-invoice's line names (HH00002): its row's delete is refused by the server, the app says so, it stays. */
    @Test
    public void itemNamedByAnInvoiceIsNotDeleted() throws Exception {
        MainTicketActivity main = AppHost.login(BUS, "admin@bus-demo.example", "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.tap(main.moreFragment.getView().findViewById(R.id.lnInventoryItem));
        InventoryItemActivity activity = (InventoryItemActivity) AppHost.next();
        InventoryItemFragment list = AppHost.waitFor(() -> shown(activity, InventoryItemFragment.class));
        AppHost.waitFor(() -> list.adapter.getItemCount() == 2);
        // The row for HH00002 is chosen by its code rather than by a fixed position.
        int position = list.adapter.getData().get(0).getInventoryItemCode().equals("HH00002") ? 0 : 1;
        InventoryItemAdapterV2.ViewHolder holder = (InventoryItemAdapterV2.ViewHolder) list.rcvData.getChildViewHolder(row(list.rcvData, position));
        // The swipe layout is dragged open with real touch events instead of open(false).
        swipeLeft(holder.swipeLayout);
        AppHost.tap(holder.tvDelete);
        DialogYesNo confirm = AppHost.waitFor(() -> find(activity.getSupportFragmentManager(), DialogYesNo.class));
        AppHost.tap(confirm.getDialog().findViewById(R.id.tvYes));
        String refused = activity.getString(R.string.arose_customer_inventory, "HH00002");
        AppHost.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(item("HH00002"));
    }

    /** Slides the row's surface to the left as a finger does, so that the delete button behind it shows. */
    private static void swipeLeft(View row) {
        // The drag presses near the right edge at mid-height, moves 30 px left every 20 ms ten
        // times, and lifts 300 px left of the start. The 500 ms idle lets the layout settle open.
        long start = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x - 300, y, 0));
        AppHost.idle(500);
    }
}
