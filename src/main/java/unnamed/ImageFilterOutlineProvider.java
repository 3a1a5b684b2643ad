/*
 * Gives the image view a rounded-rectangle outline that covers its full size, with a corner radius
 * taken from mRoundPercent of its shorter side.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * Outline bo góc theo tỉ lệ mRoundPercent của ImageFilterView
 */
public class ImageFilterOutlineProvider extends ViewOutlineProvider {
	public final ImageFilterView view;

	public ImageFilterOutlineProvider(ImageFilterView view) {
		this.view = view;
	}

	@Override
	public void getOutline(View view1, Outline outline) {
		int w = view.getWidth();
		int h = view.getHeight();

		// For a 200 by 100 view with mRoundPercent 1, the radius is 100 * 1 / 2 = 50, so the short
		// ends become semicircles; 0 gives square corners.
		outline.setRoundRect(0, 0, w, h, (Math.min(w, h) * view.mRoundPercent) / 2);
	}
}
