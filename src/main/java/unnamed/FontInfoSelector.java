/*
 * Lets FontStyleMatcher read the weight and italic flag of font-provider FontInfo entries through
 * its StyleExtractor interface.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;

public class FontInfoSelector implements FontStyleMatcher.StyleExtractor<FontsContractCompat.FontInfo> {

    public final FontStyleMatcher delegate;

    public FontInfoSelector(FontStyleMatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getWeight(FontsContractCompat.FontInfo info) {
        return info.getWeight();
    }

    @Override
    public boolean isItalic(FontsContractCompat.FontInfo info) {
        return info.isItalic();
    }
}
