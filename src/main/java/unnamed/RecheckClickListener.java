package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.RequestApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.RequestApprovalDialog_ViewBinding;

/**
 * Request button of the approval request dialog, bound by Butter Knife to onClickDialog. The
 * debouncing base drops a click that comes right after another; the dialog tells the views apart
 * by id.
 */
public class RecheckClickListener extends DebouncingOnClickListener {
    /**
     * Held but not read here.
     */
    public final RequestApprovalDialog_ViewBinding binding;
    public final RequestApprovalDialog target;

    public RecheckClickListener(RequestApprovalDialog_ViewBinding binding, RequestApprovalDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view on, so onClickDialog can tell the views apart by id.
        target.onClickDialog(view);
    }
}
