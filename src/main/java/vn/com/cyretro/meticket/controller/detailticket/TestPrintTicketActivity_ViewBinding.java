/*
 * Fills the view fields of a TestPrintTicketActivity by looking up each id under a root view, and
 * sets them back to null in unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so the content view must already be set; the two-argument form accepts any
 * root. Binding must happen before these fields are used, and after unbind they are null again.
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

public class TestPrintTicketActivity_ViewBinding implements Unbinder {
  public TestPrintTicketActivity target;

  @UiThread
  public TestPrintTicketActivity_ViewBinding(TestPrintTicketActivity target) {
    // The decor view is the top of the activity's window hierarchy, so every id set through
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPrintTicketActivity_ViewBinding(TestPrintTicketActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.csToolbar = Utils.findRequiredViewAsType(source, R.id.csToolbar, "field 'csToolbar'", ConstraintLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvPrintTicket = Utils.findRequiredViewAsType(source, R.id.tvPrintTicket, "field 'tvPrintTicket'", TextView.class);
    target.lnAction = Utils.findRequiredViewAsType(source, R.id.lnAction, "field 'lnAction'", LinearLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
    target.ivNextLeft = Utils.findRequiredViewAsType(source, R.id.ivNextLeft, "field 'ivNextLeft'", ImageView.class);
    target.ivNextRight = Utils.findRequiredViewAsType(source, R.id.ivNextRight, "field 'ivNextRight'", ImageView.class);
    // viewStatusBar is looked up as a plain View with no type check, unlike the other fields,
    // which fail if the view found has a different class.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleDetail, "field 'tvTitleDetail'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPrintTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind finds null above and throws instead
    // of running again.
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
