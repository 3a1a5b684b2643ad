/*
 * A dialog that collects a PIN and a checkbox choice and hands both to a listener. Confirm passes
 * the typed PIN and the checkbox state to clickPositive without closing the dialog, so the caller
 * decides when to dismiss it. The close icon dismisses without calling the listener. The listener
 * comes from newInstance or setDialogListener, and dismissOnlyClickClose, read in onStart, can
 * make the dialog non-cancelable by Back or an outside touch.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;

public class EnterPINEsignDialog extends BaseDialogFragment {

    public static EnterPINEsignDialog newInstance(DialogListener dialogListener) {
        EnterPINEsignDialog dialog = new EnterPINEsignDialog();
        dialog.dialogListener = dialogListener;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_enter_pin_esign;
    }

    public DialogListener dialogListener;


    @BindView(R.id.tvButton)
    public TextView tvButton;

    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.edtPIN)
    public EditText edtPIN;

    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    public MessageForWarningDialogEntity messageEntity;


    @Override
    public int getDialogWidth() {
        // The dialog is the screen width minus the size_30dp offset in pixels. For example, 1080
        // px minus 90 px gives 990 px.
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.btnConfirm, R.id.btnBackToMain, R.id.ivClose})
    public void onClickDialog(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnConfirm:
                    // Confirm hands off to onConfirm, and among the branches only ivClose
                    // dismisses the dialog.
                    onConfirm();
                    break;
                case R.id.btnBackToMain:
                    break;
                case R.id.ivClose:
                    dismiss();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void onConfirm() {
        try {
            if (dialogListener != null) {
                // The PIN is sent exactly as typed, with no trimming or checking, so an empty
                // field gives an empty string. save is the checkbox state at the moment of the
                // tap. With no listener the tap does nothing.
                dialogListener.clickPositive(edtPIN.getText().toString(), checkbox.isChecked());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set up hardware Back button can dismiss dialog or not?
     * Default : <b>false</b>
     */
    public boolean dismissOnlyClickClose;

    /**
     * Set this before the dialog starts, because onStart is where it is read.
     */
    public void setDismissOnlyClickClose(boolean dismissOnlyClickClose) {
        this.dismissOnlyClickClose = dismissOnlyClickClose;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (dismissOnlyClickClose) {
                setCancelable(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        /**
         * pin is the raw text of edtPIN, and save is whether the checkbox was ticked.
         */
        void clickPositive(String pin, boolean save);

        void clickNegative();
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
