/*
 * Receives a decoded page bitmap and posts a DecodeCompleteRunnable carrying it to the page view's
 * handler, so the result is handled on that handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;

import org.vudroid.core.DecodeService;

public class DecodeCallbackAdapter implements DecodeService.DecodeCallback {
	public final DecodePageView view;

	public DecodeCallbackAdapter(DecodePageView view) {
		this.view = view;
	}

	@Override
	public void decodeComplete(final Bitmap bitmap) {
		DecodePageView.getHandler(view).post(new DecodeCompleteRunnable(this, bitmap));
	}
}
