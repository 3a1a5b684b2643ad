package vn.com.cyretro.meticket.controller.qrcode.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;

import vn.com.cyretro.meticket.controller.qrcode.camera.CameraManager;

/**
 * Runs the scan loop on the main thread: starts the preview, asks the camera for one frame at a
 * time, has it decoded on a background thread, and hands a decoded code to the listener. After a
 * code is found no more frames are requested until restartPreviewAndDecode.
 */
public final class CaptureActivityHandler extends Handler {

    public static final int MSG_DECODE = 1;
    public static final int MSG_DECODE_SUCCEEDED = 2;
    public static final int MSG_DECODE_FAILED = 3;
    public static final int MSG_QUIT = 4;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final IListenerQRScan listener;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private State state;

    public CaptureActivityHandler(Activity activity, IListenerQRScan listener) {
        // Bound to the main looper, so handleMessage and resultSuccess run on the main thread
        // whichever thread creates this handler.
        super(Looper.getMainLooper());
        this.listener = listener;
        // Decoding gets its own thread so that a slow frame never blocks the main thread.
        decodeThread = new HandlerThread("QrCodeDecodeThread");
        decodeThread.start();
        decodeHandler = new DecodeHandler(this, decodeThread.getLooper());
        // The state starts as SUCCESS only so that restartPreviewAndDecode below passes its check
        // and requests the first frame.
        state = State.SUCCESS;
        // This needs CameraManager.init to have run, or get returns null, and it needs the camera
        // to be open.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_DECODE_SUCCEEDED:
                // Only the first result after a restart is reported; results that arrive while in
                // SUCCESS or DONE are dropped.
                if (state == State.PREVIEW) {
                    state = State.SUCCESS;
                    listener.resultSuccess((Result) message.obj);
                }
                break;
            case MSG_DECODE_FAILED:
                // Nothing found in that frame: ask for the next one.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, MSG_DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread, and drops any result still queued.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // The decode thread handles MSG_QUIT by quitting its own looper, which ends that thread.
        Message.obtain(decodeHandler, MSG_QUIT).sendToTarget();
        try {
            // Waits at most 500 ms; if a decode is still running, quitting carries on without it.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Replies the decode thread posted before it stopped are discarded, so none reach the
        // listener after quitting.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * Starts scanning again after a code was handed over.
     */
    public void restartPreviewAndDecode() {
        // Does nothing while already scanning or after quitSynchronously.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    /**
     * Receives each decoded QR code, on the main thread.
     */
    public interface IListenerQRScan {
        void resultSuccess(Result result);
    }
}
