package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;

/**
 * "Add VAT rate" row of the item form: opens the list of VAT rates with the current one marked.
 */
public class TaxClickListener implements View.OnClickListener {
    public final AddEditInventoryItemFragment fragment;

    public TaxClickListener(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Disabled first, so a quick second tap does not open a second list.
            MISACommon.disableView(v);
            showTaxList(fragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bottom list of the VAT rates; the choice goes to the fragment's selectedListener.
     */
    public static void showTaxList(AddEditInventoryItemFragment fragment) {
        // Static, so TaxListener opens the same list. The keyboard is hidden first so that it does
        // not cover the bottom dialog.
        fragment.hideKeyboard();
        // chooseItem is the current rate, which the list shows as marked.
        ListBottomDialog dialog = ListBottomDialog.newInstance(fragment.chooseItem, fragment.selectedListener);
        dialog.setListData(MISACommon.getListItemTaxInvoice(fragment.getContext()));
        dialog.show(fragment.getFragmentManager(), "");
    }
}
