/*
 * Abstract RecyclerView view holder whose subclasses fill their views from a BaseItem at a given
 * adapter position through bind.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.base.BaseItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public abstract void bind(BaseItem item, int position);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
