/*
 * Forwards clicks to ChooseAuthMethodActivity.onClick. Debouncing comes from butterknife's
 * DebouncingOnClickListener, which calls doClick instead of onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.login.ChooseAuthMethodActivity;
import vn.com.cyretro.meticket.controller.login.ChooseAuthMethodActivity_ViewBinding;

/**
 * Lớp chuyển sự kiện click về ChooseAuthMethodActivity
 */
public class ChooseAuthMethodClickListener extends DebouncingOnClickListener {
    public final ChooseAuthMethodActivity_ViewBinding binding;
    public final ChooseAuthMethodActivity activity;

    public ChooseAuthMethodClickListener(ChooseAuthMethodActivity_ViewBinding binding, ChooseAuthMethodActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        // The clicked view itself is passed on, so one activity handler serves every view this
        // listener is attached to.
        activity.onClick(p);
    }
}
