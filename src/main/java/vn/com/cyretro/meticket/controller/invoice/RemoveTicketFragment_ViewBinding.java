/*
 * Connects a RemoveTicketFragment's view fields to views looked up by id in the given source view,
 * and clears them again in unbind. These include the status bar spacer that initView resizes.
 * Construction must happen before initView touches the fields. unbind nulls the same fields and
 * drops the target, and it throws if called twice.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class RemoveTicketFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    public RemoveTicketFragment target;

    @UiThread
    public RemoveTicketFragment_ViewBinding(RemoveTicketFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
        target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tvSerialNo, "field 'tvSerialNo'", TextView.class);
        target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNo, "field 'tvInvoiceNo'", TextView.class);
        target.tvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tvInvoiceDate, "field 'tvInvoiceDate'", TextView.class);
        target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tvInvoiceAmount, "field 'tvInvoiceAmount'", TextView.class);
        target.edRemoveDate = Utils.findRequiredViewAsType(source, R.id.edRemoveDate, "field 'edRemoveDate'", CustomEditText.class);
        target.edReason = Utils.findRequiredViewAsType(source, R.id.edReason, "field 'edReason'", CustomEditText.class);
        target.edReceiver = Utils.findRequiredViewAsType(source, R.id.edReceiver, "field 'edReceiver'", CustomEditText.class);
        target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", CustomEditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", CustomEditText.class);
        // The layout id tvDone feeds the tvSave field, which the fragment uses as a second trigger
        // for its done listener alongside ivDone.
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvSave'", TextView.class);
        // Bound as a plain View with no cast, since the fragment only reads and changes its layout
        // params.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    }


    @CallSuper
    @Override
    public void unbind() {
        RemoveTicketFragment target = this.target;
        // A second call finds the reference already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the view hierarchy be released even if the fragment instance
        // outlives its view.
        target.ivBack = null;
        target.ivDone = null;
        target.tvCustomer = null;
        target.tvSerialNo = null;
        target.tvInvoiceNo = null;
        target.tvInvoiceDate = null;
        target.tvInvoiceAmount = null;
        target.edRemoveDate = null;
        target.edReason = null;
        target.edReceiver = null;
        target.edEmail = null;
        target.edPhone = null;
        target.tvSave = null;
        target.viewStatusBar = null;
    }
}
