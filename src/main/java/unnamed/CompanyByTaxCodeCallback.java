/*
 * Receives the tax code lookup for the customer form, and in both callbacks first dismisses the
 * progress dialog when it exists. A reply counts as found only when it is a non-null
 * TaxCodeResultEntity with its success flag set and non-null data. Each company field then
 * overwrites its form field on its own. Every other outcome, a transport error included, shows the
 * same not-found toast and leaves the form as it was.
 */
package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.entity.CompanyByTaxCodeEntity;
import vn.com.cyretro.meticket.entity.TaxCodeResultEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of the company lookup by tax code: the company name and address replace the customer's
 * name and address; fields the service leaves empty keep what was typed. When nothing is found a
 * toast says so.
 */
public class CompanyByTaxCodeCallback extends MeInvoiceService.OnResponse {
    public final AddEditCustomerFragment fragment;

    public CompanyByTaxCodeCallback(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            // The cast expects the service to deliver a TaxCodeResultEntity; a null reply is
            // handled by the check on the next line.
            TaxCodeResultEntity result = (TaxCodeResultEntity) response;
            // Example: a success with null data and a failed result both give a null company, and
            // so the not-found toast.
            CompanyByTaxCodeEntity company = result != null && result.isSuccess() ? result.getData() : null;
            if (company != null) {
                if (!MISACommon.isNullOrEmpty(company.getCompanyName())) {
                    fragment.edName.setContent(company.getCompanyName());
                }
                if (!MISACommon.isNullOrEmpty(company.getAddress())) {
                    fragment.edAddress.setContent(company.getAddress());
                }
            } else {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.tax_code_not_found));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            // A transport error shows the same message as an empty lookup.
            ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.tax_code_not_found));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
