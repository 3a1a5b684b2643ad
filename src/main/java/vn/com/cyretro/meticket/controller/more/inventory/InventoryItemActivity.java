/*
 * Hosts the inventory screens in one activity. initView reads a boolean intent extra and puts
 * either the item list or the add/edit form into frmContainer, replacing whatever is there. Later
 * screens are pushed with addFragment, which stacks them on top and records a back-stack entry so
 * Back returns to the screen below. Any exception in these steps goes to
 * MISACommon.handleException instead of crashing the activity.
 */
package vn.com.cyretro.meticket.controller.more.inventory;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class InventoryItemActivity extends BaseActivity {

    /**
     * Intent extra key: true opens the add form, while false or absent opens the list.
     */
    public static final String IS_ADD_INVENTORY = "IS_ADD_INVENTORY";
    /**
     * Intent extra key for a serializable InvoiceTemplateEntity that initView reads when opening
     * the add form.
     */
    public static final String INVOICE_TEMPLATE = "INVOICE_TEMPLATE";

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    @Override
    public void onViewCreated() {
        try {

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {
        try {

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * thêm danh mục màn hình
     *
     * @param baseFragment
     */
    private void addAddFragment(AddEditInventoryItemFragment baseFragment) {
        try {
            // Uses replace with no back-stack entry, so this root screen is not popped by Back.
            // commitAllowingStateLoss lets the commit run even after the activity state was saved,
            // but the change can be lost if that state is later restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, baseFragment,
                    baseFragment.getTAG()).commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * thêm danh mục màn hình
     *
     * @param baseFragment
     */
    private void addListFragment(InventoryItemFragment baseFragment) {
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, baseFragment,
                    baseFragment.getTAG()).commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void addFragment(BaseFragment baseFragment) {
        try {
            // Unlike the two root helpers, this uses add with the class simple name as tag and
            // addToBackStack(null), so the new screen sits over the current one and Back pops it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frmContainer, baseFragment, baseFragment.getClass().getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initView() {
        try {
            // A missing extra defaults to false, so a plain launch shows the list.
            boolean isAdd = getIntent().getBooleanExtra(IS_ADD_INVENTORY, false);
            if (!isAdd) {
                addListFragment(new InventoryItemFragment());
            } else {
                InvoiceTemplateEntity entity = (InvoiceTemplateEntity) getIntent().getSerializableExtra(INVOICE_TEMPLATE);
                addAddFragment(new AddEditInventoryItemFragment());
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
