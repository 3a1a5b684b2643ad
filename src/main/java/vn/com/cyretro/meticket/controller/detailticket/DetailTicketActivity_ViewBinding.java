/*
 * Connects the ticket detail activity's view fields to views in its layout and later releases
 * them. The constructor looks up each id under the source view and writes the result straight into
 * the activity's fields. unbind clears those same fields, and a second unbind throws.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class DetailTicketActivity_ViewBinding implements Unbinder {
  public DetailTicketActivity target;

  @UiThread
  public DetailTicketActivity_ViewBinding(DetailTicketActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTicketActivity_ViewBinding(DetailTicketActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.csToolbar = Utils.findRequiredViewAsType(source, R.id.csToolbar, "field 'csToolbar'", ConstraintLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvPrintTicket = Utils.findRequiredViewAsType(source, R.id.tvPrintTicket, "field 'tvPrintTicket'", TextView.class);
    target.lnAction = Utils.findRequiredViewAsType(source, R.id.lnAction, "field 'lnAction'", LinearLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
    target.ivNextLeft = Utils.findRequiredViewAsType(source, R.id.ivNextLeft, "field 'ivNextLeft'", ImageView.class);
    target.ivNextRight = Utils.findRequiredViewAsType(source, R.id.ivNextRight, "field 'ivNextRight'", ImageView.class);
    // Stored as a plain View, so no type check is made.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleDetail, "field 'tvTitleDetail'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind hits the already-cleared check.
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.csToolbar = null;
    target.tvNote = null;
    target.tvPrintTicket = null;
    target.lnAction = null;
    target.vpData = null;
    target.ivNextLeft = null;
    target.ivNextRight = null;
    target.viewStatusBar = null;
    target.tvTitleDetail = null;
  }
}
