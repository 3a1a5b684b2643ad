package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.AwaitingApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.AwaitingApprovalDialog_ViewBinding;

/**
 * Close icon of the waiting dialog, bound by Butter Knife to onClickDialog. The debouncing base
 * drops a click that comes right after another; the dialog tells the views apart by id.
 */
public class AwaitingApprovalCloseClickListener extends DebouncingOnClickListener {
    public final AwaitingApprovalDialog_ViewBinding binding;
    public final AwaitingApprovalDialog target;

    public AwaitingApprovalCloseClickListener(AwaitingApprovalDialog_ViewBinding binding, AwaitingApprovalDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The recheck listener calls the same onClickDialog, so the clicked view must be passed on
        // as it is for the id check to pick close.
        target.onClickDialog(view);
    }
}
