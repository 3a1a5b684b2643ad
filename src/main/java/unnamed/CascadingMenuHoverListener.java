package unnamed;

import android.os.SystemClock;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;

public class CascadingMenuHoverListener implements MenuItemHoverListener {

    // Fields

    /** The popup. */
    public final CascadingMenuPopup popup;

    // Constructor

    public CascadingMenuHoverListener(CascadingMenuPopup cascadingMenuPopup) {
        this.popup = cascadingMenuPopup;
    }

	/**
	 * On item hover enter.
	 *
	 * @param menu the menu
	 * @param item the item
	 */
	@Override
	public void onItemHoverEnter(@NonNull final MenuBuilder menu, @NonNull final MenuItem item) {
		// Remove all pending menu opens.
		this.popup.mSubMenuHoverHandler.removeCallbacksAndMessages(null);

		// Find the index of the hovered menu
		int menuIndex = -1;
		for (int i = 0, count = this.popup.mShowingMenus.size(); i < count; i++) {
			if (menu == this.popup.mShowingMenus.get(i).menu) {
				menuIndex = i;
				break;
			}
		}
		if (menuIndex == -1) {
			// Bail if this menu is no longer being shown.
			return;
		}

		CascadingMenuPopup.CascadingMenuInfo nextInfo;
		// nextInfo is the menu shown after the hovered one, or null when the hovered menu is last.
		if ((menuIndex + 1) < this.popup.mShowingMenus.size()) {
			nextInfo = this.popup.mShowingMenus.get(menuIndex + 1);
		} else {
			nextInfo = null;
		}

		// Opens the hovered item's submenu after a short delay
		final SubMenuOpenRunnable runnable = new SubMenuOpenRunnable(this, nextInfo, item, menu);

		// Opens after 200 ms. The menu is the token, so onItemHoverExit can cancel only this
		// menu's pending open.
		final long uptimeMillis = SystemClock.uptimeMillis() + 200L;
		this.popup.mSubMenuHoverHandler.postAtTime(runnable, menu, uptimeMillis);
	}

	/**
	 * On item hover exit.
	 *
	 * @param menu the menu
	 * @param item the item
	 */
	@Override
	public void onItemHoverExit(@NonNull final MenuBuilder menu, @NonNull final MenuItem item) {
		// Remove only the pending callbacks for this particular menu.
		this.popup.mSubMenuHoverHandler.removeCallbacksAndMessages(menu);
	}

}
