/*
 * Shows a dialog with a close icon and a publish-invoice button. The button calls the
 * DialogListener's clickPositive and leaves the dialog open, while the icon dismisses it.
 * ButterKnife binds views in initView and routes both clicks to onClickDialog. onStart makes the
 * dialog non-cancelable when setDismissOnlyClickClose(true) was set beforehand, so only the close
 * icon or code can close it.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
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

public class SuccessfulApprovalDialog extends BaseDialogFragment {
    public MessageForWarningDialogEntity messageEntity;

    @BindView(R.id.tvButton)
    public TextView tvButton;
    @BindView(R.id.progress)
    public ProgressBar progress;

    public boolean dismissOnlyClickClose;
    public DialogListener dialogListener;

    public static SuccessfulApprovalDialog newInstance(DialogListener dialogListener) {
        SuccessfulApprovalDialog dialog = new SuccessfulApprovalDialog();
        dialog.dialogListener = dialogListener;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_successful_approval;
    }

    @Override
    public int getDialogWidth() {
        // Screen width minus the size_30dp offset: a 1080 px screen with a 90 px offset gives 990
        // px.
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

    @OnClick({R.id.ivClose, R.id.btnPublishInvoice})
    public void onClickDialog(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btnPublishInvoice) {
                onPublishInvoice();
            } else if (id == R.id.ivClose) {
                dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void onPublishInvoice() {
        try {
            if (dialogListener != null) {
                // The dialog stays open after this call; closing it is left to the listener or the
                // close icon. With no listener the tap does nothing.
                dialogListener.clickPositive();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Read on each start, so the flag must be set before showing. It blocks back-press and
            // outside-touch dismissal but not dismiss().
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
        void clickPositive();

        void clickNegative();
    }
}
