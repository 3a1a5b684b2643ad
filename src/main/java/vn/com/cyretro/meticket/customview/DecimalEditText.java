/*
 * EditText that hides the soft keyboard each time the framework checks whether it is a text editor
 * and each time the selection moves. It also turns off suggestions, so it keeps focus and a cursor
 * while the system keyboard is dismissed.
 */
package vn.com.cyretro.meticket.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import vn.com.cyretro.meticket.common.ContextCommon;

public class DecimalEditText extends EditText {

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onCheckIsTextEditor() {
        ContextCommon.hideKeyBoard(getContext(), this);
        return super.onCheckIsTextEditor();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // Hiding happens before the superclass call, on every cursor or selection change.
        ContextCommon.hideKeyBoard(getContext(), this);
        super.onSelectionChanged(selStart, selEnd);

    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
