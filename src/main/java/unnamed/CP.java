package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.historycheckticket.HistoryCheckTicketActivity;
import vn.com.cyretro.meticket.entity.InvoiceHistoryEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Fills the check history of HistoryCheckTicketActivity from tickets/getcheckedauditinglog: the
 * ticket summary card first, then one row per audit-log entry. Without entries (or on error) the
 * ticket itself is shown as the single check entry, as the activity does when the request cannot
 * start.
 */
public class CP extends MeInvoiceService.OnResponse {
    public final HistoryCheckTicketActivity activity;

    public CP(HistoryCheckTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // Stays null on failure or empty data, which leads to the single-ticket fallback
            // below.
            ArrayList<InvoiceHistoryEntity> logs = null;
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                logs = MISACommon.convertJsonToList(result.getData(),
                        new TypeToken<ArrayList<InvoiceHistoryEntity>>() {}.getType());
            }
            // The shimmer placeholders are dropped together with the old rows.
            activity.items.clear();
            // Called right after clear, so the summary card comes before any entry.
            activity.addItemTicketInfo();
            if (logs != null && !logs.isEmpty()) {
                activity.items.addAll(logs);
            } else {
                activity.items.add(activity.currentTicket);
            }
            // The whole list is refreshed because both the row count and the row kinds change.
            activity.mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Outside the try, so the spinner stops even when filling the list threw.
        stopRefresh();
    }

    @Override
    public void onError(Throwable error) {
        // Gives the same layout as an empty result: the card, then the ticket itself.
        try {
            activity.items.clear();
            activity.addItemTicketInfo();
            activity.items.add(activity.currentTicket);
            activity.mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        stopRefresh();
    }

    /**
     * Ends the pull-to-refresh spinner, when the layout has one.
     */
    private void stopRefresh() {
        if (activity.mSwipe != null) {
            activity.mSwipe.setRefreshing(false);
        }
    }
}
