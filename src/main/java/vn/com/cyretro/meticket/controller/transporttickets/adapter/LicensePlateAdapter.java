/*
 * Renders LicensePlate entries as selectable plate chips in a RecyclerView, inflating item_license
 * for each row and reading items from the base adapter's mData by position. Selection is shown
 * only from each item's isSelect flag: a selected plate gets the selected drawable with white
 * text, and any other plate gets the no-select drawable with colorPrimaryTicket text. Taps on a
 * row go to a LicenseSelectListener made from the holder and the plate. The holder's adapter field
 * gives that listener a path back to this adapter.
 */
package vn.com.cyretro.meticket.controller.transporttickets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LicenseSelectListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.LicensePlate;

public class LicensePlateAdapter extends BaseListAdapter<LicensePlate, LicensePlateAdapter.ViewHolder> {
    public ItemListener itemListener;

    public LicensePlateAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener{
        void onClickSelect(LicensePlate licensePlate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_license, parent, false));
    }

    @Override
    public Filter getFilter() {
        // No Filter is provided, so callers asking for one receive null.
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LicensePlateAdapter adapter = LicensePlateAdapter.this;
        public View contentView;
        public TextView tvLicense;
        public LinearLayout lnBackgroundLisence;

        public ViewHolder(View view) {
            super(view);
            this.contentView = view;
            tvLicense = view.findViewById(R.id.tvLicense);
            lnBackgroundLisence = view.findViewById(R.id.lnBackgroundLisence);

        }

        /**
         * Called on every rebind, so the if/else sets both the background and the text color each
         * time, and the click listener is rebuilt for the plate now bound. Resource or view errors
         * are caught and passed to MISACommon.handleException, which can leave the row only partly
         * bound.
         */
        public void bind(LicensePlate licensePlate, int position) {
            try {
                tvLicense.setText(licensePlate.getLicense());
                if(licensePlate.isSelect()){
                    lnBackgroundLisence.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_radius_15dp));
                    tvLicense.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    lnBackgroundLisence.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_radius_15dp_no_select));
                    tvLicense.setTextColor(context.getResources().getColor(R.color.colorPrimaryTicket));
                }
                this.contentView.setOnClickListener(new LicenseSelectListener(this,licensePlate));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
