/*
 * ButterKnife binding for ChooseBluetoothDeviceFragment. The constructor looks up the view for
 * each @BindView field in the inflated layout and assigns it to the fragment, and unbind clears
 * those fields again. It must be built before the fragment touches its views, and unbind may run
 * only once.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ChooseBluetoothDeviceFragment_ViewBinding implements Unbinder {
  public ChooseBluetoothDeviceFragment target;

  @UiThread
  public ChooseBluetoothDeviceFragment_ViewBinding(ChooseBluetoothDeviceFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source, and it also fails when the view is not of the given class.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", AppCompatTextView.class);
    target.tvScanAgain = Utils.findRequiredViewAsType(source, R.id.tvScanAgain, "field 'tvScanAgain'", AppCompatTextView.class);
    target.ivNoDevice = Utils.findRequiredViewAsType(source, R.id.ivNoDevice, "field 'ivNoDevice'", AppCompatImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", AppCompatImageView.class);
    target.ivLoadingInProgress = Utils.findRequiredViewAsType(source, R.id.ivLoadingInProgress, "field 'ivLoadingInProgress'", AppCompatImageView.class);
    // rlMessage is declared as a plain View, so it is looked up with no type check.
    target.rlMessage = Utils.findRequiredView(source, R.id.rlMessage, "field 'rlMessage'");
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBluetoothDeviceFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views.
    target.rvData = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvScanAgain = null;
    target.ivNoDevice = null;
    target.ivBack = null;
    target.ivLoading = null;
    target.ivLoadingInProgress = null;
    target.rlMessage = null;
    target.tvTitleToolbar = null;
  }
}
