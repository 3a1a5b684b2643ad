/*
 * Connects a DialogWarning to its inflated layout. The constructor looks up tvDescription and
 * tvClose, stores them in the dialog's fields and gives each a click listener built from this
 * binding and the dialog. unbind reverses all of this and may run only once.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.DialogWarningCloseClickListener;
import unnamed.DialogWarningDescriptionClickListener;

import vn.com.cyretro.meticket.R;

public class DialogWarning_ViewBinding implements Unbinder {

    public DialogWarning target;

    public View tvDescriptionView;

    public View tvCloseView;

    @UiThread
    public DialogWarning_ViewBinding(final DialogWarning target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, and the error is worded with the given description
        // of the field and method. castView on the next line likewise fails if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tvDescription, "field 'tvDescription' and method 'onClikClose'");
        target.tvDescription = Utils.castView(view, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        tvDescriptionView = view;
        view.setOnClickListener(new DialogWarningDescriptionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClikClose'");
        target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DialogWarningCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        final DialogWarning target = this.target;
        // Because target is cleared before anything else, a second unbind fails here instead of
        // working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;
        target.tvClose = null;

        // Removing the listeners drops their references to this binding and the dialog, so the
        // views no longer keep either one alive.
        tvDescriptionView.setOnClickListener(null);
        tvDescriptionView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
