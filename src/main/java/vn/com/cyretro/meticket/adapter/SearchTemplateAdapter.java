/*
 * Shows invoice templates in a searchable RecyclerView list. Each row displays text built from its
 * InvoiceTemplateEntity and stores its position as a tag. A tap looks up the entity in mData,
 * reports it through onSelect, or through onChoose when isSale is set, and then calls
 * filterDone(true). getFilter returns a new QM built from this adapter. realList keeps the list
 * given at construction, apart from mData, which the rows are bound from.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.QM;
import unnamed.TemplateItemLongClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

/**
 * @description Adapter tìm kiếm mẫu hoá đơn
 */
public class SearchTemplateAdapter extends BaseListAdapter<InvoiceTemplateEntity, SearchTemplateAdapter.ViewHolder> {
    public List<InvoiceTemplateEntity> contactListFiltered;
    public ItemListener itemListener;
    /**
     * Decides which listener callback a tap uses.
     */
    public boolean isSale;
    /**
     * Holds the list passed to the constructor. Rows are bound from mData, not from this list.
     */
    public List<InvoiceTemplateEntity> realList;

    public void setSale(boolean sale) {
        isSale = sale;
    }

    /**
     * Interface gọi đến Activity xử lí sự kiện đổ dữ liệu lên combobox mẫu hoá đơn
     */
    public interface ItemListener {
        void onSelect(InvoiceTemplateEntity templateEntity);
        void filterDone(boolean isResult);
        void onChoose(InvoiceTemplateEntity templateEntity);
    }

    public SearchTemplateAdapter(Context context, List<InvoiceTemplateEntity> templateEntityList, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
        realList = templateEntityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_search_template, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public Filter getFilter() {
        // A new filter object is created on every call.
        return new QM(this);
    }

    /**
     * @description viewholder load dữ liệu vào item của recyclerview mẫu hoá đơn
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter, reachable from this holder. The holder itself is passed to the
         * long-click listener below.
         */
        public SearchTemplateAdapter adapter = SearchTemplateAdapter.this;

        public View contentView;
        public TextView tvTemplateName;

        public ViewHolder(View view) {
            super(view);
            try {
                tvTemplateName = view.findViewById(R.id.tvTemplateName);
                contentView = view;
                // Field initializers run before this constructor body, so both listeners already
                // exist here. They locate their row through the tag set in bind.
                contentView.setOnClickListener(itemClickListener);
                contentView.setOnLongClickListener(itemLongClickListener);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(InvoiceTemplateEntity invoiceTemplateEntity, int position) {
            try {
                // The tag is set before the null check, so a row with a null entity still carries
                // its position.
                contentView.setTag(position);
                if (invoiceTemplateEntity != null) {
                    tvTemplateName.setText(MISACommon.buildTextSearchTemplate(invoiceTemplateEntity));
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public View.OnClickListener itemClickListener = v -> {
            if (!isSale)
                itemListener.onSelect(mData.get((int) v.getTag()));//-> Show Item trong combobox
            else
                itemListener.onChoose(mData.get((int) v.getTag()));
            // Runs after either callback, so every tap also reports filterDone(true).
            itemListener.filterDone(true);
        };

        /**
         * Built with this holder, so it can reach the holder and, through it, the adapter.
         */
        public View.OnLongClickListener itemLongClickListener = new TemplateItemLongClickListener(this);
    }
}
