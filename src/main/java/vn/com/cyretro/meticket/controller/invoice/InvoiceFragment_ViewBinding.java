/*
 * Copies the fragment's sixteen bound view fields out of a root view by id and sets them back to
 * null on unbind. The constructor fills every field at once, and unbind can run only once per
 * binding object because it clears its own target reference.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  public InvoiceFragment target;

  @UiThread
  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, and its error message uses the quoted field description.
    target.lnFilter = Utils.findRequiredViewAsType(source, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
    target.lnSearch = Utils.findRequiredViewAsType(source, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.lnTextSearch = Utils.findRequiredViewAsType(source, R.id.lnTextSearch, "field 'lnTextSearch'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", AppCompatImageView.class);
    target.lnTab = Utils.findRequiredViewAsType(source, R.id.lnTab, "field 'lnTab'", LinearLayout.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tvCancelSearch, "field 'tvCancelSearch'", AppCompatTextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.swMain = Utils.findRequiredViewAsType(source, R.id.swMain, "field 'swMain'", SwipeRefreshLayout.class);
    target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
    target.rcvDataSale = Utils.findRequiredViewAsType(source, R.id.rcvDataSale, "field 'rcvDataSale'", RecyclerView.class);
    target.rcvDataStock = Utils.findRequiredViewAsType(source, R.id.rcvDataStock, "field 'rcvDataStock'", RecyclerView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    // A second unbind throws here rather than clearing fields that are no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree.
    target.lnFilter = null;
    target.lnSearch = null;
    target.ivSearch = null;
    target.lnTextSearch = null;
    target.edSearch = null;
    target.ivClear = null;
    target.lnTab = null;
    target.tvSale = null;
    target.tvCancelSearch = null;
    target.tvStock = null;
    target.swMain = null;
    target.lnData = null;
    target.rcvDataSale = null;
    target.rcvDataStock = null;
    target.rlProgress = null;
    target.lnNoData = null;
  }
}
