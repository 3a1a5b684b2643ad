/*
 * Asks the user to confirm an action on a finished invoice, with yes and no buttons and a "don't
 * show again" checkbox. newInstance stores the invoice, and initView finds the views and attaches
 * the yes and no listener objects, each built with this dialog. The dialog spans the full screen
 * width. onStart makes it non-cancelable, so it ends only through those listeners.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import unnamed.DialogRemoveInvoiceDoneNoClickListener;
import unnamed.DialogRemoveInvoiceDoneYesClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

public class DialogRemoveInvoiceDone extends BaseDialogFragment {

    public Context mContext;
    public CheckBox chkNotShowAgain;
    public TextView tvNo, tvYes;
    /**
     * The invoice is stored for the listeners; this class itself never reads it.
     */
    public InvoiceEntity invoice;

    /**
     * Both listeners are built at field initialization with a reference to this dialog, before the
     * views exist.
     */
    public View.OnClickListener noListener = new DialogRemoveInvoiceDoneNoClickListener(this),
            yesListener = new DialogRemoveInvoiceDoneYesClickListener(this);

    public static DialogRemoveInvoiceDone newInstance(Context mContext, InvoiceEntity invoice){
        DialogRemoveInvoiceDone dialogRemoveInvoiceDone = new DialogRemoveInvoiceDone();
        dialogRemoveInvoiceDone.mContext = mContext;
        dialogRemoveInvoiceDone.invoice = invoice;
        return dialogRemoveInvoiceDone;
    }

    @Override
    public int getDialogWidth() {
        // No margin is subtracted, unlike the other dialogs, so the dialog is as wide as the
        // screen.
        return ContextCommon.getScreenWidth(getActivity());
    }

    @Override
    public String getTAG() {
        return DialogRemoveInvoiceDone.class.getSimpleName();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView(View view) {
        try {
            // The checkbox is exposed as a public field but is never read in this class.
            chkNotShowAgain = view.findViewById(R.id.chkNotShowAgain);
            tvNo = view.findViewById(R.id.tvNo);
            tvYes = view.findViewById(R.id.tvYes);

            initListener();

        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            tvNo.setOnClickListener(noListener);
            tvYes.setOnClickListener(yesListener);
        }catch (Exception e){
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
            // Any exception from the base dismissal is passed to handleException instead of
            // propagating.
            super.onDismiss(dialog);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Back presses and touches outside the dialog are ignored, so it closes only through
            // the yes or no handlers.
            setCancelable(false);
        }catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_remove_invoice_done;
    }
}
