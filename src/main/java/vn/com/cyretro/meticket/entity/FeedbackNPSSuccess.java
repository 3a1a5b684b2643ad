/*
 * A list item with no data whose only behaviour is reporting view type 7.
 */
package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

public class FeedbackNPSSuccess extends BaseItem {
    @Override
    public int getItemViewType() {
        return 7;
    }
}
