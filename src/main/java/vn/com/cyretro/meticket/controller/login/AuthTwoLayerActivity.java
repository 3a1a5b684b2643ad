/*
 * Runs the second login step. It reads the login data and any server error, both passed in as JSON
 * extras, and picks how the code is delivered: phone, email or an authenticator app. It then shows
 * a masked target and starts a one-minute resend timer. On Next it sends the entered code, joined
 * with the method, a fresh ID and two flags, back through the login service, whose callbacks are
 * given this activity. Choosing another method opens ChooseAuthMethodActivity, and its result
 * replaces authMethod and resets the titles and the resend option. loginSuccess caches the token
 * and account data, then opens the main ticket screen on a new task.
 */
package vn.com.cyretro.meticket.controller.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import unnamed.CompanyInfoCallback;
import unnamed.LoginCallback;
import unnamed.OtpCountDownTimer;
import unnamed.RegisterDeviceCallback;
import unnamed.ResendOtpCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.AuthMethod;
import vn.com.cyretro.meticket.entity.DeviceInfo;
import vn.com.cyretro.meticket.entity.ErrorResponse;
import vn.com.cyretro.meticket.entity.LoginObject;
import vn.com.cyretro.meticket.entity.LoginResultEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.event.OnFinishLogin;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class AuthTwoLayerActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.edtAuthCode)
    public EditText edtAuthCode;
    @BindView(R.id.tvWarning)
    public TextView tvWarning;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.tvResendOTP)
    public TextView tvResendOTP;
    @BindView(R.id.tvResendOTPDisable)
    public TextView tvResendOTPDisable;
    @BindView(R.id.tvTitle2)
    public TextView tvTitle2;
    @BindView(R.id.lnResend)
    public LinearLayout lnResend;

    /**
     * Both are parsed from intent extras in initData and stay null when the extra is missing.
     * loginObject supplies the tax code, user name and password that are sent again on Next.
     */
    public LoginObject loginObject;
    public ErrorResponse errorResponse;
    // phương thức đăng nhập
    public AuthMethod authMethod;
    /**
     * True when the code comes from an authenticator app rather than from a code the server sends;
     * it becomes the fourth segment of the string built by generateTwoFactorAuth. authMethod, just
     * above, is null until initData or onActivityResult sets it, and its value becomes the second
     * segment.
     */
    public boolean isThirdAuth = false;

    /**
     * Request code for ChooseAuthMethodActivity; onActivityResult acts only on results that carry
     * this code together with RESULT_OK.
     */
    public static final int RESULT_METHOD_AUTH = 4567;
    /**
     * Intent extra
     */
    public static final String EXTRA_USER = "EXTRA_USER";
    /**
     * EXTRA_USER carries the login object as JSON to ChooseAuthMethodActivity; EXTRA_AUTH_METHOD
     * is the key read from the returned Intent, which holds the chosen method as JSON.
     */
    public static final String EXTRA_AUTH_METHOD = "EXTRA_AUTH_METHOD";

    /**
     * Built in the field initializer, so the timer already exists when initData starts it and when
     * reSendOTP cancels it.
     */
    public CountDownTimer countDownTimer = initCountDownTimer();

    @Override
    public void initData() {
        try {
            // Gson returns null for a null string, so a missing extra leaves the matching field
            // null instead of throwing.
            String loginObjectString = getIntent().getStringExtra("PASS_OBJECT_LOGIN");
            String errorResponseString = getIntent().getStringExtra("PASS_ERROR_RESPONSE");
            loginObject = new Gson().fromJson(loginObjectString, LoginObject.class);
            errorResponse = new Gson().fromJson(errorResponseString, ErrorResponse.class);
            if (loginObject != null) {
                // A server error flagged by isError_uri switches to authenticator mode: its
                // description becomes the heading, the masked target is hidden, and resend is not
                // offered because no code is sent.
                if (errorResponse != null && errorResponse.isError_uri()) {
                    tvTitle2.setText(errorResponse.getError_description());
                    tvTitle.setVisibility(View.GONE);
                    authMethod = new AuthMethod(CommonEnum.AuthMethodEnum.HasAuthenticator.getValue(), loginObject.getUserName());
                    hideOptionResend(true);
                    isThirdAuth = true;
                } else {
                    hideOptionResend(false);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle2.setText(getString(R.string.title_authen_2));
                    // là SDT
                    if (MISACommon.isValidPhoneNumber(loginObject.getUserName())) {
                        tvTitle.setText(Html.fromHtml(String.format(getString(R.string.title_authen_1), MISACommon.hideString(loginObject.getUserName()))));
                        authMethod = new AuthMethod(CommonEnum.AuthMethodEnum.PhoneNumber.getValue(), loginObject.getUserName());
                    }
                    // là Email
                    else if (loginObject.getUserName().contains("@")) {
                        tvTitle.setText(Html.fromHtml(String.format(getString(R.string.title_authen_3), MISACommon.hideStringEmail(loginObject.getUserName()))));
                        authMethod = new AuthMethod(CommonEnum.AuthMethodEnum.PhoneNumber.getValue(), loginObject.getUserName());
                    }
                }
            }
            // Starts in every branch, including authenticator mode and a null loginObject.
            countDownTimer.start();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void initView() {
        try {
            // Bound view fields are null until this runs; initData, hideOptionResend, validateOTP
            // and stateTextOTP all use them.
            ButterKnife.bind(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_authen_two_layer;
    }

    @OnClick({R.id.btnNext, R.id.ivBack})
    public void onClick(View v) {
        // btnNext validates the code and logs in; ivBack closes the screen without setting a
        // result.
        switch (v.getId()) {
            case R.id.btnNext:
                clickNext();
                break;
            case R.id.ivBack:
                /**
                 * Sự kiện khi nhấn nút back
                 */
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Gọi service để đăng nhập
     *
     * @param taxCode       mã số thuế
     * @param userName      tên đăng nhập
     * @param password      mật khẩu
     * @param twoLayerAuthen Mã 2 lớp xác thực
     */
    private void callServiceLogin(String taxCode, String userName, String password, String twoLayerAuthen) {
        try {
            // The dialog is shown before the request and is handed to LoginCallback along with the
            // credentials, so that callback gets everything it needs to continue.
            CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(this);
            // The returned subscription is added to compositeSubscription from BaseActivity, which
            // ties the request to this activity's subscription set.
            compositeSubscription.add(MeInvoiceService.login(taxCode, userName, password,
                    twoLayerAuthen, new LoginCallback(this, progressDialog, taxCode, userName, password)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Kiểm tra mã xác thực và gọi đăng nhập.
     */
    private void clickNext() {
        try {
            // Nothing is sent when the code field is empty (validateOTP shows the warning) or when
            // no login data arrived.
            if (validateOTP()) {
                if (loginObject != null){
                    callServiceLogin(loginObject.getTaxCode(), loginObject.getUserName(), loginObject.getPassword(), generateTwoFactorAuth());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lấy Auth code
     *
     * @return {@link String}
     */
    private String generateTwoFactorAuth() {
        // Joins five segments with ';': the entered code, the authMethod value (empty when null),
        // a new ID from generateUID, isThirdAuth and the checkbox state. Example: code 123456,
        // method value V, authenticator off and box ticked give "123456;V;<id>;false;true". If a
        // step throws, whatever was appended up to that point is returned.
        StringBuilder twoLayerAuthen = new StringBuilder();
        try {
            twoLayerAuthen.append(edtAuthCode.getText().toString());
            twoLayerAuthen.append(";");
            twoLayerAuthen.append(authMethod != null ? authMethod.getValue() : "");
            twoLayerAuthen.append(";");
            twoLayerAuthen.append(MISACommon.generateUID());
            twoLayerAuthen.append(";");
            twoLayerAuthen.append(isThirdAuth);
            twoLayerAuthen.append(";");
            //checkbox
            twoLayerAuthen.append(checkbox.isChecked());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return twoLayerAuthen.toString();
    }

    /**
     * Ẩn hiển thị option resend
     *
     * @param isHide Trạng thái <true: ẩn/<false>: hiện
     */
    private void hideOptionResend(boolean isHide) {
        try {
            // GONE takes the resend row out of the layout instead of leaving blank space.
            lnResend.setVisibility(isHide ? View.GONE : View.VISIBLE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Init count down timer
     */
    public final CountDownTimer initCountDownTimer() {
        // 60 000 ms in total with a tick every 1 000 ms, so about sixty ticks per countdown;
        // OtpCountDownTimer is given this activity.
        long ONE_MINUTE = 1000 * 60;
        return new OtpCountDownTimer(this, ONE_MINUTE, 1000);
    }

    /**
     * Đăng nhập thành công
     *
     * @param loginResultEntity {@link LoginResultEntity}
     * @param taxCode           mã số thuế
     * @param userName          tên đăng nhập
     * @param password          mật khẩu
     */
    public final void loginSuccess(LoginResultEntity loginResultEntity, String taxCode, String userName, String password) {
        // Only the user-info caching is inside the try. The token, tax code, user name, password
        // (written through putStringEncrypt) and login flag are still written after it, even if
        // that step fails. This method and the two service methods below are not called from
        // within this class.
        try {
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            userInfoEntity.setFullName(loginResultEntity.getFullName());
            userInfoEntity.setUserID(loginResultEntity.getUserID());
            userInfoEntity.setUserName(loginResultEntity.getUserName());
            MISACache.getInstance().putString("USER_INFO_CACHE", MISACommon.convertObjectToJson(userInfoEntity));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // The token is stored with the "Bearer " scheme prefix already attached; for example,
        // token abc is kept as "Bearer abc".
        MISACache.getInstance().putString("ACCESS_TOKEN", "Bearer " + loginResultEntity.getAccess_token());
        MISACache.getInstance().putString("TAX_CODE", taxCode);
        MISACache.getInstance().putString("USER_NAME", userName);
        MISACache.getInstance().putStringEncrypt("PASSWORD", password);
        MISACache.getInstance().putBoolean("IS_LOGIN", true);
        // Posted before the main screen starts and before this activity finishes.
        EventBus.getDefault().post(new OnFinishLogin());
        Intent intent = new Intent(this, MainTicketActivity.class);
        // NEW_TASK together with CLEAR_TASK clears every activity of the current task, so Back
        // from the main screen cannot return to the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Gọi service đăng ký thiết bị
     *
     * @param deviceTokenID Mã token
     */
    public final void callServiceRegisterDevice(String deviceTokenID, String CompanyCode) {
        try {
            // Depends on USER_INFO_CACHE, which loginSuccess writes. When that entry is missing,
            // empty or does not parse to a user, no registration request is made.
            String userInfoString = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity userInfoEntity = null;
            if (!MISACommon.isNullOrEmpty(userInfoString)) {
                userInfoEntity = MISACommon.convertJsonToObject(userInfoString, UserInfoEntity.class);
            }
            if (userInfoEntity != null) {
                DeviceInfo deviceInfo = new DeviceInfo();
                // CompanyCode fills the companyID field, and the device type is fixed at 1.
                deviceInfo.setDeviceTokenID(deviceTokenID);
                deviceInfo.setCompanyID(CompanyCode);
                deviceInfo.setDeviceType(1);
                deviceInfo.setUserID(userInfoEntity.getUserID());
                // call service
                MeInvoiceService.registerDevice(deviceInfo, new RegisterDeviceCallback(this));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Gọi lấy thông tin của Company
     *
     * @param loginResultEntity Dữ liệu response trả về
     * @param taxCode           mã số thuế
     * @param userName          tên đăng nhập
     * @param password          mật khẩu
     */
    public final void callServiceCompanyInfo(LoginResultEntity loginResultEntity, String taxCode, String userName, String password, CustomProgressDialog customProgressDialog) {
        try {
            // The callback receives the login result, the credentials and the open progress
            // dialog, which is the same data loginSuccess takes plus the dialog.
            MeInvoiceService.getCompanyInfo(new CompanyInfoCallback(this, customProgressDialog, loginResultEntity, taxCode, userName, password));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Validate input field
     *
     * @return {@link Boolean}
     */
    private boolean validateOTP() {
        // Only emptiness is checked. On success, a warning and red border left from an earlier
        // failure stay as they are, because stateTextOTP(true) is not called here.
        if (MISACommon.isNullOrEmpty(edtAuthCode.getText().toString())) {
            tvWarning.setText(getString(R.string.entered_otp));
            stateTextOTP(false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Đổi trạng thái background edtAuthCode
     *
     * @param isEdidNone Trạng thái nhập otp
     **/
    public final void stateTextOTP(boolean isEdidNone) {
        try {
            // false shows the warning and the red border; true hides the warning and restores the
            // normal input background.
            if (!isEdidNone) {
                tvWarning.setVisibility(View.VISIBLE);
                edtAuthCode.setBackgroundResource(R.drawable.shape_border_red);
            } else {
                tvWarning.setVisibility(View.GONE);
                edtAuthCode.setBackgroundResource(R.drawable.selector_input_view);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick({R.id.tvOtherMethod, R.id.tvResendOTP})
    public void onViewClicked(View view) {
        // Called before the switch, so it applies to both the other-method link and resend.
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.tvOtherMethod:
                Intent intent = new Intent(this, ChooseAuthMethodActivity.class);
                // The login object goes along as JSON so that ChooseAuthMethodActivity can look up
                // the methods for the same user name.
                intent.putExtra(EXTRA_USER, new Gson().toJson(loginObject));
                startActivityForResult(intent, RESULT_METHOD_AUTH);
                break;
            case R.id.tvResendOTP:
                reSendOTP();
                break;
            default:
                break;
        }
    }

    /**
     * Gửi lại OTP
     */
    private void reSendOTP() {
        try {
            if (authMethod != null) {
                // The server sends no code for the authenticator type, so no request is made for
                // it. For the other types, the countdown is cancelled before a new code is
                // requested.
                if (authMethod.getType() != CommonEnum.AuthMethodEnum.HasAuthenticator.getValue()) {
                    countDownTimer.cancel();
                    MeInvoiceService.reSendOTP(authMethod.getValue(), new ResendOtpCallback(this));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK, with another request code or without data leave the current
        // method and titles unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_METHOD_AUTH) {
                if (data != null) {
                    String authMethodString = data.getStringExtra(EXTRA_AUTH_METHOD);
                    AuthMethod authMethodTmp = new Gson().fromJson(authMethodString, AuthMethod.class);
                    if (authMethodTmp != null) {
                        authMethod = authMethodTmp;
                    }
                    // Each branch sets the titles, resend visibility and isThirdAuth for the new
                    // method. The authenticator branch returns without calling reSendOTP.
                    if (authMethodTmp.getType() == CommonEnum.AuthMethodEnum.HasAuthenticator.getValue()) {
                        tvTitle2.setText(Html.fromHtml(getString(R.string.title_authen_4)));
                        tvTitle.setVisibility(View.GONE);
                        isThirdAuth = true;
                        hideOptionResend(true);
                        return;
                    }
                    if (authMethodTmp.getType() == CommonEnum.AuthMethodEnum.Email.getValue()) {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(Html.fromHtml(String.format(getString(R.string.title_authen_3), MISACommon.hideStringEmail(authMethodTmp.getValue()))));
                        tvTitle2.setText(getString(R.string.title_authen_2));
                        // authMethod was already replaced above, so this resend goes to the newly
                        // chosen email.
                        reSendOTP();
                        hideOptionResend(false);
                        isThirdAuth = false;
                        return;
                    }
                    if (authMethodTmp.getType() == CommonEnum.AuthMethodEnum.PhoneNumber.getValue()) {
                        tvTitle.setText(Html.fromHtml(String.format(getString(R.string.title_authen_1), MISACommon.hideString(authMethodTmp.getValue()))));
                        tvTitle2.setText(getString(R.string.title_authen_2));
                        tvTitle.setVisibility(View.VISIBLE);
                        // As with email, the resend uses the newly chosen phone number, because
                        // authMethod was assigned before the branches.
                        reSendOTP();
                        hideOptionResend(false);
                        isThirdAuth = false;
                    }
                }
            }
        }
    }
}
