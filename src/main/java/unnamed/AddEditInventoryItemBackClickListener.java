/*
 * Handles the back click on the inventory item form. It hides the keyboard, then leaves the
 * screen; any failure goes to the shared exception handler instead of being thrown.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

public class AddEditInventoryItemBackClickListener implements View.OnClickListener
{
    public final AddEditInventoryItemFragment fragment;

    public AddEditInventoryItemBackClickListener(final AddEditInventoryItemFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view)
    {
        try
        {
            ContextCommon.hideKeyBoard(this.fragment.getActivity());
            // Only a new item not opened from the list finishes the whole activity; editing, or
            // arriving from the list, pops just the top back stack entry instead.
            if (!this.fragment.isEdit && !this.fragment.isFromList)
            {
                this.fragment.getActivity().finish();
            }
            else
            {
                this.fragment.getFragmentManager().popBackStack();
            }
        }
        catch (final Exception ex)
        {
            MISACommon.handleException(ex);
        }
    }
}
