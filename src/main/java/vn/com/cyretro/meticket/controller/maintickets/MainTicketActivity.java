package vn.com.cyretro.meticket.controller.maintickets;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.iid.FirebaseInstanceId;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainTicketCustomFieldCallback;
import unnamed.MainTicketLogoutCallback;
import unnamed.MainTicketSignConfigCallback;
import unnamed.MainTicketUserInfoCallback;
import unnamed.PageChangeListener;
import unnamed.PermissionCallback;
import unnamed.TabClickListener;
import unnamed.TicketTemplateCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.ViewPagerBaseAdapter;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;
import vn.com.cyretro.meticket.controller.login.IntroActivity;
import vn.com.cyretro.meticket.controller.more.MoreFragment;
import vn.com.cyretro.meticket.controller.qrcode.QrCodeFragment;
import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.customview.CustomBottomTab;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.MISAViewPager;
import vn.com.cyretro.meticket.customview.SwipeDirection;
import vn.com.cyretro.meticket.event.EventChangeLanguage;
import vn.com.cyretro.meticket.event.OnChangePass;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Màn hình chính của ứng dụng vé: 4 tab phát hành vé, quét mã kiểm tra vé, vé đã phát hành và
 * tiện ích khác.
 */
public class MainTicketActivity extends BaseActivity implements IssueTicketFragment.IOnChooseTicket {

    /**
     * Tab component
     */
    public CustomBottomTab tabIssue;
    public CustomBottomTab tabScan;
    public CustomBottomTab tabIssued;
    public CustomBottomTab tabMore;

    public MISAViewPager mainViewPager;

    /**
     * Basket of the Issue tab: shown over the tabs while tickets are chosen
     */
    public View lnChooseTicket;
    public View ivClearChooseTicket;
    public TextView tvTotalTicket;
    public TextView tvTotalAmount;
    public TextView tvPublishTicket;

    public IssueTicketFragment issueTicketFragment;
    public QrCodeFragment qrCodeFragment;
    public TicketsIssuedFragment ticketsIssuedFragment;
    public MoreFragment moreFragment;

    /**
     * The order of the fragments here fixes the ViewPager page index of each tab: 0 issue, 1 scan,
     * 2 issued, 3 more.
     */
    public List<BaseFragment> listFragment = new ArrayList<>();
    public ViewPagerBaseAdapter mainPagerAdapter;

    /**
     * Set from the "NEED_LOGOUT" intent extra (password changed push). When true, the device token
     * is unregistered and the user is logged out.
     */
    public boolean needLogout;

    /**
     * Listener xử lý event swap tab
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * Listener xử lý event click tab
     */
    public View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    public int getLayout() {
        return R.layout.activity_main_ticket;
    }

    @Override
    public void initView() {
        try {
            tabIssue = findViewById(R.id.tabIssue);
            tabScan = findViewById(R.id.tabScan);
            tabIssued = findViewById(R.id.tabIssued);
            tabMore = findViewById(R.id.tabMore);
            mainViewPager = findViewById(R.id.mainViewPager);
            lnChooseTicket = findViewById(R.id.lnChooseTicket);
            ivClearChooseTicket = findViewById(R.id.ivClearChooseTicket);
            tvTotalTicket = findViewById(R.id.tvTotalTicket);
            tvTotalAmount = findViewById(R.id.tvTotalAmount);
            tvPublishTicket = findViewById(R.id.tvPublishTicket);
            // The publish label is set in code, not taken from the layout.
            tvPublishTicket.setText(R.string.issue_ticket_publish);
            // Registered here and unregistered in onDestroy, so OnChangePass and language events
            // reach only a live activity.
            EventBus.getDefault().register(this);
            // nếu cần logout
            needLogout = getIntent().getBooleanExtra("NEED_LOGOUT", false);
            if (needLogout) {
                // The fragments and adapter below are still built, so onViewCreated can attach the
                // pager even while logout runs.
                callServiceUnregisterDevice();
            }
            issueTicketFragment = new IssueTicketFragment();
            qrCodeFragment = new QrCodeFragment();
            ticketsIssuedFragment = new TicketsIssuedFragment();
            moreFragment = new MoreFragment();
            listFragment.add(issueTicketFragment);
            listFragment.add(qrCodeFragment);
            listFragment.add(ticketsIssuedFragment);
            listFragment.add(moreFragment);

            mainPagerAdapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), listFragment);
            // A start that logs out makes no calls for the session it ends (without a token they
            // would answer 401 and the re-login would open the login screen over the notice).
            if (!needLogout) {
                callServiceGetCustomField();
                callServiceGetPermission();
                callServiceGetTicketTemplateInfo();
                callServiceGetSignConfig();
                callServiceGetUserInfo();
                getFormatOption();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated() {
        try {
            // Every page is created up front and kept alive while tabs switch.
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setAdapter(mainPagerAdapter);
            // Pages change only through the tabs.
            mainViewPager.setAllowedSwipeDirection(SwipeDirection.NONE);
            initListener();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Gắn listener cho các tab và view pager
     */
    private void initListener() {
        try {
            tabIssue.setOnClickListener(tabClickListener);
            tabScan.setOnClickListener(tabClickListener);
            tabIssued.setOnClickListener(tabClickListener);
            tabMore.setOnClickListener(tabClickListener);
            mainViewPager.addOnPageChangeListener(pageChangeListener);
            // Phát hành các vé đã chọn
            tvPublishTicket.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Publishing is done by the Issue tab, which owns the chosen tickets.
                issueTicketFragment.publishTicket();
            });
            // Bỏ chọn vé (hỏi lại trước khi xoá)
            ivClearChooseTicket.setOnClickListener(v -> {
                MISACommon.disableView(v);
                issueTicketFragment.clearChooseItem(false);
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The Issue tab reports its basket: with tickets chosen the basket bar covers the tabs, showing
     * their number and amount; an empty basket hides it, so nothing can be published.
     */
    @Override
    public void onUpdateLayoutChooseTicket(int totalTicket, double totalAmount) {
        try {
            lnChooseTicket.setVisibility(totalTicket > 0 ? View.VISIBLE : View.GONE);
            // The texts are updated even when the bar is hidden, so they are current when it shows
            // again.
            tvTotalTicket.setText(getString(R.string.template_total_ticket, totalTicket));
            tvTotalAmount.setText(getString(R.string.template_vnd_no_space, MISACommon.getFormatUnitPrice(totalAmount)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thêm màn hình (full screen, đè lên các tab)
     *
     * @param baseFragment
     */
    public void addFragment(final BaseFragment baseFragment) {
        // The screen is tagged with its class's simple name and goes on the back stack, so back
        // removes it. Allowing state loss lets it commit after state is saved, but such a
        // transaction can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frmContainer, baseFragment, baseFragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Lấy format hiển thị số
     */
    private void getFormatOption() {
        try {
            MISACommon.getNumberFormatOption();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Call service lấy các trường mở rộng của vé (asked before the Issue tab loads its templates)
     */
    private void callServiceGetCustomField() {
        try {
            compositeSubscription.add(MeInvoiceService.getCustomField(new MainTicketCustomFieldCallback()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Call service lấy danh sách quyền của user đã đăng nhập
     */
    private void callServiceGetPermission() {
        try {
            compositeSubscription.add(MeInvoiceService.getPermission(new PermissionCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Call service lấy thông tin mẫu vé của công ty
     */
    private void callServiceGetTicketTemplateInfo() {
        try {
            compositeSubscription.add(MeInvoiceService.ticketTemplateInfo(new TicketTemplateCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Call service lấy cấu hình ký số
     */
    private void callServiceGetSignConfig() {
        try {
            compositeSubscription.add(MeInvoiceService.getSignConfigFromDB(new MainTicketSignConfigCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Call service lấy thông tin user
     */
    private void callServiceGetUserInfo() {
        try {
            compositeSubscription.add(MeInvoiceService.getUserInfo(new MainTicketUserInfoCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /*
     * Hủy đăng ký token khi logout
     * */
    private void callServiceUnregisterDevice() {
        try {
            // With no Firebase token there is nothing to unregister, so logout runs at once.
            String deviceId = FirebaseInstanceId.getInstance().getToken();
            if (!MISACommon.isNullOrEmpty(deviceId)) {
                CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(this);
                // The logout callback is given the progress dialog shown here.
                MeInvoiceService.unRegisterDevice(deviceId, new MainTicketLogoutCallback(this, progressDialog));
            } else {
                processLogout();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * + Xoá dữ liệu cache (giữ lại mã số thuế, tên đăng nhập và rating)
     * + Chuyển đến intro ( đăng nhập ) với thông báo đổi mật khẩu
     */
    public final void processLogout() {
        try {
            // These values are read before clearAll wipes the cache, and are written back after
            // it. Moving clearAll earlier would lose them.
            String taxCode = MISACache.getInstance().getString("TAX_CODE", "");
            String userName = MISACache.getInstance().getString("USER_NAME", "");
            String cacheRatingContent = MISACache.getInstance().getCacheRating();
            MISACache.getInstance().clearAll();
            MISACache.getInstance().putString("TAX_CODE", taxCode);
            MISACache.getInstance().putString("USER_NAME", userName);
            // The rating cache is restored through its own save method, not as a plain string.
            MISACache.getInstance().saveCacheRating(cacheRatingContent);
            Intent intent = new Intent(this, IntroActivity.class);
            intent.putExtra(IntroActivity.IS_CHANGE_PASS, true);
            // The login screen starts a fresh task, so back cannot return to the screens of the
            // ended session.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The scan tab asks the camera permission through this activity, so the result is handed to
     * its fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first. The scan fragment then gets the result only while it is attached;
        // otherwise the result is dropped.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (qrCodeFragment != null && qrCodeFragment.isAdded()) {
                qrCodeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The exception is caught here so that super.onDestroy always runs.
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
            processLogout();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Subscribes when changing language: restarts the screen in the new language.
     */
    @Subscribe
    public void onEvent(EventChangeLanguage eventChangeLanguage) {
        // The application's configuration, already in the new language, is applied to this
        // activity's resources.
        Resources resources = this.getResources();
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        resources.updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
        // The same intent is reused, so initView reads its extras again, NEED_LOGOUT included.
        Intent intent = getIntent();
        startActivity(intent);
        // No animation is set for either the start or the finish, so the restart is not visible as
        // a transition.
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }
}
