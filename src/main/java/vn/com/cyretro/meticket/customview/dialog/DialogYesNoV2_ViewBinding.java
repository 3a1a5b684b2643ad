/*
 * Binds DialogYesNoV2's description field and gives the yes and no views click listeners built
 * from this binding and the dialog. The dialog has no fields for the two buttons, so this binding
 * keeps them itself, which lets unbind detach their listeners.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.DialogYesNoV2NoClickListener;
import unnamed.DialogYesNoV2YesClickListener;

import vn.com.cyretro.meticket.R;

public class DialogYesNoV2_ViewBinding implements Unbinder {

    public DialogYesNoV2 target;

    public View tvYesView;

    public View tvNoView;

    @UiThread
    public DialogYesNoV2_ViewBinding(final DialogYesNoV2 target, View source) {
        this.target = target;

        View view;
        // Fails, naming the field, if the view is missing or is not a TextView.
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        // Here the view is only looked up, not cast, because no field receives it.
        view = Utils.findRequiredView(source, R.id.tvYes, "method 'onClickDialog'");
        tvYesView = view;
        view.setOnClickListener(new DialogYesNoV2YesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvNo, "method 'onClickDialog'");
        tvNoView = view;
        view.setOnClickListener(new DialogYesNoV2NoClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        final DialogYesNoV2 target = this.target;
        // A second unbind throws here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;

        // Detaching the listeners releases their hold on this binding and the dialog before the
        // view references are dropped.
        tvYesView.setOnClickListener(null);
        tvYesView = null;
        tvNoView.setOnClickListener(null);
        tvNoView = null;
    }
}
