package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.UsedTemplateFilterAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.UsedTemplate;

/**
 * Long press on a template row: hands the row's template to the item listener's onChoose. The
 * press is always consumed.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final UsedTemplateFilterAdapter.ViewHolder holder;

    public ItemLongClickListener(UsedTemplateFilterAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // As for a tap, the tag must be the Integer row position; any failure goes to
            // handleException.
            UsedTemplate usedTemplate = holder.adapter.getItem((Integer) v.getTag());
            if (holder.adapter.itemListener != null) {
                holder.adapter.itemListener.onChoose(usedTemplate.getTemplate());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Returning true even after a failure or with no listener keeps the long press from also
        // firing a click.
        return true;
    }
}
