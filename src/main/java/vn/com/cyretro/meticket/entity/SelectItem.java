package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

/**
 * One choice of a pick list: a type code and the text shown for it.
 */
public class SelectItem extends BaseItem {
    public int type;
    public String value;

    /**
     * type is the code the caller reads back to know which choice was picked; value is only what
     * the row shows.
     */
    public SelectItem(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * View type 0 is the single text row of SelectItemAdapter.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }
}
