/*
 * Click handler for a ModifyTypeInvoiceViewholder row that forwards the holder's item to a
 * ListOptionListener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.adapter.viewholder.ModifyTypeInvoiceViewholder;

public class ModifyTypeItemClickListener implements View.OnClickListener {

    public final ModifyTypeInvoiceViewholder viewholder;
    public final ListOptionListener listener;

    public ModifyTypeItemClickListener(ModifyTypeInvoiceViewholder viewholder, ListOptionListener listener) {
        this.viewholder = viewholder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The item is read at click time, so a rebound holder reports its current item; with a
        // null listener the click does nothing.
        if (listener != null) listener.clickItem(viewholder.item);
    }
}
