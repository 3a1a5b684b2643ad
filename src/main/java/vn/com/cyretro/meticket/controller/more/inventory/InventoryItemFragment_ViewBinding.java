/*
 * Binds InventoryItemFragment's view fields to views found by id under a root view, and clears
 * them again. The constructor looks up each id under source and fails if a view is missing or has
 * the wrong type. unbind nulls every bound field and the stored target so the fragment no longer
 * holds views. Each binding can be unbound only once.
 */
package vn.com.cyretro.meticket.controller.more.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class InventoryItemFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  public InventoryItemFragment target;

  @UiThread
  public InventoryItemFragment_ViewBinding(InventoryItemFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the id is missing or the
    // view is not the expected class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.swMain = Utils.findRequiredViewAsType(source, R.id.swMain, "field 'swMain'", SwipeRefreshLayout.class);
    target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    target.lnEmptyData = Utils.findRequiredViewAsType(source, R.id.lnEmptyData, "field 'lnEmptyData'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryItemFragment target = this.target;
    // A second unbind call throws here instead of running quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind call throws even if nulling the
    // fields below fails.
    this.target = null;

    // Nulls exactly the eleven fields that the constructor bound.
    target.ivBack = null;
    target.ivAdd = null;
    target.edSearch = null;
    target.swMain = null;
    target.lnData = null;
    target.rcvData = null;
    target.rlProgress = null;
    target.lnNoData = null;
    target.lnEmptyData = null;
    target.tvAdd = null;
    target.ivClear = null;
  }
}
