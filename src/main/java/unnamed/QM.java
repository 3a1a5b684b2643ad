/*
 * Filters the template search list. Android runs performFiltering off the main thread, where it
 * builds a new list from adapter.realList without changing the adapter. publishResults then runs
 * on the main thread and stores that list in adapter.contactListFiltered, shows it, and reports to
 * itemListener.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.adapter.SearchTemplateAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

/**
 * Filter of the template search list: keeps the templates whose "name - series" text contains the
 * query, ignoring case. An empty query restores the full list and hides the results.
 */
public class QM extends Filter {
    public final SearchTemplateAdapter adapter;

    public QM(SearchTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        List<InvoiceTemplateEntity> filtered = new ArrayList<>();
        try {
            // A null constraint becomes an empty key, and an empty key lets every template
            // through. Both sides are lowercased, so the query " AB " becomes "ab" and matches the
            // text "Form Ab - C1".
            String key = constraint == null ? "" : constraint.toString().trim().toLowerCase();
            if (adapter.realList != null) {
                for (InvoiceTemplateEntity template : adapter.realList) {
                    if (key.isEmpty() || MISACommon.buildTextSearchTemplate(template).toLowerCase().contains(key)) {
                        filtered.add(template);
                    }
                }
            }
        } catch (Exception e) {
            // If an exception is thrown partway through the loop, the templates added so far are
            // still returned as the result.
            MISACommon.handleException(e);
        }
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        try {
            adapter.contactListFiltered = (List<InvoiceTemplateEntity>) results.values;
            adapter.setData(adapter.contactListFiltered);
            adapter.notifyDataSetChanged();
            if (adapter.itemListener != null) {
                // filterDone gets true only when the trimmed query is non-empty and at least one
                // template matched. An empty query gives false even though the full list is shown.
                adapter.itemListener.filterDone(!MISACommon.isNullOrEmpty(constraint == null ? "" : constraint.toString().trim())
                        && !adapter.contactListFiltered.isEmpty());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
