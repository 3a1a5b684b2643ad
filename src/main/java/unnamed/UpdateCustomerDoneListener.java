package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateCustomerDone;

public class UpdateCustomerDoneListener implements CustomProgressDialog.DoneListener {

	// Fields

	/** The fragment. */
	public final AddEditCustomerFragment fragment;

	/** The customer. */
	public final CustomerEntity customer;

	// Constructor

	/**
	 * Instantiates a new update customer done listener.
	 *
	 * @param addEditCustomerFragment the add edit customer fragment
	 * @param customerEntity          the customer entity
	 */
	public UpdateCustomerDoneListener(final AddEditCustomerFragment addEditCustomerFragment,
			final CustomerEntity customerEntity) {
		this.fragment = addEditCustomerFragment;
		this.customer = customerEntity;
	}

	@Override
	public void onDone() {
		try {
			final OnAddUpdateCustomerDone addUpdateCustomerDone = new OnAddUpdateCustomerDone();
			addUpdateCustomerDone.setCustomerEntity(customer);
			// Subscribers get the saved customer before the form leaves the back stack. Exceptions
			// are only logged.
			EventBus.getDefault().post(addUpdateCustomerDone);
			this.fragment.getFragmentManager().popBackStack();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

}
