/*
 * Finds the eleven views of an ItemTicketsHistoryCheckedBinder row holder, which are nine text
 * views and the time and vehicle containers, and clears them all in unbind. Every lookup is
 * required, so the item_tickets_history_checked layout must contain each id, with the nine text
 * ids as TextViews, or construction throws.
 */
package vn.com.cyretro.meticket.controller.historycheckticket.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemTicketsHistoryCheckedBinder$ItemTicketCheckedViewHolder_ViewBinding implements Unbinder {
  public ItemTicketsHistoryCheckedBinder.ItemTicketCheckedViewHolder target;

  @UiThread
  public ItemTicketsHistoryCheckedBinder$ItemTicketCheckedViewHolder_ViewBinding(
      ItemTicketsHistoryCheckedBinder.ItemTicketCheckedViewHolder target, View source) {
    this.target = target;

    target.tvTiTle = Utils.findRequiredViewAsType(source, R.id.tvTiTle, "field 'tvTiTle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // tvTitleDate and tvNumberTicket must be set here before the holder constructor reads their
    // layout captions.
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tvTitleDate, "field 'tvTitleDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNumberTicket = Utils.findRequiredViewAsType(source, R.id.tvNumberTicket, "field 'tvNumberTicket'", TextView.class);
    target.tvCodeTicket = Utils.findRequiredViewAsType(source, R.id.tvCodeTicket, "field 'tvCodeTicket'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The binder only shows or hides the two containers, so they are looked up as plain Views with
    // no type check.
    target.lnTime = Utils.findRequiredView(source, R.id.lnTime, "field 'lnTime'");
    target.lnVehicle = Utils.findRequiredView(source, R.id.lnVehicle, "field 'lnVehicle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTicketsHistoryCheckedBinder.ItemTicketCheckedViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiTle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTitleDate = null;
    target.tvDate = null;
    target.tvNumberTicket = null;
    target.tvCodeTicket = null;
    target.tvVehicle = null;
    target.tvTime = null;
    target.lnTime = null;
    target.lnVehicle = null;
  }
}
