/*
 * Confirmation dialog built on BaseDialogFragment, with an optional "don't ask again" checkbox
 * row. newInstance stores the listener and whether that row is shown, and initView binds the views
 * and applies the flag. Confirm calls clickPositive and, while the row is visible, saves the
 * checkbox state through MISACache before closing. Cancel only closes; clickNegative is never
 * called from the shown code. setDismissOnlyClickClose makes onStart turn off cancelling by back
 * press or outside touch.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;

public class WarningNoTaxcodeDialog extends BaseDialogFragment {
    @BindView(R.id.lnAskAgain)
    public LinearLayout lnAskAgain;
    @BindView(R.id.cbNoAsk)
    public CheckBox cbNoAsk;
    public DialogListener dialogListener;
    public MessageForWarningDialogEntity messageEntity;
    /**
     * Read only in onStart, so it must be set before the dialog starts. A true value turns
     * cancelling off; a false value leaves cancelling as it is.
     */
    public boolean dismissOnlyClickClose;
    /**
     * Decides in initView whether the checkbox row is visible, which in turn decides whether
     * onConfirm saves the choice.
     */
    public boolean isAsk;


    public static WarningNoTaxcodeDialog newInstance(boolean isAsk, DialogListener listener) {
        WarningNoTaxcodeDialog unitDialog = new WarningNoTaxcodeDialog();
        unitDialog.setDialogListener(listener);
        unitDialog.isAsk = isAsk;
        return unitDialog;
    }


    /* ====================== ANDROID LIFE CYCLE ======================*/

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

    /* ====================== EVENT CLICK ======================*/

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClickDialog(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnCancel:
                    dismiss();
                    break;
                case R.id.btnConfirm:
                    onConfirm();
                    // Runs after onConfirm. dismissAllowingStateLoss still closes the dialog after
                    // the host has saved its state, where dismiss would throw.
                    dismissAllowingStateLoss();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /* ====================== INIT DATA ======================*/

    @Override
    public int getLayout() {
        return R.layout.dialog_warning_no_taxcode;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width minus R.dimen.size_30dp in pixels.
        return ContextCommon.getScreenWidth(getActivity())
                - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public void initView(View view) {
        try {
            // Binding must come before the visibility call, since lnAskAgain is null until then.
            ButterKnife.bind(this, view);
            lnAskAgain.setVisibility(isAsk ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /* ====================== CUSTOM METHOD ======================*/

    /**
     * khi click button xác nhận
     */
    private void onConfirm() {
        try {
            // The listener runs before the cache write. The checkbox is saved only while its row
            // is visible, that is, when the dialog was created with isAsk true.
            if (dialogListener != null) {
                dialogListener.clickPositive();
            }
            if (lnAskAgain.getVisibility() == View.VISIBLE) {
                MISACache.getInstance().saveCacheNoAskTaxCode(cbNoAsk.isChecked());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /* ====================== SET LISTENER ======================*/

    /**
     * click dialog confirm
     */
    public interface DialogListener {
        void clickPositive();

        void clickNegative();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setDismissOnlyClickClose(boolean dismissOnlyClickClose) {
        this.dismissOnlyClickClose = dismissOnlyClickClose;
    }
}
