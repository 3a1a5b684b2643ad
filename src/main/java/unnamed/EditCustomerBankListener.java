package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;
import vn.com.cyretro.meticket.entity.BankEntity;

/**
 * Bank picked for the customer being edited: shown in the bank row and kept as the customer's bank
 * name.
 */
public class EditCustomerBankListener implements BankListFragment.BankListener {
    public final EditCustomerInfoFragment fragment;

    public EditCustomerBankListener(EditCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoose(BankEntity bankEntity) {
        try {
            // The row shows the name through getStringData, while the customer receives
            // getBankName() unchanged; if setting the row throws, the customer is not updated.
            fragment.tvBank.setText(MISACommon.getStringData(bankEntity.getBankName()));
            fragment.customer.setAccountObjectBankName(bankEntity.getBankName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
