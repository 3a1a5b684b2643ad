/*
 * Butter Knife's DebouncingOnClickListener calls doClick only for taps it does not debounce, so a
 * burst of taps on the show/hide password icon is filtered before it reaches the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.controller.login.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding of ivShowHidePass: forwards to LoginActivity.onViewClicked.
 */
public class IvShowHidePassClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public IvShowHidePassClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
