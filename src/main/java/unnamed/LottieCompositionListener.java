/*
 * LottieDrawable callback that starts the drawable's animation whenever it is invoked with a
 * composition. The composition argument itself is not read.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public class LottieCompositionListener implements LottieDrawable.a {
    public final LottieDrawable drawable;

    public LottieCompositionListener(LottieDrawable lottieDrawable) {
        this.drawable = lottieDrawable;
    }

    @Override // com.airbnb.lottie.LottieDrawable.a
    public void a(LottieComposition composition) {
        this.drawable.playAnimation();
    }
}
