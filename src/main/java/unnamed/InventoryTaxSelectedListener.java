package unnamed;

import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;

/**
 * VAT rate chosen in the bottom list of the item form: it becomes the tax field's content (for
 * example "10%") and the choice marked the next time the list opens.
 */
public class InventoryTaxSelectedListener implements ListBottomDialog.ISelectedListener {
    public final AddEditInventoryItemFragment fragment;

    public InventoryTaxSelectedListener(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedItem(BaseItem baseItem) {
        try {
            // Items of any other type are ignored, so neither the field nor the remembered choice
            // changes.
            if (baseItem instanceof OptionRadioInvoice) {
                // Kept on the fragment so the list marks this rate when it opens again.
                fragment.chooseItem = baseItem;
                fragment.edTax.initContent(((OptionRadioInvoice) baseItem).getText());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
