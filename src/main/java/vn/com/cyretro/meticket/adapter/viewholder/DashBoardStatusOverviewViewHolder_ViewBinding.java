/*
 * Wires a DashBoardStatusOverviewViewHolder to its item view: eight views are looked up by id and
 * stored in the holder's fields, and the filter row gets a click listener. The binding keeps the
 * holder and the filter view so unbind can detach the listener and null each field. A second
 * unbind throws.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import unnamed.DashBoardStatusOverviewFilterClickListener;

import vn.com.cyretro.meticket.R;

public class DashBoardStatusOverviewViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public DashBoardStatusOverviewViewHolder target;

    /**
     * Held so unbind can remove the listener from this exact view.
     */
    public View lnFilterView;

    @UiThread
    public DashBoardStatusOverviewViewHolder_ViewBinding(final DashBoardStatusOverviewViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view is not of the requested type; the
        // quoted text names the field in the error.
        target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvInvoiceQuantity = Utils.findRequiredViewAsType(source, R.id.tvInvoiceQuantity, "field 'tvInvoiceQuantity'", TextView.class);
        target.lnProgress = Utils.findRequiredViewAsType(source, R.id.lnProgress, "field 'lnProgress'", LinearLayout.class);
        target.tvPeriodType = Utils.findRequiredViewAsType(source, R.id.tvPeriodType, "field 'tvPeriodType'", TextView.class);
        target.tvHelloUser = Utils.findRequiredViewAsType(source, R.id.tvHelloUser, "field 'tvHelloUser'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);

        // The description names the onClick handler for the error raised when lnFilter is absent.
        view = Utils.findRequiredView(source, R.id.lnFilter, "method 'onClick'");
        lnFilterView = view;
        // The listener gets the binding and the holder.
        view.setOnClickListener(new DashBoardStatusOverviewFilterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DashBoardStatusOverviewViewHolder target = this.target;
        // Calling unbind twice on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnData = null;
        target.tvTotalAmount = null;
        target.tvInvoiceQuantity = null;
        target.lnProgress = null;
        target.tvPeriodType = null;
        target.tvHelloUser = null;
        target.tvCompany = null;
        target.sflShimmer = null;

        // Removing the listener first stops further taps reaching the released holder.
        lnFilterView.setOnClickListener(null);
        lnFilterView = null;
    }
}
