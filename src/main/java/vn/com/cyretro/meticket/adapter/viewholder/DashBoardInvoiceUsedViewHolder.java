/*
 * Shows a two-slice pie chart in a dashboard row, comparing invoices published with invoices in
 * use. The constructor binds the chart, sets its height from the screen width, and applies the
 * static style with a value-selected listener. bind stores the entity and redraws the chart. The
 * slices come from the fixed counts 65 and 35 set inside displayPieReportData, and
 * PercentValueFormatter turns slice values into percent strings.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

import unnamed.ChartValueSelectedListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;

/**
 * ViewHolder hiển thị báo cáo hóa đơn đã sử dụng
 */
public class DashBoardInvoiceUsedViewHolder extends DashBoardViewHolder {
    @BindView(R.id.pieChart)
    public PieChart pieChart;

    public DashBoardListEntity mEntity;
    public Context context;

    public View rootView;

    public DashBoardInvoiceUsedViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            this.context = context;
            rootView = itemView;
            ButterKnife.bind(this, itemView);
            // Height is two thirds of the screen width, with the division done first, so a width
            // of 1080 gives 720.
            pieChart.getLayoutParams().height = ContextCommon.getScreenWidth(context) / 3 * 2;
            setUpChartDefault();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hiển thị dữ liệu lên PieChart
     */
    private void displayPieReportData(DashBoardListEntity dashBoardListEntity) {

        try {
            ArrayList<PieEntry> values = new ArrayList<>();
            int publicCount = 65;
            int usedCount = 35;

            // Each entry carries its count as both the slice value and its data, labelled as
            // published or in use.
            values.add(new PieEntry((float) publicCount, context.getString(R.string.published), publicCount));
            values.add(new PieEntry((float) usedCount, context.getString(R.string.in_use), usedCount));

            PieDataSet pieDataSet = new PieDataSet(values, "");
            // Colours apply in entry order: green for published, orange for in use.
            pieDataSet.setColors(new int[]{ContextCommon.getColor(context, R.color.green),
                    ContextCommon.getColor(context, R.color.orange)});

            // Values are not drawn on the slices, so the text colour, size, outside position and
            // formatter set below have no visible effect while drawing stays off.
            pieDataSet.setDrawValues(false);
            pieDataSet.setValueTextColor(context.getResources().getColor(R.color.black));
            pieDataSet.setValueTextSize(13f);
            pieDataSet.setHighlightEnabled(true);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setValueLinePart1Length(0.2f);

            pieDataSet.setValueFormatter(new PercentValueFormatter());

            PieData pieData = new PieData(pieDataSet);

            // Clears the previous data and selection before the new data set is attached, because
            // bind calls this method each time.
            pieChart.clear();
            pieChart.setSelected(false);
            pieChart.setCenterText("");
            pieChart.setData(pieData);
            // Both the data and the chart are notified so that the chart recomputes from the new
            // entries.
            pieChart.getData().notifyDataChanged();
            pieChart.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Appends % to the value formatted by decimalFormatPercent. Any formatting error produces
     * "0%".
     */
    private class PercentValueFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            String text = "";
            try {
                text = MEInvoiceApplication.decimalFormatPercent.format(value) + "%";
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                text = "0%";
            }
            return text;
        }
    }

    /**
     * Cài đặt mặc định cho chart
     */
    private void setUpChartDefault() {
        try {
            // Hides the description, entry labels and legend, sets an empty no-data text, and
            // registers ChartValueSelectedListener with this holder.
            pieChart.setDescription(null);
            pieChart.setDrawEntryLabels(false);
            pieChart.getLegend().setEnabled(false);
            pieChart.setNoDataText("");
            pieChart.setCenterTextSize(20f);

            pieChart.setNoDataTextColor(context.getResources().getColor(R.color.black));
            pieChart.setOnChartValueSelectedListener(new ChartValueSelectedListener(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void bind(DashBoardListEntity item, int position) {
        // Stores the item and rebuilds the pie chart on every bind.
        try {
            mEntity = item;
            displayPieReportData(mEntity);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
