/*
 * A Transformer that wraps each input in a CollectionUtils.EquatorWrapper, so equals and hashCode
 * of the result come from the given Equator instead of from the input object itself.
 */
package unnamed;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Equator;
import org.apache.commons.collections4.Transformer;

public final class EquatorBucketTransformer implements Transformer {
    public final Equator equator;

    public EquatorBucketTransformer(Equator equator) {
        this.equator = equator;
    }

    @Override
    public CollectionUtils.EquatorWrapper<?> transform(final Object input) {
        return new CollectionUtils.EquatorWrapper<Object>(equator, input);
    }
}
