/*
 * Binds MainActivity's four tabs, add-invoice button, view pager and transparent overlay into its
 * fields, and nulls them again in unbind. Each lookup uses ButterKnife's required-view helper,
 * which throws if an id is absent, so the layout must contain all seven ids. No listeners are
 * attached here; MainActivity sets those itself in initListener.
 */
package vn.com.cyretro.meticket.controller.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomBottomTab;
import vn.com.cyretro.meticket.customview.MISAViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view so lookups cover the full window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabDashBoard = Utils.findRequiredViewAsType(source, R.id.tabDashBoard, "field 'tabDashBoard'", CustomBottomTab.class);
    target.tabInvoice = Utils.findRequiredViewAsType(source, R.id.tabInvoice, "field 'tabInvoice'", CustomBottomTab.class);
    target.tabNotification = Utils.findRequiredViewAsType(source, R.id.tabNotification, "field 'tabNotification'", CustomBottomTab.class);
    target.tabMore = Utils.findRequiredViewAsType(source, R.id.tabMore, "field 'tabMore'", CustomBottomTab.class);
    target.ivAddInvoice = Utils.findRequiredViewAsType(source, R.id.ivAddInvoice, "field 'ivAddInvoice'", ImageView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", MISAViewPager.class);
    target.frmTransparent = Utils.findRequiredViewAsType(source, R.id.frmTransparent, "field 'frmTransparent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the IllegalStateException above instead of running
    // again.
    this.target = null;

    target.tabDashBoard = null;
    target.tabInvoice = null;
    target.tabNotification = null;
    target.tabMore = null;
    target.ivAddInvoice = null;
    target.mainViewPager = null;
    target.frmTransparent = null;
  }
}
