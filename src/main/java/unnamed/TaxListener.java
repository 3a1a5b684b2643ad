package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;

/**
 * Tap on the VAT rate of the item form once one is shown: opens the list of VAT rates again.
 */
public class TaxListener implements ViewAddEdittext.ClickListener {
    public final AddEditInventoryItemFragment fragment;

    public TaxListener(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        try {
            // Same list as the add row, but without disableView, because this listener is given no
            // view to disable.
            TaxClickListener.showTaxList(fragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
