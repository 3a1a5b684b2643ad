/*
 * Settings screen that chooses between the built-in Sunmi printer and a Bluetooth printer. The
 * switch shows the saved connect type and changes only through its row, and each toggle saves the
 * choice and updates the chooser row through setViewByTypePrinter. The chooser row opens
 * BluetoothSetupActivity, and the Sunmi row is made visible only on a Sunmi device.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.controller.printbluetooths.ConnectType;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

public class PrintSettingFragment extends BaseFragment {
  @BindView(R.id.ivBack)
  public AppCompatImageView ivBack;
  @BindView(R.id.lnPrintSunmi)
  public LinearLayout lnPrintSunmi;
  @BindView(R.id.lnChoosePrint)
  public View lnChoosePrint;
  @BindView(R.id.swPrintSunmi)
  public SwitchCompat swPrintSunmi;
  @BindView(R.id.vBlur)
  public View vBlur;

  @Override
  public int getLayout() {
    return R.layout.fragment_setting_print;
  }

  @Override
  public void initView(View view) {
    ivBack.setOnClickListener(v -> {
      getActivity().onBackPressed();
    });

    lnChoosePrint.setOnClickListener(v ->
        startActivity(new Intent(getActivity(), BluetoothSetupActivity.class))
    );
    // Checked when the saved connect type equals the code of ConnectType.SUNMI.
    swPrintSunmi.setChecked(MEInvoiceApplication.getInstance().getPrintSetting().getConnectType() == ConnectType.SUNMI.codeInt);
    // The switch itself takes no clicks, so every change goes through the row listener, which
    // keeps the saved setting in step.
    swPrintSunmi.setClickable(false);
    lnPrintSunmi.setOnClickListener(v -> {
      swPrintSunmi.setChecked(!swPrintSunmi.isChecked());
      setViewByTypePrinter();
      MEInvoiceApplication.getInstance().setPrinterSunmiOrBluetooth(swPrintSunmi.isChecked());
    });
    // This must run before setViewByTypePrinter, which reads the row's visibility.
    if (SunMiPrintDriver.isSunMiDevice(MEInvoiceApplication.getInstance())) {
      lnPrintSunmi.setVisibility(View.VISIBLE);
    }
    setViewByTypePrinter();
  }

  private void setViewByTypePrinter() {
    // Example: switch checked on a Sunmi device gives the overlay and a disabled chooser. If the
    // Sunmi row is not visible, the chooser stays enabled even with the switch checked.
    if (swPrintSunmi.isChecked() && lnPrintSunmi.getVisibility() == View.VISIBLE) {
      vBlur.setVisibility(View.VISIBLE);
      lnChoosePrint.setEnabled(false);
    } else {
      lnChoosePrint.setEnabled(true);
      vBlur.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public String getTAG() {
    return null;
  }

  @Override
  public void onBackPressed() {
  }

  @Override
  public void onDestroy() {
    // Disconnects the application-wide printerBusiness when this screen is destroyed.
    MEInvoiceApplication.printerBusiness.disconnect();
    super.onDestroy();
  }
}
