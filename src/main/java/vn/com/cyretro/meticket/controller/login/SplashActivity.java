/*
 * Splash screen that, on Lollipop and later, has the window paint its own status bar in the light
 * gray color. After a 1500 ms delay it runs a SplashDelayRunnable built with this activity. Errors
 * in either step go to MISACommon.handleException instead of propagating.
 */
package vn.com.cyretro.meticket.controller.login;

import android.os.Build;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import unnamed.SplashDelayRunnable;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Màn hình splash
 */
public class SplashActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Adding the draw-backgrounds flag and clearing the translucent flag are both
                // needed before setStatusBarColor has any effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ContextCommon.getColor(this, R.color.gray_light));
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
            // The Handler uses the looper of the thread calling onViewCreated, so the runnable
            // runs on that thread 1.5 seconds later.
            new Handler().postDelayed(new SplashDelayRunnable(this), 1500);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
