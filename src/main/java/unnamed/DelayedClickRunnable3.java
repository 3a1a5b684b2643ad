package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

/**
 * Hides the system keyboard of the line editor's out field after a tap on it.
 */
public class DelayedClickRunnable3 implements Runnable {
    public final OutClickListener host;

    public DelayedClickRunnable3(OutClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        ContextCommon.hideSoftKeyBoard(host.fragment.getActivity(), host.fragment.edOut);
    }
}
