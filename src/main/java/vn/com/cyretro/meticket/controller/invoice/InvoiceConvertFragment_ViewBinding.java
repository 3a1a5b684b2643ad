/*
 * Binds the fragment's layout to its public fields and click handling. The constructor looks up
 * each required view by id in source, casts it and assigns it to target. It attaches listener
 * objects to the five clickable views and keeps those views in its own fields. unbind nulls the
 * target's view fields and detaches each stored listener, and it can run only once.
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

import unnamed.InvoiceConvertClickListener;
import unnamed.InvoiceConvertClickListener2;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class InvoiceConvertFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats the null as a sign that bindings are already
     * cleared.
     */
    public InvoiceConvertFragment target;

    /**
     * These references are kept only so unbind can remove their click listeners. ivBack and tvDone
     * have no matching field on the fragment.
     */
    public View ivCancelView;
    public View edDateView;
    public View ivDoneView;
    public View ivBackView;
    public View tvDoneView;

    @UiThread
    public InvoiceConvertFragment_ViewBinding(final InvoiceConvertFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The
        // description string names the field in that error.
        target.ivWarning = Utils.findRequiredViewAsType(source, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
        View view;
        // The view is found once and then cast, so the same View serves as both the fragment field
        // and the click target.
        view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        // ivCancel gets InvoiceConvertClickListener, while the other four clickable views get
        // InvoiceConvertClickListener2. Each is constructed with this binding and the target.
        view.setOnClickListener(new InvoiceConvertClickListener(this, target));
        target.rlWarning = Utils.findRequiredViewAsType(source, R.id.rlWarning, "field 'rlWarning'", RelativeLayout.class);
        target.edCustomer = Utils.findRequiredViewAsType(source, R.id.edCustomer, "field 'edCustomer'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.edDate, "field 'edDate' and method 'onViewClicked'");
        target.edDate = Utils.castView(view, R.id.edDate, "field 'edDate'", CustomEditText.class);
        edDateView = view;
        view.setOnClickListener(new InvoiceConvertClickListener2(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivDone, "field 'ivDone' and method 'onViewClicked'");
        target.ivDone = Utils.castView(view, R.id.ivDone, "field 'ivDone'", ImageView.class);
        ivDoneView = view;
        view.setOnClickListener(new InvoiceConvertClickListener2(this, target));
        target.lnConvert = Utils.findRequiredViewAsType(source, R.id.lnConvert, "field 'lnConvert'", LinearLayout.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        // ivBack and tvDone are bound for clicks only, with no fragment field assigned.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new InvoiceConvertClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tvDone, "method 'onViewClicked'");
        tvDoneView = view;
        view.setOnClickListener(new InvoiceConvertClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceConvertFragment target = this.target;
        // A second unbind call throws here, before anything is cleared again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWarning = null;
        target.tvWarning = null;
        target.ivCancel = null;
        target.rlWarning = null;
        target.edCustomer = null;
        target.edDate = null;
        target.tvTitle = null;
        target.ivDownload = null;
        target.ivDone = null;
        target.lnConvert = null;
        target.pdfView = null;

        // Clearing the listeners drops the listener objects, which were constructed with this
        // binding and the fragment.
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        edDateView.setOnClickListener(null);
        edDateView = null;
        ivDoneView.setOnClickListener(null);
        ivDoneView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;
    }
}
