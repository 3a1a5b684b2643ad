/*
 * Runnable that makes the held view clickable again when it runs; whoever schedules it decides
 * when.
 */
package unnamed;

import android.view.View;

public final class DelayedViewEnabler implements Runnable {
    public final View view;

    public DelayedViewEnabler(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
