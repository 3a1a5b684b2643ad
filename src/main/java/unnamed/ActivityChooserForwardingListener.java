/*
 * Forwards a drag that starts on the given view into the chooser's list popup, opening the popup
 * when forwarding begins and closing it when forwarding ends.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ForwardingListener;

/**
 * Chuyển tiếp sự kiện chạm để mở/đóng popup
 */
public class ActivityChooserForwardingListener extends ForwardingListener {
    public final ActivityChooserView activityChooser;

    public ActivityChooserForwardingListener(ActivityChooserView activityChooser, View view) {
        super(view);
        this.activityChooser = activityChooser;
    }

    @Override
    public ShowableListMenu getPopup() {
        return activityChooser.getListPopupWindow();
    }

    @Override
    public boolean onForwardingStarted() {
        activityChooser.showPopup();
        // Returning true tells ForwardingListener that the popup was shown, so touch forwarding
        // into it goes ahead.
        return true;
    }

    @Override
    public boolean onForwardingStopped() {
        activityChooser.dismissPopup();
        // Returning true reports the stop as handled once the popup has been dismissed.
        return true;
    }
}
