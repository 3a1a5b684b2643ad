/*
 * Shows one row per time-range option and passes taps back through a callback. onCreateViewHolder
 * inflates the row; onBindViewHolder sets the label from the item's type, installs the click
 * listener and shows the check mark only on the selected item. Selection state lives in the
 * ItemTime objects and is changed by the callback owner, not by this binder.
 */
package vn.com.cyretro.meticket.controller.checktickets.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.MISACommon;
import me.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.meticket.entity.ItemTime;

public class ItemTypeTimeBinder extends ItemViewBinder<ItemTime,ItemTypeTimeBinder.ItemTicketCheckedViewHolder> {
    public Context context;
    /**
     * May be null; the click listener checks before calling it.
     */
    public ITimeSelect iTimeSelect;
    public ItemTypeTimeBinder(Context context,ITimeSelect iTimeSelect){
        this.context=context; 
        this.iTimeSelect=iTimeSelect;
    }
    @Override
    public void onBindViewHolder(@NonNull ItemTicketCheckedViewHolder holder, @NonNull ItemTime item) {
        try {
            // The label text comes from the enum's mapping of the item type, resolved through
            // context.
            holder.tvNameTime.setText(CommonEnum.TimeTypeEnum.getStringValue(item.getType(), context));
            holder.itemView.setOnClickListener(v -> {
                // Only reports the choice; the listener is expected to update selection and
                // refresh the list. A sheet rebuilt by the system has no listener, so the tap is
                // ignored.
                if (this.iTimeSelect != null) this.iTimeSelect.selectTime(item);
            });
            // Both visibilities are set because a reused row may still show the previous item's
            // check mark; GONE also removes its space.
            if(item.isSelect()){
                holder.ivCheck.setVisibility(View.VISIBLE);
            }else{
                holder.ivCheck.setVisibility(View.GONE);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ItemTicketCheckedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ItemTicketCheckedViewHolder(inflater.inflate(R.layout.item_type_time,parent,false));
    }
     public static class ItemTicketCheckedViewHolder extends RecyclerView.ViewHolder{
         @BindView(R.id.vLine)
         public View vLine;
         @BindView(R.id.tvNameTime)
         public TextView tvNameTime;
         @BindView(R.id.ivCheck)
         public ImageView ivCheck;
        public ItemTicketCheckedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Implemented by the screen that owns the list; it receives the tapped item.
     */
    public interface ITimeSelect{
        void selectTime(ItemTime item);
    }
}
