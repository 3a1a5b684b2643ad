/*
 * Lets the user pick a nearby Bluetooth printer. initView registers mReceiver, binds the list to
 * mDeviceList and runs checkPermissionAndStart, which only reaches startScanPrinter once location
 * permission is granted, the GPS provider is on (API 29 and up) and the adapter is enabled. Each
 * failed check asks the user, and the answer comes back through onRequestPermissionsResult or
 * onActivityResult, which either re-run the chain or leave the screen. Tapping a row starts a
 * PrinterBusiness connect whose callback holds this fragment, and setupDone decides where to go
 * afterwards.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.PrinterConnectCallback;
import unnamed.BluetoothStateReceiver;
import unnamed.LocationPermissionListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.printbluetooths.AdapterPrinter;
import vn.com.cyretro.meticket.controller.printbluetooths.PrinterBusiness;
import vn.com.cyretro.meticket.controller.qrcode.DialogRequestPermission;
import vn.com.cyretro.meticket.entity.Printer;
import vn.com.cyretro.meticket.event.EventChangeSettingPrinter;

/**
 * File:  ChooseBluetoothDeviceFragment
 * Description: Choose bluetooth device
 */
public class ChooseBluetoothDeviceFragment extends BaseFragment {

    /**
     * While true, onChooseDevice starts no new connection and only redraws the tapped row.
     */
    public boolean isConnecting = false;

    @BindView(R.id.rvData)
    public RecyclerView rvData;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tvMessage)
    public AppCompatTextView tvMessage;
    @BindView(R.id.tvScanAgain)
    public AppCompatTextView tvScanAgain;
    @BindView(R.id.ivNoDevice)
    public AppCompatImageView ivNoDevice;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.ivLoading)
    public AppCompatImageView ivLoading;
    @BindView(R.id.ivLoadingInProgress)
    public AppCompatImageView ivLoadingInProgress;
    @BindView(R.id.rlMessage)
    public View rlMessage;
    @BindView(R.id.tvTitleToolbar)
    public TextView tvTitleToolbar;

    /**
     * The request codes differ so the result handlers can tell the prompts apart: onActivityResult
     * acts on REQUEST_CODE_LOCATION and REQUEST_ENABLE_BT, onRequestPermissionsResult on
     * REQUEST_CODE_ASK_PERMISSION.
     */
    public final int REQUEST_CODE_LOCATION = 1221;
    public final int REQUEST_CODE_ASK_PERMISSION = 1222;
    public final int REQUEST_ENABLE_BT = 1223;

    //Variable device bluetooth
    public boolean isScanningPrinter = false;   //Check Device is scanning
    public AdapterPrinter mAdapter;
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Set once in initView from whether a printer is already saved; setupDone uses it to choose
     * between going back and opening the device-setting step.
     */
    public boolean hasOldDevice = false;
    /**
     * Given to mAdapter and read by setViewLoading; startScanPrinter clears it before every scan.
     */
    public ArrayList<Printer> mDeviceList = new ArrayList<>();
    /**
     * A connect needs an enabled adapter (checkBluetoothEnable may show the system enable prompt
     * instead) and no connection in progress.
     */
    public AdapterPrinter.OnChooseDevice onChooseDevice = printer -> {
        if (checkBluetoothEnable() && !isConnecting) {
            ivLoadingInProgress.setVisibility(View.INVISIBLE);
            PrinterBusiness printerBusiness = new PrinterBusiness(printer);
            printerBusiness.connect(new PrinterConnectCallback(ChooseBluetoothDeviceFragment.this,
                    printerBusiness, printer));
        } else {
            // indexOf matches with Printer.equals and gives -1 when the printer is gone from the
            // list, and then nothing is redrawn.
            int index = mDeviceList.indexOf(printer);
            if (index > -1) {
                mAdapter.notifyItemChanged(index);
            }
        }
    };

    //Receiver handle bluetooth device events
    public BroadcastReceiver mReceiver = new BluetoothStateReceiver(this);

    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_choose_bluetooth_device;
    }

    @Override
    public String getTAG() {
        return null;
    }

    /**
     * Check bluetooth enable
     */
    private boolean checkBluetoothEnable() {
        // A null default adapter means the device has no Bluetooth, so false comes back with no
        // prompt. When the adapter is off, the enable request opens and false comes back; the
        // answer reaches onActivityResult, where RESULT_OK re-runs checkPermissionAndStart.
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            } else {
                return true;
            }
        }
        return false;
    }


    /***
     * Check location permission for scan device
     */
    private boolean checkLocationPermission() {
        try {
            // Below API 23 this returns true. From 23 it needs both fine and coarse location
            // granted, and either one denied gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean permissionAccessFineLocationApproved =
                        getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED &&
                                getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED;
                if (permissionAccessFineLocationApproved) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return true;
    }

    @Override
    public void initView(View view) {
        try {
            //Init variable
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Listens for the adapter turning on or off, each found device, discovery start and
            // finish, and bond-state changes.
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            getActivity().registerReceiver(mReceiver, filter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        hasOldDevice = MEInvoiceApplication.getInstance().getPrintSetting().getPrinter() != null;

        mAdapter = new AdapterPrinter(getContext(), mDeviceList, onChooseDevice);
        rvData.setAdapter(mAdapter);
        rvData.addItemDecoration(new BluetoothDeviceItemDecoration(getResources().getDimensionPixelSize(R.dimen.size_1dp)));
        checkPermissionAndStart();

        ivBack.setOnClickListener(v -> getActivity().onBackPressed());

        tvScanAgain.setOnClickListener(v -> checkPermissionAndStart());

    }


    /***
     * Check permission and start scan bluetooth device
     */

    public void checkPermissionAndStart() {
        try {
            //Check update api>23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Check permission for location
                if (checkLocationPermission()) {
                    //check update for api>29
                    if (Build.VERSION.SDK_INT >= 29) {
                        // From API 29 the GPS provider must also be on. If it is off,
                        // DialogRequestPermission is shown, with a listener that holds this
                        // fragment.
                        LocationManager locationManager = (LocationManager) getContext()
                                .getSystemService(Context.LOCATION_SERVICE);
                        boolean gps_enabled = false;
                        try {
                            // If isProviderEnabled throws, gps_enabled stays false and the dialog
                            // shows as if GPS were off.
                            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (!gps_enabled) {
                            new DialogRequestPermission()
                                    .setTextContent(getString(R.string.request_location_bluetooth))
                                    .setListener(new LocationPermissionListener(ChooseBluetoothDeviceFragment.this))
                                    .show(getChildFragmentManager());
                        } else {
                            startScanPrinter();
                        }
                    } else {
                        startScanPrinter();
                    }

                } else {
                    // Both the grant and the denial come back through onRequestPermissionsResult,
                    // which calls checkPermissionAndStart again on a grant and closes the screen
                    // on a denial.
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_ASK_PERMISSION);
                }
            } else {
                startScanPrinter();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK re-runs the whole chain, so any check that still fails prompts again. Any
        // other result closes the screen.
        if (requestCode == REQUEST_CODE_LOCATION || requestCode == REQUEST_ENABLE_BT) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    checkPermissionAndStart();
                } else {
                    getActivity().onBackPressed();
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /***
     * Set view state loading data from bluetooth device
     *
     * @param isLoading: state loading device data
     */

    public final void setViewLoading(boolean isLoading) {
        // Example: startScanPrinter clears the list and passes true, so the panel shows the
        // spinner and the scanning text. If the list is still empty when false is passed, the
        // no-device image and tvScanAgain show instead. With at least one device in the list, the
        // flag is ignored and the list and its title show.
        if (mDeviceList.isEmpty()) {
            rlMessage.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
            if (isLoading) {
                ivLoading.setVisibility(View.VISIBLE);
                ivNoDevice.setVisibility(View.INVISIBLE);
                tvScanAgain.setVisibility(View.INVISIBLE);
                tvMessage.setText(R.string.scanning);
            } else {
                ivLoading.setVisibility(View.INVISIBLE);
                ivNoDevice.setVisibility(View.VISIBLE);
                tvScanAgain.setVisibility(View.VISIBLE);
                tvMessage.setText(R.string.scanning_no_device);
            }
        } else {
            rlMessage.setVisibility(View.INVISIBLE);
            rvData.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitleToolbar.setText(R.string.setting_bluetooth_choose_device);
        }
    }

    public final void updateViewStatusScanDone() {
    }

    /**
     * Check bluetooth address have format like a printer
     *
     * @param bluetoothDevice
     * @return check bluetooth is a printer
     */
    public boolean checkDeviceIsPrinter(BluetoothDevice bluetoothDevice) {
        // Needs a non-null device whose address is not the literal below (in any letter case) and
        // whose major class is IMAGING, UNCATEGORIZED or MISC. For example, a phone (major class
        // PHONE) is rejected.
        return bluetoothDevice != null &&
                !bluetoothDevice.getAddress().equalsIgnoreCase("00:11:22:33:44:55") &&
                (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING ||
                        bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.UNCATEGORIZED ||
                        bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.MISC);
    }

    /**
     * Start scan device nearby
     */
    private void startScanPrinter() {
        try {
            // isScanningPrinter stops a second startDiscovery while a scan is marked as running.
            // The list is cleared before setViewLoading(true) so that its empty branch shows the
            // spinner.
            if (mBluetoothAdapter != null && !isScanningPrinter) {
                if (checkBluetoothEnable()) {
                    isScanningPrinter = true;
                    mDeviceList.clear();
                    setViewLoading(true);
                    // This only starts the scan; found devices arrive later as ACTION_FOUND
                    // broadcasts to mReceiver.
                    mBluetoothAdapter.startDiscovery();
                    tvTitleToolbar.setText(R.string.setting_bluetooth_device);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Discovery is cancelled each time the screen leaves the foreground.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_PERMISSION) {
            // Permission state is read again rather than taken from grantResults, so anything
            // short of both location permissions counts as a denial and closes the screen.
            if (checkLocationPermission()) {
                checkPermissionAndStart();
            } else {
                getActivity().onBackPressed();
            }
        }
    }

    /***
     * Setup done go to the bluetooth setting device
     */
    public final void setupDone() {
        // With a saved printer, the change is posted on EventBus and the screen closes. Otherwise
        // the host, which must be a BluetoothSetupActivity or the cast fails, swaps in
        // BluetoothDeviceSettingFragment.newInstance(true).
        if (hasOldDevice) {
            EventBus.getDefault().post(new EventChangeSettingPrinter());
            getActivity().onBackPressed();
        } else {
            ((BluetoothSetupActivity) getActivity())
                    .replaceFragment(BluetoothDeviceSettingFragment.newInstance(true), false);
        }
    }
}
