/*
 * Connects the fragment's two image views to its fields, looking them up under the fragment's root
 * view, and unbind clears them once.
 */
package vn.com.cyretro.meticket.controller.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class IntroChildFragment_ViewBinding implements Unbinder {
    public IntroChildFragment target;

    @UiThread
    public IntroChildFragment_ViewBinding(IntroChildFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent under source or the view is not an
        // AppCompatImageView.
        target.ivIntro = Utils.findRequiredViewAsType(source, R.id.ivIntro, "field 'ivIntro'", AppCompatImageView.class);
        target.ivIntro2 = Utils.findRequiredViewAsType(source, R.id.ivIntro2, "field 'ivIntro2'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroChildFragment target = this.target;
        // Clearing target before the fields makes any repeat call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIntro = null;
        target.ivIntro2 = null;
    }
}
