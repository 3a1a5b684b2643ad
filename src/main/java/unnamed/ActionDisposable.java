/*
 * Keeps an Action in a ReferenceDisposer and supplies runAction, which runs the action and
 * rethrows anything it throws through ExceptionHelper.wrapOrThrow.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Runs the held Action, wrapping any error it throws.
 */
public final class ActionDisposable extends ReferenceDisposer<Action> {
    public static final long serialVersionUID = -8219729196779211169L;

    public ActionDisposable(Action value) {
        super(value);
    }

    @Override
    public void runAction(@NonNull Action action) {
        try {
            action.run();
        } catch (Throwable ex) {
            // wrapOrThrow throws Errors as they are and wraps checked exceptions in a
            // RuntimeException, since runAction declares none.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
