/*
 * Full-width, non-cancelable notice dialog: initView finds its views by id in the inflated layout,
 * fills the link line from an HTML string resource and wires the close text to dismiss the dialog.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class DialogAddInvoiceSuccess extends BaseDialogFragment {
    public Context mContext;

    public TextView tvLink;
    public CheckBox chkNotShowAgain;
    public TextView tvClose;

    @Override
    public void onClick(View v) {

    }

    public static DialogAddInvoiceSuccess newInstance(Context mContext) {
        DialogAddInvoiceSuccess f = new DialogAddInvoiceSuccess();
        f.mContext = mContext;
        return f;
    }

    @Override
    public String getTAG() {
        // Unlike the other dialogs here, returns the simple class name as its tag.
        return DialogAddInvoiceSuccess.class.getSimpleName();
    }

    @Override
    public int getDialogWidth() {
        // Uses the whole screen width, with no margin subtracted.
        return ContextCommon.getScreenWidth(getActivity());
    }

    @Override
    public void initView(View view) {
        try {
            // Views are looked up by hand here, so a missing id yields null and the later setText
            // throws into the catch below.
            tvLink = (TextView) view.findViewById(R.id.tvLink);
            chkNotShowAgain = (CheckBox) view.findViewById(R.id.chkNotShowAgain);
            tvClose = (TextView) view.findViewById(R.id.tvClose);
            tvLink.setText(MISACommon.getTextHtml(getString(R.string.add_invoice_success_click_to_help)));

            // Listeners are wired after the lookups because they need the view fields set.
            initListener();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initListener() {
        try {
            tvClose.setOnClickListener(closeListener);
            tvLink.setOnClickListener(linkListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public View.OnClickListener linkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        try {
            // With cancel disabled, back presses and outside touches do not close it; the close
            // text's dismiss does.
            setCancelable(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // Any exception from the base dismissal goes to handleException instead of
            // propagating.
            super.onDismiss(dialog);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_add_invoice_success;
    }
}
