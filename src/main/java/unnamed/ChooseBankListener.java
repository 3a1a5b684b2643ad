/*
 * Carries the bank picked in the bank list back to the customer form. The chosen bank's name is
 * written into the bank field, and the field's arrow icon is made visible.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;
import vn.com.cyretro.meticket.entity.BankEntity;

/**
 * The bank picked in the bank list becomes the customer's bank name.
 */
public class ChooseBankListener implements BankListFragment.BankListener {
    public final AddEditCustomerFragment fragment;

    public ChooseBankListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoose(BankEntity bankEntity) {
        try {
            fragment.edBank.setContent(MISACommon.getStringData(bankEntity.getBankName()));
            // Nothing in this listener hides the arrow again.
            fragment.ivArrowBank.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
