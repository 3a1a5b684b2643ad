/*
 * Attaches the views of an invoice-selection screen to the fields of an InvoiceSelectFragment and
 * detaches them again, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by ID in the given root and stores it in the fragment, and unbind clears those same fields
 * and the held target. The pair must be used in order: construct once, then unbind once.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

/**
 * Binding các control cho màn {@link InvoiceSelectFragment}
 */
public class InvoiceSelectFragment_ViewBinding implements Unbinder {

    /**
     * Held so unbind knows which fragment to clear; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    public InvoiceSelectFragment target;

    @UiThread
    public InvoiceSelectFragment_ViewBinding(InvoiceSelectFragment target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if its ID is missing from source or the
        // view is not of the requested class, so the layout must contain all eight views.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
        target.ivConvert = Utils.findRequiredViewAsType(source, R.id.ivConvert, "field 'ivConvert'", ImageView.class);
        target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
        target.swMain = Utils.findRequiredViewAsType(source, R.id.swMain, "field 'swMain'", SwipeRefreshLayout.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceSelectFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the view fields keeps the fragment from holding on to views after they are
        // released.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivSend = null;
        target.ivConvert = null;
        target.ivPublish = null;
        target.swMain = null;
        target.rcvData = null;
        target.rlProgress = null;
    }
}
