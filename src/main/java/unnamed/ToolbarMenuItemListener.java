/*
 * Relays menu item clicks from the action menu view to the toolbar's own menu item listener.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuItemListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Reports the click as unhandled (false) when the toolbar has no listener set; otherwise
        // it returns the listener's answer.
        return toolbar.mOnMenuItemClickListener != null && toolbar.mOnMenuItemClickListener.onMenuItemClick(item);
    }
}
