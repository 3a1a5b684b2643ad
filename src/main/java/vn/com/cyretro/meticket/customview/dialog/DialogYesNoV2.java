/*
 * A yes/no dialog that renders its text from a message entity or, when no entity is given, from an
 * HTML string set with setMessageHtml. Unlike DialogYesNo, the text is filled in onViewCreated
 * rather than in initView. A button tap first passes the view to disableView, then dismisses with
 * state loss allowed, and then calls the listener. onStart closes the dialog whenever it has no
 * listener, and the setters return the dialog so they can be chained after newInstance.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;

public class DialogYesNoV2 extends BaseDialogFragment {

    /**
     * The arguments live only in fields, so after recreation both message and listener are null;
     * a recreated dialog then closes in onStart.
     */
    public static DialogYesNoV2 newInstance(MessageForWarningDialogEntity messageEntity, DialogListener dialogListener) {
        DialogYesNoV2 dialog = new DialogYesNoV2();
        dialog.messageEntity = messageEntity;
        dialog.dialogListener = dialogListener;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_yes_no_v2;
    }

    public DialogListener dialogListener;

    @BindView(R.id.tvDescription)
    public TextView tvDescription;

    /**
     * Left null, the dialog renders messageHtml instead.
     */
    public MessageForWarningDialogEntity messageEntity = null;

    /**
     * Read only when messageEntity is null, and it must be set before the view is created.
     */
    public String messageHtml;

    @Override
    public int getDialogWidth() {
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

    @OnClick({R.id.tvYes, R.id.tvNo})
    public void onClickDialog(View v) {
        try {
            // This runs before the switch, so it applies to whichever button was tapped.
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.tvNo:
                    // dismissAllowingStateLoss still closes the dialog after the host has saved
                    // its state, a case in which plain dismiss throws. The trade-off is that the
                    // dismissal may not survive a later state restore.
                    dismissAllowingStateLoss();
                    if (dialogListener != null) {
                        dialogListener.clickNegative();
                    }
                    break;
                case R.id.tvYes:
                    // Same order as the no branch: close first, then notify the listener.
                    dismissAllowingStateLoss();
                    if (dialogListener != null) {
                        dialogListener.clickPositive();
                    }
                    break;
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

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (dismissOnlyClickClose) {
                setCancelable(false);
            }
            // Recreated by the system (rotation, process restore), the dialog has lost the
            // caller's listener, which no Bundle can keep, so it closes instead of staying
            // without its action.
            if (dialogListener == null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The entity takes precedence, and only a null entity falls back to messageHtml. This
            // relies on tvDescription having been bound in initView.
            if (messageEntity == null) {
                tvDescription.setText(Html.fromHtml(messageHtml));
            } else {
                tvDescription.setText(Html.fromHtml(MISACommon.getStringData(messageEntity.getMessage())));
            }
        } catch (Exception e) {
            // Errors here are only printed, not passed to handleException as in the other methods.
            e.printStackTrace();
        }
    }

    public DialogYesNoV2 setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public DialogYesNoV2 setDismissOnlyClickClose(boolean dismissOnlyClickClose) {
        this.dismissOnlyClickClose = dismissOnlyClickClose;
        return this;
    }

    /**
     * Matters only while messageEntity is null.
     */
    public DialogYesNoV2 setMessageHtml(String messageHtml) {
        this.messageHtml = messageHtml;
        return this;
    }

    /**
     * clickPositive answers tvYes and clickNegative answers tvNo.
     */
    public interface DialogListener {
        void clickPositive();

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
