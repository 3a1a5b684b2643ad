/*
 * Passes the dismissal of the popup's underlying window on to the listener registered on the
 * PopupMenu, giving it the menu itself as the argument.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.appcompat.widget.PopupMenu;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenu popupMenu;

    public PopupDismissListener(PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public void onDismiss() {
        // The null check allows a menu that has no dismiss listener registered.
        if (popupMenu.mOnDismissListener != null) {
            popupMenu.mOnDismissListener.onDismiss(popupMenu);
        }
    }
}
