/*
 * Receives the text saved in the invoice description dialog. It writes that text as both the
 * inventory item name and the description of the matching line in the owner fragment's inventory
 * detail adapter. It then refreshes the list.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

public class InvoiceDescriptionSaveListener implements DialogInvoiceDescription.DescriptionListener {

    public final InventoryDetailOwner owner;
    public final EInvoiceDetail detail;

    public InvoiceDescriptionSaveListener(InventoryDetailOwner owner, EInvoiceDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public void onSave(String value) {
        try {
            for (int i = 0; i < owner.fragment.inventoryDetailAdapter.getData().size(); i++) {
                // Lines are matched by RefDetailID ignoring case, and only the first match is
                // updated. With no match nothing changes, but the list is still refreshed.
                if (owner.fragment.inventoryDetailAdapter.getItem(i).getRefDetailID().equalsIgnoreCase(detail.getRefDetailID())) {
                    owner.fragment.inventoryDetailAdapter.getItem(i).setInventoryItemName(value);
                    owner.fragment.inventoryDetailAdapter.getItem(i).setDescription(value);
                    break;
                }
            }
            owner.fragment.inventoryDetailAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
