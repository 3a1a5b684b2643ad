/*
 * Collapses the toolbar's expanded action view whenever the view this listener is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ToolbarCollapseClickListener implements View.OnClickListener {
    public final Toolbar toolbar;

    public ToolbarCollapseClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        toolbar.collapseActionView();
    }
}
