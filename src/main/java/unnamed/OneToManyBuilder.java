/*
 * Registers one item class with several view binders in a MultiTypeAdapter. The caller first
 * passes binders to to, which stores them and returns this builder, then calls withLinker or
 * withClassLinker; each binder is then registered under the same item class and linker.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.OneToManyEndpoint;
import me.drakeet.multitype.OneToManyFlow;
import me.drakeet.multitype.Preconditions;

public class OneToManyBuilder<T> implements OneToManyFlow<T>, OneToManyEndpoint<T> {
    @NonNull
    public final MultiTypeAdapter adapter;
    @NonNull
    public final Class<? extends T> itemClass;

    /**
     * Null until to is called; registerWith loops over it, so calling either with method first
     * throws NullPointerException.
     */
    public ItemViewBinder<T, ?>[] binders;

    public OneToManyBuilder(@NonNull MultiTypeAdapter adapter, @NonNull Class<? extends T> itemClass) {
        this.itemClass = itemClass;
        this.adapter = adapter;
    }

    public final void registerWith(@NonNull Linker<T> linker) {
        // Example: three binders give three register calls, each with itemClass and the same
        // linker.
        for (ItemViewBinder<T, ?> binder : this.binders) {
            this.adapter.register(this.itemClass, binder, linker);
        }
    }

    @SafeVarargs
    @Override
    @CheckResult
    @NonNull
    public final OneToManyEndpoint<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
        Preconditions.checkNotNull(binders);
        this.binders = binders;
        return this;
    }

    @Override
    public void withClassLinker(@NonNull ClassLinker<T> linker) {
        Preconditions.checkNotNull(linker);
        // LinkerFactory wraps the class linker together with the stored binders into a Linker
        // before registration.
        registerWith(LinkerFactory.wrap(linker, this.binders));
    }

    @Override
    public void withLinker(@NonNull Linker<T> linker) {
        Preconditions.checkNotNull(linker);
        registerWith(linker);
    }
}
