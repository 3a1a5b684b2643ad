package vn.com.cyretro.meticket.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActivityLoadMoreScrollListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceConstant;

/**
 * Activity showing a paged list in a MultiTypeAdapter; the activity counterpart of
 * BaseLoadMoreMVPFragment. The layout must hold a RecyclerView with id rvData.
 * <p>
 * Each page is requested through getData(pageSize, start, keySearch), where start is the number
 * of records already loaded (0 for the first page), and goes to setDataToView(data, start).
 */
public abstract class BaseLoadMoreMVPActivity<P extends IBasePresenter, T> extends BaseMVPActivity<P> {

    public List<Object> items = new ArrayList<>();
    public MultiTypeAdapter mAdapter;
    public RecyclerView mRecyclerView;

    /**
     * True while a page request runs; the scroll listener does not ask for more during that time.
     */
    public boolean isLoading = false;
    /**
     * Records requested per page.
     */
    public int pageSize = MeInvoiceConstant.PAGE_SIZE;
    public int totalCount = 0;
    public String keySearch = "";
    public Subscription subscriptionLoad;

    public abstract Observable<T> getData(int pageSize, int start, String keySearch);

    public abstract void setDataToView(T data, int start);

    public abstract void registerAdapter(MultiTypeAdapter adapter);

    public abstract RecyclerView.LayoutManager getLayoutManager();

    @Override
    public void onViewCreated() {
        try {
            mRecyclerView = findViewById(R.id.rvData);
            mAdapter = new MultiTypeAdapter();
            registerAdapter(mAdapter);
            mAdapter.setItems(items);
            mRecyclerView.setLayoutManager(getLayoutManager());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new ActivityLoadMoreScrollListener(this));
            getDataFromService(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the first page again (isLoadMore false) or the next page (true). Nothing more is
     * loaded once every record counted by setTotalCount is in the list.
     */
    public void getDataFromService(boolean isLoadMore) {
        try {
            int startLoad = 0;
            if (isLoadMore) {
                // The offset is the row count, so items must hold only records. Example: 40
                // records loaded and pageSize 20 gives a request for start 40.
                startLoad = items.size();
                // totalCount stays 0 until setTotalCount, so no further page loads before then.
                // Example: totalCount 45 with 40 rows loads one more page; with 45 rows it stops.
                if (isLoading || startLoad >= totalCount) {
                    return;
                }
            }
            Observable<T> observable = getData(pageSize, startLoad, keySearch);
            if (observable == null) {
                // A null request leaves the list and its state as they are.
                return;
            }
            if (subscriptionLoad != null) {
                // With RxJava 1, removing a subscription from the composite also unsubscribes it,
                // so the earlier result never arrives.
                compositeSubscription.remove(subscriptionLoad);
            }
            // A first-page load runs even while another page loads, and replaces it.
            if (!isLoadMore) {
                totalCount = 0;
                items.clear();
                mAdapter.notifyDataSetChanged();
            }
            isLoading = true;
            onLoading(true);
            // The lambdas need a final copy; each result is passed with the offset of its own
            // request.
            final int pageStart = startLoad;
            subscriptionLoad = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        isLoading = false;
                        onLoading(false);
                        setDataToView(data, pageStart);
                    }, throwable -> {
                        isLoading = false;
                        onLoading(false);
                        MISACommon.handleException(throwable);
                    });
            compositeSubscription.add(subscriptionLoad);
        } catch (Exception e) {
            MISACommon.handleException(e);
            // isLoading is reset so a later scroll can try again.
            isLoading = false;
        }
    }

    /**
     * Subclasses call this from setDataToView; until then no further page loads.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
