/*
 * Binds and releases the two views used by the time-filter sheet, its title text and its list. The
 * constructor fills the fragment's fields, and unbind nulls them once.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class FilterTimeFragment_ViewBinding implements Unbinder {
  public FilterTimeFragment target;

  @UiThread
  public FilterTimeFragment_ViewBinding(FilterTimeFragment target, View source) {
    this.target = target;

    target.tvFilterSearch = Utils.findRequiredViewAsType(source, R.id.tvFilterSearch, "field 'tvFilterSearch'", TextView.class);
    // Fails at once if rvData is absent or is not a RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTimeFragment target = this.target;
    // Refuses a repeated unbind, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterSearch = null;
    target.rvData = null;
  }
}
