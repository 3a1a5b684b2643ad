/*
 * Fills the name, date, time and status badge text views of an
 * ItemInforUserCheckedByAuditLogBinder row holder, and clears them in unbind. The badge id must
 * exist in the item_infor_user_checked layout that binder inflates, or the lookup throws. unbind
 * works once; a second call throws IllegalStateException.
 */
package vn.com.cyretro.meticket.controller.historycheckticket.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemInforUserCheckedByAuditLogBinder$ItemTicketCheckedViewHolder_ViewBinding implements Unbinder {
  public ItemInforUserCheckedByAuditLogBinder.ItemTicketCheckedViewHolder target;

  @UiThread
  public ItemInforUserCheckedByAuditLogBinder$ItemTicketCheckedViewHolder_ViewBinding(
      ItemInforUserCheckedByAuditLogBinder.ItemTicketCheckedViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Unlike the ItemInforUserCheckedBinder holder, this one also requires tvTicketChecked,
    // although both binders inflate the same layout.
    target.tvTicketChecked = Utils.findRequiredViewAsType(source, R.id.tvTicketChecked, "field 'tvTicketChecked'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemInforUserCheckedByAuditLogBinder.ItemTicketCheckedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTicketChecked = null;
  }
}
