/*
 * On each global layout pass, keeps a showing cascading popup in step with the view in popup.q: if
 * that view is null or not shown, the popup is dismissed; otherwise show() is called on the a of
 * each entry in popup.j.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.CascadingMenuPopup;

public class CascadingMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CascadingMenuPopup popup;

    public CascadingMenuLayoutListener(CascadingMenuPopup cascadingMenuPopup) {
        this.popup = cascadingMenuPopup;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Acts only while the popup is showing, popup.j has at least one entry, and that first
        // entry's isModal() is false.
        if (this.popup.isShowing() && this.popup.j.size() > 0 && !this.popup.j.get(0).a.isModal()) {
            View anchor = this.popup.q;
            if (anchor == null || !anchor.isShown()) {
                this.popup.dismiss();
                return;
            }
            for (CascadingMenuPopup.a listItem : this.popup.j) {
                listItem.a.show();
            }
        }
    }
}
