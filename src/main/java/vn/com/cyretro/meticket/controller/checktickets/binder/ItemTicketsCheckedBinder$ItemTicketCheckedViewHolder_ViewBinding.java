/*
 * Connects the ten text views of one checked-ticket row to the fields of its view holder and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class by name and passes
 * the holder as target and the inflated row as source. The constructor fills every field in one
 * pass; unbind clears the target first and then nulls the same fields.
 */
package vn.com.cyretro.meticket.controller.checktickets.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemTicketsCheckedBinder$ItemTicketCheckedViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  public ItemTicketsCheckedBinder.ItemTicketCheckedViewHolder target;

  @UiThread
  public ItemTicketsCheckedBinder$ItemTicketCheckedViewHolder_ViewBinding(
      ItemTicketsCheckedBinder.ItemTicketCheckedViewHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with that id in the row and of the requested type; otherwise it
    // throws an exception whose message includes the quoted field description.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTypeTicketsChecked = Utils.findRequiredViewAsType(source, R.id.tvTypeTicketsChecked, "field 'tvTypeTicketsChecked'", TextView.class);
    target.tvTypePrintedTicket = Utils.findRequiredViewAsType(source, R.id.tvTypePrintedTicket, "field 'tvTypePrintedTicket'", TextView.class);
    target.tvTypeNote = Utils.findRequiredViewAsType(source, R.id.tvTypeNote, "field 'tvTypeNote'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tvSeat, "field 'tvSeat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTicketsCheckedBinder.ItemTicketCheckedViewHolder target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call fails even if nulling the fields is
    // interrupted.
    this.target = null;

    // Dropping the view references stops a retained holder from keeping the row's views alive.
    target.tvName = null;
    target.tvCode = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvTypeTicketsChecked = null;
    target.tvTypePrintedTicket = null;
    target.tvTypeNote = null;
    target.tvPrice = null;
    target.tvVehicle = null;
    target.tvSeat = null;
  }
}
