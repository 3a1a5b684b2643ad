/*
 * When run, hides the soft keyboard of the line editor's discount rate field. It can be built from
 * the fragment or from an EditDetailFocusListener.
 */
package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Hides the system keyboard of the line editor's discount rate field.
 */
public class DiscountRateRunnable implements Runnable {
    public final EditInventoryDetailFragment fragment;

    public DiscountRateRunnable(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the fragment from the focus listener, so both constructors act on the same fragment's
     * discount rate field.
     */
    public DiscountRateRunnable(EditDetailFocusListener listener) {
        this(listener.fragment);
    }

    @Override
    public void run() {
        ContextCommon.hideSoftKeyBoard(fragment.getActivity(), fragment.edDiscountRate);
    }
}
