/*
 * Checks the first run with no stored session: the splash screen is still up after 1000 ms of
 * looper time, hands over to the intro by 1600 ms and finishes itself, the intro pages through
 * three slides, and its login link opens the login screen.
 */
package vn.com.cyretro.meticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.meticket.controller.login.IntroActivity;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.controller.login.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallGoesFromSplashToIntroAndLogin() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        AppHost.idle(1000);
        // No activity has been requested after 1000 ms, so the splash delay lies between 1000 and
        // 1600 ms; the later idle(600) crosses it.
        assertEquals(null, AppHost.next());
        AppHost.idle(600);
        IntroActivity intro = (IntroActivity) AppHost.next();
        assertNotNull(intro);
        assertTrue(splash.isFinishing());
        ViewPager pager = intro.findViewById(R.id.vpIntro);
        assertEquals(3, pager.getAdapter().getCount());
        AppHost.tap(intro.tvLogin);
        assertTrue(AppHost.next() instanceof LoginActivity);
    }
}
