/*
 * Runnable that a cascading menu hover listener posts to switch submenus. After closing, it
 * performs the hovered item's action, but only when the item is enabled and has a submenu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;

public class SubMenuOpenRunnable implements Runnable {
  public final MenuItem item;
  public final MenuBuilder builder;
  public final CascadingMenuPopup.a subMenuHolder;
  public final CascadingMenuHoverListener owner;

  public SubMenuOpenRunnable(CascadingMenuHoverListener owner, CascadingMenuPopup.a subMenuHolder, MenuItem item, MenuBuilder builder) {
    this.owner =owner;
    this.subMenuHolder =subMenuHolder;
    this.item =item;
    this.builder =builder;
  }

  @Override
  public void run() {
    // Close the menu held by the given entry before acting on the item.
    final CascadingMenuPopup.a holder = subMenuHolder;
    // With a null holder nothing is closed, and only the item check below runs.
    if (holder != null) {
      // popup.B is true only for the duration of close(false) and is set back to false straight
      // after.
      owner.popup.B =true;
      holder.b.close(false);
      owner.popup.B =false;
    }
    if (item.isEnabled() && item.hasSubMenu()) {
      builder.performItemAction(item, 4);
    }
  }
}
