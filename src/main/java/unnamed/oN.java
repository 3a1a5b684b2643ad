package unnamed;

import androidx.annotation.NonNull;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * App-wide uncaught-exception handler: logs the error, then hands it to the handler that was in
 * place before, so the process still ends as usual.
 */
public class oN implements Thread.UncaughtExceptionHandler {
    public final MEInvoiceApplication application;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public oN(MEInvoiceApplication application) {
        this.application = application;
        // Read when this is constructed: whichever handler is the default at that moment is the
        // one chained to.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        MISACommon.handleException(throwable);
        // With no earlier handler, the error is only logged here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
