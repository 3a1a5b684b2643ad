/*
 * Connects the divider, label and check mark of one time-option row to its view holder and
 * releases them on unbind. The holder's constructor triggers this through ButterKnife.bind.
 */
package vn.com.cyretro.meticket.controller.checktickets.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemTypeTimeBinder$ItemTicketCheckedViewHolder_ViewBinding implements Unbinder {
  public ItemTypeTimeBinder.ItemTicketCheckedViewHolder target;

  @UiThread
  public ItemTypeTimeBinder$ItemTicketCheckedViewHolder_ViewBinding(
      ItemTypeTimeBinder.ItemTicketCheckedViewHolder target, View source) {
    this.target = target;

    // Looked up as a plain View, so only its presence is checked, not its type.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvNameTime = Utils.findRequiredViewAsType(source, R.id.tvNameTime, "field 'tvNameTime'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTypeTimeBinder.ItemTicketCheckedViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvNameTime = null;
    target.ivCheck = null;
  }
}
