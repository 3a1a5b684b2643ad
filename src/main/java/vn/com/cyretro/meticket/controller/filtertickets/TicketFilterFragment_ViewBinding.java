/*
 * Binds the fragment's nine layout views: the constructor finds each one by ID in the source view,
 * casts it to its declared type and stores it in the matching public field of the fragment. unbind
 * sets all those fields back to null and clears the target, so each binding can be released only
 * once.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class TicketFilterFragment_ViewBinding implements Unbinder {
  public TicketFilterFragment target;

  @UiThread
  public TicketFilterFragment_ViewBinding(TicketFilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view has a different type, and
    // the quoted field name is included in that error. As a result, binding succeeds only if all
    // nine views are present.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.ivMemberCardNoData = Utils.findRequiredViewAsType(source, R.id.ivMemberCardNoData, "field 'ivMemberCardNoData'", ImageView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.viewNoData, "field 'viewNoData'", RelativeLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.edtSearchCode = Utils.findRequiredViewAsType(source, R.id.edtSearchCode, "field 'edtSearchCode'", AppCompatEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleResult = Utils.findRequiredViewAsType(source, R.id.tvTitleResult, "field 'tvTitleResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // reset afterwards. A second unbind sees the null target and throws instead of acting on a
    // fragment that is already released.
    TicketFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.ivBack = null;
    target.rvData = null;
    target.ivMemberCardNoData = null;
    target.viewNoData = null;
    target.mSwipe = null;
    target.edtSearchCode = null;
    target.tvTitle = null;
    target.tvTitleResult = null;
  }
}
