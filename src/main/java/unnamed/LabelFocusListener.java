/*
 * Focus listener that colors a label input's divider and title with the primary color while
 * focused. On blur it switches back to gray and the description text color.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.customview.popup.LabelInputView;

public class LabelFocusListener implements View.OnFocusChangeListener {
    public final LabelInputView view;

    public LabelFocusListener(LabelInputView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The view passed to the callback is ignored; the colors always go to the LabelInputView
        // captured at construction.
        if (hasFocus) {
            this.view.viewDivider.setBackgroundColor(ContextCommon.getColor(this.view.context, R.color.colorPrimary));
            this.view.setTitleColor(ContextCommon.getColor(this.view.context, R.color.colorPrimary));
        } else {
            this.view.viewDivider.setBackgroundColor(ContextCommon.getColor(this.view.context, R.color.gray));
            this.view.setTitleColor(ContextCommon.getColor(this.view.context, R.color.text_description));
        }
    }
}
