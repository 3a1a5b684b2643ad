/*
 * Binds TicketConvertFragment's views from an inflated layout and later releases them. The
 * constructor looks up each required id and writes the view into the fragment's public fields. It
 * attaches click-listener objects to ivCancel, edDate, ivDone, ivBack and tvDone, the ids in the
 * fragment's @OnClick list. unbind reverses each step and can run only once.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import unnamed.TicketConvertCancelClickListener;
import unnamed.TicketConvertDateFieldClickListener;
import unnamed.TicketConvertClickListener;
import unnamed.TicketConvertBackClickListener;
import unnamed.TicketConvertTvDoneClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class TicketConvertFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public TicketConvertFragment target;

    /**
     * The five clickable views are kept here so unbind can detach their listeners.
     */
    public View ivCancelView, edDateView, ivDoneView, ivBackView, tvDoneView;

    @UiThread
    public TicketConvertFragment_ViewBinding(final TicketConvertFragment target, View source) {
        this.target = target;
        target.ivWarning = Utils.findRequiredViewAsType(source, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
        // ivCancel, edDate and ivDone are each looked up once, then cast into their typed field
        // and given a listener.
        ivCancelView = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(ivCancelView, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        ivCancelView.setOnClickListener(new TicketConvertCancelClickListener(this, target));
        target.rlWarning = Utils.findRequiredViewAsType(source, R.id.rlWarning, "field 'rlWarning'", RelativeLayout.class);
        target.edCustomer = Utils.findRequiredViewAsType(source, R.id.edCustomer, "field 'edCustomer'", CustomEditText.class);
        edDateView = Utils.findRequiredView(source, R.id.edDate, "field 'edDate' and method 'onViewClicked'");
        target.edDate = Utils.castView(edDateView, R.id.edDate, "field 'edDate'", CustomEditText.class);
        edDateView.setOnClickListener(new TicketConvertDateFieldClickListener(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
        ivDoneView = Utils.findRequiredView(source, R.id.ivDone, "field 'ivDone' and method 'onViewClicked'");
        target.ivDone = Utils.castView(ivDoneView, R.id.ivDone, "field 'ivDone'", ImageView.class);
        ivDoneView.setOnClickListener(new TicketConvertClickListener(this, target));
        target.lnConvert = Utils.findRequiredViewAsType(source, R.id.lnConvert, "field 'lnConvert'", LinearLayout.class);
        // viewStatusBar is stored as a plain View, so it needs no cast.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        // ivBack and tvDone have no fragment fields; only their listeners are bound.
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new TicketConvertBackClickListener(this, target));
        tvDoneView = Utils.findRequiredView(source, R.id.tvDone, "method 'onViewClicked'");
        tvDoneView.setOnClickListener(new TicketConvertTvDoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketConvertFragment t = this.target;
        // A second unbind call throws instead of touching views that were already released.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Every view field set by the constructor is cleared here, including those that carry
            // no listener.
            t.ivWarning = null;
            t.tvWarning = null;
            t.ivCancel = null;
            t.rlWarning = null;
            t.edCustomer = null;
            t.edDate = null;
            t.tvTitle = null;
            t.ivDownload = null;
            t.ivDone = null;
            t.lnConvert = null;
            t.viewStatusBar = null;
            t.pdfView = null;
            // Each listener is detached before its view reference is dropped.
            ivCancelView.setOnClickListener(null);
            this.ivCancelView = null;
            edDateView.setOnClickListener(null);
            this.edDateView = null;
            ivDoneView.setOnClickListener(null);
            this.ivDoneView = null;
            ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            tvDoneView.setOnClickListener(null);
            this.tvDoneView = null;
            // Clearing target last is what makes a later unbind call throw.
            this.target = null;
        }
    }
}
