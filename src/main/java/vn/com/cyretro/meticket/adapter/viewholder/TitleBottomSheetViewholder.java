/*
 * Shows the optional title line of a bottom sheet list and hides it when the bound
 * TitleBottomSheet has no text.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.TitleBottomSheet;

public class TitleBottomSheetViewholder extends BaseViewHolder {
    public Context context;
    public TextView tvTitle;
    public TitleBottomSheet item;

    public TitleBottomSheetViewholder(View view, Context context) {
        super(view);
        this.context = context;
        try {
            tvTitle = view.findViewById(R.id.tvTitle);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void bind(BaseItem item, int position) {
        try {
            if (item instanceof TitleBottomSheet) {
                this.item = (TitleBottomSheet) item;
                // Null or empty text makes the view GONE, so an empty header takes no space. The
                // text is only set in the visible branch, so a hidden view keeps whatever it
                // showed before.
                if (!MISACommon.isNullOrEmpty(this.item.getText())) {
                    tvTitle.setText(this.item.getText());
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
