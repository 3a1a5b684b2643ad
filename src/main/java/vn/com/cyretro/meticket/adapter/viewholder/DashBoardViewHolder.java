/*
 * Base for dashboard list holders: each subclass fills its item view from a DashBoardListEntity
 * through bind.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.entity.DashBoardListEntity;

/**
 * ViewHolder của control dashboard
 */
public abstract class DashBoardViewHolder extends RecyclerView.ViewHolder {

    public DashBoardViewHolder(View view) {
        super(view);
    }

    public abstract void bind(DashBoardListEntity data, int position);
}
