/*
 * Observer used by the QR screen. Each value it receives resets the fragment's last transaction ID
 * to an empty string, and errors and completion are ignored.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

import vn.com.cyretro.meticket.controller.qrcode.QrCodeFragment;

public class ScanDelayObserver extends DisposableObserver<String> {

	// Fields

	/** The fragment. */
	public final QrCodeFragment fragment;

	// Constructor

	public ScanDelayObserver(final QrCodeFragment qrCodeFragment) {
		fragment = qrCodeFragment;
	}

	@Override
	public void onNext(final String transactionID) {
		fragment.lastTransactionID = "";
	}

	@Override
	public void onError(final Throwable e) {
	}

	@Override
	public void onComplete() {
	}

}
