/*
 * Finds the row's required content text view and item container and stores them on the holder's
 * fields. unbind clears both fields and drops the holder reference, so a second unbind call fails.
 * Utils.findRequiredView throws, naming the field, if an id is missing from the inflated layout.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemTicketsFilterHistoryBinder$ItemItemFilterViewHolder_ViewBinding implements Unbinder {
  public ItemTicketsFilterHistoryBinder.ItemItemFilterViewHolder target;

  @UiThread
  public ItemTicketsFilterHistoryBinder$ItemItemFilterViewHolder_ViewBinding(
      ItemTicketsFilterHistoryBinder.ItemItemFilterViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnItem = Utils.findRequiredView(source, R.id.lnItem, "field 'lnItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTicketsFilterHistoryBinder.ItemItemFilterViewHolder target = this.target;
    // Throwing here makes unbind single-use: target is nulled just after, so any repeat call ends
    // up at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.lnItem = null;
  }
}
