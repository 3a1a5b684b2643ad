/*
 * Debounced click handler for tvNo in DialogYesNoV2. It passes each accepted click with its view
 * to onClickDialog, and the stored binding is not read.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2_ViewBinding;

/**
 * Butter Knife click binding of tvNo in DialogYesNoV2: forwards to onClickDialog.
 */
public class DialogYesNoV2NoClickListener extends DebouncingOnClickListener {
    public final DialogYesNoV2_ViewBinding binding;
    public final DialogYesNoV2 target;

    public DialogYesNoV2NoClickListener(DialogYesNoV2_ViewBinding binding, DialogYesNoV2 target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The yes button calls the same onClickDialog, so the view passed here is what tells the two
     * buttons apart.
     */
    @Override
    public void doClick(View view) {
        target.onClickDialog(view);
    }
}
