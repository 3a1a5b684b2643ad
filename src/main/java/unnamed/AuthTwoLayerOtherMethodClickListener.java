/*
 * Sends debounced clicks to the two-layer authentication activity's onViewClicked with the clicked
 * view unchanged; the butterknife base class calls doClick and drops repeated clicks until it
 * re-enables clicking.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;
import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity_ViewBinding;

public class AuthTwoLayerOtherMethodClickListener extends DebouncingOnClickListener {
    public final AuthTwoLayerActivity_ViewBinding binding;
    public final AuthTwoLayerActivity activity;

    public AuthTwoLayerOtherMethodClickListener(AuthTwoLayerActivity_ViewBinding binding, AuthTwoLayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
