/*
 * Links the bank grid's selection callback to BankListFragment. The chosen bank goes to whichever
 * listener the fragment holds, and the list then closes.
 */
package unnamed;

import vn.com.cyretro.meticket.adapter.InvoiceBankAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;
import vn.com.cyretro.meticket.entity.BankEntity;

/**
 * A bank tapped in the bank grid goes to the fragment's listener, and the bank list closes.
 */
public class BankChooseCallback implements InvoiceBankAdapter.ItemListener {
    public final BankListFragment fragment;

    public BankChooseCallback(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(BankEntity bankEntity) {
        try {
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // With no listener set, a tap still closes the list and the chosen bank is dropped.
            if (fragment.listener != null) {
                fragment.listener.onChoose(bankEntity);
            }
            // The pop comes after the listener call, so the listener always sees the chosen bank
            // before the list is removed.
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
