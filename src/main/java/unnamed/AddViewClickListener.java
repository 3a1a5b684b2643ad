package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;

/**
 * Tap on the "add" row of a ViewAddEdittext: the content row replaces it and its input takes the
 * focus, ready for typing.
 */
public class AddViewClickListener implements View.OnClickListener {
    public final ViewAddEdittext view;

    public AddViewClickListener(ViewAddEdittext view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            // showAddView runs first, because focus can be requested only once the input is
            // visible.
            view.showAddView();
            // An input that stays hidden cannot take focus, so it is checked before focus is
            // requested.
            if (view.edContent.getVisibility() == View.VISIBLE) {
                view.edContent.requestFocus();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
