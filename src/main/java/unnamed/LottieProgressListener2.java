/*
 * Sets a LottieDrawable to a fixed progress value once its a callback fires with a composition.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * Gán tiến trình cho view animation này
 */
public class LottieProgressListener2 implements LottieDrawable.a {
    public final LottieDrawable drawable;
    public final float progress;

    public LottieProgressListener2(LottieDrawable lottieDrawable, float value) {
        this.drawable = lottieDrawable;
        this.progress = value;
    }

    @Override
    public void a(LottieComposition composition) {
        // The progress is captured at construction, and the composition passed in is not used.
        drawable.setProgress(progress);
    }
}
