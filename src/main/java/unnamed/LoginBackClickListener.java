/*
 * Back button handler for the login screen: it disables the tapped view and finishes the login
 * activity. Any exception goes to MISACommon.handleException instead of propagating.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.LoginActivity;

public class LoginBackClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            activity.finish();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
