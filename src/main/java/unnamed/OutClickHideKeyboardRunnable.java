package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

/**
 * Hides the system keyboard of the line editor's out field after a tap on it.
 */
public class OutClickHideKeyboardRunnable implements Runnable {
    public final OutClickListener host;

    public OutClickHideKeyboardRunnable(OutClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The fragment, its activity and edOut are looked up when this runs, not when it is
        // posted.
        ContextCommon.hideSoftKeyBoard(host.fragment.getActivity(), host.fragment.edOut);
    }
}
