/*
 * Deferred task that sets a Lottie drawable's maximum frame by marker name once a composition is
 * available; the composition passed to run is not used directly.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public class LottieFrameListener implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final String maxFrameName;

    public LottieFrameListener(LottieDrawable drawable, String maxFrameName) {
        this.drawable = drawable;
        this.maxFrameName = maxFrameName;
    }

    @Override
    public void run(LottieComposition composition) {
        drawable.setMaxFrame(maxFrameName);
    }
}
