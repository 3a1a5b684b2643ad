/*
 * Binds the ticket detail fragment's two image fields to views found under the given source view,
 * and clears them on unbind.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class DetailTicketFragment_ViewBinding implements Unbinder {
  public DetailTicketFragment target;

  @UiThread
  public DetailTicketFragment_ViewBinding(DetailTicketFragment target, View source) {
    this.target = target;

    target.ivImageTicket = Utils.findRequiredViewAsType(source, R.id.ivImageTicket, "field 'ivImageTicket'", ImageView.class);
    target.ivPathTicket = Utils.findRequiredViewAsType(source, R.id.ivPathTicket, "field 'ivPathTicket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTicketFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference; nulling the
    // fields drops the fragment's hold on the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageTicket = null;
    target.ivPathTicket = null;
  }
}
