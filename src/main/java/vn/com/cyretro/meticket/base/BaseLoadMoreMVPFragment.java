package vn.com.cyretro.meticket.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.LoadMoreScrollListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceConstant;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Fragment showing a paged list in a MultiTypeAdapter. The layout must hold a RecyclerView with id
 * rvData; a SwipeRefreshLayout mSwipe, a no-data view viewNoData and an error view viewCommonError
 * are used when present.
 * <p>
 * Each page is requested through getData(pageSize, start, keySearch), where start is the number
 * of records already loaded (0 for the first page). The result goes to setDataToView(data, start).
 * A null Observable from getData means nothing is requested.
 */
public abstract class BaseLoadMoreMVPFragment<P extends IBasePresenter, T> extends BaseMVPFragment<P> {

    /**
     * Rows of the list; subclasses add the loaded records and call mAdapter.notifyDataSetChanged.
     */
    public List<Object> items = new ArrayList<>();
    public MultiTypeAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipe;
    public View viewNoData;
    public View viewCommonError;

    /**
     * True while a page request runs; the scroll listener does not ask for more during that time.
     */
    public boolean isLoading = false;
    /**
     * Records requested per page.
     */
    public int pageSize = MeInvoiceConstant.PAGE_SIZE;
    /**
     * Offset of the page being loaded.
     */
    public int start = 0;
    /**
     * Total number of records on the server, set by the subclass through setTotalCount.
     */
    public int totalCount = 0;
    /**
     * Search text of the last request; loading more pages keeps it.
     */
    public String keySearch = "";
    /**
     * Row shown at the bottom while the next page loads.
     */
    public Object shimmerLoading;
    public Subscription subscriptionLoad;
    /**
     * Set when a page was refused with 401; it loads again on OnReLoginSuccess.
     */
    public boolean isReLoginPending = false;

    /**
     * Request for one page: pageSize records starting at start.
     */
    public abstract Observable<T> getData(int pageSize, int start, String keySearch);

    /**
     * Adds the records of a loaded page to items.
     */
    public abstract void setDataToView(T data, int start);

    public abstract void registerAdapter(MultiTypeAdapter adapter);

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Fills items with placeholder rows shown while the first page loads.
     */
    public abstract void initShimmer();

    /**
     * Placeholder row appended while a further page loads.
     */
    public abstract Object getShimmerLoading();

    /**
     * Sets up the list and loads the first page.
     */
    @Override
    public void initData() {
        try {
            View root = getView();
            // initData runs in onViewCreated, so getView already returns the inflated root.
            mRecyclerView = root.findViewById(R.id.rvData);
            mSwipe = root.findViewById(R.id.mSwipe);
            viewNoData = root.findViewById(R.id.viewNoData);
            viewCommonError = root.findViewById(R.id.viewCommonError);

            mAdapter = new MultiTypeAdapter();
            registerAdapter(mAdapter);
            mAdapter.setItems(items);
            mRecyclerView.setLayoutManager(getLayoutManager());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
            if (mSwipe != null) {
                // A pull reloads the first page of the current search.
                mSwipe.setOnRefreshListener(() -> {
                    hideViewNodataCommonError();
                    // A pull keeps the current search text, while getDataFromService(false) clears
                    // it.
                    getDataFromService(false, keySearch);
                });
            }
            hideViewNodataCommonError();
            // The first load has no search text.
            getDataFromService(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the next page (isLoadMore true) with the search text of the last request, or the first
     * page again (false) without search text; a search passes its text to the two-argument form.
     */
    public void getDataFromService(boolean isLoadMore) {
        // Example: after a search for "abc", true loads the next page of "abc", and false reloads
        // the first page with "".
        getDataFromService(isLoadMore, isLoadMore ? keySearch : "");
    }

    /**
     * Loads the first page again (isLoadMore false) or the next page (true) for the given search
     * text. Nothing more is loaded once every record counted by setTotalCount is in the list.
     */
    public void getDataFromService(boolean isLoadMore, String keySearch) {
        try {
            this.keySearch = keySearch;
            int startLoad = 0;
            if (isLoadMore) {
                // The offset is the row count. At this point the bottom placeholder is gone and
                // isLoading is false, so items holds only records. Example: 20 records and
                // totalCount 45 gives start 20.
                startLoad = items.size();
                // totalCount stays 0 until setTotalCount, so no further page loads before then.
                if (isLoading || startLoad >= totalCount) {
                    return;
                }
            }
            Observable<T> observable = getData(pageSize, startLoad, keySearch);
            if (observable == null) {
                // Only the refresh indicator stops; isLoading and the list are not changed.
                stopRefresh();
                return;
            }
            // A new first-page request replaces any request still running.
            if (subscriptionLoad != null) {
                compositeSubscription.remove(subscriptionLoad);
            }
            // onLoadError reads start to know which placeholders to remove and whether the first
            // page failed.
            start = startLoad;
            isLoading = true;
            onLoading(true);
            if (isLoadMore) {
                shimmerLoading = getShimmerLoading();
                if (shimmerLoading != null) {
                    // The placeholder goes at the end, so its index is size - 1.
                    items.add(shimmerLoading);
                    mAdapter.notifyItemInserted(items.size() - 1);
                }
            } else {
                totalCount = 0;
                items.clear();
                // initShimmer refills the cleared list with placeholder rows until the first page
                // arrives.
                initShimmer();
            }
            // Captured so each result is passed with the offset of its own request, not a later
            // value of start.
            final int pageStart = startLoad;
            subscriptionLoad = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> onLoadSuccess(data, pageStart), this::onLoadError);
            compositeSubscription.add(subscriptionLoad);
        } catch (Exception e) {
            MISACommon.handleException(e);
            // isLoading and the refresh indicator are reset so the user can try again.
            finishLoading();
        }
    }

    /**
     * Removes the placeholder rows and hands the page to setDataToView.
     */
    public void onLoadSuccess(T data, int pageStart) {
        try {
            // Placeholders go first, so setDataToView adds to an empty list for the first page and
            // after the existing records for later pages.
            removeShimmer(pageStart);
            finishLoading();
            setDataToView(data, pageStart);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Removes the placeholder rows; a 401 renews the token (the page loads again on
     * OnReLoginSuccess), any other error on the first page shows the error view.
     */
    public void onLoadError(Throwable throwable) {
        try {
            MISACommon.handleException(throwable);
            // start is the offset of the failed request.
            removeShimmer(start);
            finishLoading();
            // (not for a closing screen: its session may have ended, and a re-login would open the login screen)
            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401 && !getActivity().isFinishing()) {
                // The flag marks that this fragment's own request was refused. Registration is
                // checked because EventBus throws when an object registers twice;
                // BaseFragment.onDestroy unregisters it.
                isReLoginPending = true;
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                MeInvoiceService.processServiceError(throwable, null);
            } else if (start == 0 && viewCommonError != null) {
                viewCommonError.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnReLoginSuccess event) {
        // Other screens may be registered too, so only the one whose request was refused reloads.
        // The flag is cleared so a second event does nothing.
        if (isReLoginPending) {
            isReLoginPending = false;
            hideViewNodataCommonError();
            // The first page is reloaded with the same search text.
            getDataFromService(false, keySearch);
        }
    }

    private void removeShimmer(int pageStart) {
        // Example: for a first page, the whole list is placeholders, so it is cleared entirely.
        if (pageStart == 0) {
            // The first page replaces the placeholder rows made by initShimmer.
            items.clear();
            mAdapter.notifyDataSetChanged();
        } else if (shimmerLoading != null) {
            int index = items.indexOf(shimmerLoading);
            // The subclass may already have removed the row; then nothing changes.
            if (index >= 0) {
                items.remove(index);
                mAdapter.notifyItemRemoved(index);
            }
            shimmerLoading = null;
        }
    }

    private void finishLoading() {
        isLoading = false;
        stopRefresh();
        onLoading(false);
    }

    private void stopRefresh() {
        if (mSwipe != null) {
            mSwipe.setRefreshing(false);
        }
    }

    /**
     * Total number of records on the server; 0 shows the no-data view.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        if (viewNoData != null) {
            viewNoData.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides the no-data and error views before a new request.
     */
    public void hideViewNodataCommonError() {
        if (viewNoData != null) {
            viewNoData.setVisibility(View.GONE);
        }
        if (viewCommonError != null) {
            viewCommonError.setVisibility(View.GONE);
        }
    }
}
