/*
 * Shows one OptionTypeInvoice as a row with its text and an optional icon, and applies no
 * selection styling. A click anywhere on the row hands the last bound item to the listener's
 * clickItem.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.OptionTypeInvoice;

public class OptionTypeInvoiceViewholder extends BaseViewHolder {
    public Context context;
    public TextView tvText;
    public ImageView ivIcon;
    public OptionTypeInvoice item;
    public ListOptionListener listener;

    public OptionTypeInvoiceViewholder(View view, Context context, ListOptionListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        try {
            this.tvText = view.findViewById(R.id.tvText);
            this.ivIcon = view.findViewById(R.id.ivIcon);
            view.setOnClickListener(v -> {
                // Reads the field on each click, so a listener assigned after construction is the
                // one called. Before the first bind, item is null.
                if (this.listener != null) {
                    this.listener.clickItem(item);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void bind(BaseItem item, int position) {
        try {
            // Items of any other type are ignored, and the row keeps its previous content.
            if (item instanceof OptionTypeInvoice) {
                this.item = (OptionTypeInvoice) item;
                tvText.setText(this.item.getText() != null ? this.item.getText() : "");
                // Zero means no icon resource, so the icon is made GONE and the text takes its
                // place.
                if (this.item.getResource() > 0) {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(this.item.getResource());
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
