/*
 * Drag-to-open support for the spinner: the ForwardingListener base forwards touch events on the
 * source view to the dropdown popup returned by getPopup, and when forwarding starts the spinner
 * shows its popup if it is not already showing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ForwardingListener;

public class SpinnerForwardingListener extends ForwardingListener {
    public final AppCompatSpinner.DropdownPopup popup;
    public final AppCompatSpinner spinner;

    public SpinnerForwardingListener(AppCompatSpinner spinner, View source, AppCompatSpinner.DropdownPopup tempPopup) {
        super(source);
        this.spinner = spinner;
        this.popup = tempPopup;
    }

    public ShowableListMenu getPopup() {
        return this.popup;
    }

    @SuppressLint("SyntheticAccessor")
    public boolean onForwardingStarted() {
        if (!this.spinner.getInternalPopup().isShowing()) {
            this.spinner.showPopup();
        }

        return true;
    }
}
