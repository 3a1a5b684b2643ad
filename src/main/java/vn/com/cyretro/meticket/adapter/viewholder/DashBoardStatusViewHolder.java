/*
 * Shows a dashboard card with invoice counts per status: not published, removed, replaced and
 * exchanged. bind stores the entity and its status list, shows a shimmer while loading, and
 * otherwise fills the four counts from the list, or zeros when the list is null or empty.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;
import vn.com.cyretro.meticket.entity.DashboardInvoiceStatusEntity;

public class DashBoardStatusViewHolder extends DashBoardViewHolder {

    @BindView(R.id.tvNotPublic)
    public TextView tvNotPublic;

    @BindView(R.id.tvRemove)
    public TextView tvRemove;

    @BindView(R.id.tvReplace)
    public TextView tvReplace;

    @BindView(R.id.tvExchange)
    public TextView tvExchange;

    @BindView(R.id.lnData)
    public LinearLayout lnData;

    @BindView(R.id.lnProgress)
    public LinearLayout lnProgress;

    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;

    /**
     * Stored but not read by the methods shown.
     */
    public Context context;
    public View rootView;
    public DashBoardListEntity mEntity;
    public ArrayList<DashboardInvoiceStatusEntity> listStatus;

    public DashBoardStatusViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            this.context = context;
            this.rootView = itemView;
            // Fills the @BindView fields; a failure is handled and leaves them null, so later
            // binds fail inside their own catch.
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void bind(DashBoardListEntity entity, int position) {
        try {
            // lưu data object
            mEntity = entity;
            listStatus = entity.getDataStatus();
            // Loading hides the data area and runs the shimmer; the counts are not touched.
            if (entity.isLoading()) {
                lnData.setVisibility(View.GONE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                lnData.setVisibility(View.VISIBLE);
                sflShimmer.setVisibility(View.GONE);
                sflShimmer.stopShimmer();
                if (listStatus != null && !listStatus.isEmpty()) {
                    // chưa phát hành
                    tvNotPublic.setText(MEInvoiceApplication.decimalFormatMoney.format(listStatus.get(0).getNumber()));
                    // Status values 2, 3 and 4 fill removed, replaced and exchanged; other values
                    // are skipped, a repeated value keeps the last match, and a missing one leaves
                    // that view's earlier text.
                    for (DashboardInvoiceStatusEntity e : listStatus) {
                        if (e.getStatusValue() == 2) {
                            tvRemove.setText(MEInvoiceApplication.decimalFormatMoney.format(e.getNumber()));
                        } else if (e.getStatusValue() == 3) {
                            tvReplace.setText(MEInvoiceApplication.decimalFormatMoney.format(e.getNumber()));
                        } else if (e.getStatusValue() == 4) {
                            tvExchange.setText(MEInvoiceApplication.decimalFormatMoney.format(e.getNumber()));
                        }
                    }
                } else {
                    // A null or empty list resets all four counts.
                    tvNotPublic.setText("0");
                    tvRemove.setText("0");
                    tvReplace.setText("0");
                    tvExchange.setText("0");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
