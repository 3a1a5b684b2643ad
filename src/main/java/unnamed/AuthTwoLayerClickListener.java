/*
 * Passes debounced clicks to the two-layer authentication activity's view click handler. The
 * debouncing base class filters rapid repeat clicks before doClick runs, and the clicked view is
 * passed on so the activity can tell which control fired.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;
import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity_ViewBinding;

public class AuthTwoLayerClickListener extends DebouncingOnClickListener
{
    public final AuthTwoLayerActivity_ViewBinding binding;
    public final AuthTwoLayerActivity activity;

    public AuthTwoLayerClickListener(final AuthTwoLayerActivity_ViewBinding authTwoLayerActivity_ViewBinding, final AuthTwoLayerActivity activity)
    {
        this.binding = authTwoLayerActivity_ViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view)
    {
        this.activity.onViewClicked(view);
    }
}
