/*
 * Called by SelectItemAdapter when an item is chosen. It forwards the item to the dialog's
 * listener, if one is set, and then dismisses the dialog.
 */
package unnamed;

import vn.com.cyretro.meticket.adapter.SelectItemAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.SelectedItemlBottomDialog;
import vn.com.cyretro.meticket.entity.SelectItem;

/**
 * lấy giá trị khi chọn item
 */
public class SelectItemCallback implements SelectItemAdapter.ISelectItem {
    public final SelectedItemlBottomDialog dialog;
    public SelectItemCallback(SelectedItemlBottomDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onSelect(SelectItem select) {
        try {
            if (dialog.selectItemListener != null) {
                dialog.selectItemListener.onSelected(select);
            }
            // The dialog is dismissed even when no listener is set, so a choice always closes it.
            dialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
