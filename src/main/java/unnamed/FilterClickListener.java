/*
 * Click handler on the dashboard invoice report card that passes a filter request with the value 2
 * to the holder's report list listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.viewholder.DashBoardInvoiceReportViewHolder;
import vn.com.cyretro.meticket.common.MISACommon;

public class FilterClickListener implements View.OnClickListener{
    public final DashBoardInvoiceReportViewHolder holder;

    public FilterClickListener(DashBoardInvoiceReportViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick (View v) {
        try {
            MISACommon.disableView(v);
            holder.reportListListener.onClickFilter(2);
        } catch (Exception ex) {
            // Any exception, including one from a null reportListListener, goes to the common
            // handler.
            MISACommon.handleException(ex);
        }
    }
}
