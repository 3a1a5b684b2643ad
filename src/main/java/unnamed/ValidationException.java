/*
 * Unchecked exception carrying an optional message, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ValidationException extends RuntimeException {
    public ValidationException(@Nullable String msg) {
        super(msg);
    }
}
