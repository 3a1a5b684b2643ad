/*
 * Forwards AsyncListDiffer list-change notifications to the ListAdapter's onCurrentListChanged
 * hook. The previous and new lists are passed on unchanged, so adapter code can react after each
 * diff is applied.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

public class ListAdapterListListener implements AsyncListDiffer.ListListener {
    public final ListAdapter adapter;

    public ListAdapterListListener(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(@NonNull List previousList, @NonNull List currentList) {
        this.adapter.onCurrentListChanged(previousList, currentList);
    }
}
