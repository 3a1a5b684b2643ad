/*
 * Receives an edited invoice line from the detail editor and puts it in the add-invoice list in
 * place of the stored line with the same ref detail ID. It then refreshes the list and
 * recalculates the total.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

public class InventoryDetailDoneListener implements EditInventoryDetailFragment.DoneListener {

	// Fields

	/** The fragment. */
	public final AddInvoiceFragment fragment;

	// Constructor

	/**
	 * Instantiates a new inventory detail done listener.
	 *
	 * @param invoiceFragment the invoice fragment
	 */
	public InventoryDetailDoneListener(final AddInvoiceFragment invoiceFragment) {
		fragment = invoiceFragment;
	}


	@Override
	public void onDone(final EInvoiceDetail value) {
		try {
			// The search runs from the end and stops at the first match, so at most one line is
			// replaced. With no match the list is unchanged, but it is still refreshed.
			for (int i = fragment.inventoryDetailAdapter.getData().size() - 1; i >= 0; i--) {
				final EInvoiceDetail item = fragment.inventoryDetailAdapter.getData().get(i);
				if (item.getRefDetailID().equalsIgnoreCase(value.getRefDetailID())) {
					fragment.inventoryDetailAdapter.getData().remove(i);
					// Inserting at the index just removed keeps the line in its position. The IDs
					// are compared ignoring case.
					fragment.inventoryDetailAdapter.getData().add(i, value);
					break;
				}
			}
			fragment.inventoryDetailAdapter.notifyDataSetChanged();
			// The total is recalculated only after the adapter has the new data.
			fragment.calculateTotalAmount();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

}
