/*
 * Renders each ItemFilter as a MultiType list row that shows its name. onCreateViewHolder inflates
 * the row layout, and the holder binds its views through ButterKnife. onBindViewHolder fills the
 * text and attaches a click handler that reports the tapped item to the optional Listener. An
 * exception thrown during binding goes to the shared handler instead of propagating out of the
 * adapter.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import me.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.meticket.entity.ItemFilter;

public class ItemTicketsFilterHistoryBinder extends ItemViewBinder<ItemFilter, ItemTicketsFilterHistoryBinder.ItemItemFilterViewHolder> {

    public Context context;
    public Listener listener;

    public ItemTicketsFilterHistoryBinder(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemItemFilterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ItemItemFilterViewHolder(inflater.inflate(R.layout.item_ticket_filter_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemItemFilterViewHolder holder, @NonNull ItemFilter itemFilter) {
        try {
            holder.tvContent.setText(itemFilter.getName());
            holder.itemView.setOnClickListener(v -> {
                // The shared helper is called before the null check, so it runs on every tap even
                // when no listener is set.
                MISACommon.disableView(v);
                if (listener != null) {
                    listener.onClickItem(itemFilter);
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    static class ItemItemFilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.lnItem)
        public View lnItem;

        public ItemItemFilterViewHolder(@NonNull View view) {
            super(view);
            // This call fills tvContent and lnItem through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    public interface Listener {
        void onClickItem(ItemFilter itemFilter);
    }
}
