/*
 * Shows a language picker with English and Vietnamese rows and reports a newly chosen language
 * code through DialogListener. initView binds the views, then checks the radio button for the
 * cached language. Tapping a row that is not already selected calls the listener and closes the
 * dialog. setDialogListener must be called before a tap for the choice to reach anyone; otherwise
 * the dialog just closes.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class DialogChangeLanguage extends BaseDialogFragment {

    @BindView(R.id.rbEng)
    public RadioButton rbEng;
    @BindView(R.id.rbVie)
    public RadioButton rbVie;

    public DialogListener dialogListener;

    @Override
    public int getDialogWidth() {
        // The width is the screen width minus the size_30dp dimension, which leaves a margin
        // around the dialog.
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // Only the exact cached value "vi" selects Vietnamese; any other value, including
            // null, falls back to English.
            if ("vi".equals(MISACommon.getCacheLanguage(getContext()))) {
                rbVie.setChecked(true);
            } else {
                rbEng.setChecked(true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.lnVie, R.id.lnEng})
    public void onClickDialog(View v){
        try {
            switch (v.getId()){
                case R.id.lnVie:
                    // Tapping the language that is already checked does nothing, so the dialog
                    // stays open and no callback fires.
                    if(!rbVie.isChecked()){
                        if(dialogListener != null){
                            dialogListener.onChangeLanguage("vi");
                        }
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // after the host has saved its state.
                        dismissAllowingStateLoss();
                    }
                    break;
                case R.id.lnEng:
                    if(!rbEng.isChecked()){
                        if(dialogListener != null){
                            dialogListener.onChangeLanguage("en");
                        }
                        dismissAllowingStateLoss();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns this so the listener can be chained after construction.
     */
    public DialogChangeLanguage setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_option_language;
    }

    @Override
    public String getTAG() {
        return null;
    }

    public interface DialogListener{
        void onChangeLanguage(String language);
    }
}
