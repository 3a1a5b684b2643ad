/*
 * Shows the NPS follow-up step: the title depends on the score already chosen, and tapping next
 * sends that score and the typed feedback to the listener. The holder keeps the last bound
 * FeedbackNPS item, which the next-button handler reads at tap time.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.FeedbackNPS;

public class FeedbackNPSViewholder extends BaseViewHolder {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public FeedbackNPS item;
    public ListOptionListener listener;
    public TextView tvNext;
    public Context context;
    public EditText edtFeedback;

    public FeedbackNPSViewholder(View itemView, Context context, ListOptionListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        try {
            ButterKnife.bind(this, itemView);
            // These two views are found manually rather than through @BindView.
            tvNext = itemView.findViewById(R.id.tvNext);
            edtFeedback = itemView.findViewById(R.id.edtFeedback);
            // The handler reads item when tapped, so it sends the most recently bound score; taps
            // before any bind, or with no listener, do nothing.
            tvNext.setOnClickListener(v -> {
                if (this.listener != null && item != null)
                    this.listener.feedbackNPS(item.getPoint(), edtFeedback.getText().toString());
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void bind(BaseItem item, int position) {
        try {
            // Items of other types are ignored and the previous state stays.
            if (item instanceof FeedbackNPS) {
                this.item = (FeedbackNPS) item;
                // Scores of 6 or less use nps_title_2, higher ones title_feedback_nps_1; for
                // example 6 picks the first and 7 the second, each filled with the app name.
                if (this.item.getPoint() <= 6) {
                    tvTitle.setText(String.format(context.getString(R.string.nps_title_2), context.getString(R.string.app_name)));
                } else {
                    tvTitle.setText(String.format(context.getString(R.string.title_feedback_nps_1), context.getString(R.string.app_name)));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
