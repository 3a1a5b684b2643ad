package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;
import vn.com.cyretro.meticket.entity.CustomerEntity;

/**
 * Routes customer row events to the fragment. Swipe edit and delete go to directToEditCustomer and
 * onDelete. A tap on a row picks the customer in choose mode (the chooser's listener gets it and
 * the list closes) and opens its details otherwise; the info icon always opens the details.
 */
public class CustomerItemListener implements CustomerListAdapterV2.ItemListener {
    public final CustomerFragment fragment;

    public CustomerItemListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void edit(int position) {
        fragment.directToEditCustomer(position);
    }

    @Override
    public void delete(int position) {
        fragment.onDelete(position);
    }

    @Override
    public void onInfoSelected(CustomerEntity customerEntity) {
        showDetail(customerEntity);
    }

    @Override
    public void onSelected(CustomerEntity customerEntity) {
        try {
            if (fragment.isChooseMode) {
                // Hidden before popping so the keyboard does not stay open over the screen below.
                ContextCommon.hideKeyBoard(fragment.getActivity());
                if (fragment.listener != null) {
                    fragment.listener.onChoose(customerEntity);
                }
                // The list closes even when no listener is set; the choice is then dropped.
                fragment.getFragmentManager().popBackStack();
            } else {
                showDetail(customerEntity);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The detail screen is stacked over the list in the list's own container, whichever activity
     * hosts it.
     */
    private void showDetail(CustomerEntity customerEntity) {
        try {
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // The list's choose mode is passed on to the detail screen.
            CustomerDetailFragment detailFragment = CustomerDetailFragment.newInstance(customerEntity, fragment.isChooseMode);
            // The list's parent is the container, so the detail lands wherever the list is hosted;
            // a null view throws and is handled.
            int containerId = ((View) fragment.getView().getParent()).getId();
            // Added, not replaced, so the list stays underneath and back returns to it;
            // commitAllowingStateLoss runs even after state is saved, where commit would throw.
            fragment.getFragmentManager().beginTransaction()
                    .add(containerId, detailFragment, detailFragment.getClass().getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
