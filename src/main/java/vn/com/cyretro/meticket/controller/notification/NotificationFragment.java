/*
 * Shows notifications from two sources in one screen. Server notifications come page by page from
 * MeInvoiceService. ISMAC library notifications are loaded on a background thread and converted
 * into app NotificationEntity objects tagged ISMAC_ID. initView registers for EventBus events,
 * builds the list with swipe-refresh and scroll-to-load-more, then starts both loads. The loader,
 * listeners and response handlers are separate classes that receive this fragment, so they work
 * through its public fields and methods. processType routes a tapped item by its type, and
 * NotificationDateComparator orders items newest first.
 */
package vn.com.cyretro.meticket.controller.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Comparator;

import unnamed.NotificationLoader;
import unnamed.NotificationItemListener;
import unnamed.NotificationListResponseHandler;
import unnamed.NotificationReadStatusResponseHandler;
import unnamed.NotificationRefreshListener;
import unnamed.NotificationScrollListener;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.NotificationListAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.NotificationContentEntity;
import vn.com.cyretro.meticket.entity.NotificationEntity;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * NotificationFragment
 */
public class NotificationFragment extends BaseFragment {

    /**
     * ISMAC ID
     */
    public static final int ISMAC_ID = 3;

    public NotificationListAdapter adapter;
    /**
     * Created at field initialisation, so it already exists when initRecyclerView hands it to the
     * adapter.
     */
    public NotificationListAdapter.ItemListener itemListener = new NotificationItemListener(this);
    public CustomProgressDialog progressDialog;
    public boolean canLoadMore;
    /**
     * Created empty in initView before the loader thread starts, so convertDataISMACToNotification
     * always has a list to append to.
     */
    public ArrayList<NotificationEntity> listNotificationISMAC;

    @BindView(R.id.swMain)
    public SwipeRefreshLayout swMain;

    @BindView(R.id.lnData)
    public LinearLayout lnData;

    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    @BindView(R.id.rlProgress)
    public RelativeLayout rlProgress;

    @BindView(R.id.lnNoData)
    public LinearLayout lnNoData;

    @Override
    public String getTAG() {
        return NotificationFragment.class.getSimpleName();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_notification;
    }

    @Override
    public void initView(View v) {
        try {
            ButterKnife.bind(v);

            // Paired with the unregister in onDestroy; without it onEvent would never receive
            // OnReLoginSuccess.
            EventBus.getDefault().register(this);

            listNotificationISMAC = new ArrayList<>();

            initRecyclerView();
            initListener();
            // The ISMAC load runs on its own thread while the first server page (skip 0) is
            // requested in parallel.
            loadDataISMAC(getActivity());
            callServiceGetData(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Unregistered before the base class tears down, so no re-login event reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnReLoginSuccess onReLoginSuccess) {
        try {
            // After re-login, the list reloads from the first page rather than appending.
            callServiceGetData(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo listener
     */
    private void initListener() {
        try {
            swMain.setOnRefreshListener(new NotificationRefreshListener(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo danh sách
     */
    private void initRecyclerView() {
        try {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());

            rcvData.setLayoutManager(llm);
            adapter = new NotificationListAdapter(getActivity(), itemListener);
            // Starts with an empty list so that callServiceGetData(true) can read getData().size()
            // before the first response arrives.
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);

            /*
             load more below last item of list
             */
            rcvData.addOnScrollListener(new NotificationScrollListener(this, llm));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * gọi Service get data
     *
     * @param canLoadMore: cho phép load more
     */
    public final void callServiceGetData(boolean canLoadMore) {
        try {
            // Offset into the server list: a first load or refresh uses 0. Load-more uses the
            // number of items already shown, so with 20 shown the next request asks for skip 20.
            int skip = 0;

            if (canLoadMore) {
                skip = adapter.getData().size();
                // The bottom spinner is shown only for load-more; a first load or refresh leaves
                // it hidden.
                rlProgress.setVisibility(View.VISIBLE);
            }

            compositeSubscription.add(MeInvoiceService.getNotification(skip, new NotificationListResponseHandler(this, canLoadMore)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load data ISMAC
     *
     * @param context: context app
     */
    private void loadDataISMAC(Context context) {
        // A new raw thread is started on each call, so the loader's work stays off the UI thread.
        new Thread(new NotificationLoader(this, context)).start();
    }

    /**
     * Convert data ISMAC to list data Notification
     *
     * @param listNotificationISMAC: list notification
     */
    public final void convertDataISMACToNotification(ArrayList<vn.com.cyretro.ismaclibrary.notification.NotificationEntity> listNotificationISMAC) {
        try {
            // Each library entity is copied field by field. If an exception interrupts the loop,
            // entities already converted stay in the list.
            for (vn.com.cyretro.ismaclibrary.notification.NotificationEntity ISMACEntity : listNotificationISMAC) {
                NotificationEntity notification = new NotificationEntity();
                // Tagging with ISMAC_ID is what makes processType open these items in the
                // library's detail screen.
                notification.setNotificationType(ISMAC_ID);
                notification.setTitle(ISMACEntity.getTitle());
                // The library's creation date is converted through
                // DateTimeUtils.convertDateTimeToDefaultFormat before it is stored.
                notification.setCreatedDate(DateTimeUtils.convertDateTimeToDefaultFormat(ISMACEntity.getCreateDate()));
                notification.setReaded(ISMACEntity.isRead());
                notification.setContentDetail(ISMACEntity.getContentDetail());
                notification.setNotificationID(ISMACEntity.getNotificationID());
                // The library's detail URI is stored in the link field, which processType later
                // sends as DETAILURI.
                notification.setLink(ISMACEntity.getDetailUri());

                this.listNotificationISMAC.add(notification);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * gọi Service set trạng thái đã đọc noti
     *
     * @param id: id noti
     */
    public final void callServiceSetReadNotify(int id) {
        try {
            compositeSubscription.add(MeInvoiceService.updateNotificationReadStatus(id, new NotificationReadStatusResponseHandler(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý sự kiện khi click vào item
     *
     * @param item: item notify
     */
    public final void processType(NotificationEntity item) {
        try {
            Intent intent;
            // ISMAC_ID (3) and 1 are the only types that open a screen; any other type is ignored.
            switch (item.getNotificationType()) {
                case ISMAC_ID:
                    intent = new Intent(getActivity(), NotificationDetail.class);

                    intent.putExtra("ID", item.getNotificationID());
                    intent.putExtra("TITLE", item.getTitle());
                    intent.putExtra("DETAILURI", item.getLink());
                    // The item's current read flag is passed under ISFORCEREAD.
                    intent.putExtra("ISFORCEREAD", item.isReaded());

                    // A null or whitespace-only detail is replaced by an empty string, so "  "
                    // becomes "". Any other text is passed as-is, untrimmed.
                    if (item.getContentDetail() == null || item.getContentDetail() != null && item.getContentDetail().trim().length() == 0) {
                        ISMAC.SetContentDetail(getActivity(), "");
                    } else {
                        ISMAC.SetContentDetail(getActivity(), item.getContentDetail());
                    }

                    startActivity(intent);
                    break;

                case 1:
                    // For type 1 the content is JSON. Only its RefID is copied into a new
                    // InvoiceEntity, and if parsing yields null no screen opens.
                    NotificationContentEntity contentEntity = MISACommon.convertJsonToObject(item.getContent(), NotificationContentEntity.class);
                    if (contentEntity != null) {
                        InvoiceEntity invoiceEntity = new InvoiceEntity();
                        invoiceEntity.setRefID(contentEntity.getRefID());
                        intent = new Intent(getActivity(), InvoiceDetailActivity.class);
                        intent.putExtra("LIST_INVOICE", invoiceEntity);

                        startActivity(intent);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Comparator: giảm dần theo ngày tạo
     */
    public class NotificationDateComparator implements Comparator<NotificationEntity> {
        @Override
        public int compare(NotificationEntity eb1, NotificationEntity eb2) {
            try {
                // Returns 1 when eb1 is older, so eb1 sorts after eb2. For example, eb1 created on
                // the 1st and eb2 on the 2nd gives 1. Newer dates therefore come first.
                return DateTimeUtils.getDateFromString(eb1.getCreatedDate()).
                        isBefore(DateTimeUtils.getDateFromString(eb2.getCreatedDate())) ? 1 : -1;
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

            // Reached only when parsing or comparing a date throws; the pair is then treated as
            // equal.
            return 0;
        }
    }
}
