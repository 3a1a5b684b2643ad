package unnamed;

import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Formats a price extension field of the transport ticket as it is typed, the same way as an
 * amount field (TransportExtensionAmountTextWatcher).
 */
public class TransportExtensionPriceTextWatcher extends TransportExtensionAmountTextWatcher {
    /**
     * This class has no behaviour of its own; a price field formats exactly like an amount field.
     */
    public TransportExtensionPriceTextWatcher(TransportTicketsActivity activity, CustomEditTextV2 editText) {
        super(activity, editText);
    }
}
