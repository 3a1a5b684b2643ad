/*
 * Two-button dialog: connect notifies the listener given to newInstance and then dismisses, while
 * close only dismisses; touching outside does not close it.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class NotConnectedPrintDialog extends BaseDialogFragment {
    @BindView(R.id.tvClose)
    public TextView tvClose;
    @BindView(R.id.tvConnect)
    public TextView tvConnect;
    public IActionListener iActionListener;

    /**
     * The listener is kept only in a field, not in the fragment arguments, so it is lost if the
     * system recreates the dialog.
     */
    public static NotConnectedPrintDialog newInstance(IActionListener iActionListener) {
        NotConnectedPrintDialog notConnectedPrintDialog = new NotConnectedPrintDialog();
        notConnectedPrintDialog.iActionListener = iActionListener;
        return notConnectedPrintDialog;
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width less the size_30dp dimension; for example, a 1080 px screen
        // with that dimension at 90 px gives 990 px.
        return ContextCommon.getScreenWidth(getActivity()) - (getContext()
                .getResources()
                .getDimensionPixelOffset(R.dimen.size_30dp));
    }

    @Override
    public String getTAG() {
        return NotConnectedPrintDialog.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // Touching outside no longer dismisses the dialog.
            getDialog().setCanceledOnTouchOutside(false);

            tvConnect.setOnClickListener(v -> {
                // The listener runs before dismissal; a null listener (dialog rebuilt by the system)
                // is skipped.
                if (iActionListener != null) iActionListener.onConnecting();
                dismissAllowingStateLoss();
            });

            // Closing does not call the listener.
            tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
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
        return R.layout.dialog_not_connected_print;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called once per tap on the connect button, before the dialog is dismissed.
     */
    public interface IActionListener {
        void onConnecting();
    }
}
