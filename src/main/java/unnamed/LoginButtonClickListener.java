/*
 * Starts the login flow when the button is tapped by calling the activity's processLogin, keeping
 * no other state.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.login.LoginActivity;

public class LoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.processLogin();
    }
}
