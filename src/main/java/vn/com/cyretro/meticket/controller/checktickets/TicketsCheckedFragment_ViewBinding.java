/*
 * Connects the checked-tickets fragment's fields to its inflated layout and clears them on unbind.
 * Each lookup is required, so a missing id or a wrong view type fails during binding rather than
 * showing up later as a null field.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

/**
 * The Unbinder lets the fragment release these views when it no longer needs them.
 */
public class TicketsCheckedFragment_ViewBinding implements Unbinder {
  /**
   * Points at the fragment from construction until unbind, and is null after that.
   */
  public TicketsCheckedFragment target;

  @UiThread
  public TicketsCheckedFragment_ViewBinding(TicketsCheckedFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivMemberCardNoData = Utils.findRequiredViewAsType(source, R.id.ivMemberCardNoData, "field 'ivMemberCardNoData'", ImageView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.viewNoData, "field 'viewNoData'", RelativeLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.tvTicketCount = Utils.findRequiredViewAsType(source, R.id.tvTicketCount, "field 'tvTicketCount'", TextView.class);
    target.lnFilter = Utils.findRequiredViewAsType(source, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
    // The padding view is found as a plain View, so any view class is accepted.
    target.vPadding = Utils.findRequiredView(source, R.id.vPadding, "field 'vPadding'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsCheckedFragment target = this.target;
    // Guards against a second unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means that later code reaching them after unbind gets null rather than
    // stale views.
    target.ivBack = null;
    target.ivFilter = null;
    target.rvData = null;
    target.ivMemberCardNoData = null;
    target.viewNoData = null;
    target.mSwipe = null;
    target.tvFilter = null;
    target.tvTicketCount = null;
    target.lnFilter = null;
    target.vPadding = null;
  }
}
