/*
 * Connects MoreFragment to its layout: the constructor finds each required view in source by id,
 * casts it to the field's type and stores it on the target, then wires the language row's click to
 * a LocaleClickListener. unbind reverses this by clearing every field and the click listener, and
 * it may run only once per binding because target is cleared on the first call.
 */
package vn.com.cyretro.meticket.controller.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.LocaleClickListener;

import vn.com.cyretro.meticket.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  public MoreFragment target;

  public View lnLocaleView;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent from source or the
    // view has a different type.
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvTaxCode = Utils.findRequiredViewAsType(source, R.id.tvTaxCode, "field 'tvTaxCode'", TextView.class);
    target.lnCustomer = Utils.findRequiredViewAsType(source, R.id.lnCustomer, "field 'lnCustomer'", LinearLayout.class);
    target.lnSettingPrint = Utils.findRequiredViewAsType(source, R.id.lnSettingPrint, "field 'lnSettingPrint'", LinearLayout.class);
    target.lnFriendRequest = Utils.findRequiredViewAsType(source, R.id.lnFriendRequest, "field 'lnFriendRequest'", LinearLayout.class);
    target.lnRateApp = Utils.findRequiredViewAsType(source, R.id.lnRateApp, "field 'lnRateApp'", LinearLayout.class);
    target.lnFeedback = Utils.findRequiredViewAsType(source, R.id.lnFeedback, "field 'lnFeedback'", LinearLayout.class);
    target.lnFeedbackHistory = Utils.findRequiredViewAsType(source, R.id.lnFeedbackHistory, "field 'lnFeedbackHistory'", LinearLayout.class);
    target.lnAppInfo = Utils.findRequiredViewAsType(source, R.id.lnAppInfo, "field 'lnAppInfo'", LinearLayout.class);
    target.rlRateStoreApp = Utils.findRequiredViewAsType(source, R.id.rlRateStoreApp, "field 'rlRateStoreApp'", RelativeLayout.class);
    target.lnLogout = Utils.findRequiredViewAsType(source, R.id.lnLogout, "field 'lnLogout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.ivRateStoreApp = Utils.findRequiredViewAsType(source, R.id.ivRateStoreApp, "field 'ivRateStoreApp'", ImageView.class);
    target.ivLocaleFlag = Utils.findRequiredViewAsType(source, R.id.ivLocaleFlag, "field 'ivLocaleFlag'", AppCompatImageView.class);
    target.tvLocale = Utils.findRequiredViewAsType(source, R.id.tvLocale, "field 'tvLocale'", AppCompatTextView.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tvShortName, "field 'tvShortName'", AppCompatTextView.class);
    // lnLocale has no field on the fragment, so the view is kept here for unbind to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.lnLocale, "method 'onClick'");
    lnLocaleView = view;
    // The listener gets both this binding and the fragment; the lookup text names onClick, the
    // fragment method tied to this row.
    view.setOnClickListener(new LocaleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFullName = null;
    target.tvCompany = null;
    target.tvTaxCode = null;
    target.lnCustomer = null;
    target.lnSettingPrint = null;
    target.lnFriendRequest = null;
    target.lnRateApp = null;
    target.lnFeedback = null;
    target.lnFeedbackHistory = null;
    target.lnAppInfo = null;
    target.rlRateStoreApp = null;
    target.lnLogout = null;
    target.ratingBar = null;
    target.ivRateStoreApp = null;
    target.ivLocaleFlag = null;
    target.tvLocale = null;
    target.tvShortName = null;

    // Removes the click handler so taps after unbind no longer reach the listener.
    lnLocaleView.setOnClickListener(null);
    lnLocaleView = null;
  }
}
