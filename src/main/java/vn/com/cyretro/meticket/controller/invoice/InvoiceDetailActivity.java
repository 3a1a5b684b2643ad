/*
 * Shows the details of one invoice. initView reads an InvoiceEntity from the Intent and places an
 * InvoiceDetailFragment for it as the container's root fragment. addFragment pushes later
 * fragments with a back-stack entry. Failures go to MISACommon.handleException.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.content.Intent;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * activity chi tiết hoá đơn
 */
public class InvoiceDetailActivity extends BaseActivity {
    /**
     * The key string equals ConvertInvoiceActivity.LIST_INVOICE, but here the extra is cast to a
     * single InvoiceEntity. Callers must store one entity under it, not a list.
     */
    public static final String INVOICE = "LIST_INVOICE";
    public static final String IS_STOCK = "IS_STOCK";

    /**
     * Uses replace with no back-stack entry, so the detail fragment becomes the container's root
     * rather than being stacked.
     */
    private void addDetailFragment(InvoiceDetailFragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frmContainer, fragment, fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void addFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()).addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView() {
        try {
            Intent intent = getIntent();
            // A list stored under this key makes the cast throw, and the catch reports it. A
            // missing extra yields null, which is passed on to newInstance.
            InvoiceEntity invoiceEntity = (InvoiceEntity) intent.getSerializableExtra(INVOICE);
            InvoiceDetailFragment detailFragment = InvoiceDetailFragment.newInstance(invoiceEntity);
            addDetailFragment(detailFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated() {

    }

}
