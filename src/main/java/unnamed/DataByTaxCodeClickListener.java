package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Icon beside the organisation tax code: looks the company up by that tax code and fills the
 * customer's name and address from it.
 */
public class DataByTaxCodeClickListener implements View.OnClickListener {
    public final AddEditCustomerFragment fragment;

    public DataByTaxCodeClickListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // Surrounding spaces are trimmed, so a code typed with spaces still validates.
            String taxCode = MISACommon.getStringData(fragment.edTaxCodeOrganization.getContent()).trim();
            // Only a well-formed tax code is looked up.
            if (MISACommon.isNullOrEmpty(taxCode) || !MeInvoiceCommon.validateTaxCode(taxCode)) {
                // Invalid input shows a toast and sends no request.
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.tax_code_invalid));
                return;
            }
            fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
            // The trimmed code, not the raw field text, is sent.
            MeInvoiceService.getCompanyByTaxCode(taxCode, new CompanyByTaxCodeCallback(fragment));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
