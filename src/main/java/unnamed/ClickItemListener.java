package unnamed;

import android.view.View;

import java.util.List;

import vn.com.cyretro.meticket.adapter.UsedTemplateFilterAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.UsedTemplate;

/**
 * Tap on a template of the filter grid: a template row is chosen or unchosen; the choose-all row
 * chooses every row, or none when all are already chosen. The chosen list holds the template of
 * every chosen row, the choose-all row's empty one included, so all rows are chosen exactly when
 * its size equals the row count (the test bind uses to mark the choose-all row).
 */
public class ClickItemListener implements View.OnClickListener {
    public final UsedTemplateFilterAdapter.ViewHolder holder;

    public ClickItemListener(UsedTemplateFilterAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            UsedTemplateFilterAdapter adapter = holder.adapter;
            List<String> chosen = adapter.listChooseTemplate;
            // The row position is kept in the view's tag.
            UsedTemplate usedTemplate = adapter.getItem((Integer) v.getTag());
            // Option type 0 is a template row; any other type is handled as the choose-all row.
            if (usedTemplate.getOptionType() == 0) {
                if (chosen.contains(usedTemplate.getTemplate())) {
                    // List.remove with a String drops only the first equal entry.
                    chosen.remove(usedTemplate.getTemplate());
                } else {
                    chosen.add(usedTemplate.getTemplate());
                }
                // The choose-all row's entry follows whether every template row is now chosen.
                int templateRows = 0;
                int templatesChosen = 0;
                UsedTemplate chooseAll = null;
                for (UsedTemplate item : adapter.getData()) {
                    if (item.getOptionType() == 0) {
                        templateRows++;
                        if (chosen.contains(item.getTemplate())) {
                            templatesChosen++;
                        }
                    } else {
                        chooseAll = item;
                    }
                }
                if (chooseAll != null) {
                    // Removed before any add so the choose-all entry is never listed twice.
                    chosen.remove(chooseAll.getTemplate());
                    if (templatesChosen == templateRows) {
                        chosen.add(chooseAll.getTemplate());
                    }
                }
            } else {
                boolean allChosen = chosen.size() == adapter.getData().size();
                chosen.clear();
                if (!allChosen) {
                    for (UsedTemplate item : adapter.getData()) {
                        // Every row's template is added, the choose-all row's included, so the
                        // size matches the row count.
                        chosen.add(item.getTemplate());
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (adapter.itemListener != null) {
                // The listener gets the tapped row's template, also when it is the choose-all row.
                adapter.itemListener.onSelect(usedTemplate.getTemplate());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
