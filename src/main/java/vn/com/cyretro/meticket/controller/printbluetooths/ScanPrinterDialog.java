/*
 * Lets the user discover nearby Bluetooth devices in a dialog and hands the chosen printer to a
 * listener. onCreate registers a broadcast receiver for Bluetooth state, discovery and bond
 * events, and onDestroy unregisters it. initView runs the permission check, which either requests
 * the location permissions or starts discovery. A permission result, or an activity result
 * carrying the location request code, re-enters that check. Accepting passes mDevice to the
 * ICompleteScanDivice listener and dismisses the dialog, and onPause cancels any discovery still
 * running.
 */
package vn.com.cyretro.meticket.controller.printbluetooths;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BluetoothDeviceComparator;
import unnamed.PrinterScanReceiver;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.Printer;
import vn.com.cyretro.printerlib.interfaces.IScanTaskCallback;
import vn.com.cyretro.printerlib.star.StarPrinterInfo;

public class ScanPrinterDialog extends DialogFragment implements View.OnClickListener, IScanTaskCallback<List<StarPrinterInfo>> {
    public  LinearLayout btn_title_dialog_close;
    public  TextView tv_dialog_title;
    public ListView lvListDevice;
    public TextView tvStatus;
    /**
     * Receives the chosen printer on accept; if it is null, accepting only closes the dialog.
     */
    public ICompleteScanDivice mICompleteScanDevice;
    public View icon;
    public View process;
    public View layoutScanIP;

    /**
     * Printer passed to the listener on accept; it stays null unless something sets it, and then
     * no callback fires.
     */
    public Printer mDevice;
    public ArrayList<Printer> mDeviceList = new ArrayList<Printer>();
    public BluetoothAdapter mBluetoothAdapter;

    /**
     * The Constant REQUEST_CODE_LOCATION.
     */
    public final int REQUEST_CODE_LOCATION = 1221;
    /**
     * The Constant REQUEST_CODE_ASK_PERMISSION.
     */
    public final int REQUEST_CODE_ASK_PERMISSION = 1222;

    /** The m adapter. */
    public AdapterPrinter mAdapter;

    public static interface  ICompleteScanDivice {
        public void onSucces(Printer mDevice);
    }
    /**
     * Once this is set, startScanPrinter will not call startDiscovery again until the flag is
     * false.
     */
    public boolean isScanningPrinter = false;
    /**
     * Checks whether the location permissions are granted.
     */
    private boolean checkLocationPermission() {
        // Below Android M permissions are granted at install, so true is returned. From M on,
        // neither fine nor coarse location may be DENIED. Any exception is reported and the check
        // answers true.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED)
                        && (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED)) {
                    return true;
                }
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    private void clickButtonAccept() {
        try {
            // The listener is called only when both it and a chosen device exist; the dialog is
            // dismissed either way.
            if (mICompleteScanDevice != null && this.mDevice != null) {
                mICompleteScanDevice.onSucces(this.mDevice);
            }
            this.dismiss();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static ScanPrinterDialog newInstance() {
        ScanPrinterDialog f = new ScanPrinterDialog();
        return f;
    }

    private void sortPrinter(List<BluetoothDevice> devices) {
        try {
            // Sorts the given list in place with a comparator that receives this dialog.
            Collections.sort(devices, new BluetoothDeviceComparator(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void startScanPrinter() {

        try {
            // With no Bluetooth adapter there is no scan and no change to the progress views.
            if (mBluetoothAdapter == null)
                return;
            if (!isScanningPrinter) {//Chua bat dau quet thì start scan
                // Swaps the idle icon for the progress view before discovery starts; either view
                // may be missing.
                if (icon != null) icon.setVisibility(View.INVISIBLE);
                if (process != null) process.setVisibility(View.VISIBLE);
                isScanningPrinter = true;
                mBluetoothAdapter.startDiscovery();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public void checkPermissionAndStart() {
        try {
            // Below M scanning starts at once. From M the location permissions are checked, and
            // from Q the GPS provider must also be on; if it is off, nothing starts and no prompt
            // appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkLocationPermission()) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        LocationManager lm = (LocationManager) this.getContext().getSystemService(Context.LOCATION_SERVICE);
                        boolean isGpsEnable = false;

                        try {
                            // If the provider query throws, isGpsEnable stays false, so scanning
                            // does not start.
                            isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                        }
                        if(!isGpsEnable){
                        }
                        else{
                            startScanPrinter();
                        }
                    }else{
                        startScanPrinter();
                    }
                } else {
                    String[] permissionsLocation = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    // The result comes back in onRequestPermissionsResult, which calls this method
                    // again once the permissions are granted.
                    this.requestPermissions(permissionsLocation, REQUEST_CODE_ASK_PERMISSION);
                }
            } else
                startScanPrinter();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION) {
            try {
                // Re-runs the full check after the location request returns, whatever its result
                // code.
                checkPermissionAndStart();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Accepts every device, so no Bluetooth device is filtered out as a non-printer.
     */
    public boolean checkDeviceIsPrinter(BluetoothDevice bd) {
        return true;
    }

    /**
     * Created with this dialog, registered in onCreate and unregistered in onDestroy, so each
     * dialog instance registers it once.
     */
    public BroadcastReceiver mReceiver = new PrinterScanReceiver(this);


    public int getDialogWidth()
    {
        // Tablets get half the screen width, phones 96%. For example, 1080 px gives 540 on a
        // tablet and 1036 on a phone, because the cast drops the fraction.
        int dialogWidth = 0;
        if(getResources().getBoolean(R.bool.isTab)) {
            dialogWidth = (int) (0.5 * getResources().getDisplayMetrics().widthPixels);
        }else{
            dialogWidth = (int) (0.96 * getResources().getDisplayMetrics().widthPixels);
        }
        return dialogWidth;
    }

    public String getTAG() {
        return ScanPrinterDialog.class.getSimpleName();
    }
    public int getLayout()
    {
        return R.layout.dialog_scan_printer;
    }
    /**
     * Both buttons report to this dialog's onClick, and the permission check runs here, so
     * scanning can begin as soon as the view is set up.
     */
    public void initView(View pView) {
        Button btnCancel = (Button) pView.findViewById(R.id.dialog_key_btnCancel);
        btnCancel.setOnClickListener(this);
        Button btnAccept = (Button) pView.findViewById(R.id.dialog_key_btnAccept);
        btnAccept.setOnClickListener(this);
        checkPermissionAndStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Null on a device without Bluetooth, which makes startScanPrinter return early.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // Listen for Bluetooth state, discovery and bond events
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            // Don't forget to unregister the receiver.
            getActivity().registerReceiver(mReceiver, filter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; both go through the hosting activity.
        getActivity().unregisterReceiver(mReceiver);
    }

    @Override
    public void onPause() {
        // Discovery belongs to the shared adapter, so it is stopped here rather than left running
        // after the dialog pauses.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        if (requestCode == REQUEST_CODE_ASK_PERMISSION && checkLocationPermission()) {
            // Continues only when the permissions were granted; a denial ends the request.
            checkPermissionAndStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view,@Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must be set before accept for the chosen printer to be delivered.
     */
    public void setICompleteScanDevice(ICompleteScanDivice pICompleteScanDevice){
        this.mICompleteScanDevice = pICompleteScanDevice;
    }


    public final void updateViewStatusScanDone() {
    }

    @Override
    public void onScanDone(List<StarPrinterInfo> result) {
        try {
            // An empty result does nothing; a null one throws and reaches the handler below.
            if (!result.isEmpty()) {
                for (StarPrinterInfo starPrinterInfo : result) {
                    // Looks for a listed printer whose address equals the port name and whose name
                    // equals the model name, stopping at the first match.
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        if (TextUtils.equals(mDeviceList.get(i).getPrinterAddress(), starPrinterInfo.getPortName())
                                && TextUtils.equals(mDeviceList.get(i).getPrinterName(), starPrinterInfo.getModelName())) {
                            break;
                        }
                    }
                }
                updateViewStatusScanDone();
            }
        }
        catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
