/*
 * Runnable that hides the soft keyboard for the quantity field of the fragment held by its
 * click-listener host.
 */
package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

public class QuantityClickHideKeyboardRunnable implements Runnable {
    public final EditInventoryDetailClickListener host;

    public QuantityClickHideKeyboardRunnable(EditInventoryDetailClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        ContextCommon.hideSoftKeyBoard(host.fragment.getActivity(), host.fragment.edQuantity);
    }
}
