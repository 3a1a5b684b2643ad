/*
 * Handles the service reply for the inventory list in ChooseInventoryFragment, either as a first
 * page or as a further page (isLoadMore). A successful reply is parsed from JSON into inventory
 * items. Items already present in the fragment's listDetail are marked selected and given their
 * quantity, and the adapter's data is then replaced or appended to. An empty or failed reply
 * clears the list on a first load and shows one of two empty-state layouts. In onResponse,
 * canLoadMore is set true only when a parsed page holds at least ten items.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class ChooseInventoryResponse extends MeInvoiceService.OnResponse {
    public final ChooseInventoryFragment fragment;
    /**
     * True when this reply is a further page to append, and false when it replaces the whole list.
     */
    public final boolean isLoadMore;
    /**
     * Picks the empty layout shown when a first load returns nothing: lnEmptyData when true,
     * lnNoData when false.
     */
    public final boolean showEmptyData;

    public ChooseInventoryResponse(ChooseInventoryFragment fragment, boolean isLoadMore, boolean showEmptyData) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
        this.showEmptyData = showEmptyData;
    }

    /**
     * Only stops the progress indicators, so the list contents and canLoadMore keep their current
     * values.
     */
    @Override
    public void onError(Throwable e) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.rlProgress.setVisibility(View.GONE);
            fragment.swMain.setRefreshing(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public <T> void onResponse(T responseBase) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.swMain.setRefreshing(false);
            ResultEntityBase result = (ResultEntityBase) responseBase;
            if (result != null && result.isSuccess() && result.getData() != null) {
                // The Type built from InventoryItemListType tells the JSON conversion which
                // generic list type to produce.
                Type type = new InventoryItemListType(this).getType();
                List<InventoryItemEntity> list = MISACommon.convertJsonToList(result.getData(), type);
                // An empty page during load-more leaves the items already shown in place; it only
                // stops further paging and hides the footer progress.
                if (list == null || list.isEmpty()) {
                    if (!isLoadMore) {
                        fragment.adapter.clear();
                        fragment.adapter.notifyDataSetChanged();
                        if (showEmptyData) {
                            fragment.lnEmptyData.setVisibility(View.VISIBLE);
                            fragment.lnNoData.setVisibility(View.GONE);
                        } else {
                            fragment.lnEmptyData.setVisibility(View.GONE);
                            fragment.lnNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    fragment.canLoadMore = false;
                    fragment.rlProgress.setVisibility(View.GONE);
                    return;
                }
                // Restores selections from the invoice details already chosen. Each item whose ID
                // matches a detail's ID, ignoring case, is marked selected and given that detail's
                // quantity, and the first match wins. With n items and m details this makes up to
                // n×m comparisons.
                if (fragment.listDetail != null && !fragment.listDetail.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        InventoryItemEntity inventoryItem = list.get(i);
                        for (EInvoiceDetail einvoice : fragment.listDetail) {
                            if (inventoryItem.getInventoryItemID().equalsIgnoreCase(einvoice.getInventoryItemID())) {
                                inventoryItem.setSelected(true);
                                inventoryItem.setQuantity(einvoice.getQuantity());
                                break;
                            }
                        }
                    }
                }

                fragment.lnNoData.setVisibility(View.GONE);
                fragment.lnEmptyData.setVisibility(View.GONE);
                // A page of fewer than ten items is taken as the last one: 7 items sets
                // canLoadMore false, while 10 sets it true.
                if (list.size() < 10) {
                    fragment.canLoadMore = false;
                } else {
                    fragment.canLoadMore = true;
                }

                // Appending notifies only the inserted range: with 20 items shown and 10 received,
                // positions 20 to 29 are reported as inserted.
                if (isLoadMore) {
                    int size = fragment.adapter.getData().size();
                    fragment.adapter.addAll(list);
                    fragment.adapter.notifyItemRangeInserted(size, list.size());
                    fragment.rlProgress.setVisibility(View.GONE);
                } else {
                    fragment.adapter.setData(list);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                // A null reply, a failed result or null data is handled the same way as an empty
                // first page.
                if (!isLoadMore) {
                    fragment.adapter.clear();
                    fragment.adapter.notifyDataSetChanged();
                    if (showEmptyData) {
                        fragment.lnEmptyData.setVisibility(View.VISIBLE);
                        fragment.lnNoData.setVisibility(View.GONE);
                    } else {
                        fragment.lnEmptyData.setVisibility(View.GONE);
                        fragment.lnNoData.setVisibility(View.VISIBLE);
                    }
                }
                fragment.canLoadMore = false;
                fragment.rlProgress.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Refreshing is stopped again here because the exception may have been thrown before
            // the earlier setRefreshing call.
            MISACommon.handleException(ex);
            fragment.swMain.setRefreshing(false);
        }
    }
}
