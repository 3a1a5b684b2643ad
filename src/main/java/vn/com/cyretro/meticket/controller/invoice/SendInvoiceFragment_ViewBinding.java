/*
 * Binds SendInvoiceFragment's views from an inflated layout and later releases them. The
 * constructor looks up each id, requiring it to exist, and writes the view into the fragment's
 * public fields. It also attaches a click-listener object for each of ivCancel, ivBack, ivDone and
 * tvDone, matching the fragment's @OnClick list. unbind clears all of it.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.SendInvoiceCancelClickListener;
import unnamed.SendInvoiceBackClickListener;
import unnamed.SendInvoiceDoneClickListener;
import unnamed.SendInvoiceTvDoneClickListener;

import vn.com.cyretro.meticket.R;

public class SendInvoiceFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public SendInvoiceFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    public View ivCancelView, ivBackView, ivDoneView, tvDoneView;

    @UiThread
    public SendInvoiceFragment_ViewBinding(final SendInvoiceFragment target, View source) {
        this.target = target;
        target.ivWarning = Utils.findRequiredViewAsType(source, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
        // ivCancel is both a fragment field and a click target, so it is looked up once, then cast
        // and given a listener.
        ivCancelView = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(ivCancelView, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        ivCancelView.setOnClickListener(new SendInvoiceCancelClickListener(this, target));
        target.rlWarning = Utils.findRequiredViewAsType(source, R.id.rlWarning, "field 'rlWarning'", RelativeLayout.class);
        target.rvSendBill = Utils.findRequiredViewAsType(source, R.id.rvSendBill, "field 'rvSendBill'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // ivBack, ivDone and tvDone have no fragment fields; only their listeners are bound.
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new SendInvoiceBackClickListener(this, target));
        ivDoneView = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        ivDoneView.setOnClickListener(new SendInvoiceDoneClickListener(this, target));
        tvDoneView = Utils.findRequiredView(source, R.id.tvDone, "method 'onViewClicked'");
        tvDoneView.setOnClickListener(new SendInvoiceTvDoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SendInvoiceFragment t = this.target;
        // A second unbind call throws instead of touching views that were already released.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.ivWarning = null;
            t.tvWarning = null;
            t.ivCancel = null;
            t.rlWarning = null;
            t.rvSendBill = null;
            t.tvTitle = null;
            // Each listener is detached before its view reference is dropped.
            ivCancelView.setOnClickListener(null);
            this.ivCancelView = null;
            ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            ivDoneView.setOnClickListener(null);
            this.ivDoneView = null;
            tvDoneView.setOnClickListener(null);
            this.tvDoneView = null;
            this.target = null;
        }
    }
}
