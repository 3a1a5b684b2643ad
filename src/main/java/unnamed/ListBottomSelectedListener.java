package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.ModifyTypeInvoice;
import vn.com.cyretro.meticket.enums.UpdateInvoiceType;

/**
 * Change type picked in the bottom list of an adjustment invoice. Reselecting the current type
 * does nothing; switching from 0 or 1 to 2 empties the lines and recomputes the totals, as
 * InvoiceTypeSelectListener does for the full-screen picker.
 */
public class ListBottomSelectedListener implements ListBottomDialog.ISelectedListener {
    public final AddInvoiceFragment fragment;

    public ListBottomSelectedListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedItem(BaseItem data) {
        try {
            // Items of any other type are ignored.
            if (data instanceof ModifyTypeInvoice) {
                int oldValue = fragment.invoiceEntity.getTypeChangeInvoice();
                int newValue = ((ModifyTypeInvoice) data).getType();
                // chooseItem is updated even when the type has not changed.
                fragment.chooseItem = data;
                if (newValue != oldValue) {
                    // Only a move from 0 or 1 to 2 clears the lines. A move out of 2, or between 0
                    // and 1, keeps them. Totals are recomputed after the empty list is set.
                    if ((oldValue == 0 || oldValue == 1) && newValue == 2) {
                        fragment.inventoryDetailAdapter.setData(new ArrayList<>());
                        fragment.inventoryDetailAdapter.notifyDataSetChanged();
                        fragment.calculateTotalAmount();
                    }
                    // The type is stored after the lines are cleared, and the label is built from
                    // the new value.
                    fragment.invoiceEntity.setTypeChangeInvoice(newValue);
                    fragment.edUpdateType.setContent(UpdateInvoiceType.getStringByType(fragment.getActivity(), newValue));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
