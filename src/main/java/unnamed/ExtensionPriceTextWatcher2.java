package unnamed;

import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Formats a price extension field of the transport ticket as it is typed, the same way as an
 * amount field (TransportExtensionAmountTextWatcher).
 */
public class ExtensionPriceTextWatcher2 extends TransportExtensionAmountTextWatcher {
    public ExtensionPriceTextWatcher2(TransportTicketsActivity activity, CustomEditTextV2 editText) {
        super(activity, editText);
    }
}
