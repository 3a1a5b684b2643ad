/*
 * A click handler for an option row that passes the view holder's current item to its listener; if
 * no listener is set, the click does nothing.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.viewholder.OptionTypeInvoiceViewholder;

public class OptionItemClickListener implements View.OnClickListener {
  public final OptionTypeInvoiceViewholder viewholder;

  public OptionItemClickListener(OptionTypeInvoiceViewholder viewholder) {
    this.viewholder = viewholder;
  }

  @Override
  public void onClick(View view) {
    // Both listener and item are read when the click happens, not when this handler is built.
    if (viewholder.listener != null) {
      viewholder.listener.clickItem(viewholder.item);
    }
  }
}
