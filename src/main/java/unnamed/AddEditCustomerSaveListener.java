/*
 * Handles the save click on the customer add/edit screen. It hides the keyboard, runs the
 * fragment's form validation, and then decides from the tax code whether to finish through onDone,
 * warn, or refuse. A failed validateData ends the click with nothing saved.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;

/**
 * Lớp sự kiện lưu thông tin khách hàng
 */
public class AddEditCustomerSaveListener implements View.OnClickListener {
    public final AddEditCustomerFragment fragment;

    public AddEditCustomerSaveListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // The tax code is read from the organization field or the personal field, depending on
            // the current mode.
            String taxCode = fragment.isModeOrganization() ? fragment.edTaxCodeOrganization.getContent() :
                    fragment.edTaxCodePersonal.getContent();
            if (fragment.validateData()) {
                // A null or empty tax code skips every tax code check and saves directly.
                if (!MISACommon.isNullOrEmpty(taxCode)) {
                    //Kiểm tra mã số thuế hợp lệ không
                    if (!MeInvoiceCommon.validateTaxCode(taxCode)) {
                        // An invalid code only blocks saving for organizations; in personal mode
                        // it is saved anyway.
                        if (fragment.isModeOrganization()) {
                            // typeValidateTaxCode picks the outcome. NoValidate saves,
                            // ValidateAndPromp shows the warning dialog, and any other value shows
                            // the invalid toast without saving.
                            if (fragment.typeValidateTaxCode == CommonEnum.ValidateTaxCodeEnum.NoValidate.getValue()) {
                                //Không valid MST
                                fragment.onDone();
                            } else if (fragment.typeValidateTaxCode == CommonEnum.ValidateTaxCodeEnum.ValidateAndPromp.getValue()) {
                                fragment.showDialogWarningTaxCode();
                            } else {
                                // Valid MST
                                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.tax_code_invalid));
                            }
                        } else {
                            //Không valid MST
                            fragment.onDone();
                        }
                    } else {
                        //Hợp lệ
                        fragment.onDone();
                    }
                } else {
                    //Không có mã số thuế
                    fragment.onDone();
                }
            }
        } catch (Exception ex) {
            // Any exception from the chain goes to handleException, so the click never throws back
            // to the view.
            MISACommon.handleException(ex);
        }
    }
}
