package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateInventoryDone;

/**
 * Runs when the "saved" dialog of a new item closes: posts the new item (the item list reloads,
 * an invoice's item chooser takes it) and leaves the form, finishing the activity when the form is
 * its only screen.
 */
public class AddInventoryDoneListener implements CustomProgressDialog.DoneListener {
    public final AddEditInventoryItemFragment fragment;
    public final InventoryItemEntity item;

    public AddInventoryDoneListener(AddEditInventoryItemFragment fragment, InventoryItemEntity item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onDone() {
        try {
            OnAddUpdateInventoryDone event = new OnAddUpdateInventoryDone();
            // Unlike the customer event, no add flag is set here, and the event carries only the
            // item.
            event.setInventoryItemEntity(item);
            EventBus.getDefault().post(event);
            // A new item opened outside the list finishes the activity. An edit, or an item opened
            // from the list, pops back to the screen below.
            if (!fragment.isEdit && !fragment.isFromList) {
                fragment.getActivity().finish();
            } else {
                fragment.getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
