/*
 * Fills the lnRemove panel of the invoice detail screen from the server's reply. On a successful
 * result with non-empty data, the data is parsed into an InvoiceEntity stored in the fragment's
 * invoiceUpdate. When that parse yields an object, the panel is filled and made visible.
 * Unsuccessful, empty or unparsable replies, and errors, leave the panel as it is.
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
import vn.com.cyretro.meticket.enums.UpdateInvoiceType;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class UpdateInvoiceCallback extends MeInvoiceService.OnResponse {

    public final InvoiceDetailFragment fragment;

    public UpdateInvoiceCallback(InvoiceDetailFragment invoiceDetailFragment) {
        fragment = invoiceDetailFragment;
    }

    @Override
    public <T> void onResponse(T t) {
        try {
            ResultEntityBase base = (ResultEntityBase) t;
            if (base.isSuccess()) {
                if (!MISACommon.isNullOrEmpty(base.getData())) {
                    fragment.invoiceUpdate = MISACommon.convertJsonToObject(base.getData(), InvoiceEntity.class);
                    if (fragment.invoiceUpdate != null) {
                        // The headline is HTML built from a format string that takes the
                        // lower-cased change type and the invoice number. Angle brackets are
                        // stripped from the number so it cannot add tags to that HTML.
                        fragment.tvRemoveDate.setText(Html.fromHtml(
                                String.format(fragment.getString(R.string.invoice_detail_with_update),
                                        UpdateInvoiceType.getStringByType(fragment.getActivity(), fragment.invoiceUpdate.getTypeChangeInvoice())
                                                .toLowerCase(),
                                        MISACommon.getStringData(fragment.invoiceUpdate
                                                .getInvNo()).replaceAll("<", "").replaceAll(">", "")
                                )
                        ));
                        fragment.lnRemove.setVisibility(View.VISIBLE);
                        // The stored invoice date string is parsed and reprinted as zero-padded
                        // day/month/four-digit year. If this step throws, the panel stays visible
                        // with only its headline filled.
                        fragment.tvDateRemove.setText(
                                DateTimeUtils.convertDateToString(
                                        DateTimeUtils.getDateFromString(fragment.invoiceUpdate.getInvDate()).toDate(),
                                        "dd/MM/yyyy"
                                ));
                        fragment.tvNoRemove.setText(MISACommon.getStringData(fragment.invoiceUpdate.getInvTemplateNo()));
                        fragment.tvSeriesRemove.setText(MISACommon.getStringData(fragment.invoiceUpdate.getInvSeries()));
                        fragment.tvRemoveReason.setText(MISACommon.getStringData(fragment.invoiceUpdate.getChangeReason()));
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
