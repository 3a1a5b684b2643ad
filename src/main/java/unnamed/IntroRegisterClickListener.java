/*
 * Sends the registration address from SMEConstant to whatever app handles ACTION_VIEW for it,
 * usually a browser, and leaves the intro screen open underneath.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.SMEConstant;
import vn.com.cyretro.meticket.controller.login.IntroActivity;

/**
 * Intro "register" button: registration is done on the web, so the browser opens the registration
 * page.
 */
public class IntroRegisterClickListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroRegisterClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SMEConstant.REGISTRATION_END_POINT_URI));
            // If no installed app can handle the intent, startActivity throws
            // ActivityNotFoundException. The catch only logs it, so the tap has no visible effect.
            activity.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
