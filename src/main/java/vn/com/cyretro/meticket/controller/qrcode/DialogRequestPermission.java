/*
 * Shows a dialog that can't be closed by tapping outside it, with a title taken from textContent
 * and two buttons that report the user's choice through IActionListener. Callers set it up with
 * the chained setters setTextContent and setListener, and both must run before initView reads
 * those fields. initView binds the views with ButterKnife, wires the two buttons and copies
 * textContent into tvTitle.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class DialogRequestPermission extends BaseDialogFragment {
    public IActionListener iActionListener;
    @BindView(R.id.tvNo)
    public TextView tvNo;
    @BindView(R.id.tvOpenSetting)
    public TextView tvOpenSetting;
    @BindView(R.id.llButton)
    public LinearLayout llButton;
    public String textContent;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    public int getDialogWidth() {
        // Leaves a margin by subtracting the size_30dp dimension from the screen width; for
        // example, a 1080 px screen and a dimension that resolves to 90 px give a dialog 990 px
        // wide.
        return ContextCommon.getScreenWidth(getActivity()) - getContext()
                .getResources()
                .getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public String getTAG() {
        return DialogRequestPermission.class.getSimpleName();
    }

    @Override
    public void initView(View layout) {
        try {
            ButterKnife.bind(this, layout);
            getDialog().setCanceledOnTouchOutside(false);
            // The back button notifies the listener before dismissing, while the settings button
            // dismisses first and notifies after; both skip the listener when none was set.
            tvNo.setOnClickListener(v -> {
                if (iActionListener != null) iActionListener.onBack();
                dismissAllowingStateLoss();
            });
            tvOpenSetting.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (iActionListener != null) iActionListener.onOpenSetting();
            });
            // textContent is read only here, so calling setTextContent after the view is built
            // does not change the shown title.
            tvTitle.setText(textContent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {

    }

    public DialogRequestPermission setListener(IActionListener iActionListener) {
        this.iActionListener = iActionListener;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_request_permission;
    }


    public DialogRequestPermission setTextContent(String textContent) {
        this.textContent = textContent;
        return this;
    }

    public interface IActionListener {
        void onBack();

        void onOpenSetting();
    }
}
