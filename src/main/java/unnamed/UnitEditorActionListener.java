/*
 * Turns the keyboard's Done action on the unit input into a call to
 * EditInventoryDetailFragment.changeUnit and reports whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Done key of the unit input: applies the typed unit and closes the unit input.
 */
public class UnitEditorActionListener implements TextView.OnEditorActionListener {
    public final EditInventoryDetailFragment fragment;

    public UnitEditorActionListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.changeUnit();
                // Returning true consumes Done, so the keyboard's default handling of that action
                // does not also run.
                return true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Other actions, and a Done whose changeUnit threw, return false so the system handles
        // them.
        return false;
    }
}
