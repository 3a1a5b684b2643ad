/*
 * Hosts the invoice editing screen: it reads an invoice and four mode flags from the launching
 * intent and puts an AddInvoiceFragment into the frmContainer view. With an invoice present the
 * flags are passed on to newInstance; without one a blank fragment is shown. Further screens are
 * stacked in the same container through addFragment.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * màn hiển thị chức năng sửa, thay thế hóa đơn, thêm mới dữ liệu của hóa đơn
 */

public class AddInvoiceActivity extends BaseActivity {

    /**
     * Callers must put a Serializable InvoiceEntity under this key, whose value differs from the
     * constant's name.
     */
    public static final String INVOICE = "LIST_INVOICE";
    public static final String IS_EDIT = "IS_EDIT";
    public static final String IS_COPY = "IS_COPY";
    public static final String IS_REPLACE = "IS_REPLACE";
    public static final String IS_UPDATE = "IS_UPDATE";


    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    @Override
    public void initView() {
        InvoiceEntity invoiceEntity = null;
        boolean isEdit = false;
        boolean isReplace = false;
        boolean isCopy = false;
        boolean isUpdate = false;
        // extras that fail to read keep their defaults and the screen still opens
        try {
            invoiceEntity = (InvoiceEntity) getIntent().getSerializableExtra(INVOICE);
            isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
            isReplace = getIntent().getBooleanExtra(IS_REPLACE, false);
            isCopy = getIntent().getBooleanExtra(IS_COPY, false);
            isUpdate = getIntent().getBooleanExtra(IS_UPDATE, false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        try {
            if (invoiceEntity != null) {
                // newInstance takes the copy flag before the replace flag, the reverse of the
                // order they are read above.
                addAddInvoiceFragment(AddInvoiceFragment.newInstance(invoiceEntity, isEdit, isCopy, isReplace, isUpdate));
            } else {
                // Without an invoice all flags are ignored and the default fragment opens for new
                // data.
                addAddInvoiceFragment(new AddInvoiceFragment());
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated() {

    }

    private void addAddInvoiceFragment(AddInvoiceFragment invoiceFragment) {
        try {
            // The root fragment replaces the container contents without a back-stack entry, so
            // popping the back stack never removes it; commitAllowingStateLoss lets this run even
            // after state was saved, at the risk of losing the transaction on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, invoiceFragment, invoiceFragment.getTAG()).commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void addFragment(BaseFragment f) {
        try {
            // Added on top of the current fragment and recorded on the back stack, so popping the
            // back stack removes it and reveals the screen below.
            getSupportFragmentManager().beginTransaction().add(R.id.frmContainer, f, f.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
