package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo_ViewBinding;

/**
 * Butter Knife listener for the yes view of DialogYesNo: accepted clicks go to onClickDialog, which
 * tells the views apart by id; the binding is not read.
 */
public class DialogYesNoYesClickListener extends DebouncingOnClickListener {
    public final DialogYesNo_ViewBinding binding;
    public final DialogYesNo target;

    public DialogYesNoYesClickListener(DialogYesNo_ViewBinding binding, DialogYesNo target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Yes and no share onClickDialog; the passed view lets the dialog tell them apart, and
        // debounced repeats never reach it.
        target.onClickDialog(view);
    }
}
