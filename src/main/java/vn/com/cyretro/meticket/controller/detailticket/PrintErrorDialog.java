/*
 * Dialog with three actions: open print settings, print again, or close. The first two call the
 * matching listener method when a listener was passed to newInstance, then dismiss. Close
 * dismisses without any callback. Touching outside the dialog does not dismiss it.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class PrintErrorDialog extends BaseDialogFragment {
    @BindView(R.id.tvSettingPrint)
    public TextView tvSettingPrint;
    @BindView(R.id.tvPrintAgain)
    public TextView tvPrintAgain;
    @BindView(R.id.llButton)
    public LinearLayout llButton;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    public IActionListener iActionListener;

    /**
     * The listener is only set here; creating the dialog any other way leaves it null, and the
     * buttons then only close the dialog.
     */
    public static PrintErrorDialog newInstance(IActionListener iActionListener) {
        PrintErrorDialog printErrorDialog = new PrintErrorDialog();
        printErrorDialog.iActionListener = iActionListener;
        return printErrorDialog;
    }

    @Override
    public int getDialogWidth() {
        // Same sizing as the other dialogs here: screen width minus the size_30dp dimension,
        // leaving that much width unused.
        return ContextCommon.getScreenWidth(getActivity()) - (getContext()
                .getResources()
                .getDimensionPixelOffset(R.dimen.size_30dp));
    }

    @Override
    public String getTAG() {
        return PrintErrorDialog.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // Touching outside leaves the dialog open.
            getDialog().setCanceledOnTouchOutside(false);

            tvSettingPrint.setOnClickListener(v -> {
                // Each action notifies the listener first (when set), then closes the dialog even if
                // the host has saved its state.
                if (iActionListener != null) iActionListener.onSettingPrint();
                dismissAllowingStateLoss();
            });

            tvPrintAgain.setOnClickListener(v -> {
                // The listener runs before dismissal is requested, so its code still sees this
                // dialog attached.
                if (iActionListener != null) iActionListener.onPrintAgain();
                dismissAllowingStateLoss();
            });
            // The close icon only dismisses; the listener is not told, so the host gets no signal
            // that the user backed out.
            ivClose.setOnClickListener(v -> dismissAllowingStateLoss());

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_print_error;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each method is called at most once per tap on its own button, and never from the close icon.
     */
    public interface IActionListener {
        void onSettingPrint();

        void onPrintAgain();
    }
}
