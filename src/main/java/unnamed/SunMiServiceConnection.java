/*
 * Keeps SunMiPrintDriver's state in step with the binding to the printer service. On connect it
 * clears the connecting flag, starts a fresh byte buffer, wraps the binder in the service
 * interface, sets alignment 1, and reports success with a fixed identifier. If the binding dies,
 * it drops the service and reports failure. On a disconnect it drops the service without telling
 * the listener. Exceptions are only printed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;

import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Connection for SunMi printer
 */
public class SunMiServiceConnection implements ServiceConnection {
	public final SunMiPrintDriver driver;

	public SunMiServiceConnection(SunMiPrintDriver driver) {
		this.driver = driver;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			driver.mIsConnecting = false;
			// Each connection gets a new buffer, so bytes gathered before a reconnect are
			// discarded.
			driver.mByteArrayOutputStream = new ByteArrayOutputStream();
			driver.mSunMiService = IWoyouService.Stub.asInterface(service);
			// If this remote call throws, mSunMiService is already set but the success callback
			// below is skipped.
			driver.mSunMiService.setAlignment(1, null);
			if (driver.mListener != null) {
				driver.mListener.onConnectionSuccess("00:11:22:33:44:55");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBindingDied(ComponentName name) {
		try {
			driver.mIsConnecting = false;
			// Clearing the service means later print calls can't use the dead binder.
			driver.mSunMiService = null;
			if (driver.mListener != null) {
				// Reports failure with the same fixed identifier that the success path uses.
				driver.mListener.onConnectionFailed("00:11:22:33:44:55", "không bind được AIDL của SunMi");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		try {
			driver.mIsConnecting = false;
			// Unlike onBindingDied, the listener is not told here.
			driver.mSunMiService = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
