/*
 * Stores a progress range for a LottieDrawable and applies it through setMinAndMaxProgress when a
 * is called with a composition; the bounds are passed as given, with no clamping or ordering here.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public class LottieProgressListener implements LottieDrawable.a {
    public final LottieDrawable drawable;
    public final float minProgress;
    public final float maxProgress;

    public LottieProgressListener(LottieDrawable drawable, float minProgress, float maxProgress) {
        this.drawable = drawable;
        this.minProgress = minProgress;
        this.maxProgress = maxProgress;
    }

    @Override
    public void a(LottieComposition composition) {
        this.drawable.setMinAndMaxProgress(this.minProgress, this.maxProgress);
    }
}
