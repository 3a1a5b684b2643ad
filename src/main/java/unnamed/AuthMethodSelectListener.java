/*
 * Item listener for the auth method picker: a tapped method is returned to the launching screen as
 * the activity's result, and the activity then closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import vn.com.cyretro.meticket.adapter.AuthMethodAdapter;
import vn.com.cyretro.meticket.controller.login.ChooseAuthMethodActivity;
import vn.com.cyretro.meticket.entity.AuthMethod;

public class AuthMethodSelectListener implements AuthMethodAdapter.IItemListener {
    public final ChooseAuthMethodActivity activity;

    public AuthMethodSelectListener(ChooseAuthMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickItem(AuthMethod authMethod) {
        Intent intent = activity.getIntent();
        // The method travels as Gson JSON text under EXTRA_AUTH_METHOD on the activity's own
        // intent, so the receiver gets a string to parse, not an object.
        intent.putExtra("EXTRA_AUTH_METHOD", new Gson().toJson(authMethod));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
