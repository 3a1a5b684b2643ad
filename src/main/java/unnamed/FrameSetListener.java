/*
 * Callback for the drawable's a interface; when it receives a composition, it moves the drawable
 * to the frame captured at construction.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public class FrameSetListener implements LottieDrawable.a {
    public final LottieDrawable drawable;
    public final int frame;

    public FrameSetListener(LottieDrawable drawable, int frame) {
        this.drawable = drawable;
        this.frame = frame;
    }

    @Override
    public void a(LottieComposition lottieComposition) {
        this.drawable.setFrame(this.frame);
    }
}
