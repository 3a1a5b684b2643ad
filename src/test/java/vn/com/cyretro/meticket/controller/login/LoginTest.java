/*
 * Covers signing in from the launcher against a stub server started fresh for each test. The tests
 * cover validation and refused logins, the two-layer code step, restart with a stored session,
 * logout, forced logout after a password change, and language switching. Results are read from the
 * MISACache singleton, from the stub's request log and code store, and from the application's
 * started-activity queue. Robolectric does not start those queued activities itself, so tests pass
 * each intent to AppHost.start to create the next screen. Each read consumes an intent, so tests
 * read or drain the queue exactly where navigation is expected.
 */
package vn.com.cyretro.meticket.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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
    /**
     * OTP_USER is a phone-number user for whom the stub requires a second-layer code. ADMIN logs
     * in with the password alone.
     */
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
        // An empty password fails locally: the toast formats validate_error with the password
        // label, and no oauth request is made.
        fill(login, TAX_CODE, ADMIN, "");
        AppHost.tap(login.tvLogin);
        assertEquals(String.format(login.getString(R.string.validate_error), login.getString(R.string.login_password)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /api/oauth"));

        login.edPassword.setText("Wrong@123");
        AppHost.tap(login.tvLogin);
        // Waits for both the request and a second toast, the first being the validation one, so
        // the server's refusal is the latest toast.
        AppHost.waitFor(() -> server.requests().contains("POST /api/oauth") && ShadowToast.shownToastCount() == 2);
        AppHost.settle();
        assertEquals("The tax code, user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        // A refused login leaves IS_LOGIN false and starts no activity.
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void rightPasswordReachesTheMainScreenWithTheSessionStored() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        MISACache cache = MISACache.getInstance();
        assertTrue(cache.getBoolean("IS_LOGIN", false));
        // The cached session holds the token with its Bearer prefix and the tax code and user as
        // entered. The password is stored encrypted and read back with getStringDecrypt, and the
        // company info contains the tax code.
        assertTrue(cache.getString("ACCESS_TOKEN").startsWith("Bearer "));
        assertEquals(TAX_CODE, cache.getString("TAX_CODE"));
        assertEquals(ADMIN, cache.getString("USER_NAME"));
        assertEquals("Admin@123", cache.getStringDecrypt("PASSWORD"));
        assertTrue(cache.getString("COMPANY_INFO_CACHE").contains(TAX_CODE));
        // the start-up calls of the main screen filled what the tabs read
        assertTrue(server.requests().containsAll(List.of("GET /api/tickets/tickettemplateinfo",
                "GET /api/Invoice/GetSignConfigFromDB", "GET /api/user/getcurent")));
        // The main screen's start-up calls fill the template-info and permission caches that the
        // tabs read.
        assertFalse(cache.getString("TICKET_TEMPLATE_INFO_CACHE").isEmpty());
        assertFalse(cache.getString("PERMISSION_CACHE").isEmpty());
        // Four pages are shown. More is at index 3 and shows the stub user's name.
        assertEquals(4, main.mainViewPager.getAdapter().getCount());
        assertTrue(main.issueTicketFragment.isAdded() && main.moreFragment.isAdded());

        AppHost.tap(main.tabMore);
        AppHost.idle(100);
        assertEquals(3, main.mainViewPager.getCurrentItem());
        assertTrue(AppHost.visibleTexts(main.moreFragment.getView()).contains("Nguyen Van An"));
    }

    @Test
    public void otpPathAsksForTheCodeSentAndThenLogsIn() throws Exception {
        AuthTwoLayerActivity otp = openOtp();
        // Right after a code is sent, the resend link is shown only in its disabled form.
        assertEquals(View.VISIBLE, otp.tvResendOTPDisable.getVisibility());
        assertEquals(View.GONE, otp.tvResendOTP.getVisibility());

        // Next with an empty code sets the entered_otp warning instead of submitting.
        AppHost.tap(otp.findViewById(R.id.btnNext));
        assertEquals(otp.getString(R.string.entered_otp), otp.tvWarning.getText().toString());
        AppHost.idle(10);

        // Picks a code certain to differ from the stub's: 111111 when the real one is 000000,
        // otherwise 000000, so the server must refuse it.
        otp.edtAuthCode.setText("000000".equals(server.otpFor(OTP_USER)) ? "111111" : "000000");
        AppHost.tap(otp.findViewById(R.id.btnNext));
        AppHost.waitFor(() -> otp.tvWarning.getText().toString().equals("The verification code is incorrect."));

        // the resend link comes back when the minute is over, and sends a new code
        AppHost.idle(61000);
        // After 61 s the countdown is over and the active link shows. Tapping it makes the stub
        // issue a new code, and the disabled form returns for the next countdown.
        assertEquals(View.VISIBLE, otp.tvResendOTP.getVisibility());
        String first = server.otpFor(OTP_USER);
        AppHost.tap(otp.tvResendOTP);
        AppHost.waitFor(() -> !first.equals(server.otpFor(OTP_USER)));
        AppHost.waitFor(() -> otp.tvResendOTPDisable.getVisibility() == View.VISIBLE);

        // The current code completes the login: main is started, the code screen finishes, and the
        // session is cached with the password typed on the login form.
        otp.edtAuthCode.setText(server.otpFor(OTP_USER));
        AppHost.tap(otp.findViewById(R.id.btnNext));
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
        // Other method starts ChooseAuthMethodActivity for a result. The request is kept so the
        // result can be handed back to it.
        AppHost.tap(otp.findViewById(R.id.tvOtherMethod));
        Intent request = shadowOf(AppHost.app()).getNextStartedActivity();
        ChooseAuthMethodActivity choose = (ChooseAuthMethodActivity) AppHost.start(request);
        // The two methods load asynchronously, and the idle lets the rows lay out before
        // getChildAt(0) is used.
        AppHost.waitFor(() -> choose.adapter.getItemCount() == 2);
        AppHost.idle(100);
        RecyclerView list = choose.rcvData;
        // e-mail first, then phone
        AppHost.tap(list.getChildAt(0));
        assertTrue(choose.isFinishing());

        // Robolectric does not route results between activities, so the chooser's result intent is
        // delivered to the code screen by hand. That triggers a new code, and the title then shows
        // the e-mail masked by hideStringEmail.
        shadowOf(otp).receiveResult(request, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        AppHost.waitFor(() -> !first.equals(server.otpFor(OTP_USER)));
        assertTrue(otp.tvTitle.getText().toString().contains(MISACommon.hideStringEmail("binh.otp@bus-demo.example")));
        otp.edtAuthCode.setText(server.otpFor(OTP_USER));
        AppHost.tap(otp.findViewById(R.id.btnNext));
        Intent next = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(MainTicketActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void restartWithAStoredSessionGoesStraightToTheMainScreenAndRenewsAnExpiredToken() throws Exception {
        AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        // The old token is kept to tell whether the restart renewed it. expireTokens makes the
        // stub answer 401 to existing tokens.
        String token = MISACache.getInstance().getString("ACCESS_TOKEN");
        server.expireTokens();

        AppHost.restart();
        // Advances 1.6 s so the restarted app reaches its next screen, which AppHost.next() then
        // takes.
        AppHost.idle(1600);
        assertTrue(AppHost.next() instanceof MainTicketActivity);
        // the start-up calls answer 401: the app logs in again with the stored credentials
        AppHost.waitFor(() -> Collections.frequency(server.requests(), "POST /api/oauth") >= 2
                && !token.equals(MISACache.getInstance().getString("ACCESS_TOKEN")));
        // At least two oauth posts mean the original login plus the silent one. No screen started
        // afterwards means the user stayed logged in.
        AppHost.settle();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void logoutFromTheMoreTabReturnsToLoginKeepingTaxCodeAndUser() throws Exception {
        MainTicketActivity main = AppHost.login(TAX_CODE, ADMIN, "Admin@123");
        AppHost.tap(main.tabMore);
        AppHost.idle(100);
        AppHost.tap(main.moreFragment.lnLogout);
        // Logout finishes main and clears the session flag and token. It keeps the tax code and
        // user prefilled on the login screen, with the password left empty.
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
        // The new password makes the stub refuse the old session's token at the next start.
        server.changePassword(ADMIN, "New@12345");
        AppHost.restart();
        AppHost.idle(1600);
        AppHost.next();
        // The app sends the user to IntroActivity with IS_CHANGE_PASS set.
        Intent intro = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getBooleanExtra(IntroActivity.IS_CHANGE_PASS, false));
        AppHost.settle();
        // Empties the started-activity queue so later checks see only new intents.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
        }
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN", false));
        // The user name stays cached after the forced logout.
        assertEquals(ADMIN, MISACache.getInstance().getString("USER_NAME"));

        // the "password changed" push opens the main screen with NEED_LOGOUT
        AppHost.login(TAX_CODE, ADMIN, "New@12345");
        // Builds the push's intent by hand. NEED_LOGOUT makes MainTicketActivity finish at once
        // and clear the session.
        Intent push = new Intent(AppHost.app(), MainTicketActivity.class).putExtra("NEED_LOGOUT", true);
        MainTicketActivity main = (MainTicketActivity) AppHost.start(push);
        assertTrue(main.isFinishing());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN", false));
        AppHost.settle();
        // only the intro with its notice: no call of the ended session sends to the login screen
        Intent only = shadowOf(AppHost.app()).getNextStartedActivity();
        // Exactly one activity is queued: the intro, with isChangePass set.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(((IntroActivity) AppHost.start(only)).isChangePass);
    }

    @Test
    public void loginScreenShowsThePasswordAndOpensTheForgotPasswordPage() throws Exception {
        LoginActivity login = AppHost.openLogin();
        login.edPassword.setText("Admin@123");
        AppHost.tap(login.ivShowHidePass);
        // A null transformation method means the password is shown as plain text.
        assertNull(login.edPassword.getTransformationMethod());
        // A 1.1 s pause separates the two taps on the same toggle.
        AppHost.idle(1100);
        AppHost.tap(login.ivShowHidePass);
        assertTrue(login.edPassword.getTransformationMethod() instanceof PasswordTransformationMethod);

        AppHost.tap(login.tvForgetPass);
        Intent browser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Forgot password opens ACTION_VIEW with a URL ending in the ForgotPassword path.
        assertTrue(browser.getDataString().endsWith("/Account/ForgotPassword"));
    }

    @Test
    public void changingTheLanguageSavesItAndRestartsTheOpenScreens() throws Exception {
        LoginActivity login = AppHost.openLogin();
        // Vietnamese is the starting language. text() resolves the expected strings per locale, so
        // the checks do not depend on hard-coded translations.
        assertEquals(text("vi", R.string.localize_vie), login.tvLocale.getText().toString());
        assertEquals(text("vi", R.string.login_tax_code), login.edTaxCode.getHint().toString());
        AppHost.tap(login.findViewById(R.id.lnLocale));
        AppHost.idle(100);
        DialogChangeLanguage dialog = dialog(login.getSupportFragmentManager());
        // the language already chosen changes nothing
        AppHost.tap(dialog.getView().findViewById(R.id.lnVie));
        AppHost.idle(100);
        assertTrue(dialog.isAdded());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        // Choosing English saves it and finishes login. Both the intro under it and the login
        // screen are restarted.
        AppHost.tap(dialog.getView().findViewById(R.id.lnEng));
        AppHost.idle(100);
        assertEquals("en", MISACommon.getCacheLanguage(login));
        assertTrue(login.isFinishing());
        // the intro under the login screen restarts too, then the login screen on top of it
        List<Activity> restarted = restarted();
        assertEquals(Arrays.asList(IntroActivity.class, LoginActivity.class), classes(restarted));
        LoginActivity again = (LoginActivity) restarted.get(1);
        assertEquals(text("en", R.string.localize_eng), again.tvLocale.getText().toString());
        assertEquals(text("en", R.string.login_tax_code), again.edTaxCode.getHint().toString());
        // The restarted hint differs from the old screen's, showing that the strings were
        // reloaded.
        assertNotEquals(login.edTaxCode.getHint().toString(), again.edTaxCode.getHint().toString());

        // logged in, the More tab changes it back: only the main screen restarts, in Vietnamese
        fill(again, TAX_CODE, ADMIN, "Admin@123");
        AppHost.tap(again.tvLogin);
        MainTicketActivity main = (MainTicketActivity) AppHost.start(AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity()));
        AppHost.settle();
        // After logging in from the restarted screen, the main screen's More label is in English.
        assertEquals(Collections.singletonList(text("en", R.string.tab_more)), AppHost.visibleTexts(main.tabMore));
        AppHost.tap(main.tabMore);
        AppHost.idle(100);
        AppHost.tap(main.moreFragment.getView().findViewById(R.id.lnLocale));
        AppHost.idle(100);
        AppHost.tap(dialog(main.moreFragment.getChildFragmentManager()).getView().findViewById(R.id.lnVie));
        AppHost.idle(100);
        assertEquals("vi", MISACommon.getCacheLanguage(main));
        assertTrue(main.isFinishing());
        restarted = restarted();
        // Switching back from More restarts only the main screen. Its label is now Vietnamese and
        // differs from the finished screen's.
        assertEquals(Collections.singletonList(MainTicketActivity.class), classes(restarted));
        List<String> label = AppHost.visibleTexts(((MainTicketActivity) restarted.get(0)).tabMore);
        assertEquals(Collections.singletonList(text("vi", R.string.tab_more)), label);
        assertNotEquals(AppHost.visibleTexts(main.tabMore), label);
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
        AppHost.tap(login.tvLogin);
        Intent next = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(AuthTwoLayerActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(null, server.otpFor(OTP_USER));
        return (AuthTwoLayerActivity) AppHost.start(next);
    }

    /**
     * Returns the first language dialog found. Failing with AssertionError gives a clear message
     * instead of a later null dereference.
     */
    private static DialogChangeLanguage dialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogChangeLanguage) {
                return (DialogChangeLanguage) f;
            }
        }
        throw new AssertionError("no language dialog");
    }

    /** Starts the activities the app asked for, in the order it asked (the last one is on top). */
    private static List<Activity> restarted() throws Exception {
        // The queue pops the most recent intent first, so inserting each at index 0 restores the
        // order the app asked in. The activities are created in that order, so the last one is on
        // top.
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            intents.add(0, i); // the host hands out the last one first
        }
        List<Activity> started = new ArrayList<>();
        for (Intent i : intents) {
            started.add(AppHost.start(i));
        }
        return started;
    }

    private static List<Class<?>> classes(List<Activity> activities) {
        List<Class<?>> classes = new ArrayList<>();
        for (Activity a : activities) {
            classes.add(a.getClass());
        }
        return classes;
    }

    /** The text of a string resource in the given language. */
    private static String text(String language, int id) {
        // Copies the app's configuration and changes only its locale. The configuration context
        // then gives strings in that language without changing the app's own locale.
        Configuration config = new Configuration(AppHost.app().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return AppHost.app().createConfigurationContext(config).getString(id);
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
        // The template list, refused with 401 like the other start-up calls, loads after the
        // silent login. The error view is hidden and rows are laid out.
        AppHost.settle();
        assertTrue(Collections.frequency(server.requests(), "POST /api/oauth") >= 2);
        assertEquals(View.GONE, main.issueTicketFragment.viewCommonError.getVisibility());
        assertTrue(main.issueTicketFragment.mRecyclerView.getChildCount() > 0);
    }

    @Test
    public void aDeviceRememberedAtTheCodeStepIsNotAskedForACodeAfterALogout() throws Exception {
        AuthTwoLayerActivity otp = openOtp();
        // Ticking the checkbox before entering the code remembers this device for later logins.
        AppHost.tap(otp.checkbox);
        otp.edtAuthCode.setText(server.otpFor(OTP_USER));
        AppHost.tap(otp.findViewById(R.id.btnNext));
        MainTicketActivity main = (MainTicketActivity) AppHost.start(AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity()));
        AppHost.settle();
        AppHost.tap(main.tabMore);
        AppHost.tap(main.moreFragment.lnLogout);

        // Logout keeps the tax code and user, so only the password is typed. This time login goes
        // straight to the main screen without a code step.
        LoginActivity login = (LoginActivity) AppHost.next();
        login.edPassword.setText("Otp@1234");
        AppHost.tap(login.tvLogin);
        Intent next = AppHost.waitFor(() -> shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(MainTicketActivity.class.getName(), next.getComponent().getClassName());
    }
}
