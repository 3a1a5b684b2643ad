/*
 * Shows a MenuBuilder's items as a list in an AlertDialog and keeps dialog and menu in step.
 * showDialog builds a ListMenuPresenter, registers it on the menu, uses its adapter as the
 * dialog's list and makes this object the click, key and dismiss listener. Choosing an item runs
 * its menu action, dismissing the dialog closes the menu, and a menu close dismisses the dialog
 * before being passed to presenterCallback, which also decides submenu opening. showDialog must
 * run before onClick, onDismiss or onKey, since they read listPresenter or dialog set there.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public class OverflowMenuDialog
        implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenter.Callback {

    /**
     * Null until showDialog creates it; dismissDialog checks for that.
     */
    @Nullable
    public AlertDialog dialog;
    public MenuBuilder menu;
    /**
     * Optional outer callback; when null, close events stop here and submenus are refused.
     */
    public MenuPresenter.Callback presenterCallback;
    public ListMenuPresenter listPresenter;

    public OverflowMenuDialog(MenuBuilder menu) {
        this.menu = menu;
    }

    public void showDialog(@Nullable IBinder windowToken) {
        MenuBuilder menu = this.menu;
        // Get a builder for the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(menu.getContext());
        // Init the dialog's list menu presenter
        listPresenter = new ListMenuPresenter(builder.getContext(),
                R.layout.abc_list_menu_item_layout);
        // This object receives the presenter's close and submenu callbacks through onCloseMenu and
        // onOpenSubMenu.
        listPresenter.setCallback(this);
        // Bind the menu to listPresenter and attach the dialog's adapter
        menu.addMenuPresenter(listPresenter);
        // The same adapter is read back in onClick to map a clicked position to its MenuItemImpl.
        builder.setAdapter(listPresenter.getAdapter(), this);

        // Bind any custom header views to the builder
        View headerView = menu.getHeaderView();
        if (headerView != null) {
            // If the menu specified a custom view for the header, use it
            builder.setCustomTitle(headerView);
        } else {
            // Otherwise use the (text) title and icon
            builder.setIcon(menu.getHeaderIcon())
                    .setTitle(menu.getHeaderTitle());
        }

        // Listen for key events on the dialog
        builder.setOnKeyListener(this);

        // Show the menu
        dialog = builder.create();
        dialog.setOnDismissListener(this);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // With a null token, lp.token is left as the dialog set it.
        if (windowToken != null) {
            lp.token = windowToken;
        }
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** {@inheritDoc} **/
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing true reports that all menus are closing, which reaches onCloseMenu here and
        // calls dismissDialog on the dialog that is already going away.
        listPresenter.onCloseMenu(menu, true);
    }

    /** {@inheritDoc} **/
    @Override
    public void onClick(DialogInterface dialog, int item) {
        menu.performItemAction((MenuItemImpl) listPresenter.getAdapter().getItem(item), 0);
    }

    /** {@inheritDoc} **/
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Menu and Back are handled as a pair. The first unrepeated ACTION_DOWN starts tracking
        // through the decor view's dispatcher state. The matching ACTION_UP, if not canceled and
        // still tracked, closes all menus and dismisses the dialog. Other keys, or a missing
        // window, decor view or dispatcher state, fall through to shortcut matching.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState ds = decorView.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState ds = decorView.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }

        // Menu shortcut matching
        return menu.performShortcut(keyCode, event, 0);
    }

    /** {@inheritDoc} **/
    @Override
    public void onCloseMenu(@NonNull MenuBuilder menu, boolean allMenusAreClosing) {
        // A close of some other submenu with allMenusAreClosing false leaves this dialog open but
        // is still forwarded.
        if (allMenusAreClosing || menu == this.menu) {
            dismissDialog();
        }
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /** {@inheritDoc} **/
    @Override
    public boolean onOpenSubMenu(@NonNull MenuBuilder subMenu) {
        if (presenterCallback != null) {
            return presenterCallback.onOpenSubMenu(subMenu);
        }
        // Without an outer callback, false reports the submenu as not opened.
        return false;
    }
}
