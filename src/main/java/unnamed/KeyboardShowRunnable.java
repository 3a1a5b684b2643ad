/*
 * Runnable that makes the keyboard frame in the focus listener's fragment visible when run.
 */
package unnamed;

import android.view.View;

public class KeyboardShowRunnable implements Runnable {
    public final EditDetailFocusListener f;

    public KeyboardShowRunnable(EditDetailFocusListener f) {
        this.f = f;
    }

    @Override
    public void run() {
        this.f.fragment.frmKeyboard.setVisibility(View.VISIBLE);
    }
}
