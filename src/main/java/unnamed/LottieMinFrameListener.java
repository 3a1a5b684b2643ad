/*
 * Sets the stored minimum frame on the Lottie drawable when it is called back with a composition.
 * The composition argument is not read; it only marks when to apply the frame.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * set min frame khi composition được load
 */
public class LottieMinFrameListener implements LottieDrawable.a {
	public final LottieDrawable animationDrawable;
	public final int frame;

	public LottieMinFrameListener(LottieDrawable animationDrawable, int frame) {
		this.animationDrawable = animationDrawable;
		this.frame = frame;
	}

	@Override
	public void a(LottieComposition composition) {
		animationDrawable.setMinFrame(frame);
	}
}
