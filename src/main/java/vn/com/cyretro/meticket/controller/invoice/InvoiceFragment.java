/*
 * Shows two paged invoice lists, one for sale invoices and one for stock invoices, with a tab
 * switch, a search mode and a filter for each list, all inside a swipe-to-refresh container.
 * initView binds the views, registers on the EventBus, sets the search and tab state, builds both
 * recycler views and their listeners, loads each filter from the cache (or writes a default
 * covering this month) and then asks for the first page of both lists. Both requests share
 * keySearch, while each list has its own filter entity whose start offset comes from its adapter
 * size on load-more. Bus events reload both lists, and an add or a removal can also fetch the sign
 * config or post a delayed runnable.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.InvoiceSearchEditorActionListener;
import unnamed.InvoiceListFilterClickListener;
import unnamed.InvoiceFilterDoneListener;
import unnamed.StockFilterDoneListener;
import unnamed.InvoiceSignConfigCallback;
import unnamed.RemoveInvoiceRunnable;
import unnamed.InvoiceDataCallback;
import unnamed.StockDataCallback;
import unnamed.InvoiceScrollListener;
import unnamed.StockScrollListener;
import unnamed.ItemSelectedListener;
import unnamed.InvoiceRefreshListener;
import unnamed.InvoiceSearchTextWatcher;
import unnamed.InvoiceTabClickListener;
import unnamed.ModeSearchClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InvoiceListAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.DateTimeHelper;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.InvoiceStockFilterBottomDialog;
import vn.com.cyretro.meticket.entity.InvoiceFilterEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateInvoiceDone;
import vn.com.cyretro.meticket.event.OnPublishInvoice;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.event.OnRefreshListInvoice;
import vn.com.cyretro.meticket.event.OnRemoveInvoiceDone;
import vn.com.cyretro.meticket.event.OnReplaceInvoiceDone;
import vn.com.cyretro.meticket.event.OnUpdateInvoiceDone;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceFragment extends BaseFragment {
    @BindView(R.id.lnFilter)
    public LinearLayout lnFilter;
    @BindView(R.id.lnSearch)
    public LinearLayout lnSearch;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.lnTextSearch)
    public LinearLayout lnTextSearch;
    @BindView(R.id.edSearch)
    public EditText edSearch;
    @BindView(R.id.ivClear)
    public AppCompatImageView ivClear;
    @BindView(R.id.lnTab)
    public LinearLayout lnTab;
    @BindView(R.id.tvSale)
    public TextView tvSale;
    @BindView(R.id.tvCancelSearch)
    public AppCompatTextView tvCancelSearch;
    @BindView(R.id.tvStock)
    public TextView tvStock;
    @BindView(R.id.swMain)
    public SwipeRefreshLayout swMain;
    @BindView(R.id.lnData)
    public LinearLayout lnData;
    @BindView(R.id.rcvDataSale)
    public RecyclerView rcvDataSale;
    @BindView(R.id.rcvDataStock)
    public RecyclerView rcvDataStock;
    @BindView(R.id.rlProgress)
    public RelativeLayout rlProgress;
    @BindView(R.id.lnNoData)
    public LinearLayout lnNoData;

    /**
     * adapterSale backs rcvDataSale and adapterStock backs rcvDataStock; the size of each
     * adapter's data is the skip offset for that list's next page.
     */
    public InvoiceListAdapter adapterSale, adapterStock;
    /**
     * True while the search box replaces the tab bar; displayBySearch reads it.
     */
    public boolean isSearch;
    /**
     * Picks which tab is highlighted, which list is visible and which list getDataFromServer
     * loads; initView sets it to true.
     */
    public boolean isSale;
    /**
     * Search text sent as the filter of both list requests; initView resets it to an empty string.
     */
    public String keySearch;
    public boolean canLoadMoreSale;
    public boolean canLoadMoreStock;

    /**
     * Each request overwrites start and filter on these objects, but the cached JSON is not
     * rewritten here, so the cache keeps the values it was saved with.
     */
    public InvoiceFilterEntity filterEntity;
    public InvoiceFilterEntity filterStockEntity;
    public CustomProgressDialog progressDialog;


    /**
     * One item listener instance is shared by both adapters.
     */
    public InvoiceListAdapter.ItemListener itemSelected = new ItemSelectedListener(this);

    /**
     * Shared by tvSale and tvStock.
     */
    public View.OnClickListener tabListener =  new InvoiceTabClickListener(this);

    public View.OnClickListener modeSearchListener = new ModeSearchClickListener(this);

    public TextView.OnEditorActionListener searchListener = new InvoiceSearchEditorActionListener(this);

    public View.OnClickListener filterListener = new InvoiceListFilterClickListener(this);

    public InvoiceFilterlBottomDialog.FilterListener filterDoneListener = new InvoiceFilterDoneListener(this);

    public InvoiceStockFilterBottomDialog.FilterListener filterStockDoneListener = new StockFilterDoneListener(this);

    @Override
    public String getTAG() {
        return InvoiceFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);

            // Subscribing here pairs with the unregister in onDestroy; the @Subscribe handlers
            // below run only while registered.
            EventBus.getDefault().register(this);

            keySearch = "";

            isSale = true;
            isSearch = false;

            // Both display methods only read isSearch and isSale, so the flags must be set first.
            displayBySearch();

            displayTab();

            initRecyclerView();

            initListener();

            // initData must run before getDataFirstTime, because both request methods dereference
            // filterEntity and filterStockEntity.
            initData();

            getDataFirstTime();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void initData() {
        try {
            // Each filter is stored as JSON under its own key; a null or empty entry falls back to
            // the default builder, which also saves it, so later launches take the else branch.
            String filterCache = MISACache.getInstance().getString("INVOICE_FILTER_CACHE");
            String filterStockCache = MISACache.getInstance().getString("INVOICE_STOCK_FILTER_CACHE");

            if (MISACommon.isNullOrEmpty(filterCache)) {
                createCacheDefault();
            } else {
                filterEntity = (MISACommon.convertJsonToObject(filterCache, InvoiceFilterEntity.class));
            }

            if (MISACommon.isNullOrEmpty(filterStockCache)) {
                createCacheStockDefault();
            } else {
                filterStockEntity = (MISACommon.convertJsonToObject(filterStockCache, InvoiceFilterEntity.class));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the stock filter default; it differs from the sale default only in also setting type
     * to an empty string.
     */
    private void createCacheStockDefault() {
        try {
            // lần đầu không có cache thì tạo cache mặc định
            filterStockEntity = new InvoiceFilterEntity();

            // Both bounds come from the range getThisMonth returns for the current time, formatted
            // with milliseconds and a zone offset.
            Date[] dates = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());

            filterStockEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterStockEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterStockEntity.setType("");
            filterStockEntity.setInvoiceStatus("");
            filterStockEntity.setPublishStatus("");
            filterStockEntity.setSendInvoiceStatus("");
            filterStockEntity.setFilter("");

            // Saving right away means the next initData finds this entry and parses it instead of
            // rebuilding it.
            MISACache.getInstance().putString("INVOICE_STOCK_FILTER_CACHE", MISACommon.convertObjectToJson(filterStockEntity));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void createCacheDefault() {
        try {
            // lần đầu không có cache thì tạo cache mặc định
            filterEntity = new InvoiceFilterEntity();

            Date[] dates = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());

            filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setInvoiceStatus("");
            filterEntity.setPublishStatus("");
            filterEntity.setSendInvoiceStatus("");
            filterEntity.setFilter("");

            MISACache.getInstance().putString("INVOICE_FILTER_CACHE", MISACommon.convertObjectToJson(filterEntity));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Wires every control to the listener objects created with this fragment; it needs the views
     * bound, so it runs after initRecyclerView in initView.
     */
    private void initListener() {
        try {
            lnFilter.setOnClickListener(filterListener);
            swMain.setOnRefreshListener(new InvoiceRefreshListener(this));

            edSearch.setOnEditorActionListener(searchListener);

            edSearch.addTextChangedListener(new InvoiceSearchTextWatcher(this));

            // Clearing goes through setText, so the text watcher added above sees the change like
            // typed input.
            ivClear.setOnClickListener(view -> {
                edSearch.setText("");
            });

            lnSearch.setOnClickListener(modeSearchListener);

            tvSale.setOnClickListener(tabListener);
            tvStock.setOnClickListener(tabListener);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Each RecyclerView gets its own LinearLayoutManager, because one layout manager can be
     * attached to only one RecyclerView.
     */
    private void initRecyclerView() {
        try {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvDataSale.setLayoutManager(layoutManager);
            adapterSale = new InvoiceListAdapter(getActivity(), itemSelected);
            // Only the sale adapter is marked as sale; the stock adapter keeps its default.
            adapterSale.setSale(true);
            // An empty starting list gives the load-more offset and the empty-state check
            // something to read before the first response.
            adapterSale.setData(new ArrayList<>());
            rcvDataSale.setAdapter(adapterSale);

            // The scroll listener receives the same layout manager the list uses so it can read
            // scroll positions.
            rcvDataSale.addOnScrollListener(new InvoiceScrollListener(this, layoutManager));

            final LinearLayoutManager stockLayoutManager = new LinearLayoutManager(getActivity());
            rcvDataStock.setLayoutManager(stockLayoutManager);
            adapterStock = new InvoiceListAdapter(getActivity(), itemSelected);
            adapterStock.setData(new ArrayList<>());
            rcvDataStock.setAdapter(adapterStock);

            rcvDataStock.addOnScrollListener(new StockScrollListener(this, stockLayoutManager));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void displayTab() {
        try {
            if (isSale) {
                tvSale.setBackgroundResource(R.drawable.bg_white_border);
                tvStock.setBackgroundResource(R.drawable.bg_gray_no_border);
            } else {
                tvSale.setBackgroundResource(R.drawable.bg_gray_no_border);
                tvStock.setBackgroundResource(R.drawable.bg_white_border);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns early when the fragment is not attached or a refresh is already running, so a repeat
     * call while loading sends no duplicate requests; otherwise both lists ask for their first
     * page with offset 0.
     */
    public void getDataFirstTime() {
        if (!isAdded()) {
            return;
        }
        if ( swMain.isRefreshing()) {
            return;
        }
        try {
            swMain.setRefreshing(true);
            callServiceGetData(false);
            callServiceGetDataStock(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads only the list of the selected tab, for example more stock rows when isSale is false.
     */
    public final void getDataFromServer(boolean isLoadmore) {
        try {
            if (isSale) {
                callServiceGetData(isLoadmore);
            } else {
                callServiceGetDataStock(isLoadmore);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Example: with 20 items in adapterSale, a load-more sends start 20 and shows the rlProgress
     * footer; a plain load sends start 0 and relies on the swipe spinner. keySearch is copied into
     * the filter on each call, so a changed search takes effect on the next request.
     */
    public final void callServiceGetData(boolean isLoadmore) {
        try {
            int skip = 0;
            if (isLoadmore) {
                skip = adapterSale.getData().size();
                rlProgress.setVisibility(View.VISIBLE);
            }
            filterEntity.setStart(skip);

            filterEntity.setFilter(keySearch);

            // The subscription is kept in compositeSubscription from BaseFragment, and
            // InvoiceDataCallback receives the load-more flag to handle the response.
            compositeSubscription.add(MeInvoiceService.getInvoice(filterEntity, new InvoiceDataCallback(this, isLoadmore)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mirrors callServiceGetData for the stock list, taking its offset from adapterStock and
     * sending filterStockEntity.
     */
    public final void callServiceGetDataStock(boolean isLoadmore) {
        try {
            int skip = 0;
            if (isLoadmore) {
                skip = adapterStock.getData().size();
                rlProgress.setVisibility(View.VISIBLE);
            }

            filterStockEntity.setStart(skip);
            filterStockEntity.setFilter(keySearch);

            compositeSubscription.add(MeInvoiceService.getInvoiceStock(filterStockEntity, new StockDataCallback(this, isLoadmore)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * lấy cấu hình chữ ký số
     */
    private void callServiceGetSignConfig() {
        try {
            MeInvoiceService.getSignConfigFromDB(new InvoiceSignConfigCallback(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * Unlike getDataFirstTime, it neither checks isAdded nor skips while refreshing, so every call
     * sends both first-page requests.
     */
    private void processReloadData() {
        try {
            swMain.setRefreshing(true);
            callServiceGetData(false);
            callServiceGetDataStock(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The two branches are exact opposites: search mode shows the text box and the cancel label
     * and hides the tab bar and the search icon.
     */
    public final void displayBySearch() {
        try {
            if (isSearch) {
                lnTextSearch.setVisibility(View.VISIBLE);
                lnTab.setVisibility(View.GONE);
                ivSearch.setVisibility(View.GONE);
                tvCancelSearch.setVisibility(View.VISIBLE);
            } else {
                lnTextSearch.setVisibility(View.GONE);
                lnTab.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                tvCancelSearch.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lnNoData is shared and reflects only the visible list: on the stock tab with 0 stock rows
     * and 5 sale rows, the empty view is shown.
     */
    public final void displayDataByTab() {
        try {
            if (isSale) {
                rcvDataSale.setVisibility(View.VISIBLE);
                rcvDataStock.setVisibility(View.GONE);
                if (adapterSale.getData().isEmpty()) {
                    lnNoData.setVisibility(View.VISIBLE);
                } else {
                    lnNoData.setVisibility(View.GONE);
                }
            } else {
                rcvDataSale.setVisibility(View.GONE);
                rcvDataStock.setVisibility(View.VISIBLE);
                if (adapterStock.getData().isEmpty()) {
                    lnNoData.setVisibility(View.VISIBLE);
                } else {
                    lnNoData.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice;
    }

    /**
     * Back presses are not handled by this fragment.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Unregistering after super.onDestroy stops the bus handlers from reaching this
            // fragment once it is gone.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reloads the first page of both lists without turning on the swipe spinner.
     */
    @Subscribe
    public void onEvent(OnReLoginSuccess onReLoginSuccess) {
        try {
            callServiceGetData(false);
            callServiceGetDataStock(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This and the next three events all reload both lists through processReloadData, with the
     * spinner shown.
     */
    @Subscribe
    public void onEvent(OnRefreshListInvoice onRefreshListInvoice) {
        try {
            processReloadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnUpdateInvoiceDone onUpdateInvoiceDone) {
        try {
            processReloadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnReplaceInvoiceDone onReplaceInvoiceDone) {
        try {
            processReloadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnPublishInvoice onPublishInvoice) {
        try {
            processReloadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Both lists reload; only for an add, and only while the NOT_SHOW_CONFIG_ESIGN flag is false
     * or absent, is the sign config also fetched.
     */
    @Subscribe
    public void onEvent(OnAddUpdateInvoiceDone onAddUpdateInvoiceDone) {
        try {
            callServiceGetData(false);
            callServiceGetDataStock(false);
            if (onAddUpdateInvoiceDone.isAdd()) {
                // tạo hóa đơn xong mà chưa bấm hiển thị cấu hình ký số
                if (!MISACache.getInstance().getBoolean("NOT_SHOW_CONFIG_ESIGN", false)) {
                    callServiceGetSignConfig();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Both lists reload; the delayed runnable is posted only when the event carries an invoice,
     * its type code matches neither listed code (case ignored), and the
     * NOT_SHOW_REMOVE_INVOICE_SUCCESS flag is false or absent.
     */
    @Subscribe
    public void onEvent(OnRemoveInvoiceDone onRemoveInvoiceDone) {
        try {
            callServiceGetData(false);
            callServiceGetDataStock(false);
            if (onRemoveInvoiceDone.getInvoiceEntity() != null) {
                if (!MISACommon.getStringData(onRemoveInvoiceDone.getInvoiceEntity().getInvTypeCode()).equalsIgnoreCase("03XKNB") &&
                        !MISACommon.getStringData(onRemoveInvoiceDone.getInvoiceEntity().getInvTypeCode()).equalsIgnoreCase("04HGDL")
                ) { // nếu là xóa hóa đơn xuất kho nội bộ thì không hiển thị dialog
                    if (!MISACache.getInstance().getBoolean("NOT_SHOW_REMOVE_INVOICE_SUCCESS", false)) {
                        // The runnable runs 250 ms after the post, on the looper of the thread
                        // handling this event.
                        new Handler().postDelayed(new RemoveInvoiceRunnable(this, onRemoveInvoiceDone), 250);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
