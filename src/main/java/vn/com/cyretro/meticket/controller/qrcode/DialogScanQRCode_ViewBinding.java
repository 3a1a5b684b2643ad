/*
 * Wires the sixteen annotated view fields of DialogScanQRCode to views found by id in the dialog's
 * layout, and later releases them. The constructor assigns every field through
 * Utils.findRequiredViewAsType, which throws and names the quoted field when a view is absent or
 * has another type. The layout must therefore contain each id, including the time and vehicle rows
 * that the dialog may hide. unbind clears the stored target before nulling the fields, so a second
 * call fails with IllegalStateException instead of touching an already released dialog.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class DialogScanQRCode_ViewBinding implements Unbinder {
  public DialogScanQRCode target;

  @UiThread
  public DialogScanQRCode_ViewBinding(DialogScanQRCode target, View source) {
    this.target = target;

    target.tvTiTle = Utils.findRequiredViewAsType(source, R.id.tvTiTle, "field 'tvTiTle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tvTitleDate, "field 'tvTitleDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNumberTicket = Utils.findRequiredViewAsType(source, R.id.tvNumberTicket, "field 'tvNumberTicket'", TextView.class);
    target.tvCodeTicket = Utils.findRequiredViewAsType(source, R.id.tvCodeTicket, "field 'tvCodeTicket'", TextView.class);
    target.tvActionLeft = Utils.findRequiredViewAsType(source, R.id.tvActionLeft, "field 'tvActionLeft'", TextView.class);
    target.tvActionRight = Utils.findRequiredViewAsType(source, R.id.tvActionRight, "field 'tvActionRight'", TextView.class);
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tvTitleTime, "field 'tvTitleTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitleVehicle = Utils.findRequiredViewAsType(source, R.id.tvTitleVehicle, "field 'tvTitleVehicle'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    target.lnAction = Utils.findRequiredViewAsType(source, R.id.lnAction, "field 'lnAction'", LinearLayout.class);
    target.lnTime = Utils.findRequiredViewAsType(source, R.id.lnTime, "field 'lnTime'", LinearLayout.class);
    target.lnVehicle = Utils.findRequiredViewAsType(source, R.id.lnVehicle, "field 'lnVehicle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogScanQRCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference drops the dialog's hold on the old layout's views, so they can
    // be released while the dialog object itself stays alive.
    target.tvTiTle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTitleDate = null;
    target.tvDate = null;
    target.tvNumberTicket = null;
    target.tvCodeTicket = null;
    target.tvActionLeft = null;
    target.tvActionRight = null;
    target.tvTitleTime = null;
    target.tvTime = null;
    target.tvTitleVehicle = null;
    target.tvVehicle = null;
    target.lnAction = null;
    target.lnTime = null;
    target.lnVehicle = null;
  }
}
