/*
 * Gives the ImageFilterButton a rounded-rectangle outline over its full size, with a corner radius
 * of mRoundPercent times half the shorter side.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public class RoundOutlineProvider extends ViewOutlineProvider {
    public final ImageFilterButton button;

    public RoundOutlineProvider(ImageFilterButton imageFilterButton) {
        this.button = imageFilterButton;
    }

    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        int width = this.button.getWidth();
        int height = this.button.getHeight();
        // Example: a 200x100 button with mRoundPercent 1 gets radius 100*1/2 = 50, a pill shape;
        // with 0 the corners are square.
        outline.setRoundRect(0, 0, width, height, Math.min(width, height) * this.button.mRoundPercent / 2.0f);
    }
}
