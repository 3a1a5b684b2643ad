package vn.com.cyretro.meticket.entity;

/**
 * One time range choice of the filter (a CommonEnum.TimeTypeEnum value) and whether it is the one
 * chosen.
 */
public class ItemTime {
    public int type;
    /**
     * This is false for a new item. Nothing here keeps only one choice selected; whoever sets it
     * must clear the others.
     */
    public boolean isSelect;

    public ItemTime(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
