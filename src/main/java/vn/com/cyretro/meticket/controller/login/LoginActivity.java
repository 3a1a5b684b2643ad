/*
 * Collects a tax code, an email or phone, and a password, checks that none is empty, and sends
 * them to the login service while a progress dialog shows. The public final methods are the next
 * steps that a service callback built with this activity can call. loginSuccess caches the user,
 * token and credentials; directToOTP opens two-factor authentication; the permission, company and
 * device methods make further requests; finishLogin marks the session and opens the main screen.
 * The cached tax code and user name are read back in initView, so the form is prefilled on later
 * visits. A language picker stores the chosen language, and an EventChangeLanguage event restarts
 * the screen.
 */
package vn.com.cyretro.meticket.controller.login;

import android.content.Intent;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import unnamed.LoginBackClickListener;
import unnamed.LoginForgotPassClickListener;
import unnamed.LoginEditorActionListener;
import unnamed.LoginButtonClickListener;
import unnamed.LoginServiceCallback;
import unnamed.PermissionServiceCallback;
import unnamed.CompanyInfoServiceCallback;
import unnamed.RegisterDeviceServiceCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogChangeLanguage;
import vn.com.cyretro.meticket.entity.DeviceInfo;
import vn.com.cyretro.meticket.entity.ErrorResponse;
import vn.com.cyretro.meticket.entity.LoginObject;
import vn.com.cyretro.meticket.entity.LoginResultEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.event.EventChangeLanguage;
import vn.com.cyretro.meticket.event.OnFinishLogin;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tvLogin)
    public TextView tvLogin;
    @BindView(R.id.edTaxCode)
    public TextInputEditText edTaxCode;
    @BindView(R.id.edEmailOrPhone)
    public EditText edEmailOrPhone;
    @BindView(R.id.edPassword)
    public EditText edPassword;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvForgetPass)
    public TextView tvForgetPass;
    @BindView(R.id.tvLocale)
    public AppCompatTextView tvLocale;
    @BindView(R.id.ivLocaleFlag)
    public AppCompatImageView ivLocaleFlag;
    @BindView(R.id.ivShowHidePass)
    public ImageView ivShowHidePass;
    /**
     * Built at construction and holding only this activity; onViewCreated attaches them to the
     * bound views.
     */
    public View.OnClickListener backListener = new LoginBackClickListener(this);
    public View.OnClickListener forgotPassListener = new LoginForgotPassClickListener(this);
    public TextView.OnEditorActionListener editorListener = new LoginEditorActionListener(this);
    public View.OnClickListener loginListener = new LoginButtonClickListener(this);
    /**
     * True while the password is shown as plain text; showHidePassWord flips it after each change.
     */
    public boolean isShowPassword = false;
    /**
     * Intent extra keys under which directToOTP stores JSON copies of the credentials and the
     * error response for AuthTwoLayerActivity.
     */
    public static final String PASS_OBJECT_LOGIN = "PASS_OBJECT_LOGIN";
    public static final String PASS_ERROR_RESPONSE = "PASS_ERROR_RESPONSE";

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated() {
        // Passes the tax code's current length, which may already come from the cache value set in
        // initView.
        MISACommon.showKeyboardWithEditText(edTaxCode, edTaxCode.getText().length());
        ivBack.setOnClickListener(backListener);
        tvForgetPass.setOnClickListener(forgotPassListener);
        tvLogin.setOnClickListener(loginListener);
        edPassword.setOnEditorActionListener(editorListener);
    }

    @Override
    public void initView() {
        try {
            ButterKnife.bind(this);
            // Guarded because registering the same subscriber twice makes EventBus throw.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.setStatusBarColor(ContextCommon.getColor(this, R.color.gray_light));
            }
            // loginSuccess writes these keys after a successful login. The empty defaults leave
            // the fields blank on first use.
            String taxCode = MISACache.getInstance().getString("TAX_CODE", "");
            String userName = MISACache.getInstance().getString("USER_NAME", "");
            edTaxCode.setText(taxCode);
            edEmailOrPhone.setText(userName);
            setViewLocale();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(EventChangeLanguage event) {
        // Applies the application's current configuration to this activity's resources, then
        // recreates the screen with the same intent; the zero transitions hide the restart.
        getResources().updateConfiguration(MEInvoiceApplication.getInstance().getResources().getConfiguration(),
                MEInvoiceApplication.getInstance().getResources().getDisplayMetrics());
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }


    /**
     * giong ham set anh locale, locale hien tai
     */
    private void setViewLocale() {
        try {
            // Only the exact value vi selects the Vietnamese flag and label. Any other cached
            // value, including null, shows English, because the literal is the receiver of equals.
            if ("vi".equals(MISACommon.getCacheLanguage(this))) {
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
     * ham an, hien mat khau
     */
    private void showHidePassWord() {
        try {
            // The password is visible now, so it is masked again; otherwise a null transformation
            // method shows plain text.
            if (isShowPassword) {
                edPassword.setTransformationMethod(new PasswordTransformationMethod());
                ivShowHidePass.setBackgroundResource(R.drawable.pass);
            } else {
                edPassword.setTransformationMethod(null);
                ivShowHidePass.setBackgroundResource(R.drawable.ic_show_pass);
            }
            // Changing the transformation method can move the cursor, so it is put back at the
            // end, for example position 8 for an eight-character password.
            edPassword.setSelection(edPassword.getText().toString().length());
            isShowPassword = !isShowPassword;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xu ly su kien khi nhan vao cac view
     *
     * @param view
     */
    @OnClick({R.id.ivShowHidePass, R.id.lnLocale})
    public void onViewClicked(View view) {
        /**
         * disable view sau khi nhan de tranh nhan 2 lan lien tiep
         */
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.ivShowHidePass:
                showHidePassWord();
                break;
            case R.id.lnLocale:
                DialogChangeLanguage dialog = new DialogChangeLanguage();
                // This lambda only stores the language in the cache; the visible refresh happens
                // in onEvent(EventChangeLanguage).
                dialog.setDialogListener(language -> {
                    try {
                        MISACommon.saveCacheLanguage(getApplicationContext(), language);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                        .show(getSupportFragmentManager());
                break;
        }
    }


    /**
     * Checks the fields in form order and stops at the first empty one. It shows a toast with the
     * validate_error format filled in with that field's label and opens the keyboard on that
     * field. It returns true when all three are filled.
     */
    private boolean validate(String taxCode, String emailOrPhone, String password) {
        try {
            if (MISACommon.isNullOrEmpty(taxCode)) {
                ContextCommon.showToast(LoginActivity.this, String.format(getString(R.string.validate_error), getString(R.string.login_tax_code)));
                MISACommon.showKeyboardWithEditText(edTaxCode);
                return false;
            }
            if (MISACommon.isNullOrEmpty(emailOrPhone)) {
                ContextCommon.showToast(LoginActivity.this, String.format(getString(R.string.validate_error), getString(R.string.login_email_or_phone)));
                MISACommon.showKeyboardWithEditText(edEmailOrPhone);
                return false;
            }
            if (MISACommon.isNullOrEmpty(password)) {
                ContextCommon.showToast(LoginActivity.this, String.format(getString(R.string.validate_error), getString(R.string.login_password)));
                MISACommon.showKeyboardWithEditText(edPassword);
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }


    /**
     * Reads the three fields and calls the login service only when validate passes.
     */
    public final void processLogin() {
        try {
            // All three values are trimmed, so input made only of spaces counts as empty in
            // validate.
            String taxCode = edTaxCode.getText().toString().trim();
            String userName = edEmailOrPhone.getText().toString().trim();
            String password = edPassword.getText().toString().trim();
            if (validate(taxCode, userName, password)) {
                callServiceLogin(taxCode, userName, password);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    public final void loginSuccess(LoginResultEntity results, String taxCode, String emailOrPhone, String password) {
        try {
            // Stores a reduced user record as JSON under USER_INFO_CACHE;
            // callServiceRegisterDevice reads it later.
            UserInfoEntity user = new UserInfoEntity();
            user.setFullName(results.getFullName());
            user.setUserID(results.getUserID());
            user.setUserName(results.getUserName());
            MISACache.getInstance().putString("USER_INFO_CACHE", MISACommon.convertObjectToJson(user));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // These writes run even if building the user record failed. The token is stored with the
        // Bearer scheme prefix, for example token abc becomes Bearer abc. The password goes
        // through the encrypting put.
        MISACache.getInstance().putString("ACCESS_TOKEN", ("Bearer " + results.getAccess_token()));
        MISACache.getInstance().putString("TAX_CODE", taxCode);
        MISACache.getInstance().putString("USER_NAME", emailOrPhone);
        MISACache.getInstance().putStringEncrypt("PASSWORD", password);
    }

    public final void directToOTP(String taxCode, String emailOrPhone, String password, ErrorResponse errorResponse) {
        Intent intent = new Intent(this, AuthTwoLayerActivity.class);
        // Credentials and the error response travel as Gson JSON strings, so the receiving screen
        // must parse them back into LoginObject and ErrorResponse.
        LoginObject objectLogin = new LoginObject(taxCode, emailOrPhone, password);
        intent.putExtra(PASS_OBJECT_LOGIN, new Gson().toJson(objectLogin));
        intent.putExtra(PASS_ERROR_RESPONSE, new Gson().toJson(errorResponse));
        startActivity(intent);
    }

    public final void finishLogin() {
        // IS_LOGIN is set before navigating. The OnFinishLogin post makes a registered
        // IntroActivity finish too, and this activity finishes after starting the main screen.
        MISACache.getInstance().putBoolean("IS_LOGIN", true);
        EventBus.getDefault().post(new OnFinishLogin());
        startActivity(new Intent(this, MainTicketActivity.class));
        finish();
    }

    private void callServiceLogin(String taxCode, String emailOrPhone, String password) {
        try {
            // The dialog and credentials are handed to the login callback along with this
            // activity, and the subscription is added to compositeSubscription.
            CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(this);
            compositeSubscription.add(MeInvoiceService.login(taxCode, emailOrPhone, password, new LoginServiceCallback(this, progressDialog, taxCode, emailOrPhone, password)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void callServiceGetPermission(LoginResultEntity results, CustomProgressDialog progressDialog, String taxCode, String userName, String password) {
        try {
            // The permission request reuses the same progress dialog, passing it to its callback
            // with this activity.
            compositeSubscription.add(MeInvoiceService.getPermission(new PermissionServiceCallback(this, progressDialog)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void callServiceRegisterDevice(String tokenId, String com) {
        try {
            // Reads the user record cached by loginSuccess. If it is empty or converts to null, no
            // request is sent, so this is only useful after loginSuccess has run.
            String userInfo = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity user = null;
            if (!MISACommon.isNullOrEmpty(userInfo)) {
                user = MISACommon.convertJsonToObject(userInfo, UserInfoEntity.class);
            }
            if (user != null) {
                // tokenId and com become the request's device token and company ID, together with
                // the cached user's ID and a fixed device type of 1.
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setDeviceTokenID(tokenId);
                deviceInfo.setCompanyID(com);
                deviceInfo.setDeviceType(1);
                deviceInfo.setUserID(user.getUserID());
                MeInvoiceService.registerDevice(deviceInfo, new RegisterDeviceServiceCallback(this));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void callServiceCompanyInfo(CustomProgressDialog progressDialog) {
        try {
            // Passes the current progress dialog to the company info callback along with this
            // activity.
            MeInvoiceService.getCompanyInfo(new CompanyInfoServiceCallback(this, progressDialog));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
