/*
 * Dialog that shows a waiting message built from a result's content and lets the user close it or
 * ask for a recheck. Opening it puts the button in a disabled 'checking' state and starts a timer
 * whose task runs every 10 seconds on a background thread and posts a UI-thread switch to the
 * enabled 'recheck' state. A recheck press goes to the listener and is counted, and the seventh
 * press forces the same switch. The timer is cancelled on close or when the view is destroyed.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;

public class AwaitingApprovalDialog extends BaseDialogFragment {
    @BindView(R.id.tvTitle2)
    public TextView tvTitle2;
    @BindView(R.id.tvButton)
    public TextView tvButton;
    @BindView(R.id.progress)
    public ProgressBar progress;

    /**
     * Its content fills the title template; when null the title keeps the layout's text.
     */
    public ResultEntityBase resultEntityBase;
    public DialogListener dialogListener;
    /**
     * Read in onStart, so it must be set before the dialog is shown.
     */
    public boolean dismissOnlyClickClose;
    public MessageForWarningDialogEntity messageEntity;
    public boolean onSuccess;
    public Timer timer;

    /**
     * Recheck presses since the last forced reset; only changed on the UI thread.
     */
    public int numberRequest;
    /**
     * The counter must exceed this, so the seventh press triggers the reset.
     */
    public final int NUMBER_REQUEST = 6;

    public static AwaitingApprovalDialog newInstance(ResultEntityBase resultEntityBase,
                                                     DialogListener dialogListener) {
        AwaitingApprovalDialog f = new AwaitingApprovalDialog();
        f.setDialogListener(dialogListener);
        f.setResultEntityBase(resultEntityBase);
        return f;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getDialogWidth() {
        // Screen width less the size_30dp dimension, leaving a margin beside the dialog.
        return ContextCommon.getScreenWidth(getActivity())
                - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            if (resultEntityBase != null) {
                tvTitle2.setText(Html.fromHtml(String.format(getString(R.string.title_contact), resultEntityBase.getContent())));
            }
            // Starts in the disabled 'checking' state before the timer is scheduled.
            checkAddEsignStatus(true);
            timer = new Timer();
            // Initial delay 0 and period 10 000 ms: the first switch to 'recheck' is queued at
            // once, then one every 10 seconds.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run off the UI thread; once the fragment is detached getActivity
                    // returns null and the tick is skipped.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callServiceDone();
                        }
                    });
                }
            }, 0, 10 * 1000);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void callServiceDone() {
        try {
            checkAddEsignStatus(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void checkAddEsignStatus(boolean isStart) {
        try {
            // false shows the idle state with the spinner hidden and the button enabled with the
            // recheck label; true shows the spinner and disables the button.
            if (!isStart) {
                progress.setVisibility(View.GONE);
                tvButton.setText(getString(R.string.recheck));
                tvButton.setEnabled(true);
            } else {
                progress.setVisibility(View.VISIBLE);
                tvButton.setText(getString(R.string.checking));
                tvButton.setEnabled(false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick({R.id.btnRecheck, R.id.ivClose})
    public void onClickDialog(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnRecheck:
                    onCheck();
                    break;
                case R.id.ivClose:
                    dismiss();
                    // The timer keeps running after dismiss until cancelled here or when the
                    // view is destroyed.
                    timer.cancel();
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public final void onCheck() {
        try {
            if (dialogListener != null) {
                // The listener is told first; the counter update is posted to the UI thread after
                // it.
                dialogListener.clickPositive();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        numberRequest++;
                        // E.g. presses one to six leave the counter at 1 to 6; the seventh makes
                        // it 7, forcing the idle state and setting it back to 0.
                        if (numberRequest > NUMBER_REQUEST) {
                            checkAddEsignStatus(false);
                            numberRequest = 0;
                        }
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void checkSuccess() {
        try {
            onSuccess = true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (dismissOnlyClickClose) {
                // When not cancelable, back presses and outside touches do not close the dialog.
                setCancelable(false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroyView() {
        // Null when initView failed before the timer was created.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setDismissOnlyClickClose(boolean dismissOnlyClickClose) {
        this.dismissOnlyClickClose = dismissOnlyClickClose;
    }

    /**
     * Callbacks to the host; clickPositive is called on each recheck press.
     */
    public interface DialogListener {
        void clickPositive();

        void clickNegative();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_awaiting_approval;
    }

    @Override
    public String getTAG() {
        return null;
    }

    public void setResultEntityBase(ResultEntityBase resultEntityBase) {
        this.resultEntityBase = resultEntityBase;
    }
}
