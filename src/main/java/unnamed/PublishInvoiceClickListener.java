package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.SuccessfulApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.SuccessfulApprovalDialog_ViewBinding;

/**
 * Publish button of the approval success dialog, bound by Butter Knife to onClickDialog. The
 * debouncing base drops a click that comes right after another; the dialog tells the views apart
 * by id.
 */
public class PublishInvoiceClickListener extends DebouncingOnClickListener {
    /**
     * Held but not read here.
     */
    public final SuccessfulApprovalDialog_ViewBinding binding;
    public final SuccessfulApprovalDialog target;

    public PublishInvoiceClickListener(SuccessfulApprovalDialog_ViewBinding binding, SuccessfulApprovalDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view on, so onClickDialog can choose the action by its id.
        target.onClickDialog(view);
    }
}
