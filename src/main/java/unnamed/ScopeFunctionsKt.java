package unnamed;

import kotlin.NotImplementedError;
import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ScopeFunctionsKt {

    @InlineOnly
    public static final void repeat(int $receiver, Function1<? super Integer, Unit> action) {

        // The index counts from 0 up to one less than the receiver, e.g. 3 gives 0, 1 and 2; zero
        // or a negative count runs nothing.
        for (int index = 0; index < $receiver; ++index) {
            action.invoke(index);
        }
    }

    @InlineOnly
    public static final <T> T apply(T $receiver, Function1<? super T, Unit> block) {

        block.invoke($receiver);
        return $receiver;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final <T> T also(T $receiver, Function1<? super T, Unit> block) {

        block.invoke($receiver);
        return $receiver;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final <T> T takeIf(T $receiver, Function1<? super T, Boolean> predicate) {

        // The receiver is kept only when the predicate returns true, and null is returned
        // otherwise.
        return (predicate.invoke($receiver)) ? $receiver : null;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final <T> T takeUnless(T $receiver, Function1<? super T, Boolean> predicate) {

        // The inverse of takeIf: the receiver is kept only when the predicate returns false.
        return (!predicate.invoke($receiver)) ? $receiver : null;
    }

    @InlineOnly
    public static final Void TODO() {

        // Thrown with no custom message, unlike the overload below, which adds the reason to a
        // fixed prefix.
        throw new NotImplementedError(null, 1, null);
    }

    @InlineOnly
    public static final Void TODO(String reason) {

        throw new NotImplementedError("An operation is not implemented: " + reason);
    }

    @InlineOnly
    public static final <T, R> R let(T $receiver, Function1<? super T, ? extends R> block) {

        return (block.invoke($receiver));
    }

    @InlineOnly
    public static final <T, R> R run(T $receiver, Function1<? super T, ? extends R> block) {

        return (block.invoke($receiver));
    }

    /**
     * This run overload takes no receiver and returns the block's result.
     */
    @InlineOnly
    public static final <R> R run(Function0<? extends R> block) {

        return (block.invoke());
    }

    @InlineOnly
    public static final <T, R> R with(T $receiver, Function1<? super T, ? extends R> block) {

        return (block.invoke($receiver));
    }
}
