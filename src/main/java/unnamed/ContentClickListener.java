package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Tap on a CustomEditTextV2 row: passed on to the field's own click listener, if one is set.
 */
public class ContentClickListener implements View.OnClickListener {
    public final CustomEditTextV2 editText;

    public ContentClickListener(CustomEditTextV2 editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        try {
            // disableView is applied to the tapped view before the field's listener runs; with no
            // listener set, the tap does only this.
            MISACommon.disableView(v);
            if (editText.mListener != null) {
                editText.mListener.onClick();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
