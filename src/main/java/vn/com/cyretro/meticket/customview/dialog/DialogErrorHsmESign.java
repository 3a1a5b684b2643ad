/*
 * Shows an error notice about HSM e-signing with an intro text that acts as a link and a close
 * icon. Each is wired to its own listener object built with this dialog. The width is computed
 * from mContext, which onAttach refreshes. onStart makes the dialog non-cancelable, so only the
 * close icon's listener can end it.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DialogErrorHsmESignCloseListener;
import unnamed.DialogErrorHsmESignLinkListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class DialogErrorHsmESign extends BaseDialogFragment {

    public Context mContext;
    public AppCompatTextView tvIntro;
    public AppCompatImageView ivCLose;

    /**
     * Both listeners are built at field initialization and hold a reference to this dialog.
     */
    public View.OnClickListener closeListener = new DialogErrorHsmESignCloseListener(this),
            linkListener = new DialogErrorHsmESignLinkListener(this);

    public static DialogErrorHsmESign newInstance(Context context){
        DialogErrorHsmESign dialogErrorHsmESign = new DialogErrorHsmESign();
        dialogErrorHsmESign.mContext = context;
        return dialogErrorHsmESign;
    }

    @Override
    public int getDialogWidth() {
        // The width is the screen width minus 60 dp in pixels. For example, a 1080 px screen at
        // density 3 gives 1080 − 180 = 900 px.
        return ContextCommon.getScreenWidth(mContext) - ContextCommon.convertDpToPx(60.0F, mContext);
    }

    @Override
    public String getTAG() {
        return DialogErrorHsmESign.class.getSimpleName();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView(View view) {
        try {
            tvIntro = view.findViewById(R.id.tvIntro);
            ivCLose = view.findViewById(R.id.ivCLose);

            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener(){
        try {
            // The close icon and the intro text each have their own listener; onClick in this
            // class is left empty.
            ivCLose.setOnClickListener(closeListener);
            tvIntro.setOnClickListener(linkListener);
        }catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Setting mContext here means getDialogWidth has a context even when the dialog was not
        // built through newInstance.
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // setCancelable(false) also blocks the back button, and it is applied again each time
            // the dialog starts.
            setCancelable(false);   //KHÔNG cho hủy dialog khi chạm vào vùng ngoài dialog
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_error_hsm_esign;
    }
}
