/*
 * Connects a fragment to its inflated layout. The constructor looks up each view by id in source
 * and stores it in the matching fragment field. unbind sets every one of those fields back to null
 * and drops the fragment, so the views are no longer held. The constructor must run before unbind,
 * both on the UI thread as annotated, and unbind may run only once; a second call throws.
 */
package vn.com.cyretro.meticket.controller.ticketsissued;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.cyretro.meticket.R;

/**
 * Binds the views of TicketsIssuedFragment's layout to its fields and clears them on unbind.
 */
public class TicketsIssuedFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses it to detect a repeated call.
   */
  public TicketsIssuedFragment target;

  @UiThread
  public TicketsIssuedFragment_ViewBinding(TicketsIssuedFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw if an id is missing from source, naming the quoted
    // field in the message, and the AsType form also fails if the view is not of the given class.
    // A layout change that drops or retypes one of these views therefore fails as soon as the
    // fragment binds, not at first use.
    target.edtKeySearch = Utils.findRequiredViewAsType(source, R.id.edtKeySearch, "field 'edtKeySearch'", AppCompatEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // vLine and vLineSearch are looked up without a type, so any view class in the layout is
    // accepted for them.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.vLineSearch = Utils.findRequiredView(source, R.id.vLineSearch, "field 'vLineSearch'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivSearch2 = Utils.findRequiredViewAsType(source, R.id.ivSearch2, "field 'ivSearch2'", ImageView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.ivNotify, "field 'ivNotify'", ImageView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.ivClearSearch, "field 'ivClearSearch'", ImageView.class);
    target.ivFilterSearch = Utils.findRequiredViewAsType(source, R.id.ivFilterSearch, "field 'ivFilterSearch'", ImageView.class);
    target.lnFilter = Utils.findRequiredViewAsType(source, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalTicket = Utils.findRequiredViewAsType(source, R.id.tvTotalTicket, "field 'tvTotalTicket'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.cdInfor = Utils.findRequiredViewAsType(source, R.id.cdInfor, "field 'cdInfor'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivMemberCardNoData = Utils.findRequiredViewAsType(source, R.id.ivMemberCardNoData, "field 'ivMemberCardNoData'", ImageView.class);
    target.tvCommonLabelError = Utils.findRequiredViewAsType(source, R.id.tvCommonLabelError, "field 'tvCommonLabelError'", TextView.class);
    target.tvCommonError = Utils.findRequiredViewAsType(source, R.id.tvCommonError, "field 'tvCommonError'", TextView.class);
    target.viewCommonError = Utils.findRequiredViewAsType(source, R.id.viewCommonError, "field 'viewCommonError'", RelativeLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.viewNoData, "field 'viewNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsIssuedFragment target = this.target;
    // The target is read into a local first, so the fields below can still be cleared after this
    // object has dropped its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second unbind throw above instead of
    // running again.
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A view added to the
    // constructor needs a matching line in this list, or the fragment keeps holding it after
    // unbind.
    target.edtKeySearch = null;
    target.tvTitle = null;
    target.vLine = null;
    target.vLineSearch = null;
    target.ivSearch = null;
    target.ivSearch2 = null;
    target.ivNotify = null;
    target.ivClearSearch = null;
    target.ivFilterSearch = null;
    target.lnFilter = null;
    target.tvFilter = null;
    target.rvData = null;
    target.mSwipe = null;
    target.tvTotalCount = null;
    target.tvTotalAmount = null;
    target.tvTotalTicket = null;
    target.tvTotalMoney = null;
    target.cdInfor = null;
    target.appbar = null;
    target.ivMemberCardNoData = null;
    target.tvCommonLabelError = null;
    target.tvCommonError = null;
    target.viewCommonError = null;
    target.viewNoData = null;
  }
}
