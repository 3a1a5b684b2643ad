/*
 * Shows a confirmation dialog whose single recheck button reports its checkbox state to a
 * DialogListener and then closes. ButterKnife binds the views in initView, and the recheck button
 * reaches onClickDialog through the @OnClick binding. onStart makes the dialog non-cancelable when
 * setDismissOnlyClickClose(true) was called beforehand.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.CheckBox;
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

public class RequestApprovalDialog extends BaseDialogFragment {
    public MessageForWarningDialogEntity messageEntity;

    @BindView(R.id.tvButton)
    public TextView tvButton;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.checkboxAsk)
    public CheckBox checkboxAsk;

    public boolean dismissOnlyClickClose;
    public DialogListener dialogListener;

    public static RequestApprovalDialog newInstance(DialogListener dialogListener) {
        RequestApprovalDialog dialog = new RequestApprovalDialog();
        dialog.dialogListener = dialogListener;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_request_approval;
    }

    @Override
    public int getDialogWidth() {
        // Screen width less the size_30dp offset: if that dimension resolves to 90 px, a 1080 px
        // screen gives 990 px.
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.btnRecheck})
    public void onClickDialog(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btnRecheck) {
                onRequestApproval();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void onRequestApproval() {
        try {
            if (dialogListener != null) {
                // isChecked is passed as isRemember. The dialog is dismissed only when a listener
                // is set, so with no listener the button leaves it open.
                dialogListener.clickPositive(checkboxAsk.isChecked());
                dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Read on every start, so the flag must be set before the dialog is shown.
            // setCancelable(false) stops back-press and outside-touch dismissal.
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

    public void setDismissOnlyClickClose(boolean dismissOnlyClickClose) {
        this.dismissOnlyClickClose = dismissOnlyClickClose;
    }

    public interface DialogListener {
        void clickPositive(boolean isRemember);

        void clickNegative();
    }
}
