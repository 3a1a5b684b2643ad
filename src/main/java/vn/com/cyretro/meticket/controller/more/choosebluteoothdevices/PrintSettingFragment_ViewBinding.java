/*
 * ButterKnife binding for PrintSettingFragment. The constructor finds each bound view by id and
 * assigns it, throwing if an id is missing or has the wrong type, and unbind, allowed once, nulls
 * the fields.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class PrintSettingFragment_ViewBinding implements Unbinder {
  public PrintSettingFragment target;

  @UiThread
  public PrintSettingFragment_ViewBinding(PrintSettingFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.lnPrintSunmi = Utils.findRequiredViewAsType(source, R.id.lnPrintSunmi, "field 'lnPrintSunmi'", LinearLayout.class);
    // lnChoosePrint and vBlur are plain Views, so they are looked up with no type check.
    target.lnChoosePrint = Utils.findRequiredView(source, R.id.lnChoosePrint, "field 'lnChoosePrint'");
    target.swPrintSunmi = Utils.findRequiredViewAsType(source, R.id.swPrintSunmi, "field 'swPrintSunmi'", SwitchCompat.class);
    target.vBlur = Utils.findRequiredView(source, R.id.vBlur, "field 'vBlur'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingFragment target = this.target;
    // Clearing target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lnPrintSunmi = null;
    target.lnChoosePrint = null;
    target.swPrintSunmi = null;
    target.vBlur = null;
  }
}
