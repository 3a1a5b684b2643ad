/*
 * On a long press of a template row, reads the row position from the view's Integer tag and looks
 * up that template in the holder's adapter. It then passes the template to the adapter's item
 * listener when one is set.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.SearchTemplateAdapter;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class TemplateItemLongClickListener implements View.OnLongClickListener
{
    public final SearchTemplateAdapter.ViewHolder holder;

    public TemplateItemLongClickListener(final SearchTemplateAdapter.ViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(final View view)
    {
        final InvoiceTemplateEntity invoiceTemplateEntity = this.holder.adapter.getItem((Integer) view.getTag());
        if (this.holder.adapter.itemListener != null) {
            this.holder.adapter.itemListener.onChoose(invoiceTemplateEntity);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
