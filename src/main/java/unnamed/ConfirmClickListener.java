/*
 * Clicks reach doClick only through ButterKnife's debouncing base class, which drops clicks that
 * come in quick succession. Each accepted click goes to the target dialog along with its view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog_ViewBinding;

/**
 * Confirm button of WarningNoTaxcodeDialog; the dialog's onClickDialog tells the buttons apart by
 * id.
 */
public class ConfirmClickListener extends DebouncingOnClickListener {
    public final WarningNoTaxcodeDialog_ViewBinding binding;
    public final WarningNoTaxcodeDialog target;

    public ConfirmClickListener(WarningNoTaxcodeDialog_ViewBinding binding, WarningNoTaxcodeDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickDialog(view);
    }
}
