/*
 * Binds the login screen's views into a LoginActivity instance, wires two click listeners, and
 * releases all of it again in unbind. The constructor looks up each required view in the source
 * hierarchy and assigns it to the matching activity field. Two of the views also get listener
 * objects built from this binding and the target; they are kept in view2 and view3 so unbind can
 * detach those listeners. unbind may run only once, because a second call finds target null and
 * throws.
 */
package vn.com.cyretro.meticket.controller.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.IvShowHidePassClickListener;
import unnamed.LnLocaleClickListener;

import vn.com.cyretro.meticket.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * The show/hide-password view, kept so unbind can clear its click listener.
   */
  public View view2;

  /**
   * The locale row, kept for the same reason; it has no activity field of its own.
   */
  public View view3;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.edTaxCode = Utils.findRequiredViewAsType(source, R.id.edTaxCode, "field 'edTaxCode'", TextInputEditText.class);
    target.edEmailOrPhone = Utils.findRequiredViewAsType(source, R.id.edEmailOrPhone, "field 'edEmailOrPhone'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.tvForgetPass = Utils.findRequiredViewAsType(source, R.id.tvForgetPass, "field 'tvForgetPass'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    // Looked up once and then cast, because this view both fills a field and receives a listener;
    // the description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ivShowHidePass, "field 'ivShowHidePass' and method 'onViewClicked'");
    target.ivShowHidePass = Utils.castView(view, R.id.ivShowHidePass, "field 'ivShowHidePass'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new IvShowHidePassClickListener(this,target));

    target.ivLocaleFlag = Utils.findRequiredViewAsType(source, R.id.ivLocaleFlag, "field 'ivLocaleFlag'", AppCompatImageView.class);
    target.tvLocale = Utils.findRequiredViewAsType(source, R.id.tvLocale, "field 'tvLocale'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lnLocale, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new LnLocaleClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind stops at the null check above.
    this.target = null;

    target.ivBack = null;
    target.edTaxCode = null;
    target.edEmailOrPhone = null;
    target.edPassword = null;
    target.tvForgetPass = null;
    target.tvLogin = null;
    target.ivShowHidePass = null;
    target.ivLocaleFlag = null;
    target.tvLocale = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
