/*
 * Routes toolbar menu item clicks to the owner's activity as options-panel selections, so they
 * follow the activity's normal options-menu path. The returned boolean reports whether the click
 * was consumed.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final ToolbarOwner owner;

    public ToolbarMenuItemClickListener(ToolbarOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        return owner.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem);
    }
}
