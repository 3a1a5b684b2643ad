package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

/**
 * Title row at the top of a bottom sheet list.
 */
public class TitleBottomSheet extends BaseItem {
    /**
     * Heading shown above the options of the sheet.
     */
    public String text;

    public TitleBottomSheet(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * View type 1 is the title row of ListOptionAdapter.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }
}
