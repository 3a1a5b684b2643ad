/*
 * Shows the invoice-quantity report as a line chart inside a dashboard list row, together with the
 * remaining invoice count, and passes filter taps to the adapter's listener. The constructor binds
 * the views, sizes the chart and progress area from the screen width, and applies the static chart
 * style once. bind then stores the entity's report list and resource data in fields and, unless
 * the row is loading, calls displayData. displayData reads those fields to build the data set, the
 * axis labels and the current-month highlight. PeriodLabelFormatter and MyMarkerView are inner
 * helpers that displayData installs to turn x indexes into period names and to show a highlighted
 * point's value.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.FilterClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.DashBoardListAdapter;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;
import vn.com.cyretro.meticket.entity.DashBoardReportEntity;
import vn.com.cyretro.meticket.entity.DashboardResourceEntity;
import vn.com.cyretro.meticket.enums.DashBoardPeriodType;

public class DashBoardInvoiceReportViewHolder extends DashBoardViewHolder {

    @BindView(R.id.tvPeriodType)
    public TextView tvPeriodType;
    @BindView(R.id.ivFilter)
    public ImageView ivFilter;
    @BindView(R.id.lnData)
    public LinearLayout lnData;
    @BindView(R.id.lineChart)
    public LineChart lineChart;
    @BindView(R.id.tvCurrentUse)
    public TextView tvCurrentUse;
    @BindView(R.id.lnProgress)
    public LinearLayout lnProgress;

    public DashBoardListEntity mEntity;
    public View rootView;
    public Context context;
    public DashBoardListAdapter.IReportListListener reportListListener;
    /**
     * Replaced on each bind and read by displayData, so listReport and resourceEntity always hold
     * the last bound item's data.
     */
    public ArrayList<DashBoardReportEntity> listReport;
    public DashboardResourceEntity resourceEntity;


    public DashBoardInvoiceReportViewHolder(View itemView, Context context, DashBoardListAdapter.IReportListListener reportListListener) {
        super(itemView);
        try {
            this.context = context;
            this.reportListListener = reportListListener;
            rootView = itemView;
            ButterKnife.bind(this, itemView);
            // The division happens first. With a screen width of 1080, 1080 / 3 = 360 and 360 * 2
            // = 720 pixels. The chart and the progress area get the same height, so switching
            // between them keeps the row size.
            lineChart.getLayoutParams().height = ContextCommon.getScreenWidth(context) / 3 * 2;
            lnProgress.getLayoutParams().height = ContextCommon.getScreenWidth(context) / 3 * 2;
            // The style is set once here. displayData later turns the left axis labels back on,
            // but only when there is data.
            setUpChartDefault();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds one entry per report item, using the item's list index as the x value, so the axis
     * formatter can map x back to the label at the same index.
     */
    private void displayData(String periodFilter) {
        int maxValue = 0;
        try {
            final ArrayList<Entry> entries = new ArrayList<>();
            final ArrayList<String> labels = new ArrayList<>();

            lineChart.removeAllViews();
            // For a null or empty list the data is cleared and the no-data message is shown. The
            // method returns before the axis and highlight setup, so entries from a previously
            // bound item are not left on screen.
            if (this.listReport == null || this.listReport.isEmpty()) {
                lineChart.setData(null);
                lineChart.setNoDataText(context.getString(R.string.chart_no_data));
                lineChart.notifyDataSetChanged();
                return;
            }

            for (int i = 0; i < listReport.size(); i++) {
                // Tracks the largest quantity to use as the axis ceiling. The int cast drops any
                // fraction, so 12.7 becomes 12.
                if (listReport.get(i).getInvoiceQuantity() > maxValue) {
                    maxValue = (int) listReport.get(i).getInvoiceQuantity();
                }

                BarEntry barEntry = new BarEntry(i, (float) listReport.get(i).getInvoiceQuantity());
                entries.add(barEntry);

                // Shortens month names, so "Tháng 3" becomes "T 3". This is the form the
                // current-month lookup below searches for.
                labels.add(listReport.get(i).getPeriodName().replaceAll("Tháng", "T"));
            }

            // Although the entries are created as BarEntry objects, they are drawn as a line with
            // a filled area and circle points in the primary colour.
            LineDataSet barDataSet = new LineDataSet(entries, "");
            barDataSet.setColors(new int[]{ContextCommon.getColor(context, R.color.light_primary)});
            barDataSet.setValueTextSize(12f);
            barDataSet.setLineWidth(2f);
            barDataSet.setCircleColor(ContextCommon.getColor(context, R.color.light_primary));
            barDataSet.setCircleColorHole(ContextCommon.getColor(context, R.color.white));
            barDataSet.setDrawFilled(true);
            barDataSet.setFillColor(ContextCommon.getColor(context, R.color.light_blue));
            barDataSet.setValueTextColor(ContextCommon.getColor(context, R.color.light_primary));
            barDataSet.setHighLightColor(ContextCommon.getColor(context, R.color.light_primary));
            barDataSet.setDrawHorizontalHighlightIndicator(false);
            barDataSet.setDrawVerticalHighlightIndicator(false);

            LineData data = new LineData(barDataSet);
            // Values are not printed along the line. The marker shows a value only for the
            // highlighted point.
            data.setDrawValues(false);

            lineChart.setData(data);

            MyMarkerView mv = new MyMarkerView(context, R.layout.layout_marker_chart);
            mv.setChartView(lineChart);
            lineChart.setMarker(new MyMarkerView(context, R.layout.layout_marker_chart));

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawLabels(true);
            // Forces exactly one label per entry, so each period name sits under its own point.
            xAxis.setLabelCount(labels.size(), true);

            xAxis.setValueFormatter(new PeriodLabelFormatter(labels));
            lineChart.getAxisLeft().setDrawLabels(true);
            // Leaves headroom above the highest point: a maximum of 40 gives an axis top of 60.
            // When every quantity is 0 the top is also 0.
            lineChart.getAxisLeft().setAxisMaximum((float) (maxValue * 1.5));
            lineChart.getAxisLeft().setDrawGridLines(false);

            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the "T n" labels.
            // In March the lookup searches for "T 3".
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentIndexHighlight = labels.indexOf("T " + currentMonth);
            // When the current month is among the labels, its point on the first data set is
            // highlighted, and the marker opens there.
            if (currentIndexHighlight >= 0) {
                Highlight highlight = new Highlight(currentIndexHighlight, 0, 0);
                lineChart.highlightValues(new Highlight[]{highlight});
            } else lineChart.highlightValues(new Highlight[]{null});

            lineChart.setEnabled(true);
            lineChart.notifyDataSetChanged();
            lineChart.getLineData().notifyDataChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Maps an x-axis value to the label at that index. The float is truncated, so 2.0 returns
     * labels.get(2).
     */
    private class PeriodLabelFormatter implements IAxisValueFormatter {
        public ArrayList<String> labels;

        public PeriodLabelFormatter(ArrayList<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = (int) value;
            // An index outside the list is caught and produces an empty label instead of stopping
            // the axis from drawing.
            try {
                return labels.get(index);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                return "";
            }

        }
    }

    /**
     * Cài đặt mặc định cho chart
     */
    private void setUpChartDefault() {
        try {
            // Disables zoom and drag, hides the legend, description, grid and right axis, and pins
            // the left axis at 0. Called only from the constructor.
            lineChart.setScaleEnabled(false);
            lineChart.setPinchZoom(false);
            lineChart.setDragEnabled(false);
            lineChart.setDescription(null);

            lineChart.getLegend().setEnabled(false);

            lineChart.setDrawGridBackground(false);
            XAxis xAxis = this.lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);

            lineChart.getAxisRight().setEnabled(false);
            lineChart.getAxisLeft().setAxisMinimum(0);
            // Left axis labels start hidden here; displayData enables them once there is data.
            lineChart.getAxisLeft().setDrawLabels(false);
            lineChart.getAxisLeft().setDrawZeroLine(false);
            lineChart.getAxisLeft().setDrawLimitLinesBehindData(false);
            lineChart.getAxisLeft().setDrawGridLines(false);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void bind(DashBoardListEntity item, int position) {
        try {
            mEntity = item;
            // Reads the period type from MISACache under DASHBOARD_PERIOD_TYPE, falling back to
            // the given default string, and shows its display text in tvPeriodType.
            String periodFilter = MISACache.getInstance().getString("DASHBOARD_PERIOD_TYPE", "NAMNAY");
            tvPeriodType.setText(DashBoardPeriodType.getTimeDisplay(context, DashBoardPeriodType.getTypeFromValue(periodFilter)));
            listReport = item.getDataReport();
            resourceEntity = item.getResourceEntity();
            // While loading, only the progress area is visible and no chart is drawn. The report
            // list is still stored for the next bind.
            if (item.isLoading()) {
                lnData.setVisibility(View.GONE);
                lnProgress.setVisibility(View.VISIBLE);
            } else {
                lnData.setVisibility(View.VISIBLE);
                lnProgress.setVisibility(View.GONE);
                displayData(periodFilter);

                if (resourceEntity != null) {
                    // Shows the remaining invoice quantity from the resource entity in the money
                    // format, or 0 when the entity is absent.
                    tvCurrentUse.setText(MEInvoiceApplication.decimalFormatMoney.format(resourceEntity.getRemainInvoiceQuantity()));
                } else tvCurrentUse.setText(String.valueOf(0));
            }
            // The filter image gets FilterClickListener, while taps on the enclosing lnFilter
            // reach onClick through the generated binding.
            ivFilter.setOnClickListener(filterClickListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.lnFilter)
    public void onClick(View view) {
        int id = view.getId();
        MISACommon.disableView(view);
        switch (id) {
            case R.id.lnFilter:
                if (this.reportListListener != null)
                    this.reportListListener.onClickFilter(2);
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * bind attaches it.
     */
    public View.OnClickListener filterClickListener = new FilterClickListener(this);

    /**
     * Popup drawn at the highlighted point. It inflates the given layout and keeps a reference to
     * its tvContent text view.
     */
    public class MyMarkerView extends MarkerView {
        public TextView tvContent;


        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);

            tvContent = (TextView) findViewById(R.id.tvContent);
        }


        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally and places it fully above the point. For a width of
            // 80 and a height of 40 the offset is (-40, -40).
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Candle entries show their high value and all other entries show their y value, both
            // in the money format, before the base class refresh runs.
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                tvContent.setText(MEInvoiceApplication.decimalFormatMoney.format(ce.getHigh()));
            } else tvContent.setText(MEInvoiceApplication.decimalFormatMoney.format(e.getY()));
            super.refreshContent(e, highlight);
        }

    }
}
