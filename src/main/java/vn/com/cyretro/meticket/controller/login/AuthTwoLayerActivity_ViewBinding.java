/*
 * Connects the AuthTwoLayerActivity fields to views found by id under a source view, and attaches
 * click listeners to the four clickable views: resend, Next, back and other method. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears
 * every field and listener the constructor set, and it may run only once.
 */
package vn.com.cyretro.meticket.controller.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.AuthTwoLayerClickListener;
import unnamed.AuthTwoLayerOtherMethodClickListener;
import unnamed.NextClickListener;

import vn.com.cyretro.meticket.R;

public class AuthTwoLayerActivity_ViewBinding implements Unbinder {
  public AuthTwoLayerActivity target;

  public View viewTvResendOTP;

  public View viewBtnNext;

  public View viewIvBack;

  public View viewTvOtherMethod;

  @UiThread
  public AuthTwoLayerActivity_ViewBinding(AuthTwoLayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthTwoLayerActivity_ViewBinding(final AuthTwoLayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.edtAuthCode, "field 'edtAuthCode'", EditText.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // tvResendOTP is both a field and a click target, so the found view is cast for the field and
    // also kept in viewTvResendOTP so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvResendOTP, "field 'tvResendOTP' and method 'onViewClicked'");
    target.tvResendOTP = Utils.castView(view, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
    viewTvResendOTP = view;
    view.setOnClickListener(new AuthTwoLayerClickListener(this, target));
    // tvResendOTPDisable is bound as a field only and gets no listener.
    target.tvResendOTPDisable = Utils.findRequiredViewAsType(source, R.id.tvResendOTPDisable, "field 'tvResendOTPDisable'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.lnResend = Utils.findRequiredViewAsType(source, R.id.lnResend, "field 'lnResend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    viewBtnNext = view;
    // btnNext and ivBack get listeners of the same class, which matches the single onClick handler
    // that covers both ids.
    view.setOnClickListener(new NextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new NextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvOtherMethod, "method 'onViewClicked'");
    viewTvOtherMethod = view;
    view.setOnClickListener(new AuthTwoLayerOtherMethodClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthTwoLayerActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtAuthCode = null;
    target.tvWarning = null;
    target.checkbox = null;
    target.tvResendOTP = null;
    target.tvResendOTPDisable = null;
    target.tvTitle2 = null;
    target.lnResend = null;

    // Listeners are removed through the kept view references, because Next, back and other method
    // have no activity field to reach them by.
    viewTvResendOTP.setOnClickListener(null);
    viewTvResendOTP = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvOtherMethod.setOnClickListener(null);
    viewTvOtherMethod = null;
  }
}
