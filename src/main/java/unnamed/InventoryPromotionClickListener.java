package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Promotion row of the line editor: a tap anywhere on the row flips the promotion switch.
 */
public class InventoryPromotionClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment fragment;

    public InventoryPromotionClickListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Setting the opposite state fires the switch's own change listener, so a row tap acts
            // the same as a tap on the switch.
            fragment.switchPromotion.setChecked(!fragment.switchPromotion.isChecked());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
