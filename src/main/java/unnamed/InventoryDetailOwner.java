/*
 * Receives line events from AddInvoiceFragment's line adapter and turns each one into a dialog, an
 * editor fragment or a list update. It reads and changes the fragment's shared state: the adapter
 * data, templateEntity, invoiceEntity and the isUpdate and isEdit flags. The line editor gets the
 * sale and discount totals that the fragment computes against the picked line.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InventoryDetailAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

/**
 * Line events of the add-invoice screen. Tapping a description line (type 3) opens the
 * description dialog; tapping any other line opens the line editor with the current template,
 * the other lines' totals and, for an adjustment, its change type. Deleting removes the line and
 * recomputes the totals.
 */
public class InventoryDetailOwner implements InventoryDetailAdapter.ItemListener {
    public final AddInvoiceFragment fragment;

    public InventoryDetailOwner(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(EInvoiceDetail eInvoiceDetail) {
        try {
            ContextCommon.hideKeyBoard(fragment.getActivity());
            if (eInvoiceDetail.getInventoryItemType() == 3) {
                // The dialog's save goes to InvoiceDescriptionSaveListener, which is built with
                // this owner and the line it must update.
                DialogInvoiceDescription.newInstance(fragment.getContext(), eInvoiceDetail.getDescription(),
                        new InvoiceDescriptionSaveListener(this, eInvoiceDetail)).show(fragment.getChildFragmentManager());
            } else {
                EditInventoryDetailFragment editFragment = EditInventoryDetailFragment.newInstance(eInvoiceDetail, fragment.editInventoryListener);
                editFragment.setTemplateEntity(fragment.templateEntity);
                editFragment.setTotalSaleAmount(fragment.getTotalSaleAmountOther(eInvoiceDetail));
                editFragment.setTotalDiscountAmount(fragment.getTotalDiscountAmountOther(eInvoiceDetail));
                // The change type is passed only when isUpdate is set or an edit opens an invoice
                // whose status is 4. Other edits and new invoices leave the editor's update type
                // unset.
                if (fragment.isUpdate || (fragment.isEdit && fragment.invoiceEntity.getEInvoiceStatus() == 4)) {
                    editFragment.setUpdateType(fragment.invoiceEntity.getTypeChangeInvoice());
                }
                ((AddInvoiceActivity) fragment.getActivity()).addFragment(editFragment);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDelete(int position) {
        try {
            // The position is not range-checked here. A stale index throws
            // IndexOutOfBoundsException, which is caught and logged, and the list stays unchanged.
            fragment.inventoryDetailAdapter.getData().remove(position);
            fragment.inventoryDetailAdapter.notifyDataSetChanged();
            // When the last line is removed, the line section is hidden and the add-line prompt
            // comes back.
            if (fragment.inventoryDetailAdapter.getData().isEmpty()) {
                fragment.lnInventoryDetail.setVisibility(View.GONE);
                fragment.showAddInventory(true);
            }
            // Totals are recomputed only after the removal, so the deleted line no longer counts
            // toward them.
            fragment.calculateTotalAmount();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
