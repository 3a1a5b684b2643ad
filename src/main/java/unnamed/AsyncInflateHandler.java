/*
 * Handles inflate messages: the request in msg.obj is run through mInflater.inflate on this
 * handler's thread when its d is still null, then passed to the callback in e and handed to
 * mInflateThread.b.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

public class AsyncInflateHandler implements Handler.Callback {
    public final AsyncLayoutInflater inflater;

    public AsyncInflateHandler(AsyncLayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AsyncLayoutInflater.b request = (AsyncLayoutInflater.b) msg.obj;
        if (request.d == null) {
            request.d = inflater.mInflater.inflate(
                    request.c, request.b, false);
        }
        request.e.onInflateFinished(
                request.d, request.c, request.b);
        inflater.mInflateThread.b(request);
        // Returning true marks the message as handled.
        return true;
    }
}
