/*
 * Makes the fragment's keyboard frame visible, reaching it through the owning focus listener.
 */
package unnamed;

import android.view.View;

public class KeyboardShowRunnable2 implements Runnable {
	public final EditDetailFocusListener parent;

	public KeyboardShowRunnable2 ( EditDetailFocusListener p ){
		parent = p;
	}

	@Override
	public void run() {
		parent.fragment.frmKeyboard.setVisibility(View.VISIBLE);
	}
}
