/*
 * Hosts the app's main four-page screen and its session-level background work. initView binds
 * views, registers on the EventBus and may start a device unregister and logout. It then puts the
 * dashboard, invoice, notification and more fragments into one adapter and fires the permission,
 * user-info and notification requests; onViewCreated attaches that adapter and the tab and page
 * listeners. Network calls go through MeInvoiceService with handler objects built from this
 * activity, and their subscriptions are collected in compositeSubscription. processLogout wipes
 * the cache and restarts into IntroActivity, which a password-change event triggers, while a
 * language-change event recreates this activity.
 */
package vn.com.cyretro.meticket.controller.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;

import unnamed.MainPageChangeListener;
import unnamed.MainTabClickListener;
import unnamed.UpdateCheckRunnable;
import unnamed.UserConfigHolder;
import unnamed.LogoutResponseHandler;
import unnamed.UserInfoResponse;
import unnamed.SatisfactionResponse;
import unnamed.SurveyUpdateResponseHandler;
import unnamed.SurveySubmitResponseHandler;
import unnamed.PermissionCacheResponse;
import unnamed.MainAddInvoiceClickListener;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.ViewPagerBaseAdapter;
import vn.com.cyretro.meticket.common.ISMACController;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedFragment;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.controller.login.IntroActivity;
import vn.com.cyretro.meticket.controller.more.MoreFragment;
import vn.com.cyretro.meticket.controller.notification.NotificationFragment;
import vn.com.cyretro.meticket.customview.CustomBottomTab;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.MISAViewPager;
import vn.com.cyretro.meticket.customview.SwipeDirection;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.RequestSatisfaction;
import vn.com.cyretro.meticket.entity.RequestUpdateSurvey;
import vn.com.cyretro.meticket.event.EventChangeLanguage;
import vn.com.cyretro.meticket.event.EventGetPermission;
import vn.com.cyretro.meticket.event.OnChangePass;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * MainActivity
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab component
     */
    @BindView(R.id.tabDashBoard)
    public CustomBottomTab tabDashBoard;

    @BindView(R.id.tabInvoice)
    public CustomBottomTab tabInvoice;

    @BindView(R.id.tabNotification)
    public CustomBottomTab tabNotification;

    @BindView(R.id.tabMore)
    public CustomBottomTab tabMore;

    @BindView(R.id.ivAddInvoice)
    public ImageView ivAddInvoice;

    /**
     * View trong suốt đè lên màn hình
     */
    @BindView(R.id.frmTransparent)
    public FrameLayout frmTransparent;

    @BindView(R.id.mainViewPager)
    public MISAViewPager mainViewPager;

    public DashBoardFragment dashBoardFragment;
    public InvoiceFragment invoiceFragment;
    public NotificationFragment notificationFragment;
    public MoreFragment moreFragment;

    /**
     * The order of adds fixes the pager indexes: 0 dashboard, 1 invoice, 2 notification, 3 more.
     */
    public List<BaseFragment> listFragment = new ArrayList<>();
    /**
     * Built in initView from listFragment and attached to the pager in onViewCreated, so initView
     * must have run first.
     */
    public ViewPagerBaseAdapter mainPagerAdapter;

    /**
     * Biến check Có nhảy tới màn hình hoá đơn không.
     */
    public boolean isInvoiceHadSelected;
    public TicketsCheckedFragment ticketsCheckedFragment;

    //Format option
    public FormatOption formatOption;

    /**
     * Taken from the NEED_LOGOUT intent extra; it is false when the extra is absent.
     */
    public boolean needLogout;


    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        try {
            // Must come first, because the code below and onViewCreated use the bound view fields.
            ButterKnife.bind(this);
            // Paired with the unregister in onDestroy; without it the @Subscribe methods would
            // never receive events.
            EventBus.getDefault().register(this);
            // nếu cần logout
            needLogout = getIntent().getBooleanExtra("NEED_LOGOUT", false);
            // The rest of initView still runs after this call, so the pages and requests below
            // start even while a logout is under way.
            if(needLogout){
                // gọi service
                callServiceUnregisterDevice();
            }
            dashBoardFragment = new DashBoardFragment();
            invoiceFragment = new InvoiceFragment();
            notificationFragment = new NotificationFragment();
            moreFragment = new MoreFragment();
            listFragment.add(dashBoardFragment);
            listFragment.add(invoiceFragment);
            listFragment.add(notificationFragment);
            listFragment.add(moreFragment);

            // listFragment must already hold all four pages here, since the adapter is built from
            // it.
            mainPagerAdapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), listFragment);
            callServiceGetPermission();
            callServiceGetUserInfo();
            initDigitCommaNumber();
            //Gọi service get list notification từ ismac
            ISMACController.getListNotification(this);
            UserISMAC userISMAC = new UserISMAC(0, 1, MISACommon.getLanguage());
            ISMAC.getNotificationFromiSMAC(this, userISMAC, null, ISMACController.APP_CODE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Lấy format hiển thị
     */
    private void getFormatOption() {
        try {
            MISACommon.getNumberFormatOption();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Adds its own exception guard around getFormatOption.
     */
    private void initDigitCommaNumber() {
        try {
            getFormatOption();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onViewCreated() {
        // A limit of 4 with four pages keeps every page's fragment alive off screen, so switching
        // tabs does not rebuild them.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(mainPagerAdapter);
        mainViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
        //Init listener cho cái view xử lý click, swap các tab
        initListener();
    }

    /**
     * Gắn listener cho các tab, view pager và nút thêm hoá đơn
     */
    private void initListener() {
        try {
            tabDashBoard.setOnClickListener(tabClickListener);
            tabInvoice.setOnClickListener(tabClickListener);
            tabNotification.setOnClickListener(tabClickListener);
            tabMore.setOnClickListener(tabClickListener);
            mainViewPager.addOnPageChangeListener(pageChangeListener);
            ivAddInvoice.setOnClickListener(new MainAddInvoiceClickListener(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Listener xử lý event swap tab
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);

    /**
     * Listener xử lý event click tab
     */
    public View.OnClickListener tabClickListener = new MainTabClickListener(this);

    /**
     * Thêm màn hình
     *
     * @param baseFragment
     */
    public void addFragment(final BaseFragment baseFragment) {
        // Tagged with the fragment's simple class name so it can be found by that tag. The back
        // stack entry lets Back remove it. commitAllowingStateLoss lets the commit run even after
        // state is saved, but the change can then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frmContainer, baseFragment, baseFragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Call api lấy thông tin cấu hình
     */
    private void callServiceGetPaymentConfig() {
        try {
            // Only called from onResume once the stored sync time is more than an hour old.
            Subscription subscription = MeInvoiceService.getUserConfig(new UserConfigHolder(this));
            compositeSubscription.add(subscription);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Call service lấy danh sách quyền của user đã đăng nhập
     */
    private void callServiceGetPermission() {
        try {
            // Also called from onEventGetPermission, so each EventGetPermission starts a fresh
            // request.
            Subscription subscription = MeInvoiceService.getPermission(new PermissionCacheResponse(this));
            compositeSubscription.add(subscription);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    private RequestSatisfaction buildRequestSatisfaction() {
        // Sent with no fields set.
        RequestSatisfaction data = new RequestSatisfaction();
        return data;
    }

    private void callServiceGetSatisfaction() {
        try {
            RequestSatisfaction requestSatisfaction = buildRequestSatisfaction();
            Subscription subscription = MeInvoiceService.getSatisfaction(requestSatisfaction, new SatisfactionResponse(this));
            compositeSubscription.add(subscription);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private RequestUpdateSurvey buildRequestUpdateSurvey() {
        RequestUpdateSurvey requestUpdateSurvey = null;
        return requestUpdateSurvey;
    }

    private void callServiceUpdateSurvey() {
        try {
            RequestUpdateSurvey requestUpdateSurvey = buildRequestUpdateSurvey();
            Subscription subscription = MeInvoiceService.updateSubmitSurvey(requestUpdateSurvey, new SurveyUpdateResponseHandler(this));
            compositeSubscription.add(subscription);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    private void callServiceGetSurveySubmit( String surveyId, String surveyContent) {
        try {
            Subscription subscription = MeInvoiceService.getSurveySubmit(surveyId, surveyContent, new SurveySubmitResponseHandler(this));
            compositeSubscription.add(subscription);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * Call service lấy thông tin user
     */
    private void callServiceGetUserInfo() {
        try {
            Subscription subscription = MeInvoiceService.getUserInfo(new UserInfoResponse(this));
            compositeSubscription.add(subscription);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /*
     * Hủy đăng ký token khi logout
     * */
    private void callServiceUnregisterDevice() {
        try {
            // The Firebase registration token serves as the device id sent to the server.
            String deviceId = FirebaseInstanceId.getInstance().getToken();
            // With no token, logout goes straight to processLogout, with no progress dialog and no
            // request.
            if (!MISACommon.isNullOrEmpty(deviceId)) {
                // khai báo dialog
                CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(this);
                // gọi service
                MeInvoiceService.unRegisterDevice(deviceId, new LogoutResponseHandler(this, progressDialog));
            } else {
                processLogout();
            }
        } catch (Exception ignored) {
            MISACommon.handleException(ignored);
        }
    }

    /**
     * + Xoá dữ liệu cache (giữ lại mã số thuế, tên đăng nhập và rating)
     * + Chuyển đến intro ( đăng nhập )
     */
    public final void processLogout() {
        try {
            // Read before clearAll so they survive it: the TAX_CODE and USER_NAME entries and the
            // cached rating are written back right after the cache is wiped.
            String userName = MISACache.getInstance().getString("TAX_CODE", "");
            String userPassword = MISACache.getInstance().getString("USER_NAME", "");
            //CacheRating
            String cacheRatingContent = MISACache.getInstance().getCacheRating();
            MISACache.getInstance().clearAll();
            MISACache.getInstance().putString("TAX_CODE", userName);
            MISACache.getInstance().putString("USER_NAME", userPassword);
            //CacheRating after logout
            MISACache.getInstance().saveCacheRating(cacheRatingContent);
            Intent intent = new Intent(this, IntroActivity.class);
            intent.putExtra("IS_CHANGE_PASS", true);
            // CLEAR_TASK with NEW_TASK empties the whole task before IntroActivity starts, so Back
            // cannot return to this screen; finish() also closes this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The static flag limits the update check to once per process, however often this
            // activity is recreated, for example by the language change below.
            if (!MEInvoiceApplication.hasBeenCheckedUpdate) {
                MEInvoiceApplication.hasBeenCheckedUpdate = true;
                // UpdateCheckRunnable runs 5000 ms after creation on the looper of the thread that
                // creates this Handler.
                new Handler().postDelayed(new UpdateCheckRunnable(this), 5000);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onDestroy() {
        try {
            // Unregistered before super.onDestroy, so no event is delivered to a destroyed
            // activity.
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnChangePass eventChange) {
        try {
            //Bỏ cờ đang xử lý đổi mật khẩu rồi logout
            MISACache.getInstance().putBoolean("IS_PROCESS_CHANGE_PASS", false);
            // Logs out directly, without calling the device unregister service.
            MainActivity.this.processLogout();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Gọi service lấy lại permission khi nhận event
     *
     * @param eventGetPermission
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventGetPermission(EventGetPermission eventGetPermission) {
        // The annotation delivers this on the main thread, so the permission request starts from
        // the UI thread.
        try {
            if (eventGetPermission != null) {
                callServiceGetPermission();
                Log.d("devlog", "onEventGetPermission: ");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Compared below against 3600000 ms, one hour. For example, a stored 10 000 000 and a
            // now of 13 700 000 give 3 700 000, which is over the hour, so the config is fetched.
            // A gap of exactly 3 600 000 does not trigger it, because the test is strict.
            long timeSyncPaymentConfig = MISACache.getInstance().getLong("TIME_SYNC_PAYMENT_CONFIG");
            long now = Calendar.getInstance().getTimeInMillis();

            if (now - timeSyncPaymentConfig > 3600000) {
                callServiceGetPaymentConfig();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Subscribes when changing language
     *
     */
    @Subscribe
    public void onEvent(EventChangeLanguage eventChangeLanguage) {

        Resources resources = this.getResources();
        // Copies the application context's configuration onto this activity's resources before the
        // restart.
        Configuration configuration1 = getApplicationContext().getResources().getConfiguration();

        resources.updateConfiguration(configuration1, getApplicationContext().getResources().getDisplayMetrics());

        // Restarting with the same intent recreates the screen under the updated resources; its
        // extras, including NEED_LOGOUT, are carried over too.
        Intent intent = getIntent();
        startActivity(intent);
        // Called after both startActivity and finish, so neither the opening nor the closing
        // transition is animated.
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }
}
