package vn.com.cyretro.meticket.controller.qrcode.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Decodes preview frames on the decode thread and reports each outcome to the scan loop on the
 * main thread.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivityHandler captureHandler;
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Once false, every later message is ignored.
     */
    private boolean running = true;

    DecodeHandler(CaptureActivityHandler captureHandler, Looper looper) {
        super(looper);
        this.captureHandler = captureHandler;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case CaptureActivityHandler.MSG_DECODE:
                // arg1 is the frame width and arg2 the height, as CameraManager sends them.
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case CaptureActivityHandler.MSG_QUIT:
                running = false;
                // Ends the decode thread's loop, which is the thread quitSynchronously joins.
                Looper.myLooper().quit();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the luminance (Y) plane of an NV21 frame of the given size and looks for a QR code in
     * the whole frame.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame, offset 0,0 and not mirrored, so it covers the first
            // width * height bytes, the Y plane of an NV21 frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // no code in this frame
        } finally {
            // Clears the reader's state between frames, whether or not decoding succeeded.
            reader.reset();
        }
        // Each frame gets exactly one reply, success or failure, which is what keeps the scan loop
        // asking for frames.
        if (result != null) {
            Message.obtain(captureHandler, CaptureActivityHandler.MSG_DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(captureHandler, CaptureActivityHandler.MSG_DECODE_FAILED).sendToTarget();
        }
    }
}
