/*
 * When run, makes the frmKeyboard view of the holder's fragment visible; it has no exception
 * handling.
 */
package unnamed;

import android.view.View;

public class KeyboardVisibilityRunnable implements Runnable {
    public final EditDetailFocusListener holder;

    public KeyboardVisibilityRunnable(EditDetailFocusListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.fragment.frmKeyboard.setVisibility(View.VISIBLE);
    }
}
