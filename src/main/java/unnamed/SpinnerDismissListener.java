package unnamed;

import android.widget.PopupWindow;

import vn.com.cyretro.meticket.base.MISASpinner;

/**
 * When the popup closes by any path (outside touch, back, item chosen), the arrow's selected
 * state, which records whether the popup is open, is cleared.
 */
public class SpinnerDismissListener implements PopupWindow.OnDismissListener {
    public final MISASpinner spinner;

    public SpinnerDismissListener(MISASpinner spinner) {
        // The arrow is cleared on every dismiss path, so it cannot stay marked as open after the
        // popup closes.
        this.spinner = spinner;
    }

    @Override
    public void onDismiss() {
        spinner.ivDropDown.setSelected(false);
    }
}
