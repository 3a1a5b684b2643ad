package unnamed;

import vn.com.cyretro.printerlib.interfaces.IPrintCallback;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

import woyou.aidlservice.jiuiv5.ICallback;

/**
 * Result callback handed to the SunMi service with each command; passes the outcome on to the
 * print listener, if any, under the driver's placeholder address.
 */
public class SunMiCallbackStub extends ICallback.Stub {
    public final SunMiPrintDriver driver;
    public final IPrintCallback listener;

    public SunMiCallbackStub(SunMiPrintDriver driver, IPrintCallback listener) {
        this.driver = driver;
        this.listener = listener;
    }

    @Override
    public void onRunResult(boolean isSuccess) {
        // Without a listener, nothing is reported.
        if (listener != null) {
            if (isSuccess) {
                listener.printSuccess(driver.mIpAddress);
            } else {
                // The service gives no reason for this failure, so the error carries no text.
                listener.printError(driver.mIpAddress, "");
            }
        }
    }

    @Override
    public void onRaiseException(int code, String msg) {
        // The code is dropped; only the message reaches the listener.
        if (listener != null) {
            listener.printError(driver.mIpAddress, msg);
        }
    }
}
