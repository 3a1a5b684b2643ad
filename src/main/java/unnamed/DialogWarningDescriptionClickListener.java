package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning_ViewBinding;

/**
 * Butter Knife listener for the description view of DialogWarning: accepted clicks go to onClikClose, which
 * tells the views apart by id; the binding is not read.
 */
public class DialogWarningDescriptionClickListener extends DebouncingOnClickListener {
    public final DialogWarning_ViewBinding binding;
    public final DialogWarning target;

    public DialogWarningDescriptionClickListener(DialogWarning_ViewBinding binding, DialogWarning target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The description view shares onClikClose with the close view, so a tap on the description
        // text also runs the close handler.
        target.onClikClose(view);
    }
}
