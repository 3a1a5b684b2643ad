/*
 * Connects the filter fragment's fields to the views in its inflated layout, and later releases
 * them. The constructor looks up each view by resource id in the given root and stores it in the
 * matching field on the target. unbind then clears those same fields and drops the reference to
 * the target, so the pair must be used once each, in that order.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

/**
 * Implements ButterKnife's Unbinder, so its owner can later call unbind to let go of the views it
 * bound.
 */
public class FilterSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment between construction and unbind, and is null once unbind has run.
   */
  public FilterSearchFragment target;

  @UiThread
  public FilterSearchFragment_ViewBinding(FilterSearchFragment target, View source) {
    this.target = target;

    target.tvFilterSearch = Utils.findRequiredViewAsType(source, R.id.tvFilterSearch, "field 'tvFilterSearch'", TextView.class);
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tvTitleTime, "field 'tvTitleTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.csFilterTime = Utils.findRequiredViewAsType(source, R.id.csFilterTime, "field 'csFilterTime'", ConstraintLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    // Plain View lookups such as this one skip the type cast that the TextView and layout fields
    // get, so any view class in the layout is accepted.
    target.csFilterDate = Utils.findRequiredView(source, R.id.csFilterDate, "field 'csFilterDate'");
    target.tvDeleteFilter = Utils.findRequiredViewAsType(source, R.id.tvDeleteFilter, "field 'tvDeleteFilter'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.lnAction = Utils.findRequiredViewAsType(source, R.id.lnAction, "field 'lnAction'", LinearLayout.class);
    target.csFilterVehicle = Utils.findRequiredView(source, R.id.csFilterVehicle, "field 'csFilterVehicle'");
    target.csFilterRoute = Utils.findRequiredView(source, R.id.csFilterRoute, "field 'csFilterRoute'");
    target.lnStartDate = Utils.findRequiredView(source, R.id.lnStartDate, "field 'lnStartDate'");
    target.lnEndDate = Utils.findRequiredView(source, R.id.lnEndDate, "field 'lnEndDate'");
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSearchFragment target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer holds the fragment even
    // if a later step throws.
    this.target = null;

    target.tvFilterSearch = null;
    target.tvTitleTime = null;
    target.tvTime = null;
    target.csFilterTime = null;
    target.tvStartDate = null;
    target.tvFromDate = null;
    target.tvEndDate = null;
    target.tvToDate = null;
    target.csFilterDate = null;
    target.tvDeleteFilter = null;
    target.tvAgree = null;
    target.lnAction = null;
    target.csFilterVehicle = null;
    target.csFilterRoute = null;
    target.lnStartDate = null;
    target.lnEndDate = null;
    target.tvVehicle = null;
    target.tvRoute = null;
  }
}
