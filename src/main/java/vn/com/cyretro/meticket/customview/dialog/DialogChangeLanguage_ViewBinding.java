/*
 * Wires DialogChangeLanguage's fields and row click handlers to views found in the inflated
 * layout, and undoes that wiring in unbind. The constructor fills both radio button fields and
 * attaches one listener to each language row. unbind clears the same fields and listeners and may
 * run only once.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.DialogChangeLanguageEngClickListener;
import unnamed.DialogChangeLanguageVieClickListener;

import vn.com.cyretro.meticket.R;

public class DialogChangeLanguage_ViewBinding implements Unbinder {
  public DialogChangeLanguage target;

  public View lnVieView;

  public View lnEngView;

  @UiThread
  public DialogChangeLanguage_ViewBinding(DialogChangeLanguage target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has another type, so a layout
    // missing these ids fails at bind time.
    target.rbVie = Utils.findRequiredViewAsType(source, R.id.rbVie, "field 'rbVie'", RadioButton.class);
    target.rbEng = Utils.findRequiredViewAsType(source, R.id.rbEng, "field 'rbEng'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.lnVie, "method 'onClickDialog'");
    // The row views are kept so unbind can detach their listeners later.
    lnVieView = view;
    view.setOnClickListener(new DialogChangeLanguageVieClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnEng, "method 'onClickDialog'");
    lnEngView = view;
    view.setOnClickListener(new DialogChangeLanguageEngClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChangeLanguage target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbVie = null;
    target.rbEng = null;

    // Removing the listeners drops the views' references to the binding and the dialog.
    lnVieView.setOnClickListener(null);
    lnVieView = null;
    lnEngView.setOnClickListener(null);
    lnEngView = null;
  }
}
