package unnamed;

import android.content.Intent;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.IntroActivity;
import vn.com.cyretro.meticket.controller.login.SplashActivity;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;

/**
 * Runs after the splash delay: a logged-in user (IS_LOGIN, set by the login screens) goes straight
 * to the main ticket screen, anyone else to the intro; the splash is then closed.
 */
public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Intent intent;
            // When IS_LOGIN has never been saved, it counts as logged out and the user goes to the
            // intro.
            if (MISACache.getInstance().getBoolean("IS_LOGIN", false)) {
                intent = new Intent(activity, MainTicketActivity.class);
            } else {
                intent = new Intent(activity, IntroActivity.class);
            }
            activity.startActivity(intent);
            // finish() after startActivity, so that going back from the next screen does not
            // return to the splash.
            activity.finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
