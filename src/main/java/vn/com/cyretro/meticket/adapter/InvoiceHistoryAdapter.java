/*
 * Shows an invoice's audit history as a vertical timeline. Each row gives the action name, the
 * date and time of the log entry, the user name, and an icon chosen from the action name. Two
 * connector lines per row are toggled by the row's position, so the first row lacks one and the
 * last row lacks the other. Data, inflater and context come from BaseListAdapter. Each ViewHolder
 * attaches an InvoiceHistoryClickListener built from itself to the whole row.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.InvoiceHistoryClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceHistoryEntity;

public class InvoiceHistoryAdapter extends BaseListAdapter<InvoiceHistoryEntity, InvoiceHistoryAdapter.ViewHolder> {
    public ItemListener itemListener;

    public InvoiceHistoryAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    /**
     * Khởi tạo phần từ cho adapter
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_invoice_history, parent, false));
    }

    /**
     * Set dữ liệu cho ViewHodel
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }


    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView, dashLineVertical, headLineVertical;
        public TextView tvTitle, tvDate, tvHours, tvName;
        public ImageView ivIcon;

        public View.OnClickListener onItemClickListener = new InvoiceHistoryClickListener(this);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            tvTitle = contentView.findViewById(R.id.tvTitle);
            tvDate = contentView.findViewById(R.id.tvDate);
            tvHours = contentView.findViewById(R.id.tvHours);
            tvName = contentView.findViewById(R.id.tvName);
            ivIcon = contentView.findViewById(R.id.ivIcon);
            dashLineVertical = contentView.findViewById(R.id.dashLineVertical);
            headLineVertical = contentView.findViewById(R.id.headLineVertical);


            this.contentView.setOnClickListener(onItemClickListener);
        }

        public void bind(InvoiceHistoryEntity invoice, int position) {
            try {
                tvTitle.setText(MISACommon.getStringData(invoice.getActionName()));
                // The same log time string is parsed separately for each of the two fields,
                // formatted once as dd/MM/yyyy for the date and once as HH:mm for the time.
                tvDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoice.getAuditingLogTime()).toDate(), "dd/MM/yyyy"));
                tvHours.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoice.getAuditingLogTime()).toDate(), "HH:mm"));
                tvName.setText(MISACommon.getStringData(invoice.getUserName()));

                // Action names are compared case-insensitively with the InvoiceHistoryEntity
                // constants. EXCHANGE and EDIT share one icon, as do DELETE and DELETE_INVOICE,
                // and any other name falls back to the default icon.
                if (invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.ADD)) {
                    ivIcon.setImageResource(R.drawable.ic_history_add);
                } else if (invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.PUBLISH)) {
                    ivIcon.setImageResource(R.drawable.ic_history_publish);
                } else if (invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.EXCHANGE) || invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.EDIT)) {
                    ivIcon.setImageResource(R.drawable.ic_history_exchange);
                } else if (invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.DELETE) || invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.DELETE_INVOICE)) {
                    ivIcon.setImageResource(R.drawable.ic_history_delete);
                } else if (invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.REPLACE)) {
                    ivIcon.setImageResource(R.drawable.ic_history_replace);
                } else if (invoice.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.SEND)) {
                    ivIcon.setImageResource(R.drawable.ic_history_send);
                } else {
                    ivIcon.setImageResource(R.drawable.ic_history_default);
                }

                // With three entries, positions 0 and 1 show dashLineVertical and position 2 hides
                // it. INVISIBLE rather than GONE keeps the space the line takes in the layout.
                if (position < getData().size() - 1) {
                    dashLineVertical.setVisibility(View.VISIBLE);
                } else {
                    dashLineVertical.setVisibility(View.INVISIBLE);
                }

                // Only the first row hides headLineVertical. The upper bound test holds for any
                // position the RecyclerView binds from the list.
                if (position > 0 && position < getData().size()) {
                    headLineVertical.setVisibility(View.VISIBLE);
                } else {
                    headLineVertical.setVisibility(View.INVISIBLE);
                }

                // The position goes into the tag on each bind, because recycled rows change
                // position.
                contentView.setTag(position);
            } catch (Exception ex) {
                // A failure while binding goes to handleException, and any views not yet set for
                // this row keep their previous contents.
                MISACommon.handleException(ex);
            }
        }
    }

    public interface ItemListener {
        void onSelect(InvoiceHistoryEntity invoice);
    }
}
