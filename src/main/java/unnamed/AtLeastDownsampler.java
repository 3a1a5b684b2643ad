/*
 * Glide downsampler that picks the smaller of the height and width ratios as the sample size, so
 * the decoded image stays at least the requested size.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class AtLeastDownsampler extends Downsampler {
  @Override
  public int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
    // E.g. 1000x800 to 300x300: min(800/300 = 2, 1000/300 = 3) = 2.
    return Math.min(inHeight / outHeight, inWidth / outWidth);
  }

  @Override
  public String getId() {
    return "AT_LEAST.com.bumptech.glide.load.data.bitmap";
  }
}
