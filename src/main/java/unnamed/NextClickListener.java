/*
 * Forwards debounced clicks from the two-layer authentication screen to the activity's onClick, so
 * the butterknife base class filters rapid repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;
import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity_ViewBinding;

public class NextClickListener extends DebouncingOnClickListener {
    public final AuthTwoLayerActivity activity;
    public final AuthTwoLayerActivity_ViewBinding binding;

    public NextClickListener(AuthTwoLayerActivity_ViewBinding binding, AuthTwoLayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view is passed through so the activity can branch on which control was tapped.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
