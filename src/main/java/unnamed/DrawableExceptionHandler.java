/*
 * Uncaught-exception handler that wraps a delegate. A Resources.NotFoundException whose message
 * mentions a drawable is replaced by a new NotFoundException carrying a vector-resource hint.
 * Every other throwable goes to the delegate unchanged.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public class DrawableExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public DrawableExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        if (isDrawableNotFound(throwable)) {
            Resources.NotFoundException exception = new Resources.NotFoundException(
                    throwable.getMessage() + ". If the resource you are trying to use is a"
                            + " vector resource, you may be referencing it in an unsupported"
                            + " way. See AppCompatDelegate.setCompatVectorFromResourcesEnabled()"
                            + " for more info.");
            // The new exception copies the original's cause and stack trace instead of wrapping
            // it, so the reported trace still points where the lookup failed.
            exception.initCause(throwable.getCause());
            exception.setStackTrace(throwable.getStackTrace());
            defaultHandler.uncaughtException(thread, exception);
        } else {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Check if cause from exception is "not found"
     *
     * @param throwable to check
     * @return true if exception is instance of Resources.NotFoundException and cause with
     * 'drawable' in description
     */
    public final boolean isDrawableNotFound(Throwable throwable) {
        if (throwable instanceof Resources.NotFoundException) {
            String message = throwable.getMessage();
            // The match is case-sensitive and accepts only "drawable" or "Drawable". A null
            // message, or "DRAWABLE", gives false.
            return message != null && (message.contains("drawable")
                    || message.contains("Drawable"));
        }
        return false;
    }
}
