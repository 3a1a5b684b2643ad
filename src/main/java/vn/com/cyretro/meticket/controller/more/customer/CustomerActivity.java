/*
 * Hosts the customer screens in one container and picks the first screen from two boolean intent
 * extras. initView replaces the container with either the customer list, given the edit/delete
 * flag, or an empty add/edit form. addFragment stacks further screens on top with back-stack
 * entries, so back returns to the screen underneath.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import androidx.fragment.app.FragmentManager;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class CustomerActivity extends BaseActivity {
    /**
     * The extra's key is this string, not the constant's name; senders must use the constant to be
     * matched.
     */
    public static final String IS_ADD_CUSTOMER = "IS_ADD_INVENTORY";
    public static final String IS_ALLOW_EDIT_DELETE = "IS_ALLOW_EDIT_DELETE";

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    @Override
    public void onViewCreated() {
        //Do nothing
    }

    @Override
    public void initView() {
        try {
            // Both extras default to false, so an intent without them opens the customer list with
            // edit and delete not allowed.
            boolean isAdd = getIntent().getBooleanExtra(IS_ADD_CUSTOMER, false);
            boolean isAllowEditDelete = getIntent().getBooleanExtra(IS_ALLOW_EDIT_DELETE, false);

            // Any non-add intent opens the list screen; only the list receives the edit/delete
            // flag.
            if (!isAdd) {
                CustomerFragment customerFragment = CustomerFragment.newInstance(isAllowEditDelete);
                addCustomerFragment(customerFragment);
            } else {
                AddEditCustomerFragment addEditCustomerFragment = new AddEditCustomerFragment();
                addAddCustomerFragment(addEditCustomerFragment);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thêm fragment khách hàng
     */
    private void addCustomerFragment(CustomerFragment customerFragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // replace leaves only this fragment in the container; commitAllowingStateLoss commits
            // even after state is saved, so the transaction may be lost if the activity is later
            // restored.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.frmContainer, customerFragment, customerFragment.getTAG())
                    .commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thêm fragment thêm/sửa khách hàng
     */
    private void addAddCustomerFragment(AddEditCustomerFragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.frmContainer, fragment, fragment.getTAG())
                    .commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void addFragment(BaseFragment fragment) {
        try {
            // Unlike the two methods above, this adds on top of the current fragment and records a
            // back-stack entry, tagged with the fragment's simple class name rather than getTAG.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {
        //Do nothing
    }
}
