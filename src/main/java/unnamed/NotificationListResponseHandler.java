/*
 * Handles one page of notifications returned by the service. The result data is converted from
 * JSON into a list with a type token. A non-empty page is either appended to the adapter or, on a
 * fresh load, merged with the fragment's listNotificationISMAC entries, sorted, and set as the
 * adapter data. Empty, failed or null results leave appended data untouched. On a fresh load they
 * show listNotificationISMAC alone, or the no-data view. The swipe refresh indicator is stopped on
 * every outcome, and canLoadMore is updated on every path except an exception.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.notification.NotificationFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class NotificationListResponseHandler extends MeInvoiceService.OnResponse {
    public final NotificationFragment fragment;
    /**
     * True when the page adds to the items already shown. False for a first or refreshed load,
     * which replaces the list.
     */
    public final boolean append;

    public NotificationListResponseHandler(NotificationFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }

            // 8 is View.GONE, which hides rlProgress.
            this.fragment.rlProgress.setVisibility(8);
            this.fragment.swMain.setRefreshing(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }

            this.fragment.swMain.setRefreshing(false);
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess() && result.getData() != null) {
                // The anonymous TypeToken subclass captures the generic list type for the JSON
                // conversion.
                Type type = (new NotificationListTypeToken(this)).getType();
                List list = MISACommon.convertJsonToList(result.getData(), type);
                if (list != null && !list.isEmpty()) {
                    this.fragment.lnNoData.setVisibility(8);
                    // A page smaller than 10 items means there is nothing more to load
                    if (list.size() < 10) {
                        // For example, 7 items ends paging, while exactly 10 keeps it on. In that
                        // case a later request may come back empty, and the else branch then turns
                        // paging off.
                        this.fragment.canLoadMore = false;
                    } else {
                        this.fragment.canLoadMore = true;
                    }

                    if (this.append) {
                        // The size is taken before addAll so the insert notice starts at the first
                        // new row. For example, with 20 rows and 10 new ones, rows 20 to 29 are
                        // announced.
                        int oldSize = this.fragment.adapter.getData().size();
                        this.fragment.adapter.addAll(list);
                        this.fragment.adapter.notifyItemRangeInserted(oldSize, list.size());
                        this.fragment.rlProgress.setVisibility(8);
                    } else {
                        if (this.fragment.listNotificationISMAC != null && !this.fragment.listNotificationISMAC.isEmpty()) {
                            // Merged only on a fresh load, so the listNotificationISMAC entries
                            // are added once, not with every page. The merge changes the converted
                            // list itself.
                            list.addAll(this.fragment.listNotificationISMAC);
                            // NotificationDateComparator is an inner class, so it needs the
                            // fragment-qualified new.
                            Collections.sort(list, this.fragment.new NotificationDateComparator());
                        }
                        this.fragment.adapter.setData(list);
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    // On an empty appended page the adapter is not changed; only paging stops and
                    // the progress row is hidden.
                    if (!this.append) {
                        if (this.fragment.listNotificationISMAC != null && !this.fragment.listNotificationISMAC.isEmpty()) {
                            this.fragment.adapter.setData(this.fragment.listNotificationISMAC);
                            this.fragment.lnNoData.setVisibility(8);
                        } else {
                            this.fragment.adapter.clear();
                            // 0 is View.VISIBLE, which shows the empty-state layout.
                            this.fragment.lnNoData.setVisibility(0);
                        }
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                    this.fragment.canLoadMore = false;
                    this.fragment.rlProgress.setVisibility(8);
                }
            } else {
                // A null or unsuccessful result, or one with no data, is handled the same way as
                // an empty page.
                if (!this.append) {
                    if (this.fragment.listNotificationISMAC != null && !this.fragment.listNotificationISMAC.isEmpty()) {
                        this.fragment.adapter.setData(this.fragment.listNotificationISMAC);
                        this.fragment.lnNoData.setVisibility(8);
                    } else {
                        this.fragment.adapter.clear();
                        this.fragment.lnNoData.setVisibility(0);
                    }
                    this.fragment.adapter.notifyDataSetChanged();
                }
                this.fragment.canLoadMore = false;
                this.fragment.rlProgress.setVisibility(8);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // When conversion or an adapter update fails, rlProgress and canLoadMore are left as
            // they were.
            this.fragment.swMain.setRefreshing(false);
        }
    }
}
