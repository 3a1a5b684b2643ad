/*
 * Butter Knife click binding for the used-invoice filter bottom dialog. Each click that passes
 * DebouncingOnClickListener's repeat filter is forwarded with its view to the dialog's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog_ViewBinding;

public class UsedInvoiceFilterClickListener extends DebouncingOnClickListener {
  public final UsedInvoiceFilterBottomDialog_ViewBinding viewBinding;
  public final UsedInvoiceFilterBottomDialog dialog;

  public UsedInvoiceFilterClickListener(UsedInvoiceFilterBottomDialog_ViewBinding viewBinding,
      UsedInvoiceFilterBottomDialog dialog) {
    this.viewBinding = viewBinding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The clicked view reaches the dialog unchanged, and only the dialog is called here.
    dialog.onClick(view);
  }
}
