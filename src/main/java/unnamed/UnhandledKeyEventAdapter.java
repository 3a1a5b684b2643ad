/*
 * Adapts the platform's unhandled-key-event listener to ViewCompat's compat listener, passing each
 * event and its return value straight through, so true marks the event handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public class UnhandledKeyEventAdapter implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat compat;

    public UnhandledKeyEventAdapter(ViewCompat.OnUnhandledKeyEventListenerCompat compat) {
        this.compat = compat;
    }

    public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return this.compat.onUnhandledKeyEvent(v, event);
    }
}
