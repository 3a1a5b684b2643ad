/*
 * Runnable that delivers a stored failure to the pair's callback, along with its call, on whatever
 * thread runs it.
 */
package unnamed;

public class FailureNotifier implements Runnable {

    public final CallbackCallPair callbackPair;

    public final Throwable error;

    public FailureNotifier(CallbackCallPair call, Throwable error) {
        this.callbackPair = call;
        this.error = error;
    }

    @Override
    public void run() {
        callbackPair.callback.onFailure(callbackPair.call, error);
    }
}
