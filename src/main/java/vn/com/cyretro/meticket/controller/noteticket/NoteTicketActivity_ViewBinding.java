/*
 * Assigns each of NoteTicketActivity's five bound view fields from a root view, and unbind sets
 * them back to null. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root.
 */
package vn.com.cyretro.meticket.controller.noteticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class NoteTicketActivity_ViewBinding implements Unbinder {
  public NoteTicketActivity target;

  @UiThread
  public NoteTicketActivity_ViewBinding(NoteTicketActivity target) {
    // Delegates with the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteTicketActivity_ViewBinding(NoteTicketActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // root or the view has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.csToolbar = Utils.findRequiredViewAsType(source, R.id.csToolbar, "field 'csToolbar'", ConstraintLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    // The spacer is typed as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteTicketActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is detected even if clearing the fields is
    // later interrupted.
    this.target = null;

    target.ivBack = null;
    target.csToolbar = null;
    target.edContent = null;
    target.tvDone = null;
    target.viewStatusBar = null;
  }
}
