package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

/**
 * Radio button row of an option list, e.g. a VAT rate such as "10%".
 */
public class OptionRadioInvoice extends BaseItem {
    /**
     * The row has no separate value field, so the chosen option is known by this text.
     */
    public String text;

    public OptionRadioInvoice(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * View type 4 is the radio button row of ListOptionAdapter.
     */
    @Override
    public int getItemViewType() {
        return 4;
    }
}
