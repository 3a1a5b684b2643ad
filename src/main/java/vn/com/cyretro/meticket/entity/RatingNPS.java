/*
 * A BaseItem subclass whose only behavior is to report item view type 5 for every instance.
 */
package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.base.BaseItem;

/**
 * @description: rating Nps
 */
public class RatingNPS extends BaseItem {

    @Override
    public int getItemViewType() {
        return 5;
    }
}
