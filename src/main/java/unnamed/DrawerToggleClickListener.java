/*
 * Handles clicks on a drawer toggle's navigation button. While the drawer indicator is enabled it
 * opens or closes the drawer; otherwise it forwards the click to the toggle's navigation listener
 * if set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

public class DrawerToggleClickListener implements View.OnClickListener
{
    public final ActionBarDrawerToggle drawerToggle;
    
    public DrawerToggleClickListener (final ActionBarDrawerToggle drawerToggle)
    {
        this.drawerToggle = drawerToggle;
    }
    
    @Override
    public void onClick (final View v)
    {
        if (this.drawerToggle.mDrawerIndicatorEnabled)
        {
            this.drawerToggle.toggle ();
        }
        else if (this.drawerToggle.mToolbarNavigationClickListener != null)
        {
            // With the indicator disabled and no listener, the click does nothing.
            this.drawerToggle.mToolbarNavigationClickListener.onClick (v);
        }
    }
}
