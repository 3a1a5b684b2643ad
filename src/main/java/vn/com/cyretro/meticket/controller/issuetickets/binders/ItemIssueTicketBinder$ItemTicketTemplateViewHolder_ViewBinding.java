/*
 * Connects the view fields of the ticket-template row holder to the views under its row layout,
 * and clears them again on unbind. The constructor finds each id under the given root view and
 * stores the view on the target holder. unbind drops the stored holder reference first and then
 * nulls every field, so a second unbind call throws instead of quietly doing nothing.
 */
package vn.com.cyretro.meticket.controller.issuetickets.binders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ItemIssueTicketBinder$ItemTicketTemplateViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, and a later unbind uses that
   * null to detect a repeat call.
   */
  public ItemIssueTicketBinder.ItemTicketTemplateViewHolder target;

  @UiThread
  public ItemIssueTicketBinder$ItemTicketTemplateViewHolder_ViewBinding(
      ItemIssueTicketBinder.ItemTicketTemplateViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source, and the description string names the
    // field in the error. The AsType variant also checks the view's class, so a layout that swaps
    // widget types fails here at bind time rather than at first use.
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tvTicketName, "field 'tvTicketName'", AppCompatTextView.class);
    // Stored as a plain View with no class check, since it is only looked up by id.
    target.clPreviewTransport = Utils.findRequiredView(source, R.id.clPreviewTransport, "field 'clPreviewTransport'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.tvTemplateNo = Utils.findRequiredViewAsType(source, R.id.tvTemplateNo, "field 'tvTemplateNo'", AppCompatTextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", AppCompatTextView.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.ivDecrease, "field 'ivDecrease'", AppCompatImageView.class);
    target.ivIncrease = Utils.findRequiredViewAsType(source, R.id.ivIncrease, "field 'ivIncrease'", AppCompatImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", AppCompatImageView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.lnItem, "field 'lnItem'", LinearLayout.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemIssueTicketBinder.ItemTicketTemplateViewHolder target = this.target;
    // The holder is copied into a local first, so its fields can still be cleared after the
    // reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketName = null;
    target.clPreviewTransport = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.tvTemplateNo = null;
    target.tvSymbol = null;
    target.ivDecrease = null;
    target.ivIncrease = null;
    target.ivSelected = null;
    target.lnItem = null;
    target.llQuantity = null;
  }
}
