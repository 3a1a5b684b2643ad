package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

/**
 * Feedback row of the NPS survey for the rating point the user gave.
 */
public class FeedbackNPS extends BaseItem {
    public int point;

    /**
     * The point is stored as given, with no range check.
     */
    public FeedbackNPS(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * View type 6 is the feedback row of ListOptionAdapter.
     */
    @Override
    public int getItemViewType() {
        return 6;
    }
}
