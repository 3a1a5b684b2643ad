/*
 * Hosts the screen that converts invoices into paper documents. initView reads the invoice list
 * from the launching Intent and shows it in an InvoiceConvertFragment in multiple mode, replacing
 * whatever frmContainer holds. addFragment stacks later fragments on top with a back-stack entry.
 * Fragment operations catch exceptions and pass them to MISACommon.handleException.
 */
package vn.com.cyretro.meticket.controller.invoice;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * convert hoá đơn sang giấy
 */
public class ConvertInvoiceActivity extends BaseActivity {
    /**
     * Intent extra key. The caller must store a Serializable ArrayList<InvoiceEntity> under it,
     * because initView casts the extra to that type.
     */
    public static final String LIST_INVOICE = "LIST_INVOICE";


    private void replaceFragment(BaseFragment fragment) {
        try {
            // Replacing without addToBackStack makes this fragment the container's root.
            // commitAllowingStateLoss lets the commit run even after state was saved, but the
            // change may then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void addFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView() {
        try {
            ArrayList<InvoiceEntity> listInvoice = (ArrayList<InvoiceEntity>) getIntent().getSerializableExtra(LIST_INVOICE);
            // Passing false selects multiple mode, so the fragment's back button finishes this
            // activity instead of popping the back stack.
            InvoiceConvertFragment invoiceConvertFragment = InvoiceConvertFragment.newInstance(listInvoice, false);
            replaceFragment(invoiceConvertFragment);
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
