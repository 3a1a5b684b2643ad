package vn.com.cyretro.meticket.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items of type T held in mData. Subclasses create and bind
 * the view holders and supply a Filter.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    public Context context;
    public LayoutInflater mInflater;
    public List<T> mData = new ArrayList<>();

    /**
     * The inflater is created once from the given context and reused for every view holder.
     */
    public BaseListAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // setData(null) leaves mData null; the count is then 0.
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Uses the given list itself as the adapter's data; callers notify the change.
     */
    public void setData(List<T> data) {
        // Not copied: later changes to the caller's list change the adapter's data.
        this.mData = data;
    }

    /**
     * Appends the items to the current data; callers notify the change.
     */
    public void addAll(List<T> data) {
        this.mData.addAll(data);
    }

    public void clear() {
        this.mData.clear();
    }

    /**
     * True when an equal item is already in the data.
     */
    public boolean checkExistItem(T item) {
        // Matches by equals and scans the whole list.
        return mData.contains(item);
    }

    /**
     * Position of the first equal item, or -1.
     */
    public int getPositionByItem(T item) {
        return mData.indexOf(item);
    }
}
