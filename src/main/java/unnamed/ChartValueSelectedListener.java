/*
 * Listens on the pie chart held by a dashboard view holder and rewrites the chart's center text on
 * every selection change. Exceptions from either callback are passed to the shared handler.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import vn.com.cyretro.meticket.adapter.viewholder.DashBoardInvoiceUsedViewHolder;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * A tapped slice of the used-invoice pie shows its label and value in the pie's center; tapping
 * outside the slices clears the center.
 */
public class ChartValueSelectedListener implements OnChartValueSelectedListener {
    public final DashBoardInvoiceUsedViewHolder holder;

    public ChartValueSelectedListener(DashBoardInvoiceUsedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        try {
            // A non-pie entry, or a pie entry without a label, falls back to an empty label, so
            // the center still shows the value. Example: a slice labelled Used with y 42.5 gives
            // Used, a line break, then 42.5 formatted by decimalFormatPercent, then %.
            String label = e instanceof PieEntry && ((PieEntry) e).getLabel() != null ? ((PieEntry) e).getLabel() : "";
            holder.pieChart.setCenterText(label + "\n" + MEInvoiceApplication.decimalFormatPercent.format(e.getY()) + "%");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onNothingSelected() {
        try {
            // An empty string removes the last slice's text from the center.
            holder.pieChart.setCenterText("");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
