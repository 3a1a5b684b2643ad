/*
 * Shows the publish status of invoices in a dashboard row as a donut chart with sent and not-sent
 * counts, or a shimmer while data is loading. bind copies the entity's resource data and
 * publish-status list into fields. It then either starts the shimmer, or stops it, applies the
 * chart style and calls drawChart, which reads those fields. Quantities and percentages come from
 * the resource entity, while the publish-status list only decides whether there is any data to
 * show. Taps on the filter area and on the buy-more text go to the adapter's listener.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.DashBoardListAdapter;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;
import vn.com.cyretro.meticket.entity.DashboardPublishStatusEntity;
import vn.com.cyretro.meticket.entity.DashboardResourceEntity;

/**
 * ViewHolder hiển thị biểu đồ trạng thái phát hành
 */
public class DashBoardPublicStatusViewHolder extends DashBoardViewHolder {
    public Context context;
    public DashBoardListAdapter.IReportListListener reportListListener;
    /**
     * Replaced on each bind. drawChart treats a null or empty list as no data.
     */
    public ArrayList<DashboardPublishStatusEntity> publishStatus;
    @BindView(R.id.pieChart)
    public PieChart pieChart;
    @BindView(R.id.tvSent)
    public TextView tvSent;
    @BindView(R.id.tvNotSent)
    public TextView tvNotSent;

    public View rootView;
    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;
    @BindView(R.id.lnProgress)
    public LinearLayout lnProgress;
    @BindView(R.id.lnData)
    public LinearLayout lnData;
    /**
     * Source of the used and remaining invoice quantities that drawChart draws. May be null.
     */
    public DashboardResourceEntity resourceEntity;
    public DashBoardListEntity mEntity;


    public DashBoardPublicStatusViewHolder(View itemView, Context context, DashBoardListAdapter.IReportListListener reportListListener) {
        super(itemView);
        try {
            this.context = context;
            rootView = itemView;
            this.reportListListener = reportListListener;
            // Only binds the views and stores the listener; chart styling waits until a
            // non-loading bind.
            ButterKnife.bind(this, itemView);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Vẽ biểu đồ
     */
    private void drawChart() {
        try {
            double totalAmount;
            double usedQuantity = 0;
            double remainQuantity = 0;

            List<PieEntry> entries = new ArrayList<>();
            // With no publish-status data, both counts show 0, the chart shows the no-data text,
            // and no entries are added.
            if (publishStatus == null || publishStatus.isEmpty()) {
                tvSent.setText(String.valueOf(0));
                tvNotSent.setText(String.valueOf(0));
                pieChart.setNoDataText(context.getString(R.string.stock_balance_search_no_data));
                pieChart.notifyDataSetChanged();
            } else {
                // A missing resource entity leaves both quantities at 0, which the next check
                // turns into an early return.
                if (resourceEntity != null) {
                    usedQuantity = resourceEntity.getUsedInvoiceQuantity();
                    remainQuantity = resourceEntity.getRemainInvoiceQuantity();
                }

                // When both quantities are zero the method returns before dividing, because the
                // total would be 0 and the percentages NaN. The text views and the chart keep
                // whatever they showed before.
                if (remainQuantity == 0 && usedQuantity == 0)
                    return;

                totalAmount = remainQuantity + usedQuantity;
                // Worked case: 30 remaining and 70 used give a total of 100, a remainPercent of 30
                // and an unPublishPercent of 70. The used share is 100 minus the remaining share,
                // so the two slices add up to 100.
                float remainPercent = (float) (remainQuantity / totalAmount * 100);
                float unPublishPercent = 100 - remainPercent;

                // Each label shows the money-formatted count, a dash and the percentage; %% in the
                // format produces a literal percent sign.
                tvNotSent.setText(String.format("%s - %s%%",
                        MEInvoiceApplication.decimalFormatMoney.format(remainQuantity),
                        MISACommon.getFormatDiscountRate(remainPercent, false)));
                tvSent.setText(String.format("%s - %s%%",
                        MEInvoiceApplication.decimalFormatMoney.format(usedQuantity),
                        MISACommon.getFormatDiscountRate(unPublishPercent, false)));

                // Entry order decides the colour order below: remaining comes first in light
                // primary, used comes second in light orange.
                entries.add(new PieEntry(remainPercent));
                entries.add(new PieEntry(unPublishPercent));

                PieDataSet dataSet = new PieDataSet(entries, "");

                PieData data = new PieData(dataSet);
                pieChart.setData(data);
                // Fills the centre-text string resource with a black colour value and the
                // formatted total, then parses the result as HTML.
                pieChart.setCenterText(Html.fromHtml(String.format(context.getString(R.string.center_text_total_amount), "#000000", MEInvoiceApplication.decimalFormatMoney.format(totalAmount))));
                dataSet.setDrawValues(false);

                List<Integer> colors = new ArrayList<>();
                colors.add(ContextCompat.getColor(context, R.color.light_primary));
                colors.add(ContextCompat.getColor(context, R.color.light_orange));

                dataSet.setColors(colors);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo biểu đồ PieChart mặc định
     */
    private void initPieChart() {
        // Turns off slice text, description, legend and touch, and sets a hole of 70 percent to
        // leave room for the centre text. bind calls this before every non-loading draw.
        try {
            pieChart.setDrawSliceText(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.getLegend().setEnabled(false);
            pieChart.setTouchEnabled(false);
            pieChart.setHoleRadius(70f);
            pieChart.setCenterTextSize(16f);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void bind(DashBoardListEntity item, int position) {
        try {
            mEntity = item;
            resourceEntity = item.getResourceEntity();
            publishStatus = item.getDataPublicStatus();

            // While loading, the data area is hidden and the shimmer runs. Otherwise the shimmer
            // is stopped and hidden before the chart is styled and drawn.
            if (item.isLoading()) {
                lnData.setVisibility(View.GONE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                lnData.setVisibility(View.VISIBLE);
                sflShimmer.setVisibility(View.GONE);
                sflShimmer.stopShimmer();
                initPieChart();
                drawChart();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick({R.id.lnFilter, R.id.tvBuyMore})
    public void onClick(View view) {
        int id = view.getId();
        MISACommon.disableView(view);

        switch (id) {
            case R.id.lnFilter:
                if (this.reportListListener != null)
                    this.reportListListener.onClickFilter(1);
                break;
            case R.id.tvBuyMore:
                this.reportListListener.clickBuyMore();
                break;

            default:
                break;
        }

    }
}
