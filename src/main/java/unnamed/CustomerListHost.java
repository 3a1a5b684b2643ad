/*
 * Every reply first hides all loading indicators. The data is then parsed into CustomerEntity
 * rows, which update the adapter, canLoadMore and the data and empty panels. isLoadMore, fixed at
 * construction, decides between appending and replacing. A failed or empty reply sets canLoadMore
 * to false, while a network error leaves it unchanged.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of one page of the customer list (AccountObject/Get, 10 rows a page). A load-more page is
 * appended; any other load replaces the list. A page shorter than 10 rows is the last one.
 */
public class CustomerListHost extends MeInvoiceService.OnResponse {
    public final CustomerFragment fragment;
    public final boolean isLoadMore;

    public CustomerListHost(CustomerFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            hideLoading();
            ResultEntityBase result = (ResultEntityBase) response;
            List<CustomerEntity> customers = null;
            if (result != null && result.isSuccess() && result.getData() != null) {
                // The type-token subclass supplies the List<CustomerEntity> type for the
                // conversion.
                Type type = new CustomerListType(this).getType();
                customers = MISACommon.convertJsonToList(result.getData(), type);
            }
            if (customers != null && !customers.isEmpty()) {
                // Ten rows give true and seven give false. A last page of exactly 10 therefore
                // allows one more request, which returns empty and stops paging.
                fragment.canLoadMore = customers.size() >= 10;
                if (isLoadMore) {
                    // The start is read before addAll: with 20 rows shown and 10 arriving,
                    // positions 20 to 29 are reported as inserted.
                    int positionStart = fragment.adapter.getData().size();
                    fragment.adapter.addAll(customers);
                    fragment.adapter.notifyItemRangeInserted(positionStart, customers.size());
                } else {
                    // Clearing before adding makes a refresh or new search replace the old rows
                    // instead of extending them.
                    fragment.adapter.clear();
                    fragment.adapter.addAll(customers);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.lnEmptyData.setVisibility(View.GONE);
                fragment.lnData.setVisibility(View.VISIBLE);
            } else {
                fragment.canLoadMore = false;
                // An empty load-more page keeps what is already listed.
                if (!isLoadMore) {
                    fragment.adapter.clear();
                    fragment.adapter.notifyDataSetChanged();
                    fragment.lnData.setVisibility(View.GONE);
                    fragment.lnEmptyData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A failed request only stops the loading indicators; the list stays as it was.
     */
    @Override
    public void onError(Throwable error) {
        try {
            hideLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The dialog, the swipe-refresh spinner and the bottom progress row are all reset, whichever
     * of them the request used.
     */
    private void hideLoading() {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.swMain.setRefreshing(false);
        fragment.rlProgress.setVisibility(View.GONE);
    }
}
