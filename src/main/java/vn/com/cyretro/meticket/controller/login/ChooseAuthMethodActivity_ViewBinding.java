/*
 * Binds rcvData and the two back controls of ChooseAuthMethodActivity, giving btnBack and ivBack
 * listeners of different classes. The constructor without a source uses the window's decor view.
 * unbind nulls the field, removes both listeners and the kept view references, and throws if
 * called twice.
 */
package vn.com.cyretro.meticket.controller.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.ChooseBtnBackListener;
import unnamed.ChooseAuthMethodClickListener;

import vn.com.cyretro.meticket.R;

public class ChooseAuthMethodActivity_ViewBinding implements Unbinder {
  public ChooseAuthMethodActivity target;

  public View viewBtnBack;

  public View viewIvBack;

  @UiThread
  public ChooseAuthMethodActivity_ViewBinding(ChooseAuthMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAuthMethodActivity_ViewBinding(final ChooseAuthMethodActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings only label the field or method in the error thrown when a view is missing
    // or has the wrong type.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new ChooseBtnBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new ChooseAuthMethodClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAuthMethodActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
