/*
 * Hides the soft keyboard for the quantity field of the fragment reached through the given
 * EditDetailFocusListener. Because it is a Runnable, it can be posted to run later.
 */
package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

public class HideKeyboardRunnable implements Runnable {
    public final EditDetailFocusListener owner;

    public HideKeyboardRunnable(EditDetailFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ContextCommon.hideSoftKeyBoard(this.owner.fragment.getActivity(), this.owner.fragment.edQuantity);
    }
}
