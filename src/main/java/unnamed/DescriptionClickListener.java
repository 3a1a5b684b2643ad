/*
 * Click handler for the item picker's description row. It opens the description dialog as a child
 * of this fragment.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;

/**
 * "Description" row of the item picker: opens an empty description dialog; saving it adds a
 * description line (descriptionDoneListener).
 */
public class DescriptionClickListener implements View.OnClickListener {
    public final ChooseInventoryFragment fragment;

    public DescriptionClickListener(ChooseInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // disableView runs on the clicked row before the dialog is created.
            MISACommon.disableView(view);
            // An empty string starts the dialog blank; its result arrives later through
            // descriptionDoneListener, not here.
            DialogInvoiceDescription.newInstance(fragment.getContext(), "", fragment.descriptionDoneListener)
                    .show(fragment.getChildFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
