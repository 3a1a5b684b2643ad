/*
 * Handles clicks on a label input view by calling MISACommon.disableView on the clicked view and
 * then notifying the view's optional listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.popup.LabelInputView;

public class LabelInputClickListener implements View.OnClickListener {
    public final LabelInputView inputView;

    public LabelInputClickListener(LabelInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The listener is optional; without one the click only reaches disableView.
            if (inputView.mListener != null) {
                inputView.mListener.onClick();
            }
        } catch (Exception ex) {
            // Exceptions from either step are passed to the common handler.
            MISACommon.handleException(ex);
        }
    }
}
