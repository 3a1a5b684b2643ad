/*
 * Adapter callback that passes the chosen SelectItem to the fragment's optional listener and then
 * pops the back stack.
 */
package unnamed;

import vn.com.cyretro.meticket.adapter.SelectItemAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.SelectItem;

/**
 * The option tapped in the list goes to the fragment's selectItemListener, and the list closes.
 */
public class SelectItemSelectedListener implements SelectItemAdapter.ISelectItem {
    public final SelectItemFragment fragment;

    public SelectItemSelectedListener(SelectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(SelectItem item) {
        try {
            // With no listener set, the choice is dropped but the list still closes.
            if (fragment.selectItemListener != null) {
                fragment.selectItemListener.onSelected(item);
            }
            // The listener runs before the pop is requested, so it sees the item while the list
            // fragment is still in place.
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
