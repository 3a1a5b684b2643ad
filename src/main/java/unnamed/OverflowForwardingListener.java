/*
 * Forwards a touch drag on the overflow button into its popup menu. The popup is looked up through
 * overflowHolder's this$0 rather than held directly.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ForwardingListener;

public class OverflowForwardingListener extends ForwardingListener {
    public final ActionMenuPresenter.d overflowHolder;
    public final ActionMenuPresenter presenter;

    public OverflowForwardingListener(ActionMenuPresenter.d overflowHolder, View view, ActionMenuPresenter presenter) {
        super(view);
        this.overflowHolder = overflowHolder;
        this.presenter = presenter;
    }

    @Override public ShowableListMenu getPopup() {
        MenuPopupHelper popup = overflowHolder.this$0.o;
        // Returns null when o is null; the forwarding listener then has no popup to hand events
        // to.
        return popup == null ? null : popup.getPopup();
    }

    /**
     * Calls h on this$0 and returns true to report that forwarding started.
     */
    @Override public boolean onForwardingStarted() {
        overflowHolder.this$0.h();
        return true;
    }

    @Override public boolean onForwardingStopped() {
        // When q is non-null, nothing is called and false is returned. Otherwise c is called and
        // true is returned.
        if (overflowHolder.this$0.q != null) {
            return false;
        }
        overflowHolder.this$0.c();
        return true;
    }
}
