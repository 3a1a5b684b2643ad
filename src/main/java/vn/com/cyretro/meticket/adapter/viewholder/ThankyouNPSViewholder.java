/*
 * Thank-you row of the NPS list: the constructor looks up the title view, and bind fills it with
 * the thank-you text naming the app whenever it is handed a FeedbackNPSSuccess item.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.FeedbackNPSSuccess;

/**
 * Thank-you row shown once the NPS answer is sent; it only shows text and reports nothing.
 */
public class ThankyouNPSViewholder extends BaseViewHolder {
    public Context context;
    public ListOptionListener listener;
    public TextView tvTitle;
    /**
     * Last item bound to this row.
     */
    public FeedbackNPSSuccess item;

    public ThankyouNPSViewholder(View itemView, Context context, ListOptionListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        try {
            tvTitle = itemView.findViewById(R.id.tvTitle);
        } catch (Exception e) {
            // If the lookup fails, tvTitle stays null and the later setText in bind throws, which
            // is caught there as well.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void bind(BaseItem item, int position) {
        try {
            // Any other item kind leaves the row's current text as it was.
            if (item instanceof FeedbackNPSSuccess) {
                this.item = (FeedbackNPSSuccess) item;
                // The app name fills the placeholder of the thank-you string.
                tvTitle.setText(String.format(context.getString(R.string.title_thank_you_nps), context.getString(R.string.app_name)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
