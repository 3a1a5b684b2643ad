/*
 * Fills ivBack and rcvData on InventorySelectedFragment from source and throws
 * IllegalStateException if either id is missing or has the wrong type. unbind nulls target before
 * clearing both fields, so a second call throws.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class InventorySelectedFragment_ViewBinding implements Unbinder {
  public InventorySelectedFragment target;

  @UiThread
  public InventorySelectedFragment_ViewBinding(InventorySelectedFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorySelectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcvData = null;
  }
}
