/*
 * Hides the soft keyboard for the edOut field of the fragment held by the given focus listener.
 * The fragment and its activity are read when run() executes, not at construction.
 */
package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

public class OutFocusHideKeyboardRunnable implements Runnable {
    public final EditDetailFocusListener listener;

    public OutFocusHideKeyboardRunnable(EditDetailFocusListener editDetailFocusListener) {
        this.listener = editDetailFocusListener;
    }

    @Override
    public void run() {
        ContextCommon.hideSoftKeyBoard(listener.fragment.getActivity(), listener.fragment.edOut);
    }
}
