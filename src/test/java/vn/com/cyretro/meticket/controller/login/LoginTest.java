package vn.com.cyretro.meticket.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;
import vn.com.cyretro.meticket.AppHost;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogChangeLanguage;

/**
 * Login, two-layer authentication, language, the main shell's start and logout, driven from the
 * launcher against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String TAX_CODE = "0101234567";
    private static final String ADMIN = "admin@bus-demo.example";
    private static final String OTP_USER = "0912345678";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedLoginShowsWhyAndStays() throws Exception {
        LoginActivity login = AppHost.openLogin();
        fill(login, TAX_CODE, ADMIN, "");
        login.tvLogin.performClick();
        assertEquals(String.format(login.getString(R.string.validate_error), login.getString(R.string.login_password)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /api/oauth"));

        login.edPassword.setText("Wrong@123");
        login.tvLogin.performClick();
        AppHost.waitFor(() -> server.requests().contains("POST /api/oauth") && ShadowToast.shownToastCount() == 2);
        AppHost.settle();
        assertEquals("The tax code, user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void rightPasswordReachesTheMainScreenWithTheSessionStored() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        MISACache cache = MISACache.getInstance();
        assertTrue(cache.getBoolean("IS_LOGIN", false));
        assertTrue(cache.getString("ACCESS_TOKEN").startsWith("Bearer "));
        assertEquals(TAX_CODE, cache.getString("TAX_CODE"));
        assertEquals(ADMIN, cache.getString("USER_NAME"));
        assertEquals("Admin@123", cache.getStringDecrypt("PASSWORD"));
        assertTrue(cache.getString("COMPANY_INFO_CACHE").contains(TAX_CODE));
        // the start-up calls of the main screen filled what the tabs read
        assertTrue(server.requests().containsAll(List.of("GET /api/tickets/tickettemplateinfo",
                "GET /api/Invoice/GetSignConfigFromDB", "GET /api/user/getcurent")));
        assertFalse(cache.getString("TICKET_TEMPLATE_INFO_CACHE").isEmpty());
        assertFalse(cache.getString("PERMISSION_CACHE").isEmpty());
        assertEquals(4, main.mainViewPager.getAdapter().getCount());
        assertTrue(main.issueTicketFragment.isAdded() && main.moreFragment.isAdded());

        main.tabMore.performClick();
        AppHost.idle(100);
        assertEquals(3, main.mainViewPager.getCurrentItem());
        assertTrue(AppHost.visibleTexts(main.moreFragment.getView()).contains("Nguyen Van An"));
    }

    @Test
    public void otpPathAsksForTheCodeSentAndThenLogsIn() throws Exception {
        AuthTwoLayerActivity otp = openOtp();
        assertEquals(View.VISIBLE, otp.tvResendOTPDisable.getVisibility());
        assertEquals(View.GONE, otp.tvResendOTP.getVisibility());

        otp.findViewById(R.id.btnNext).performClick();
        assertEquals(otp.getString(R.string.entered_otp), otp.tvWarning.getText().toString());
        AppHost.idle(10);

        otp.edtAuthCode.setText("000000".equals(server.otpFor(OTP_USER)) ? "111111" : "000000");
        otp.findViewById(R.id.btnNext).performClick();
        AppHost.waitFor(() -> otp.tvWarning.getText().toString().equals("The verification code is incorrect."));

        // the resend link comes back when the minute is over, and sends a new code
        AppHost.idle(61000);
        assertEquals(View.VISIBLE, otp.tvResendOTP.getVisibility());
        String first = server.otpFor(OTP_USER);
        otp.tvResendOTP.performClick();
        AppHost.waitFor(() -> !first.equals(server.otpFor(OTP_USER)));
        AppHost.waitFor(() -> otp.tvResendOTPDisable.getVisibility() == View.VISIBLE);

        otp.edtAuthCode.setText(server.otpFor(OTP_USER));
        otp.findViewById(R.id.btnNext).performClick();
        Intent next = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(MainTicketActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(otp.isFinishing());
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN", false));
        assertEquals("Otp@1234", MISACache.getInstance().getStringDecrypt("PASSWORD"));
        assertEquals(OTP_USER, MISACache.getInstance().getString("USER_NAME"));
    }

    @Test
    public void otherMethodSendsTheCodeByTheWayChosen() throws Exception {
        AuthTwoLayerActivity otp = openOtp();
        String first = server.otpFor(OTP_USER);
        otp.findViewById(R.id.tvOtherMethod).performClick();
        Intent request = shadowOf(AppHost.app()).getNextStartedActivity();
        ChooseAuthMethodActivity choose = (ChooseAuthMethodActivity) AppHost.start(request);
        AppHost.waitFor(() -> choose.adapter.getItemCount() == 2);
        AppHost.idle(100);
        RecyclerView list = choose.rcvData;
        // e-mail first, then phone
        list.getChildAt(0).performClick();
        assertTrue(choose.isFinishing());

        shadowOf(otp).receiveResult(request, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        AppHost.waitFor(() -> !first.equals(server.otpFor(OTP_USER)));
        assertTrue(otp.tvTitle.getText().toString().contains(MISACommon.hideStringEmail("binh.otp@bus-demo.example")));
        otp.edtAuthCode.setText(server.otpFor(OTP_USER));
        otp.findViewById(R.id.btnNext).performClick();
        Intent next = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(MainTicketActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void restartWithAStoredSessionGoesStraightToTheMainScreenAndRenewsAnExpiredToken() throws Exception {
        AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        String token = MISACache.getInstance().getString("ACCESS_TOKEN");
        server.expireTokens();

        AppHost.restart();
        AppHost.idle(1600);
        assertTrue(AppHost.next() instanceof MainTicketActivity);
        // the start-up calls answer 401: the app logs in again with the stored credentials
        AppHost.waitFor(() -> Collections.frequency(server.requests(), "POST /api/oauth") >= 2
                && !token.equals(MISACache.getInstance().getString("ACCESS_TOKEN")));
        AppHost.settle();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void logoutFromTheMoreTabReturnsToLoginKeepingTaxCodeAndUser() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        main.tabMore.performClick();
        AppHost.idle(100);
        main.moreFragment.lnLogout.performClick();
        assertTrue(main.isFinishing());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN", false));
        assertEquals("", MISACache.getInstance().getString("ACCESS_TOKEN", ""));

        LoginActivity login = (LoginActivity) AppHost.next();
        assertEquals(TAX_CODE, login.edTaxCode.getText().toString());
        assertEquals(ADMIN, login.edEmailOrPhone.getText().toString());
        assertEquals("", login.edPassword.getText().toString());
    }

    @Test
    public void passwordChangedElsewhereLogsOutWithANotice() throws Exception {
        // the server refuses the old session's token (INVALIDTOKEN) at the next start
        AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        server.changePassword(ADMIN, "New@12345");
        AppHost.restart();
        AppHost.idle(1600);
        AppHost.next();
        Intent intro = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getBooleanExtra(IntroActivity.IS_CHANGE_PASS, false));
        // (a finished screen is never destroyed here, so later refusals may log out again)
        AppHost.settle();
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
        }
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN", false));
        assertEquals(ADMIN, MISACache.getInstance().getString("USER_NAME"));

        // the "password changed" push opens the main screen with NEED_LOGOUT
        AppHost.login(TAX_CODE, ADMIN, "New@12345");
        Intent push = new Intent(AppHost.app(), MainTicketActivity.class).putExtra("NEED_LOGOUT", true);
        MainTicketActivity main = (MainTicketActivity) AppHost.start(push);
        assertTrue(main.isFinishing());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN", false));
        AppHost.settle();
        // only the intro with its notice: no call of the ended session sends to the login screen
        Intent only = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(((IntroActivity) AppHost.start(only)).isChangePass);
    }

    @Test
    public void loginScreenShowsThePasswordAndOpensTheForgotPasswordPage() throws Exception {
        LoginActivity login = AppHost.openLogin();
        login.edPassword.setText("Admin@123");
        login.ivShowHidePass.performClick();
        assertNull(login.edPassword.getTransformationMethod());
        AppHost.idle(1100);
        login.ivShowHidePass.performClick();
        assertTrue(login.edPassword.getTransformationMethod() instanceof PasswordTransformationMethod);

        login.tvForgetPass.performClick();
        Intent browser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/Account/ForgotPassword"));
    }

    @Test
    public void changingTheLanguageSavesItAndRestartsTheOpenScreens() throws Exception {
        LoginActivity login = AppHost.openLogin();
        assertEquals(login.getString(R.string.localize_vie), login.tvLocale.getText().toString());
        login.findViewById(R.id.lnLocale).performClick();
        AppHost.idle(100);
        DialogChangeLanguage dialog = dialog(login);
        // the language already chosen changes nothing
        dialog.getView().findViewById(R.id.lnVie).performClick();
        AppHost.idle(100);
        assertTrue(dialog.isAdded());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        dialog.getView().findViewById(R.id.lnEng).performClick();
        AppHost.idle(100);
        assertEquals("en", MISACommon.getCacheLanguage(login));
        assertTrue(login.isFinishing());
        List<String> restarted = new ArrayList<>();
        LoginActivity again = null;
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            restarted.add(i.getComponent().getClassName());
            if (i.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                again = (LoginActivity) AppHost.start(i);
            }
        }
        // the intro under the login screen restarts too
        assertTrue(restarted.contains(IntroActivity.class.getName()));
        assertEquals(login.getString(R.string.localize_eng), again.tvLocale.getText().toString());
    }

    private static void fill(LoginActivity login, String taxCode, String user, String password) {
        login.edTaxCode.setText(taxCode);
        login.edEmailOrPhone.setText(user);
        login.edPassword.setText(password);
    }

    /** Logs in as the user with two-layer authentication: the server asks for a code. */
    private AuthTwoLayerActivity openOtp() throws Exception {
        LoginActivity login = AppHost.openLogin();
        fill(login, TAX_CODE, OTP_USER, "Otp@1234");
        login.tvLogin.performClick();
        Intent next = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(AuthTwoLayerActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(null, server.otpFor(OTP_USER));
        return (AuthTwoLayerActivity) AppHost.start(next);
    }

    private static DialogChangeLanguage dialog(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogChangeLanguage) {
                return (DialogChangeLanguage) f;
            }
        }
        throw new AssertionError("no language dialog");
    }

    @Test
    public void aPageRefusedForAnExpiredTokenLoadsAgainAfterTheSilentLogin() throws Exception {
        AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        server.expireTokens();
        AppHost.restart();
        AppHost.idle(1600);
        MainTicketActivity main = (MainTicketActivity) AppHost.next();
        // the template list is refused (401) like the other start-up calls, then loads with the new token
        AppHost.waitFor(() -> !main.issueTicketFragment.lstTemplates.isEmpty());
        AppHost.settle();
        assertTrue(Collections.frequency(server.requests(), "POST /api/oauth") >= 2);
        assertEquals(View.GONE, main.issueTicketFragment.viewCommonError.getVisibility());
        assertTrue(main.issueTicketFragment.mRecyclerView.getChildCount() > 0);
    }

    @Test
    public void aDeviceRememberedAtTheCodeStepIsNotAskedForACodeAfterALogout() throws Exception {
        AuthTwoLayerActivity otp = openOtp();
        AppHost.tap(otp.checkbox);
        otp.edtAuthCode.setText(server.otpFor(OTP_USER));
        AppHost.tap(otp.findViewById(R.id.btnNext));
        MainTicketActivity main = (MainTicketActivity) AppHost.start(AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity()));
        AppHost.settle();
        AppHost.tap(main.tabMore);
        AppHost.tap(main.moreFragment.lnLogout);

        LoginActivity login = (LoginActivity) AppHost.next();
        login.edPassword.setText("Otp@1234");
        AppHost.tap(login.tvLogin);
        Intent next = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(MainTicketActivity.class.getName(), next.getComponent().getClassName());
    }
}
