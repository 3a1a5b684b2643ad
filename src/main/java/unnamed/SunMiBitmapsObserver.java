package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.observers.DisposableObserver;

import vn.com.cyretro.printerlib.interfaces.IPrintCallback;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

/**
 * Reports the end of SunMiPrintDriver.printBitmaps on the main thread: the emitted value is the
 * last error message, and success tells whether every page went through.
 */
public class SunMiBitmapsObserver extends DisposableObserver<String> {
    public final SunMiPrintDriver driver;
    public final AtomicBoolean success;
    public final IPrintCallback listener;

    public SunMiBitmapsObserver(SunMiPrintDriver driver, AtomicBoolean success, IPrintCallback listener) {
        this.driver = driver;
        this.success = success;
        this.listener = listener;
    }

    @Override
    public void onNext(String errMsg) {
        // Without a listener, the result is dropped.
        if (listener == null) {
            return;
        }
        // The outcome comes from the shared flag; errMsg is passed on only when the flag is false.
        if (success.get()) {
            listener.printSuccess(driver.mIpAddress);
        } else {
            listener.printError(driver.mIpAddress, errMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listener == null) {
            return;
        }
        // A stream failure is reported with the throwable's message, which may be null.
        listener.printError(driver.mIpAddress, e.getMessage());
    }

    /**
     * Nothing to do here: the result is already reported from onNext.
     */
    @Override
    public void onComplete() {
    }
}
