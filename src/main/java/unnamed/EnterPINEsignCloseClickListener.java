package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.EnterPINEsignDialog;
import vn.com.cyretro.meticket.customview.dialog.EnterPINEsignDialog_ViewBinding;

/**
 * Close icon of the PIN dialog, bound by Butter Knife to onClickDialog. The debouncing base drops
 * a click that comes right after another; the dialog tells the views apart by id.
 */
public class EnterPINEsignCloseClickListener extends DebouncingOnClickListener {
    public final EnterPINEsignDialog_ViewBinding binding;
    public final EnterPINEsignDialog target;

    public EnterPINEsignCloseClickListener(EnterPINEsignDialog_ViewBinding binding, EnterPINEsignDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Close and back both reach onClickDialog, told apart only by the view's id; the binding
        // field is never read.
        target.onClickDialog(view);
    }
}
