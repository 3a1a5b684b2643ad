/*
 * Debounced click listener for the back button of the auth-method screen. ButterKnife's
 * DebouncingOnClickListener passes only the first click of a quick series to doClick, which
 * forwards the clicked view to the activity's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.login.ChooseAuthMethodActivity;
import vn.com.cyretro.meticket.controller.login.ChooseAuthMethodActivity_ViewBinding;

public class ChooseBtnBackListener extends DebouncingOnClickListener {
    public final ChooseAuthMethodActivity_ViewBinding binding;
    public final ChooseAuthMethodActivity activity;

    public ChooseBtnBackListener(ChooseAuthMethodActivity_ViewBinding binding, ChooseAuthMethodActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
