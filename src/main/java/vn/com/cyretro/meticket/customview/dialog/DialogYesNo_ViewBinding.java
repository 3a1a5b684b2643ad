/*
 * Binds DialogYesNo's description field and attaches click listeners to its yes and no views, each
 * listener built from this binding and the dialog. The button views are held only here so that
 * unbind can detach their listeners. unbind may be called once.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.DialogYesNoNoClickListener;
import unnamed.DialogYesNoYesClickListener;

import vn.com.cyretro.meticket.R;

public class DialogYesNo_ViewBinding implements Unbinder {

    public DialogYesNo target;

    public View tvYesView;

    public View tvNoView;

    @UiThread
    public DialogYesNo_ViewBinding(final DialogYesNo target, View source) {
        this.target = target;

        View view;
        // Fails, naming the field, when the id is missing or the view is not a TextView.
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvYes, "method 'onClickDialog'");
        tvYesView = view;
        view.setOnClickListener(new DialogYesNoYesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvNo, "method 'onClickDialog'");
        tvNoView = view;
        view.setOnClickListener(new DialogYesNoNoClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        final DialogYesNo target = this.target;
        // target is cleared first, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;

        // Detaching each listener drops its references to this binding and the dialog, so the
        // views stop holding them.
        tvYesView.setOnClickListener(null);
        tvYesView = null;
        tvNoView.setOnClickListener(null);
        tvNoView = null;
    }
}
