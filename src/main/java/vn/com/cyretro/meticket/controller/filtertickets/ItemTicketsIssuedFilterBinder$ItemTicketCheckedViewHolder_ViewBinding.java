/*
 * Wires the thirteen views of a ticket row onto the holder's public fields and clears them again
 * on unbind. Twelve lookups are cast to TextView. lnExtension stays a plain View, because the
 * binder only toggles its visibility. Every lookup is required, so if the layout lacks any of
 * these ids, construction throws with the field named in the message.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemTicketsIssuedFilterBinder$ItemTicketCheckedViewHolder_ViewBinding implements Unbinder {
  public ItemTicketsIssuedFilterBinder.ItemTicketCheckedViewHolder target;

  @UiThread
  public ItemTicketsIssuedFilterBinder$ItemTicketCheckedViewHolder_ViewBinding(
      ItemTicketsIssuedFilterBinder.ItemTicketCheckedViewHolder target, View source) {
    this.target = target;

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
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvExtension = Utils.findRequiredViewAsType(source, R.id.tvExtension, "field 'tvExtension'", TextView.class);
    target.lnExtension = Utils.findRequiredView(source, R.id.lnExtension, "field 'lnExtension'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTicketsIssuedFilterBinder.ItemTicketCheckedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a repeated unbind hits the check above
    // instead of clearing twice.
    this.target = null;

    // After these assignments the holder keeps no references to the row's views.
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
    target.tvDelete = null;
    target.tvExtension = null;
    target.lnExtension = null;
  }
}
