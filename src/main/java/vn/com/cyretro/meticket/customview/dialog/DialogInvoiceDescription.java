/*
 * Lets the user edit an invoice description and keeps the save button disabled while the text is
 * empty. newInstance stores the starting text and a DescriptionListener. initView fills the field,
 * attaches the text watcher and click listeners, and then sets the initial save state. The cancel,
 * save and text-change handlers are separate objects built with this dialog. On dismissal the
 * keyboard is hidden before the base dismissal runs.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.DialogInvoiceDescriptionCancelListener;
import unnamed.DialogInvoiceDescriptionSaveListener;
import unnamed.DialogInvoiceDescriptionTextWatcher;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class DialogInvoiceDescription extends BaseDialogFragment {

    public Context mContext;
    public DescriptionListener descriptionListener;
    public EditText edContent;
    /**
     * mContent is the text shown when the dialog opens; edits are read from edContent, not written
     * back here.
     */
    public String mContent;
    public TextView tvCancel, tvsave;

    public View.OnClickListener cancelListener = new DialogInvoiceDescriptionCancelListener(this);
    public View.OnClickListener saveListener = new DialogInvoiceDescriptionSaveListener(this);
    /**
     * All three handlers are built at field initialization, before initView assigns the views they
     * may use.
     */
    public TextWatcher contentChangeListener = new DialogInvoiceDescriptionTextWatcher(this);

    /**
     * Empty text, as judged by isNullOrEmpty, disables save and dims it to 50% opacity; any other
     * text enables it at full opacity.
     */
    public final void checkEnableDisableSave(){
        try {
            if(MISACommon.isNullOrEmpty(edContent.getText().toString())){
                tvsave.setEnabled(false);
                tvsave.setAlpha(0.5f);

            }else{
                tvsave.setEnabled(true);
                tvsave.setAlpha(1f);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * The listener is kept in descriptionListener, where the save handler can reach it; this class
     * itself never calls onSave.
     */
    public static DialogInvoiceDescription newInstance(Context mContext, String mContent, DescriptionListener descriptionListener){
        DialogInvoiceDescription dialogInvoiceDescription = new DialogInvoiceDescription();
        dialogInvoiceDescription.mContext = mContext;
        dialogInvoiceDescription.mContent = mContent;
        dialogInvoiceDescription.descriptionListener = descriptionListener;
        return dialogInvoiceDescription;
    }

    @Override
    public int getDialogWidth() {
        // The width is the screen width minus the size_30dp dimension.
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public String getTAG() {
        return DialogInvoiceDescription.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            edContent = view.findViewById(R.id.edContent);
            tvCancel = view.findViewById(R.id.tvCancel);
            tvsave = view.findViewById(R.id.tvSave);

            // The text is set before the watcher is attached, so filling in the starting text
            // triggers no change callback.
            edContent.setText(mContent);

            initListener();

            // This call sets the starting state, because the watcher has not fired for the initial
            // text. A null or empty mContent leaves save disabled.
            checkEnableDisableSave();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            edContent.addTextChangedListener(contentChangeListener);
            tvCancel.setOnClickListener(cancelListener);
            tvsave.setOnClickListener(saveListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // The keyboard is hidden before the base dismissal, while the activity and edit field
            // are still available.
            ContextCommon.hideKeyBoard(getActivity(), edContent);
            super.onDismiss(dialog);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_invoice_description;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The single callback for delivering the saved description text.
     */
    public interface DescriptionListener {
        void onSave(String content);
    }
}
