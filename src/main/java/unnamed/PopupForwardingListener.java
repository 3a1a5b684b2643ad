package unnamed;

import android.view.View;

import androidx.appcompat.widget.ForwardingListener;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * Forwarding listener that forwards drag events to the given {@link ListPopupWindow}.
 */
public class PopupForwardingListener extends ForwardingListener {

    public final ListPopupWindow popupWindow;

    /**
     * view is the anchor whose touches are forwarded; window is the popup returned by getPopup.
     */
    public PopupForwardingListener(ListPopupWindow window, View view) {
        super(view);
        this.popupWindow = window;
    }

    @Override
    public ListPopupWindow getPopup() {
        return popupWindow;
    }
}
