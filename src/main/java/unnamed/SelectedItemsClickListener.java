package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InventorySelectedFragment;

/**
 * "Selected" bar of the item picker: opens the list of chosen items, sharing the picker's lists so
 * changes made there apply here. Nothing opens while no item is chosen.
 */
public class SelectedItemsClickListener implements View.OnClickListener {
    public final ChooseInventoryFragment fragment;

    public SelectedItemsClickListener(ChooseInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // A null or empty detail list means no item is chosen, and the tap ends here.
            if (fragment.listDetail == null || fragment.listDetail.isEmpty()) {
                return;
            }
            // The keyboard is hidden before the new screen covers the search box.
            ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edSearch);
            // The picker's lists, template and done listener go in. updateType is set after
            // newInstance and before the fragment is added.
            InventorySelectedFragment selectedFragment = InventorySelectedFragment.newInstance(fragment.listSelected, fragment.listDetail, fragment.templateEntity, fragment.selectedDoneListener);
            selectedFragment.setUpdateType(fragment.updateType);
            ((AddInvoiceActivity) fragment.getActivity()).addFragment(selectedFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
