/*
 * Hosts the invoice-publishing screen. It reads the invoice list and a JSON signing configuration
 * from the starting intent and turns the JSON into a DataSignConfigResult with Gson. It then
 * places an InvoicePublicFragment built from both into frmContainer. addFragment lets later
 * screens be stacked on top with back-stack support.
 */
package vn.com.cyretro.meticket.controller.invoice;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.DataSignConfigResult;

/**
 * Màn phát hành hóa đơn
 *
 */
public class PublishInvoiceActivity extends BaseActivity {

    /**
     * Key truyền danh sách hóa đơn
     */
    public static final String LIST_INVOICE = "LIST_INVOICE";

    /**
     * Extra truyền dữ liệu cấu hình ký
     */
    public static final String EXTRA_DATA_CONFIG = "EXTRA_DATA_CONFIG";

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    @Override
    public void initView() {

        try {
            //Lấy các tham số từ màn truyền qua
            ArrayList list = (ArrayList) getIntent().getSerializableExtra(LIST_INVOICE);
            String dataConfig = getIntent().getStringExtra(EXTRA_DATA_CONFIG);
            // Gson returns null for a null string, so a missing extra reaches the fragment as a
            // null config instead of failing here.
            DataSignConfigResult config = new Gson().fromJson(dataConfig, DataSignConfigResult.class);

            //Khởi tạo fragment
            InvoicePublicFragment invoicePublicFragment = InvoicePublicFragment.newInstance(list, config);

            replaceFragment(invoicePublicFragment);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Not added to the back stack, so this fragment becomes the base of the container; its simple
     * class name is the tag for later lookups.
     */
    private void replaceFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager() //
                    .beginTransaction() //
                    .replace(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()) //
                    .commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Stacks the fragment over the current one and records the step in the back stack, so popping
     * returns to the fragment underneath. commitAllowingStateLoss avoids the exception a commit
     * after state saving would throw, at the cost that the transaction may be lost if the activity
     * is restored.
     */
    public void addFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager() //
                    .beginTransaction() //
                    .add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()) //
                    .addToBackStack(null) //
                    .commitAllowingStateLoss();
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
}
