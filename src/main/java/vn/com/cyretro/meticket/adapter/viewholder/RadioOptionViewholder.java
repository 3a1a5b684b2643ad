package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;

/**
 * Row with a radio button for an OptionRadioInvoice. Clicking anywhere on the row sends the bound
 * item to clickItem.
 */
public class RadioOptionViewholder extends BaseViewHolder {
    public Context context;
    public TextView tvText;
    public RadioButton radioButton;
    public ListOptionListener listener;
    public OptionRadioInvoice item;

    public RadioOptionViewholder(View view, Context context, ListOptionListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        try {
            tvText = view.findViewById(R.id.tvText);
            radioButton = view.findViewById(R.id.radioButton);
            view.setOnClickListener(v -> {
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
            if (item instanceof OptionRadioInvoice) {
                this.item = (OptionRadioInvoice) item;
                tvText.setText(this.item.getText() != null ? this.item.getText() : "");
                // The button always follows the item's selection state, so a recycled row shows
                // the state of the new item.
                radioButton.setChecked(((BaseItem) this.item).isSelected);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
