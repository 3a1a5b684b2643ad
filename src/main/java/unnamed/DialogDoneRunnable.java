/*
 * Runnable that reaches through the callback to its fragment's dialog and calls the dialog's
 * done-service method.
 */
package unnamed;

public class DialogDoneRunnable implements Runnable {
    public final CheckEsignApproveStatusCallback callback;

    public DialogDoneRunnable(CheckEsignApproveStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.dialog.callServiceDone();
    }
}
