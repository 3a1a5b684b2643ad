/*
 * Keeps the password dialog's helper views in step with its input. Any edit hides the error view,
 * and the clear button is shown only while the field holds text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import sunmi.sunmiui.dialog.EditPwdDialog;

public class EditPwdTextWatcher implements TextWatcher {
    public final EditPwdDialog dialog;

    public EditPwdTextWatcher(EditPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                 int after) { }

    @Override public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        dialog.error.setVisibility(View.INVISIBLE);
    }

    @Override public void afterTextChanged(Editable s) {
        // Empty text uses GONE rather than INVISIBLE, so the clear button also gives up its layout
        // space.
        if (s.length() > 0) {
            dialog.clear.setVisibility(View.VISIBLE);
        } else {
            dialog.clear.setVisibility(View.GONE);
        }
    }
}
