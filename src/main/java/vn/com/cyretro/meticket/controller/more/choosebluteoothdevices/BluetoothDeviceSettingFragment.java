/*
 * Shows the saved Bluetooth printer's name and connection status, and lets the user pick K58 or
 * K80 paper, open a demo print or add another printer. Connecting goes through
 * checkPermissionAndStart, which checks location permission, then on Android 10+ the location
 * service, and only then calls testConnection on the shared printerBusiness; permission and
 * activity results re-enter that method. The isConnected flag gates the demo print row and is set
 * by newInstance and by EventBus events: CheckBluetoothDeviceEvent clears it and retries, and
 * EventChangeSettingPrinter sets it and shows the connected state. The fragment registers with
 * EventBus in initView, and in onDestroy it disconnects the printer and unregisters.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import unnamed.BluetoothConnectCallback;
import unnamed.BluetoothDeviceSettingLocationPermissionListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.detailticket.TestPrintTicketActivity;
import vn.com.cyretro.meticket.controller.qrcode.DialogRequestPermission;
import vn.com.cyretro.meticket.event.CheckBluetoothDeviceEvent;
import vn.com.cyretro.meticket.event.EventChangeSettingPrinter;
import vn.com.cyretro.printerlib.enums.PrinterType;

public class BluetoothDeviceSettingFragment extends BaseFragment {
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvPrintDemo)
    public AppCompatTextView tvPrintDemo;
    @BindView(R.id.ivLoading)
    public AppCompatImageView ivLoading;
    @BindView(R.id.tvDeviceName)
    public AppCompatTextView tvDeviceName;
    @BindView(R.id.tvStatus)
    public AppCompatTextView tvStatus;
    @BindView(R.id.rbK58)
    public RadioButton rbK58;
    @BindView(R.id.rbK80)
    public RadioButton rbK80;
    @BindView(R.id.lnPrintDemo)
    public View lnPrintDemo;
    @BindView(R.id.lnAddPrint)
    public View lnAddPrint;
    @BindView(R.id.lnDevice)
    public View lnDevice;
    /**
     * onActivityResult retries on REQUEST_CODE_LOCATION and REQUEST_ENABLE_BT, and
     * onRequestPermissionsResult retries on REQUEST_CODE_ASK_PERMISSION.
     */
    public final int REQUEST_CODE_LOCATION = 1221;
    public final int REQUEST_CODE_ASK_PERMISSION = 1222;
    public final int REQUEST_ENABLE_BT = 1223;

    /**
     * Returns true only when neither fine nor coarse location is denied (-1 is
     * PackageManager.PERMISSION_DENIED). Below Android 6.0 there are no runtime permissions, and a
     * thrown exception is logged; both cases fall through to true.
     */
    private boolean checkLocationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int fineLocationPermissionStatus = getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                int coarseLocationPermissionStatus = getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

                return (fineLocationPermissionStatus != -1 && coarseLocationPermissionStatus != -1);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * isConnected enables the demo print row and makes testConnection only show the status; while
     * isConnectInProgress is true, testConnection does not start another connect.
     */
    public boolean isConnected = false;
    public boolean isConnectInProgress = false;

    public BluetoothDeviceSettingFragment() {

    }

    /**
     * The flag is a plain field, not a fragment argument, so a fragment the system recreates
     * through the empty constructor starts with isConnected false.
     */
    public static BluetoothDeviceSettingFragment newInstance(boolean isConnected) {
        BluetoothDeviceSettingFragment fragment = new BluetoothDeviceSettingFragment();
        fragment.isConnected = isConnected;
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bluetooth_device_setting;
    }

    /**
     * Besides enabling or disabling the row, it swaps the background and text color so the
     * disabled state is visible; the row's click listener also checks isConnected.
     */
    public final void setViewPrintDemo(boolean isEnable) {
        if (isEnable) {
            lnPrintDemo.setEnabled(true);
            lnPrintDemo.setBackgroundResource(R.drawable.selector_item_click);
            tvPrintDemo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        } else {
            lnPrintDemo.setEnabled(false);
            lnPrintDemo.setBackgroundResource(R.color.colorBackgroundTicket50);
            tvPrintDemo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        }
    }

    /**
     * With isShowLoading true only the spinner shows and isSuccess is ignored; otherwise the
     * spinner hides and tvStatus shows. Example: showHideLoading(false, false) shows the
     * disconnected text in red.
     */
    public final void showHideLoading(boolean isShowLoading, boolean isSuccess) {
        if (!isShowLoading) {
            ivLoading.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            if (isSuccess) {
                tvStatus.setText(R.string.connected);
                tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            } else {
                tvStatus.setText(R.string.disconnected);
                tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            }
        } else {
            tvStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
        }

    }

    /**
     * When already connected, no connect is attempted; otherwise a BluetoothConnectCallback bound
     * to this fragment receives the outcome of printerBusiness.connect.
     */
    private void testConnection() {
        if (isConnected) {
            showHideLoading(false, true);
        } else if (!isConnectInProgress) {
            MEInvoiceApplication.printerBusiness.connect(new BluetoothConnectCallback(this));
        }
    }

    /**
     * Order matters: permission first, then (Android 10+) location service on, then connect. A
     * denied permission triggers a request whose result calls back here once it is granted.
     */
    public void checkPermissionAndStart() {
        try {
            // Below Android 6.0 there is no runtime permission to ask for, so it goes straight to
            // testConnection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkLocationPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10+ needs location services turned on to scan for Bluetooth devices
                        final LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                        // Starts false so that a provider lookup that throws counts as GPS off and
                        // shows the dialog.
                        boolean gps_enabled = false;
                        try {
                            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!gps_enabled) {
                            DialogRequestPermission dialogRequestPermission = new DialogRequestPermission();
                            // The dialog asks the user to turn on location, with a listener that
                            // is given this fragment.
                            dialogRequestPermission.setTextContent(getString(R.string.request_location_bluetooth)).setListener(new BluetoothDeviceSettingLocationPermissionListener(this)).show(getChildFragmentManager());
                        } else {
                            testConnection();
                        }
                    } else {
                        testConnection();
                    }
                } else {
                    String[] permission = {android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    // The result arrives in onRequestPermissionsResult, which calls this method
                    // again only if both permissions are then granted.
                    requestPermissions(permission, REQUEST_CODE_ASK_PERMISSION);
                }
            } else {
                testConnection();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        // These are set before the listeners below are attached, so restoring the state does not
        // write the setting back. Any stored code other than K58 shows as K80.
        rbK58.setChecked(MEInvoiceApplication.getInstance().getPrintSetting().getPrinterType() == PrinterType.K58.codeInt);
        rbK80.setChecked(!rbK58.isChecked());

        setViewPrintDemo(isConnected);
        // A connect attempt and the device name only happen when a printer is saved.
        if (MEInvoiceApplication.getInstance().getPrintSetting().getPrinter() != null) {
            checkPermissionAndStart();
            tvDeviceName.setText(MEInvoiceApplication.getInstance().getPrintSetting().getPrinter().getPrinterName());
        }
        // Each click listener first passes the clicked view to MISACommon.disableView before
        // acting.
        ivBack.setOnClickListener(view1 -> {
            MISACommon.disableView(view1);
            getActivity().onBackPressed();
        });
        lnDevice.setOnClickListener(view1 -> {
            MISACommon.disableView(view1);
            checkPermissionAndStart();
        });
        lnPrintDemo.setOnClickListener(view1 -> {
            MISACommon.disableView(view1);
            if (isConnected) {
                TestPrintTicketActivity.startNewActivity(getActivity());
            }
        });
        // The cast ties this fragment to BluetoothSetupActivity as host; the chooser is added on
        // top with a back stack entry, so Back returns here.
        lnAddPrint.setOnClickListener(view1 -> {
            MISACommon.disableView(view1);
            ((BluetoothSetupActivity) getActivity()).addFragment(new ChooseBluetoothDeviceFragment(), true);
        });
        // Only the button that becomes checked writes the printer type; the callback for the
        // button being unchecked does nothing.
        rbK58.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MEInvoiceApplication.getInstance().getPrintSetting().setPrinterType(PrinterType.K58.codeInt);
            }
        });
        rbK80.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MEInvoiceApplication.getInstance().getPrintSetting().setPrinterType(PrinterType.K80.codeInt);
            }
        });

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The whole check chain reruns whatever the resultCode is, so a user who declined sees the
        // prompts again.
        if (requestCode == REQUEST_CODE_LOCATION || requestCode == REQUEST_ENABLE_BT) {
            try {
                checkPermissionAndStart();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        // This ends the shared printer connection when the screen is destroyed, before
        // unregistering from EventBus.
        MEInvoiceApplication.printerBusiness.disconnect();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CheckBluetoothDeviceEvent event) {
        // This resets to disconnected and disables demo print, then reruns the whole permission
        // and connect sequence.
        isConnected = false;
        setViewPrintDemo(isConnected);
        checkPermissionAndStart();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This rereads the actual permission state instead of grantResults, so a grant of only one
        // of the two permissions does not restart.
        if (requestCode == REQUEST_CODE_ASK_PERMISSION && checkLocationPermission()) {
            checkPermissionAndStart();
        }
    }

    @Subscribe
    public void onEvent(EventChangeSettingPrinter event) {
        // Any exception, such as a null saved printer, is only printed, so the flags may already
        // be set when the UI update fails.
        try {
            isConnected = true;
            setViewPrintDemo(isConnected);
            showHideLoading(false, true);
            tvDeviceName.setText(MEInvoiceApplication.getInstance().getPrintSetting().getPrinter().getPrinterName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
