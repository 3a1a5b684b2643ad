/*
 * Glide downsampler that reports a sample size of 0 for every request and identifies itself with a
 * fixed id string.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class NoOpDownsampler extends Downsampler {
    @Override
    public int getSampleSize(int sourceInt, int sourceInt2,
                             int widthInt, int heightInt) {
        return 0;
    }

    @Override
    public String getId() {
        return "NONE.com.bumptech.glide.load.data.bitmap";
    }
}
