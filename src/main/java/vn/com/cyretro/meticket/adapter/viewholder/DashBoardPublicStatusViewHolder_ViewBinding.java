/*
 * Wires a DashBoardPublicStatusViewHolder to its item view by looking up six views by id and
 * storing them in the holder's fields, then attaching click listeners to the filter row and the
 * buy-more view. The binding keeps the holder and both clickable views so that unbind can detach
 * the listeners and null every field. unbind may run once per binding; a second call throws.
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
import com.github.mikephil.charting.charts.PieChart;

import unnamed.DashBoardPublicStatusFilterClickListener;
import unnamed.DashBoardPublicStatusBuyMoreClickListener;

import vn.com.cyretro.meticket.R;

public class DashBoardPublicStatusViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value here marks the binding as already released.
     */
    public DashBoardPublicStatusViewHolder target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View lnFilterView;
    public View tvBuyMoreView;

    @UiThread
    public DashBoardPublicStatusViewHolder_ViewBinding(final DashBoardPublicStatusViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
        target.lnProgress = Utils.findRequiredViewAsType(source, R.id.lnProgress, "field 'lnProgress'", LinearLayout.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.tvNotSent = Utils.findRequiredViewAsType(source, R.id.tvNotSent, "field 'tvNotSent'", TextView.class);
        target.tvSent = Utils.findRequiredViewAsType(source, R.id.tvSent, "field 'tvSent'", TextView.class);
        target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
        // The description names the handler method rather than a field, for the error raised when
        // lnFilter is missing.
        view = Utils.findRequiredView(source, R.id.lnFilter, "method 'onClick'");
        lnFilterView = view;
        // The listener receives both this binding and the holder.
        view.setOnClickListener(new DashBoardPublicStatusFilterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tvBuyMore, "method 'onClick'");
        tvBuyMoreView = view;
        view.setOnClickListener(new DashBoardPublicStatusBuyMoreClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DashBoardPublicStatusViewHolder target = this.target;
        // Reading target into a local first lets the check and the clearing use the same
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnData = null;
        target.lnProgress = null;
        target.pieChart = null;
        target.tvNotSent = null;
        target.tvSent = null;
        target.sflShimmer = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // into a released holder.
        lnFilterView.setOnClickListener(null);
        lnFilterView = null;
        tvBuyMoreView.setOnClickListener(null);
        tvBuyMoreView = null;
    }
}
