/*
 * Binds the fragment's views. The constructor looks up each required view by id in the inflated
 * layout and stores it in the matching public field of the target, and unbind sets those fields to
 * null. findRequiredViewAsType also casts to the field's type, while the three rows are bound as
 * plain View. Calling unbind a second time throws IllegalStateException, because target is already
 * null.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class BluetoothDeviceSettingFragment_ViewBinding implements Unbinder {

  public BluetoothDeviceSettingFragment target;

  @UiThread
  public BluetoothDeviceSettingFragment_ViewBinding(BluetoothDeviceSettingFragment target,
      View source) {
    this.target = target;

    // A missing id in the layout makes the lookup throw, with the quoted field description in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvPrintDemo = Utils.findRequiredViewAsType(source, R.id.tvPrintDemo, "field 'tvPrintDemo'", AppCompatTextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", AppCompatImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", AppCompatTextView.class);
    target.rbK58 = Utils.findRequiredViewAsType(source, R.id.rbK58, "field 'rbK58'", RadioButton.class);
    target.rbK80 = Utils.findRequiredViewAsType(source, R.id.rbK80, "field 'rbK80'", RadioButton.class);
    target.lnPrintDemo = Utils.findRequiredView(source, R.id.lnPrintDemo, "field 'lnPrintDemo'");
    target.lnAddPrint = Utils.findRequiredView(source, R.id.lnAddPrint, "field 'lnAddPrint'");
    target.lnDevice = Utils.findRequiredView(source, R.id.lnDevice, "field 'lnDevice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothDeviceSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references, so the fragment does not keep a destroyed view
    // hierarchy alive.
    target.ivBack = null;
    target.tvPrintDemo = null;
    target.ivLoading = null;
    target.tvDeviceName = null;
    target.tvStatus = null;
    target.rbK58 = null;
    target.rbK80 = null;
    target.lnPrintDemo = null;
    target.lnAddPrint = null;
    target.lnDevice = null;
  }
}
