/*
 * One option item for a list, holding a mode, display text and a resource int, and reporting a
 * fixed view type to its BaseItem parent.
 */
package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

@SuppressWarnings("ALL")
public class OptionTypeInvoice extends BaseItem {
    public int mode;
    /**
     * Text hiển thị ra ngoài
     */
    public String text;
    public int resource;

    public OptionTypeInvoice(int mode, String text, int resource) {
        this.mode = mode;
        this.text = text;
        this.resource = resource;
    }

    public int getMode() {
        return mode;
    }

    public int getResource() {
        return resource;
    }

    public String getText() {
        return text;
    }

    /**
     * getType and setType read and write mode, so both name pairs act on the same value.
     */
    public int getType() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.mode = type;
    }

    /**
     * Returns 3 for every instance whatever its mode.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }
}
