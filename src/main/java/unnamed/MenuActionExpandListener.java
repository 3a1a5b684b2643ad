package unnamed;

import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

/**
 * Adapts the support library's expand listener to the one defined in the framework.
 */
public class MenuActionExpandListener implements MenuItem.OnActionExpandListener {
  /**
   * Every call is forwarded and its result returned; returning false stops the expand or collapse.
   */
  public final MenuItemCompat.OnActionExpandListener mInner;

  public MenuActionExpandListener(MenuItemCompat.OnActionExpandListener other) {
    mInner = other;
  }

  @Override
  public boolean onMenuItemActionExpand(MenuItem item) {
    return mInner.onMenuItemActionExpand(item);
  }

  @Override
  public boolean onMenuItemActionCollapse(MenuItem item) {
    return mInner.onMenuItemActionCollapse(item);
  }
}
