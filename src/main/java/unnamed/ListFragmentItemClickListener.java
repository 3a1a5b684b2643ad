/*
 * Forwards list item clicks to the ListFragment's onListItemClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

public class ListFragmentItemClickListener implements AdapterView.OnItemClickListener {
	public final ListFragment fragment;

    public ListFragmentItemClickListener(ListFragment f) {
    	fragment = f;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The cast assumes the parent is a ListView; any other AdapterView throws
		// ClassCastException here.
		fragment.onListItemClick((ListView) parent, v, position, id);
	}
}
