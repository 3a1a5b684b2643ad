/*
 * Connects a bound view's click to DashBoardInvoiceReportViewHolder.onClick, with the holder
 * captured when the listener is built.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.adapter.viewholder.DashBoardInvoiceReportViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardInvoiceReportViewHolder_ViewBinding;

/**
 * Click on the chart card's lnFilter (bound by ButterKnife), passed to holder.onClick; debounced.
 */
public class LnFilterClickListener extends DebouncingOnClickListener {
    public final DashBoardInvoiceReportViewHolder_ViewBinding binding;
    public final DashBoardInvoiceReportViewHolder holder;

    public LnFilterClickListener(DashBoardInvoiceReportViewHolder_ViewBinding binding, DashBoardInvoiceReportViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed unchanged, so the holder's onClick receives the actual view
        // that was tapped.
        holder.onClick(view);
    }
}
