/*
 * Turns clicks on the toolbar's navigation view into a home menu selection sent to the window
 * callback.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class ToolbarHomeClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final ActionMenuItem homeMenuItem;

    public ToolbarHomeClickListener(ToolbarWidgetWrapper toolbarWrapper) {
        this.toolbarWrapper = toolbarWrapper;
        // The home item is built once, with id android.R.id.home and the toolbar title current at
        // construction.
        this.homeMenuItem = new ActionMenuItem(toolbarWrapper.mToolbar.getContext(), 0, android.R.id.home, 0, 0, toolbarWrapper.mTitle);
    }

    @Override
    public void onClick(View v) {
        Window.Callback mWindowCallback = toolbarWrapper.mWindowCallback;
        // The click is dropped until a callback is set and the menu has been prepared.
        if (mWindowCallback != null && toolbarWrapper.mMenuPrepared) {
            // Menu.NONE is passed as the feature id.
            mWindowCallback.onMenuItemSelected(Menu.NONE, homeMenuItem);
        }
    }
}
