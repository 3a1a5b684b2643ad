package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.customview.ViewAddEdittext;

/**
 * Colours the divider and title of a ViewAddEdittext by the focus of its input.
 */
public class EditFocusChangeListener implements View.OnFocusChangeListener {
    public final ViewAddEdittext view;

    public EditFocusChangeListener(ViewAddEdittext view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on gaining and on losing focus; hasFocus picks the colours.
        view.onFocusText(hasFocus);
    }
}
