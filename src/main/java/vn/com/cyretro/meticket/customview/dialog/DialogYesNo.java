/*
 * Asks a yes/no question whose HTML text comes from a message entity and reports the answer to a
 * listener. newInstance stores both the entity and the listener, and initView binds the views and
 * renders the message. A tap on yes or no first dismisses the dialog and then calls clickPositive
 * or clickNegative. If dismissOnlyClickClose is set before the dialog starts, onStart makes the
 * dialog non-cancelable, so Back and outside taps no longer close it.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;

public class DialogYesNo extends BaseDialogFragment {

    /**
     * The entity and listener are kept only in fields, not in the fragment arguments.
     */
    public static DialogYesNo newInstance(MessageForWarningDialogEntity msg, DialogListener dialogListener) {
        DialogYesNo dialog = new DialogYesNo();
        dialog.messageEntity = msg;
        dialog.dialogListener = dialogListener;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_yes_no;
    }

    public DialogListener dialogListener;

    /**
     * Unlike the setters of DialogWarning, this one returns nothing and so cannot be chained.
     */
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @BindView(R.id.tvDescription)
    public TextView tvDescription;

    public MessageForWarningDialogEntity messageEntity;

    @Override
    public int getDialogWidth() {
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // There is no HTML-string fallback here, so messageEntity must be set before the view
            // is built. Any failure goes to handleException and leaves the text unset.
            tvDescription.setText(Html.fromHtml(MISACommon.getStringData(messageEntity.getMessage())));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.tvYes, R.id.tvNo})
    public void onClickDialog(View v) {
        try {
            switch (v.getId()) {
                case R.id.tvNo:
                    // Both branches dismiss before they notify, so whatever the listener does
                    // starts after this dialog has been asked to close.
                    dismiss();
                    if (dialogListener != null) {
                        dialogListener.clickNegative();
                    }
                    break;
                case R.id.tvYes:
                    dismiss();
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

    /**
     * Has an effect only when called before onStart, which is where the flag is read.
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

    /**
     * clickPositive answers tvYes and clickNegative answers tvNo. Neither method receives the
     * dialog or the message.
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
