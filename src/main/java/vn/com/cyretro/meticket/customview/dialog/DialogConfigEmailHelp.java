/*
 * Shows a help dialog for email configuration with a help link text and a cancel icon. initView
 * finds both views and attaches their click handlers. Taps on the help text go to a separate
 * listener object built with this dialog. Taps on the cancel icon route to this class's onClick,
 * which dismisses the dialog.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DialogConfigEmailHelpClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class DialogConfigEmailHelp extends BaseDialogFragment {

    public Context mContext;
    public ImageView ivCancel;
    public TextView tvHelp;

    /**
     * The listener is built during field initialization with a reference to this dialog, before
     * any view exists.
     */
    public View.OnClickListener helpListener = new DialogConfigEmailHelpClickListener(this);

    public static DialogConfigEmailHelp newInstance(Context mContext) {
        DialogConfigEmailHelp dialogConfigEmailHelp = new DialogConfigEmailHelp();
        // mContext is set only through this factory; a dialog created with the no-arg constructor
        // keeps it null.
        dialogConfigEmailHelp.mContext = mContext;
        return dialogConfigEmailHelp;
    }

    @Override
    public int getDialogWidth() {
        // Integer arithmetic gives 80% of the screen width. For example, 1080 px becomes 864 px.
        return ContextCommon.getScreenWidth(getActivity()) * 4 / 5;
    }

    @Override
    public String getTAG() {
        return DialogConfigEmailHelp.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            tvHelp = (TextView) view.findViewById(R.id.tvHelp);
            ivCancel = view.findViewById(R.id.ivCancel);

            initListener();


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            // The help and cancel taps go to different handlers: helpListener and this dialog's
            // onClick.
            tvHelp.setOnClickListener(helpListener);
            ivCancel.setOnClickListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        try {
            // Only the cancel icon is handled; clicks from other views fall through with no
            // effect.
            switch (view.getId()) {
                case R.id.ivCancel:
                    dismiss();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            // Any exception from the base dismissal is passed to handleException instead of
            // propagating.
            super.onDismiss(dialogInterface);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_config_mail_help;
    }
}
