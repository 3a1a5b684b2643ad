package vn.com.cyretro.meticket.controller.qrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

import unnamed.PreviewFrameCallback;

/**
 * Single owner of the device camera (the old android.hardware.Camera API) for the QR scanner.
 * init creates the instance once; openDriver opens the camera on a surface, and requestPreviewFrame
 * hands the next preview frame (NV21) to a handler for decoding.
 */
public final class CameraManager {

    /**
     * Set once by init and never cleared.
     */
    private static CameraManager cameraManager;

    public final Context context;
    public Camera camera;
    /**
     * True between startPreview and stopPreview, so each of them acts only once per cycle.
     */
    public boolean previewing;

    /**
     * Handler and message id that the next preview frame goes to. Cleared once a frame is sent,
     * so each request delivers exactly one frame.
     */
    private Handler previewHandler;
    private int previewMessage;

    /**
     * Delivers one frame per request: previewHandler is cleared before sending, so frames arriving
     * before the next request are dropped.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler = previewHandler;
            // With no pending request or no frame buffer, the frame is dropped and the request
            // stays open.
            if (handler == null || data == null) {
                return;
            }
            previewHandler = null;
            // The frame size comes from the camera that delivered it, so the decoder reads the
            // frame with the size it was captured at.
            Camera.Size size = (camera != null ? camera : CameraManager.this.camera).getParameters().getPreviewSize();
            // arg1 and arg2 carry width and height, and obj carries the NV21 bytes, which is the
            // order DecodeHandler reads them in.
            handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
        }
    };

    public final PreviewFrameCallback frameCallback = new PreviewFrameCallback(this);

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared instance on first use; later calls keep it.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            // Only the application context is kept, so the shared instance never holds on to an
            // activity.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    /**
     * Null until init has run.
     */
    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera (if not already open) and shows its preview on the given surface.
     *
     * @throws IOException when no camera can be opened or the surface cannot be used
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() returns null on a device with no back-facing camera, and that case is
            // turned into an IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("Camera not found");
            }
            // The scanner screen is portrait; the camera sensor is landscape.
            camera.setDisplayOrientation(90);
        }
        // This runs on every call, so a new surface replaces the old one while the camera stays
        // open.
        camera.setPreviewDisplay(holder);
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            // The preview is stopped before release, and the field is cleared because a released
            // camera must not be used again.
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The one-shot callback is removed before stopping, so no frame arrives after the
            // preview ends.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        // This runs even when the preview was already stopped, so a pending frame request never
        // survives a stop.
        frameCallback.setHandler(null, 0);
    }

    /**
     * Sends the next preview frame to the handler as message {@code message}, with the frame
     * width in arg1, its height in arg2 and the NV21 bytes in obj.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        // While the preview is off, this does nothing and the handler receives no message at all.
        if (camera != null && previewing) {
            frameCallback.setHandler(handler, message);
            // A one-shot callback delivers a single frame and must be set again for each further
            // frame.
            camera.setOneShotPreviewCallback(frameCallback);
        }
    }

    /**
     * Turns the torch on or off. Does nothing while the camera is closed.
     */
    public void setFlashLight(boolean on) {
        if (camera == null) {
            return;
        }
        // setParameters throws a RuntimeException if the device rejects the flash mode.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
