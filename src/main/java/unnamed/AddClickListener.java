package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerActivity;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;

public class AddClickListener implements View.OnClickListener {

	// Fields

	/** The fragment. */
	public final CustomerFragment fragment;

	// Constructor

	/**
	 * Instantiates a new adds the click listener.
	 *
	 * @param customerFragment the customer fragment
	 */
	public AddClickListener(final CustomerFragment customerFragment) {
		fragment = customerFragment;
	}

	@Override
	public void onClick(final View v) {
		try {
			MISACommon.disableView(v);
			// The form opens in the picker's host: the add-invoice screen, the transport tickets,
			// the ticket details (choose mode) or the customer list. Each path opens the form with true.
			if (fragment.getActivity() instanceof AddInvoiceActivity) {
				((AddInvoiceActivity) fragment.getActivity()).addFragment(AddEditCustomerFragment.newInstance(true));
			} else if (fragment.getActivity() instanceof TransportTicketsActivity) {
				((TransportTicketsActivity) fragment.getActivity()).addFragment(AddEditCustomerFragment.newInstance(true));
			} else if (fragment.isChooseMode) {
				((ChooseDetailTicketActivity) fragment.getActivity())
						.addFragment(AddEditCustomerFragment.newInstance(true));
			} else {
				((CustomerActivity) fragment.getActivity())
						.addFragment(AddEditCustomerFragment.newInstance(true));
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

}
