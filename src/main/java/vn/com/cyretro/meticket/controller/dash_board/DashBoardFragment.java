/*
 * Dashboard screen that shows four fixed rows in a vertical list and fills them from several
 * service requests. initView builds the list, attaches the pull-to-refresh listener, then calls
 * loadData, which schedules three delayed runnables that each receive this fragment. Each public
 * callService method starts one request whose callback object also holds this fragment, and adds
 * its subscription to compositeSubscription from the base class. Exceptions at setup or request
 * start go to MISACommon.handleException instead of propagating.
 */
package vn.com.cyretro.meticket.controller.dash_board;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.DashboardStatusCallback;
import unnamed.DashboardPublicStatusCallback;
import unnamed.DashBoardRefreshListener;
import unnamed.DelayedLoadStepOne;
import unnamed.DelayedLoadStepTwo;
import unnamed.DashBoardStatusRunnable;
import unnamed.DashboardResourceCallback;
import unnamed.ReportListListener;
import unnamed.ChartFilterListener;
import unnamed.OverviewFilterListener;
import unnamed.DashBoardReportResponse;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.DashBoardListAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class DashBoardFragment extends BaseFragment {

    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Created in initRecyclerView, so it stays null until initView has run.
     */
    public DashBoardListAdapter adapter;
    /**
     * These listeners are built during field initialization, before initView, so the adapter
     * always receives a non-null reportFilterListener; each one wraps this fragment.
     */
    public DashBoardListAdapter.IReportListListener reportFilterListener = new ReportListListener( this);
    public SelectItemFragment.ISelectItemListener chartFilterDone = new ChartFilterListener(this);
    public SelectItemFragment.ISelectItemListener overviewFilterDone = new OverviewFilterListener(this);

    @Override
    public String getTAG() {
        return DashBoardFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        // List setup comes first, so the adapter and its rows exist before loadData schedules
        // anything; an exception in any step skips every step after it.
        try {
            ButterKnife.bind(view);
            initRecyclerView();
            addListener();
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * addlistener
     */
    private void addListener() {
        try {
            // The listener gets this fragment; what a pull-to-refresh reloads is decided inside
            // that listener.
            swipeRefresh.setOnRefreshListener(new DashBoardRefreshListener(DashBoardFragment.this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load du lieu
     */
    public final void loadData() {
        // The three steps run 250, 500 and 1000 ms after this call, in that order. A new Handler()
        // binds to the calling thread's looper, so this must run on a thread that has one, such as
        // the main thread.
        new Handler().postDelayed(new DelayedLoadStepOne(DashBoardFragment.this), 250L);
        new Handler().postDelayed(new DelayedLoadStepTwo(DashBoardFragment.this), 500L);
        new Handler().postDelayed(new DashBoardStatusRunnable(DashBoardFragment.this), 1000L);
    }

    /**
     * khoi tao recyclerview
     */
    private void initRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(linearLayoutManager);
            adapter = new DashBoardListAdapter(getActivity(), reportFilterListener);
            // Four rows with type values 0 to 3, in that order; the adapter decides what each
            // value shows.
            ArrayList<DashBoardListEntity> list = new ArrayList<>();
            list.add(new DashBoardListEntity(0));
            list.add(new DashBoardListEntity(1));
            list.add(new DashBoardListEntity(2));
            list.add(new DashBoardListEntity(3));
            adapter.setData(list);
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /************************************************************
     * call service
     ************************************************************/
    /**
     * call service get data dashboard status invoice
     */
    public final void callServiceGetDashboardStatus() {
        try {
            // The callback receives this fragment to deliver the result, and the subscription is
            // kept with the fragment's other requests.
            compositeSubscription.add(MeInvoiceService.getDashboardStatusInvoice(new DashboardStatusCallback(DashBoardFragment.this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call service get data dashboard public status
     */
    public final void callServiceGetDashboardPublicStatus() {
        try {
            compositeSubscription.add(MeInvoiceService.getDashboardPublicStatus(new DashboardPublicStatusCallback(DashBoardFragment.this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call service get data resource
     */
    public final void callServiceGetDashboardResource() {
        try {
            // Same pattern as the status calls: the subscription is tracked, and an exception
            // while starting the request is only reported.
            compositeSubscription.add(MeInvoiceService.getResource(new DashboardResourceCallback(DashBoardFragment.this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * callservice get du lieu cho chart
     */
    public final void callServiceGetDashboardChart() {
        try {
            Calendar c = Calendar.getInstance();
            // The period type comes from the cache key DASHBOARD_PERIOD_TYPE, with the given
            // default when nothing is stored; the date is today, formatted as eight digits: year,
            // then month, then day.
            String periodType = MISACache.getInstance().getString("DASHBOARD_PERIOD_TYPE", "NAMNAY");
            String fromDate = DateTimeUtils.convertDateToString(c.getTime(), "yyyyMMdd");
            compositeSubscription.add(MeInvoiceService.getDashboardDataForChart(
                    periodType,
                    fromDate,
                    new DashBoardReportResponse(DashBoardFragment.this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dash_board;
    }
}
