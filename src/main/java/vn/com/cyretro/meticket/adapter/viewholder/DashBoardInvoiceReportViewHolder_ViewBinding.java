/*
 * Connects DashBoardInvoiceReportViewHolder to its layout. The constructor looks up each view by
 * id with ButterKnife's required lookups, stores the views in the holder's fields, and attaches a
 * LnFilterClickListener to lnFilter. unbind reverses this by clearing the fields and the click
 * listener, and it can run only once.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import unnamed.LnFilterClickListener;

import vn.com.cyretro.meticket.R;

public class DashBoardInvoiceReportViewHolder_ViewBinding implements Unbinder {
  public DashBoardInvoiceReportViewHolder target;

  public View lnFilterView;

  @UiThread
  public DashBoardInvoiceReportViewHolder_ViewBinding(DashBoardInvoiceReportViewHolder target,
      View source) {
    this.target = target;

    target.tvPeriodType = Utils.findRequiredViewAsType(source, R.id.tvPeriodType, "field 'tvPeriodType'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvCurrentUse = Utils.findRequiredViewAsType(source, R.id.tvCurrentUse, "field 'tvCurrentUse'", TextView.class);
    target.lnProgress = Utils.findRequiredViewAsType(source, R.id.lnProgress, "field 'lnProgress'", LinearLayout.class);
    // lnFilter is kept in a field so that unbind can later remove its click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lnFilter, "method 'onClick'");
    lnFilterView = view;
    view.setOnClickListener(new LnFilterClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardInvoiceReportViewHolder target = this.target;
    // target is set to null on the next line, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriodType = null;
    target.ivFilter = null;
    target.lnData = null;
    target.lineChart = null;
    target.tvCurrentUse = null;
    target.lnProgress = null;

    // Detaches the listener attached in the constructor before the view reference is dropped.
    lnFilterView.setOnClickListener(null);
    lnFilterView = null;
  }
}
