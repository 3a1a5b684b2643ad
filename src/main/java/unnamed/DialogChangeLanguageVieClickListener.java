/*
 * Debounced click handler for the Vietnamese row of the language dialog. It passes each accepted
 * click and its view to DialogChangeLanguage.onClickDialog and keeps the binding without reading
 * it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.customview.dialog.DialogChangeLanguage;
import vn.com.cyretro.meticket.customview.dialog.DialogChangeLanguage_ViewBinding;

/**
 * Butter Knife click binding of the lnVie row: forwards to DialogChangeLanguage.onClickDialog.
 */
public class DialogChangeLanguageVieClickListener extends DebouncingOnClickListener {
    public final DialogChangeLanguage_ViewBinding binding;
    public final DialogChangeLanguage dialog;

    public DialogChangeLanguageVieClickListener(DialogChangeLanguage_ViewBinding binding, DialogChangeLanguage dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The tapped view goes through unchanged, so onClickDialog can tell this row from the English
     * one by the view it receives.
     */
    @Override
    public void doClick(View view) {
        dialog.onClickDialog(view);
    }
}
