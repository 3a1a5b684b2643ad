package vn.com.cyretro.ismaclibrary.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter of the isMAC screens: holds the items, and subclasses build each row in getLayout.
 */
public abstract class MISAISMACAdapter<T> extends BaseAdapter {
	public LayoutInflater m_Inflater;
	public ArrayList<T> m_ListData = new ArrayList<>();

	public MISAISMACAdapter(Context context) {
		m_Inflater = LayoutInflater.from(context);
	}

	/**
	 * Builds or rebinds the row for the item; row is a recycled row or null.
	 */
	public abstract View getLayout(T iObject, View row, int position);

	public void setListData(ArrayList<T> listData) {
		// Null becomes an empty list so getCount never fails; the given list is kept, not copied,
		// so later changes to it show after notifyDataSetChanged.
		m_ListData = listData != null ? listData : new ArrayList<T>();
	}

	public ArrayList<T> getListData() {
		return m_ListData;
	}

	@Override
	public int getCount() {
		return m_ListData.size();
	}

	@Override
	public T getItem(int position) {
		return m_ListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the ID, so an item's ID changes when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycling is left to getLayout, which gets the recycled row or null.
		return getLayout(getItem(position), convertView, position);
	}
}
