/*
 * Wires EnterPINEsignDialog to its inflated layout. The constructor stores tvButton, progress,
 * edtPIN and checkbox in the dialog, checking each for its type. It then gives btnConfirm,
 * btnBackToMain and ivClose click listeners built from this binding and the dialog, and keeps
 * those three views here. unbind, allowed once, nulls the dialog's four fields and then detaches
 * and drops the three listeners.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.EnterPINEsignBackClickListener;
import unnamed.EnterPINEsignCloseClickListener;
import unnamed.EnterPINEsignConfirmClickListener;

import vn.com.cyretro.meticket.R;

public class EnterPINEsignDialog_ViewBinding implements Unbinder {

    public EnterPINEsignDialog target;

    public View btnConfirmView;

    public View btnBackToMainView;

    public View ivCloseView;

    @UiThread
    public EnterPINEsignDialog_ViewBinding(final EnterPINEsignDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming its field, if the id is missing or the view has another type.
        // The fields are assigned in order, so a failure partway leaves the earlier ones set.
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.edtPIN = Utils.findRequiredViewAsType(source, R.id.edtPIN, "field 'edtPIN'", EditText.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // The three button views are not cast, since the dialog has no fields for them. The
        // binding keeps them so that unbind can reach them.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClickDialog'");
        btnConfirmView = view;
        view.setOnClickListener(new EnterPINEsignConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnBackToMain, "method 'onClickDialog'");
        btnBackToMainView = view;
        view.setOnClickListener(new EnterPINEsignBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickDialog'");
        ivCloseView = view;
        view.setOnClickListener(new EnterPINEsignCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        final EnterPINEsignDialog target = this.target;
        // This check fails on a second call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvButton = null;
        target.progress = null;
        target.edtPIN = null;
        target.checkbox = null;

        // Removing each listener before dropping its view releases the listener's references to
        // this binding and the dialog.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnBackToMainView.setOnClickListener(null);
        btnBackToMainView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
