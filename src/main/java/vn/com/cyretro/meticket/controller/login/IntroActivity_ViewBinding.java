/*
 * Links the views of an IntroActivity layout to its public fields and later clears them. The
 * constructor looks up each view by id under a root view and stores it in the matching field.
 * unbind then nulls every field and may be called only once.
 */
package vn.com.cyretro.meticket.controller.login;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class IntroActivity_ViewBinding implements Unbinder {
    public IntroActivity target;

    @UiThread
    public IntroActivity_ViewBinding(IntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroActivity_ViewBinding(IntroActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing under source or the view is not of the
        // given class, so a layout lacking any of these seven views fails here.
        target.vpIntro = Utils.findRequiredViewAsType(source, R.id.vpIntro, "field 'vpIntro'", ViewPager.class);
        target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", RadioButton.class);
        target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", RadioButton.class);
        target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", RadioButton.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroActivity target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this throw instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpIntro = null;
        target.indicator1 = null;
        target.indicator2 = null;
        target.indicator3 = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.tvTitle = null;
    }
}
