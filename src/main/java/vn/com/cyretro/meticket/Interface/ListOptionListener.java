/*
 * Callbacks from an option list: item taps, a feedback subject with note, and a rating point.
 */
package vn.com.cyretro.meticket.Interface;

import vn.com.cyretro.meticket.base.BaseItem;

public interface ListOptionListener {
	void clickItem(BaseItem baseItem);

	void feedbackNPS(int subject, String note);

	void ratingPoint(int point);
}
