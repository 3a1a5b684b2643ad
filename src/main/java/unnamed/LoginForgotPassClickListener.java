/*
 * Click handler on the login screen that opens the account password-recovery web page. It first
 * passes the clicked view to the shared helper's disableView, then starts an ACTION_VIEW intent
 * for the fixed page address. Exceptions, such as no app being able to open the link, go to the
 * shared exception handler.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.LoginActivity;

public class LoginForgotPassClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginForgotPassClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://account.portal.example/Account/ForgotPassword"));
            activity.startActivity(intent);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
