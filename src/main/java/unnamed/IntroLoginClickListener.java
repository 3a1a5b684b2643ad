package unnamed;

import android.content.Intent;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.IntroActivity;
import vn.com.cyretro.meticket.controller.login.LoginActivity;

/**
 * Intro "login" button: opens the login screen. The intro stays below it and closes itself on
 * OnFinishLogin.
 */
public class IntroLoginClickListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroLoginClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // There is no finish() here. With the intro left below, pressing back on the login
            // screen lands on the intro again.
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
