/*
 * Shows a dialog with two print actions, passes the chosen one to an IActionListener, then closes
 * itself. Callers create it through newInstance, which stores the listener in a plain field.
 * initView binds the views and wires three click handlers, and any exception goes to
 * MISACommon.handleException instead of being thrown. The width is the screen width minus a fixed
 * margin. An instance made without newInstance has a null listener, so its buttons only close it.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class WarningNotPrinterPublishDialog extends BaseDialogFragment {

    @BindView(R.id.tvSettingPrint)
    public TextView tvSettingPrint;
    @BindView(R.id.tvPrintAgain)
    public TextView tvPrintAgain;
    @BindView(R.id.llButton)
    public LinearLayout llButton;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    /**
     * Takes the size_30dp dimension, in pixels, off the screen width to leave a margin. It reads
     * getActivity() and getContext(), so the dialog must be attached.
     */
    @Override
    public int getDialogWidth() {
        //custom width : width of screen - padding
        int widthDialog = ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
        return widthDialog;
    }

    @Override
    public String getTAG() {
        return WarningNotPrinterPublishDialog.class.getSimpleName();
    }

    public static WarningNotPrinterPublishDialog newInstance(IActionListener iActionListener) {
        WarningNotPrinterPublishDialog warningNotPrinterPublishDialog = new WarningNotPrinterPublishDialog();
        warningNotPrinterPublishDialog.iActionListener = iActionListener;
        return warningNotPrinterPublishDialog;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // Taps outside the dialog do not close it. Whether the Back key closes it is left to
            // the fragment's cancelable setting.
            getDialog().setCanceledOnTouchOutside(false);


            tvSettingPrint.setOnClickListener(view1 -> {
                // The callback runs before dismiss; when iActionListener is null (dialog recreated
                // by the system) the callback is skipped and the dialog just closes.
                if (iActionListener != null) iActionListener.onSettingPrint();
                dismissAllowingStateLoss();
            });

            tvPrintAgain.setOnClickListener(view1 -> {
                if (iActionListener != null) iActionListener.onPrintAgain();
                dismissAllowingStateLoss();
            });

            // The close icon only dismisses the dialog and calls neither listener method.
            ivClose.setOnClickListener(view1 -> {
                dismissAllowingStateLoss();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * after view created
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_warn_publish_not_priter;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Thực hiện các onclick sau khi thực hiện tính năng in lại
     */
    public interface IActionListener {
        public void onSettingPrint();

        public void onPrintAgain();
    }

    public IActionListener iActionListener;
}
