/*
 * Handles the lookup of the invoice that replaced a deleted one. A successful, non-empty JSON
 * payload is parsed into InvoiceEntity and stored in fragment.invoiceReplace. That invoice then
 * fills the removal section: the replace text, date, template number and series, and lnRemove
 * becomes visible. onError does nothing, and any exception stops the filling at the step where it
 * happens.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Keeps the invoice that replaced this deleted one and fills the removal section with it, as
 * processDisplayRemoveStatus does when the replacement is already known.
 */
public class ReplaceInvoiceCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public ReplaceInvoiceCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T t) {
        try {
            // A null response throws at isSuccess and is caught below, so nothing on screen
            // changes.
            ResultEntityBase base = (ResultEntityBase) t;
            // Empty data means the invoice has not been replaced.
            if (base.isSuccess() && !MISACommon.isNullOrEmpty(base.getData())) {
                fragment.invoiceReplace = MISACommon.convertJsonToObject(base.getData(), InvoiceEntity.class);
                if (fragment.invoiceReplace != null) {
                    // Angle brackets are removed from the invoice number before it goes into the
                    // HTML string. A number written as "<12>" shows as "12" and cannot add markup.
                    fragment.tvRemoveDate.setText(Html.fromHtml(String.format(fragment.getString(R.string.invoice_detail_remove_with_replace),
                            MISACommon.getStringData(fragment.invoiceReplace.getInvNo()).replaceAll("<", "").replaceAll(">", ""))));
                    fragment.lnRemove.setVisibility(View.VISIBLE);
                    // This runs after tvRemoveDate and lnRemove are already set. If the date
                    // conversion throws, the section stays visible but the template number and
                    // series are left unfilled.
                    fragment.tvDateRemove.setText(DateTimeUtils.convertDateToString(
                            DateTimeUtils.getDateFromString(fragment.invoiceReplace.getInvDate()).toDate(), "dd/MM/yyyy"));
                    fragment.tvNoRemove.setText(MISACommon.getStringData(fragment.invoiceReplace.getInvTemplateNo()));
                    fragment.tvSeriesRemove.setText(MISACommon.getStringData(fragment.invoiceReplace.getInvSeries()));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * A failed request leaves the removal section as it was.
     */
    @Override
    public void onError(Throwable e) {

    }
}
