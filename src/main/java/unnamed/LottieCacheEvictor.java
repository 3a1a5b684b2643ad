/*
 * Lottie result listener that removes its key from LottieCompositionFactory's task cache once a
 * composition result is delivered.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

public class LottieCacheEvictor implements LottieListener<LottieComposition> {
  public final String cacheKey;

  public LottieCacheEvictor(String cacheKey) {
    this.cacheKey =cacheKey;
  }

  @Override
  public void onResult(LottieComposition result) {
    LottieCompositionFactory.taskCache.remove(cacheKey);
  }
}
