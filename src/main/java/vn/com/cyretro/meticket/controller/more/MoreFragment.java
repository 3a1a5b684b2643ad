/*
 * Drives the More tab: it shows the signed-in user and company read from cached JSON, and routes
 * taps on each row to a screen, a share sheet, the store page or logout. initView binds views,
 * registers with EventBus, attaches the listeners and fills the profile and language labels, and
 * onDestroy undoes the EventBus registration. The star bar both restores and stores the cached
 * rating, sending low scores to a reason form and high ones to the store. Logout either
 * unregisters the device's push token through the service, with a progress dialog that an
 * OnReLoginSuccess event dismisses, or, with no token, goes straight to processLogout, which
 * clears the cache except three kept keys and restarts at the login screen.
 */
package vn.com.cyretro.meticket.controller.more;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import unnamed.FeedbackHistoryCallback;
import unnamed.UnregisterDeviceCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.BluetoothSetupActivity;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.PrintSettingActivity;
import vn.com.cyretro.meticket.controller.more.customer.CustomerActivity;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemActivity;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogChangeLanguage;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

public class MoreFragment extends BaseFragment {
    /**
     * Store download link placed into the share text built by friendRequestListener.
     */
    public static final String LINK_SHARE = "https://app-download.example/mobile-download";
    private static final String TAG = MoreFragment.class.getSimpleName();
    @BindView(R.id.tvFullName)
    public TextView tvFullName;
    @BindView(R.id.tvCompany)
    public TextView tvCompany;
    @BindView(R.id.tvTaxCode)
    public TextView tvTaxCode;
    @BindView(R.id.lnCustomer)
    public LinearLayout lnCustomer;
    @BindView(R.id.lnSettingPrint)
    public LinearLayout lnSettingPrint;
    @BindView(R.id.lnFriendRequest)
    public LinearLayout lnFriendRequest;
    @BindView(R.id.lnRateApp)
    public LinearLayout lnRateApp;
    @BindView(R.id.lnFeedback)
    public LinearLayout lnFeedback;
    @BindView(R.id.lnFeedbackHistory)
    public LinearLayout lnFeedbackHistory;
    @BindView(R.id.lnAppInfo)
    public LinearLayout lnAppInfo;
    @BindView(R.id.rlRateStoreApp)
    public RelativeLayout rlRateStoreApp;
    @BindView(R.id.lnLogout)
    public LinearLayout lnLogout;
    @BindView(R.id.ratingBar)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.ivRateStoreApp)
    public ImageView ivRateStoreApp;
    @BindView(R.id.ivLocaleFlag)
    public AppCompatImageView ivLocaleFlag;
    @BindView(R.id.tvLocale)
    public AppCompatTextView tvLocale;
    @BindView(R.id.tvShortName)
    public AppCompatTextView tvShortName;
    /**
     * Set only while the unregister-device request is running; onEvent dismisses it when an
     * OnReLoginSuccess event arrives, and it stays null if logout needed no request.
     */
    public CustomProgressDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.fragment_more;
    }

    @Override
    public void onBackPressed() {
        // empty implement - không sử dụng đối với màn hình hiện tại
    }

    @Override
    public String getTAG() {
        return MoreFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);

            // Paired with the unregister in onDestroy; without this registration onEvent would
            // never receive OnReLoginSuccess.
            EventBus.getDefault().register(this);

            initListener();
            // The inventory row has no bound field, so it is looked up on the root view and wired
            // here.
            view.findViewById(R.id.lnInventoryItem).setOnClickListener(inventoryItemListener);

            displayUserInfo();

            setViewLocale();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    @OnClick(R.id.lnLocale)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnLocale:
                // The dialog hands back the chosen language; the flag and label are refreshed and
                // the choice is stored against the application context.
                new DialogChangeLanguage()
                        .setDialogListener(lang -> {
                            setViewLocale();
                            MISACommon.saveCacheLanguage(getActivity().getApplicationContext(), lang);
                        })
                        .show(getChildFragmentManager());
                break;
        }
    }

    /**
     * Restores the cached rating and attaches a click handler to each row. The cached value is
     * applied before the change listener is set, so restoring it does not open the reason form or
     * the store.
     */
    private void initListener() {
        try {
            String ratedNumber = MISACache.getInstance().getCacheRating();
            if (!MISACommon.isNullOrEmpty(ratedNumber)) {
                // The cache holds a string such as "4", written by the rating listener below;
                // parseFloat turns it back into 4.0 stars.
                ratingBar.setRating(Float.parseFloat(ratedNumber));
            }

            lnCustomer.setOnClickListener(customerListener);

            lnSettingPrint.setOnClickListener(settingPrintListener);

            lnFriendRequest.setOnClickListener(friendRequestListener);

            lnRateApp.setOnClickListener(rateAppListener);

            rlRateStoreApp.setOnClickListener(v -> {
            });

            lnFeedback.setOnClickListener(feedBackListener);

            lnFeedbackHistory.setOnClickListener(feedBackHistoryListener);

            lnAppInfo.setOnClickListener(appInfoListener);

            lnLogout.setOnClickListener(logoutListener);

            ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                // The cast truncates, so 3.5 stars becomes 3: the icon for three is shown, "3" is
                // cached and, being below 4, the reason form opens.
                int roundedRating = (int) rating;
                switch (roundedRating) {
                    case 1:
                        ivRateStoreApp.setImageResource(R.drawable.ic_rate_1x);
                        MISACache.getInstance().saveCacheRating("1");
                        break;

                    case 2:
                        ivRateStoreApp.setImageResource(R.drawable.ic_rate_2x);
                        MISACache.getInstance().saveCacheRating("2");
                        break;

                    case 3:
                        ivRateStoreApp.setImageResource(R.drawable.ic_rate_3x);
                        MISACache.getInstance().saveCacheRating("3");
                        break;

                    case 4:
                        ivRateStoreApp.setImageResource(R.drawable.ic_rate_4x);
                        MISACache.getInstance().saveCacheRating("4");
                        break;

                    case 5:
                        ivRateStoreApp.setImageResource(R.drawable.ic_rate_5x);
                        MISACache.getInstance().saveCacheRating("5");
                        break;

                    // Zero stars resets the icon but leaves the previously cached rating
                    // untouched, and still counts as below 4 in the check that follows.
                    case 0:
                        ivRateStoreApp.setImageResource(R.drawable.ic_group_44274);
                        break;
                }

                // Scores 0 to 3 open the reason form; 4 and 5 open the store page.
                if (roundedRating < 4) startActivity(new Intent(getActivity(), FormReasonRatingActivity.class));
                else navigateToRateApp();
            });

            ratingBar.setOnClickListener(v -> {
                Log.d(TAG, "initListener: ");
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public final View.OnClickListener friendRequestListener = v -> {
        try {
            MISACommon.disableView(v);
            // ACTION_SEND with text/plain lets any app that accepts shared text appear in the
            // chooser; the message fills a format string with the app name and LINK_SHARE.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_title));
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.share_app_description, getString(R.string.app_name), LINK_SHARE));
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser_title)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener rateAppListener = v -> {
        try {
            MISACommon.disableView(v);

            navigateToRateApp();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener feedBackListener = v -> {
        try {
            MISACommon.disableView(v);

            Intent intent = new Intent(getActivity(), MoreInfoActivity.class);
            intent.putExtra(MoreInfoActivity.SCREEN, MoreInfoActivity.SCREEN_FEEDBACK);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener feedBackHistoryListener = v -> {
        try {
            MISACommon.disableView(v);

            // Both names fall back to an empty string when the cached JSON is absent or parses to
            // null, so the request is still sent.
            String userCache = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity userInfo = null;
            if (!MISACommon.isNullOrEmpty(userCache)) {
                userInfo = MISACommon.convertJsonToObject(userCache, UserInfoEntity.class);
            }
            String userName = "";
            if (userInfo != null) {
                userName = MISACommon.getStringData(userInfo.getFullName());
            }

            String companyCache = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            CompanyInfo companyInfo = null;
            if (!MISACommon.isNullOrEmpty(companyCache)) {
                companyInfo = MISACommon.convertJsonToObject(companyCache, CompanyInfo.class);
            }
            String companyName = "";
            if (companyInfo != null) {
                companyName = MISACommon.getStringData(companyInfo.getCompanyName());
            }

            // The dialog is handed to FeedbackHistoryCallback together with this fragment, and the
            // call is added to compositeSubscription.
            CustomProgressDialog customProgressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            compositeSubscription.add(MeInvoiceService.feedBackHistory(userName, companyName, new FeedbackHistoryCallback(this, customProgressDialog)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener appInfoListener = v -> {
        try {
            MISACommon.disableView(v);

            Intent intent = new Intent(getActivity(), MoreInfoActivity.class);
            intent.putExtra(MoreInfoActivity.SCREEN, MoreInfoActivity.SCREEN_APP_INFO);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener logoutListener = v -> {
        try {
            MISACommon.disableView(v);

            callServiceUnregisterDevice();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener settingPrintListener = v -> {
        try {
            MISACommon.disableView(v);

            Intent intent;
            // Sunmi devices go to PrintSettingActivity; every other device goes to Bluetooth
            // printer setup.
            if (SunMiPrintDriver.isSunMiDevice(MEInvoiceApplication.getInstance())) {
                intent = new Intent(getActivity(), PrintSettingActivity.class);
            } else {
                intent = new Intent(getActivity(), BluetoothSetupActivity.class);
            }

            startActivity(intent);
        } catch (Exception e) {
            // Unlike the other listeners, failures here are only printed and not passed to
            // MISACommon.handleException.
            e.printStackTrace();
        }
    };

    public final View.OnClickListener customerListener = v -> {
        try {
            MISACommon.disableView(v);

            Intent intent = new Intent(getActivity(), CustomerActivity.class);
            // The key is a plain string literal, so it must match the one CustomerActivity reads.
            intent.putExtra("IS_ALLOW_EDIT_DELETE", true);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener inventoryItemListener = v -> {
        try {
            MISACommon.disableView(v);

            startActivity(new Intent(getActivity(), InventoryItemActivity.class));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    public final View.OnClickListener addInventoryListener = v -> {
        try {
            MISACommon.disableView(v);

            Intent intent = new Intent(getActivity(), InventoryItemActivity.class);
            // Same target as inventoryItemListener, with IS_ADD_INVENTORY set to true.
            intent.putExtra("IS_ADD_INVENTORY", true);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    private void navigateToRateApp() {
        try {
            // The market scheme needs a store app to handle it; if none resolves, startActivity
            // throws ActivityNotFoundException, which the catch below handles.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=vn.com.cyretro.meticket")));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Any cached language other than exactly "vi", including none, shows the English flag and
     * label.
     */
    private void setViewLocale() {
        try {
            if ("vi".equals(MISACommon.getCacheLanguage(getContext()))) {
                ivLocaleFlag.setImageResource(R.drawable.ic_vie);
                tvLocale.setText(getString(R.string.localize_vie));
            } else {
                ivLocaleFlag.setImageResource(R.drawable.ic_eng);
                tvLocale.setText(getString(R.string.localize_eng));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a push token there is nothing to unregister, so logout runs at once; otherwise the
     * progress dialog is kept in progressDialog and the service call gets an
     * UnregisterDeviceCallback bound to this fragment.
     */
    private void callServiceUnregisterDevice() {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            if (!MISACommon.isNullOrEmpty(token)) {
                progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
                MeInvoiceService.unRegisterDevice(token, new UnregisterDeviceCallback(this));
            } else {
                processLogout();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xử lý khi xóa device thành côg
     */
    public final void processLogout() {
        try {
            // backup lại tax code, userName cache
            String taxCode = MISACache.getInstance().getString("TAX_CODE", "");
            String userName = MISACache.getInstance().getString("USER_NAME", "");
            boolean isFirstHelp = MISACache.getInstance().getBoolean("ADD_INVOICE_NEED_FIRST_HELP", true);

            // xóa cache
            MISACache.getInstance().clearAll();

            // đưa vào lại tax code, userName
            MISACache.getInstance().putString("TAX_CODE", taxCode);
            MISACache.getInstance().putString("USER_NAME", userName);
            MISACache.getInstance().putBoolean("ADD_INVOICE_NEED_FIRST_HELP", isFirstHelp);

            // CLEAR_TASK, which works only together with FLAG_ACTIVITY_NEW_TASK, removes every
            // activity in the task, so Back cannot return to a logged-in screen.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            // getActivity() is used without a null check, so this must run while the fragment is
            // attached.
            getActivity().finish();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Caught separately so super.onDestroy still runs even if unregistering throws.
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        super.onDestroy();
    }

    public void displayUserInfo() {
        // Returns early when the fragment is not attached to an activity, so the cache is not read
        // and no view is touched.
        if (!isAdded()) return;
        try {
            String userCache = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity userInfo = null;
            if (!MISACommon.isNullOrEmpty(userCache)) {
                userInfo = MISACommon.convertJsonToObject(userCache, UserInfoEntity.class);
            }
            // User and company are handled independently; when either cache entry is missing, its
            // labels keep whatever text they already had.
            if (userInfo != null) {
                tvFullName.setText(MISACommon.getStringData(userInfo.getFullName()));

                tvShortName.setText(MISACommon.getShortName(userInfo.getFullName()));

            }

            String companyCache = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            CompanyInfo companyInfo = null;
            if (!MISACommon.isNullOrEmpty(companyCache)) {
                companyInfo = MISACommon.convertJsonToObject(companyCache, CompanyInfo.class);
            }
            if (companyInfo != null) {
                tvCompany.setText(MISACommon.getStringData(companyInfo.getCompanyName()));
                tvTaxCode.setText(MISACommon.getStringData(companyInfo.getCompanyTaxCode()));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe
    public void onEvent(OnReLoginSuccess event) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
