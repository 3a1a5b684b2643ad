/*
 * Butter Knife click binding for the sale-invoice filter screen. Each click that passes
 * DebouncingOnClickListener's repeat filter is forwarded with its view to the filter fragment's
 * onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment_ViewBinding;

public class FromDateClickListener extends DebouncingOnClickListener {
  public final InvoiceSaleFilterFragment_ViewBinding viewBinding;
  public final InvoiceSaleFilterFragment fragment;

  public FromDateClickListener(InvoiceSaleFilterFragment_ViewBinding viewBinding,
      InvoiceSaleFilterFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
