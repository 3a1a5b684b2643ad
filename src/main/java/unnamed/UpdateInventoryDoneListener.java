package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateInventoryDone;

/**
 * Runs when the "saved" dialog of an edited item closes: posts the updated item, so the lists
 * showing it reload, and returns to the screen below.
 */
public class UpdateInventoryDoneListener implements CustomProgressDialog.DoneListener {
    public final AddEditInventoryItemFragment fragment;
    public final InventoryItemEntity item;

    public UpdateInventoryDoneListener(AddEditInventoryItemFragment fragment, InventoryItemEntity item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onDone() {
        try {
            OnAddUpdateInventoryDone event = new OnAddUpdateInventoryDone();
            event.setInventoryItemEntity(item);
            // The event is posted before the pop. If the fragment is already detached,
            // getFragmentManager is null and the pop throws, which is only logged; the event has
            // still gone out.
            EventBus.getDefault().post(event);
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
