/*
 * Deferred Lottie task holding a key path, property and value callback; when run with a
 * composition it ignores that argument and registers the stored values through addValueCallback.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public class DeferredValueCallback implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final KeyPath keyPath;
    public final Object value;
    public final LottieValueCallback callback;

    public DeferredValueCallback(LottieDrawable drawable, KeyPath keyPath, Object value, LottieValueCallback callback) {
        this.drawable = drawable;
        this.keyPath = keyPath;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run(LottieComposition composition) {
        drawable.addValueCallback(keyPath, value, callback);
    }
}
