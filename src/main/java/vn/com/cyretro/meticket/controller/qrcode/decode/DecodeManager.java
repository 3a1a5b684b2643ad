package vn.com.cyretro.meticket.controller.qrcode.decode;

import android.app.AlertDialog;
import android.content.Context;

import unnamed.CameraRefreshDialogListener;

import vn.com.cyretro.meticket.R;

/**
 * Messages shown by the QR scanner.
 */
public class DecodeManager {

    /**
     * Tells the user the scanned code could not be read; closing the message restarts the camera
     * through the listener.
     */
    public void showCouldNotReadQrCodeFromScanner(Context context, final OnRefreshCameraListener listener) {
        // The dialog cannot be cancelled, so the button is the only way to close it, and that
        // button triggers the camera refresh.
        new AlertDialog.Builder(context)
                .setMessage(R.string.qr_code_could_not_read_qr_code_from_scanner)
                .setPositiveButton(R.string.close, new CameraRefreshDialogListener(this, listener))
                .setCancelable(false)
                .show();
    }

    public interface OnRefreshCameraListener {
        void refresh();
    }
}
