/*
 * Wires a RemoveInvoiceFragment's view fields to views in a given layout, then clears them again.
 * The constructor looks up each required view by id in the source view and stores it, cast to its
 * expected type, in the matching public field of the target. unbind nulls every one of those
 * fields and drops the target reference. Binding must happen before the fields are used, and
 * unbind works only once per binding, since a second call throws.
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

public class RemoveInvoiceFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    public RemoveInvoiceFragment target;

    @UiThread
    public RemoveInvoiceFragment_ViewBinding(RemoveInvoiceFragment target, View source) {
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
        // The tvSave field is filled from the view whose layout id is tvDone, so the field name
        // and the id differ. The quoted text names the field in the error raised when the view is
        // missing.
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvSave'", TextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        RemoveInvoiceFragment target = this.target;
        // The reference is cleared just below, so a repeated call finds null here and fails loudly
        // instead of nulling already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the views be released while the fragment object itself may
        // still be alive.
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
    }
}
