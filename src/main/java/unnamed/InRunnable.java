package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

/**
 * Hides the system keyboard of the line editor's in (stock received) field once it has focus.
 */
public class InRunnable implements Runnable {
    public final EditDetailFocusListener listener;

    public InRunnable(EditDetailFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Fragment, activity and field are read when this runs, not when it was posted.
        ContextCommon.hideSoftKeyBoard(listener.fragment.getActivity(), listener.fragment.edIn);
    }
}
