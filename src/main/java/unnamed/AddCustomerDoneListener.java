package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateCustomerDone;

/**
 * Runs when the "saved" dialog of a new customer closes: posts the new customer as an add (a list
 * in choose mode picks it) and leaves the form, finishing the activity when the form is its only
 * screen.
 */
public class AddCustomerDoneListener implements CustomProgressDialog.DoneListener {
    public final AddEditCustomerFragment fragment;
    public final CustomerEntity customer;

    public AddCustomerDoneListener(AddEditCustomerFragment fragment, CustomerEntity customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onDone() {
        try {
            OnAddUpdateCustomerDone event = new OnAddUpdateCustomerDone();
            event.setCustomerEntity(customer);
            // Marks the event as an add, which subscribers use to tell a new customer from an
            // update.
            event.setAdd(true);
            EventBus.getDefault().post(event);
            // Same exit rule as the back icon. A new customer opened outside the list finishes the
            // activity, and any other case pops the fragment.
            if (!fragment.isEdit && !fragment.isFromList) {
                fragment.getActivity().finish();
            } else {
                fragment.getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
