/*
 * Forwards clicks on the sales invoice filter screen to the fragment's own onClick handler.
 * DebouncingOnClickListener decides which clicks reach doClick, and the binding and fragment are
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment_ViewBinding;

/**
 * Bind sự kiện click trên màn hình lọc hóa đơn bán hàng
 *
 */
public class ApplyClickListener extends DebouncingOnClickListener {
  public final InvoiceSaleFilterFragment_ViewBinding binding;
  public final InvoiceSaleFilterFragment fragment;

  public ApplyClickListener(InvoiceSaleFilterFragment_ViewBinding binding,
                            InvoiceSaleFilterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through unchanged, so the fragment tells its buttons apart by the
    // view itself.
    fragment.onClick(view);
  }
}
