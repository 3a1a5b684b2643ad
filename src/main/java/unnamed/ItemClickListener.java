/*
 * Click listener for rows of UsedTemplateFilterAdapter. The row position is read from the view's
 * tag, and the listener receives the template held inside the UsedTemplate at that position, not
 * the UsedTemplate itself.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.UsedTemplateFilterAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.UsedTemplate;

/**
 * Tap on a template row: hands the row's template to the item listener's onSelect.
 */
public class ItemClickListener implements View.OnClickListener {
    public final UsedTemplateFilterAdapter.ViewHolder holder;

    public ItemClickListener(UsedTemplateFilterAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag must hold an Integer position; a null tag fails to unbox, and the catch
            // below swallows the tap.
            UsedTemplate usedTemplate = holder.adapter.getItem((Integer) v.getTag());
            if (holder.adapter.itemListener != null) {
                holder.adapter.itemListener.onSelect(usedTemplate.getTemplate());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
