package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

public class DelayedClickRunnable2 implements Runnable {
    public final EditInventoryDetailClickListener host;

    public DelayedClickRunnable2(EditInventoryDetailClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        ContextCommon.hideSoftKeyBoard(host.fragment.getActivity(), host.fragment.edQuantity);
    }
}
