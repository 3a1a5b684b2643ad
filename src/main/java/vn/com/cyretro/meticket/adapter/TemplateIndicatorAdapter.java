/*
 * Draws a row of indicator dots, one per IndicatorEntity: a filled dot for a selected entry and an
 * outlined dot otherwise. setSelected clears every entry's flag, sets it on the given position and
 * redraws all rows.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.IndicatorEntity;

/**
 * Màn mẫu hóa đơn
 */
public class TemplateIndicatorAdapter extends BaseListAdapter<IndicatorEntity, TemplateIndicatorAdapter.ViewHolder> {
    public TemplateIndicatorAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An out-of-range position is not caught here, unlike errors inside bind.
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_template_indicator, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public View viewIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            // Looked up once per holder. bind only swaps its background.
            viewIndicator = contentView.findViewById(R.id.viewIndicator);
        }

        public void bind(IndicatorEntity indicatorEntity, int position) {
            try {
                if(indicatorEntity.isSelected()){
                    viewIndicator.setBackgroundResource(R.drawable.circular_primary_dot);
                }else{
                    viewIndicator.setBackgroundResource(R.drawable.circular_primary_border);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * With three dots and position 2, the first two dots become unselected and the third becomes
     * selected. If getItem fails for the position, every flag stays cleared and the exception goes
     * to the handler.
     */
    public void setSelected(int position){
        try{
            for(IndicatorEntity indicator : getData()){
                indicator.setSelected(false);
            }
            IndicatorEntity indicatorEntity = getItem(position);
            indicatorEntity.setSelected(true);
            // A full refresh is needed because the previous selection may be on any row.
            notifyDataSetChanged();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
}
