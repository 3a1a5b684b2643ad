/*
 * Passes window insets delivered to a view on to the coordinator layout. It returns whatever the
 * layout's setWindowInsets produces and uses the held layout rather than the view argument.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class CoordinatorInsetsListener implements OnApplyWindowInsetsListener {
    public final CoordinatorLayout layout;

    public CoordinatorInsetsListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
