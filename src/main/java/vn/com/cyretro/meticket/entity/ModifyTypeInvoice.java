package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

/**
 * Row for one invoice modify type (UpdateInvoiceType code) with its text and icon; the chosen one
 * is shown selected.
 */
public class ModifyTypeInvoice extends BaseItem {
    public int type;
    public String text;
    /**
     * Icon drawable; 0 or less means no icon.
     */
    public int resource;

    /**
     * Only the type is set: text stays null and resource 0, so this row shows no icon.
     */
    public ModifyTypeInvoice(int type) {
        this.type = type;
    }

    /**
     * A resource of 0 or less gives a row without an icon.
     */
    public ModifyTypeInvoice(int type, String text, int resource) {
        this.type = type;
        this.text = text;
        this.resource = resource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    /**
     * View type 2 is the selectable icon row of ListOptionAdapter.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }
}
