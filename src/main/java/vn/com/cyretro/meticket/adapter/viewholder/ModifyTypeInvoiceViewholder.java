/*
 * Shows one ModifyTypeInvoice as a row with a text, an optional icon and colours that mark whether
 * it is selected. The constructor looks up both views once and attaches a single click handler
 * that passes whichever item was bound last to the listener's clickItem. bind stores the item,
 * fills the views and then restyles them through selectedItem.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ModifyTypeInvoice;

public class ModifyTypeInvoiceViewholder extends BaseViewHolder {
    public Context context;
    public TextView tvText;
    public ImageView ivIcon;
    public ListOptionListener listener;
    public ModifyTypeInvoice item;

    public ModifyTypeInvoiceViewholder(View view, Context context, ListOptionListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        try {
            tvText = view.findViewById(R.id.tvText);
            ivIcon = view.findViewById(R.id.ivIcon);
            // The lambda captures the constructor's listener argument, not the field, so assigning
            // a new listener to the field later does not change what a click calls. A click before
            // any bind sends null.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(item);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * cập nhật trạng thái của item
     *
     * @param isSelected
     */
    private void selectedItem(boolean isSelected) {
        try {
            // Both branches set the text colour and the icon tint, so a recycled row never keeps
            // the colours of its previous item.
            if (isSelected) {
                tvText.setTextColor(ContextCommon.getColor(context, R.color.colorPrimary));
                MISACommon.setTintColorVector(ivIcon, context, R.color.colorPrimary);
            } else {
                tvText.setTextColor(ContextCommon.getColor(context, R.color.black));
                MISACommon.setTintColorVector(ivIcon, context, R.color.gray);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void bind(BaseItem item, int position) {
        try {
            if (item instanceof ModifyTypeInvoice) {
                this.item = (ModifyTypeInvoice) item;
                tvText.setText(this.item.getText() != null ? this.item.getText() : "");
                // A resource id of zero or less means no icon. GONE hides the icon and frees its
                // space in the layout.
                if (this.item.getResource() > 0) {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(this.item.getResource());
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
                // Selection is restyled on every bind: an item with isSelected true gets
                // colorPrimary text and tint, and false gets black text and a gray icon.
                selectedItem(this.item.isSelected());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
