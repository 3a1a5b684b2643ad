/*
 * Binds the fragment's view fields to views found by id under the given root view and clears them
 * again in unbind. The constructor looks up eleven views, and ButterKnife's required lookups throw
 * when an id is missing or a typed view has the wrong class. unbind can run once; a second call
 * throws IllegalStateException.
 */
package vn.com.cyretro.meticket.controller.issuetickets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class IssueTicketFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  public IssueTicketFragment target;

  @UiThread
  public IssueTicketFragment_ViewBinding(IssueTicketFragment target, View source) {
    this.target = target;

    // Typed lookups check the view's class; lnNoPermission, vBackground and lnHasPermission use
    // the untyped lookup because their fields are plain View.
    target.edtKeySearch = Utils.findRequiredViewAsType(source, R.id.edtKeySearch, "field 'edtKeySearch'", AppCompatEditText.class);
    target.tvIssueTitle = Utils.findRequiredViewAsType(source, R.id.tvIssueTitle, "field 'tvIssueTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.ivClearSearch, "field 'ivClearSearch'", AppCompatImageView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.ivNotify, "field 'ivNotify'", AppCompatImageView.class);
    target.lnNoPermission = Utils.findRequiredView(source, R.id.lnNoPermission, "field 'lnNoPermission'");
    target.vBackground = Utils.findRequiredView(source, R.id.vBackground, "field 'vBackground'");
    target.lnHasPermission = Utils.findRequiredView(source, R.id.lnHasPermission, "field 'lnHasPermission'");
    target.ivNoPermission = Utils.findRequiredViewAsType(source, R.id.ivNoPermission, "field 'ivNoPermission'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueTicketFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment once
    // unbind has run.
    this.target = null;

    target.edtKeySearch = null;
    target.tvIssueTitle = null;
    target.ivSearch = null;
    target.ivClearSearch = null;
    target.ivNotify = null;
    target.lnNoPermission = null;
    target.vBackground = null;
    target.lnHasPermission = null;
    target.ivNoPermission = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
