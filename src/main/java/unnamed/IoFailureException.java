/*
 * IOException that carries only an optional message.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public IoFailureException(@Nullable String detailMessage) {
        super(detailMessage);
    }
}
