package vn.com.cyretro.meticket.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Base of the app's dialogs: a title-less window with a transparent background whose content is
 * the layout from getLayout. The window gets the width from getDialogWidth when the dialog starts;
 * its height wraps the content.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Layout resource inflated as the dialog content.
     */
    public abstract int getLayout();

    /**
     * Window width in pixels.
     */
    public abstract int getDialogWidth();

    /**
     * Tag used by show(FragmentManager).
     */
    public abstract String getTAG();

    /**
     * Called with the inflated content view.
     */
    public abstract void initView(View view);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before content is added, which is why the title is
        // removed here, before onCreateView inflates the layout.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                // The layouts draw their own rounded background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation is outside the try, so a bad layout id throws out of onCreateView instead of
        // being handled.
        View view = inflater.inflate(getLayout(), container, false);
        try {
            initView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                // The width is applied in onStart, once the dialog and its window exist.
                // getDialogWidth is in pixels, not dp.
                dialog.getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the dialog under the tag from getTAG.
     */
    public void show(FragmentManager manager) {
        try {
            // If showing fails, for example after the host has saved its state, the error is
            // handled and no dialog appears.
            show(manager, getTAG());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
