/*
 * Camera preview callback that passes a single frame to the Handler registered through setHandler.
 * For each frame it reads the current preview size and sends a message carrying the what code, the
 * width and height as arg1 and arg2, and the raw bytes as obj.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import vn.com.cyretro.meticket.controller.qrcode.camera.CameraManager;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public static final String TAG = "Pba";

    public final CameraManager cameraHolder;
    public Handler handler;
    public int what;

    public PreviewFrameCallback(CameraManager cameraHolder) {
        this.cameraHolder = cameraHolder;
    }

    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = cameraHolder.camera.getParameters().getPreviewSize();

        if (handler != null) {
            Message message = handler.obtainMessage(what, size.width, size.height, data);
            message.sendToTarget();
            // The handler is cleared after one send, so later frames are only logged until
            // setHandler is called again.
            handler = null;
        } else {
            Log.v(TAG, "no handler callback.");
        }
    }
}
