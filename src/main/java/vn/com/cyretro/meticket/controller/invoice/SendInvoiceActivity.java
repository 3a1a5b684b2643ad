/*
 * Hosts a single SendInvoiceFragment built from the launching intent. initView reads a serialised
 * list under LIST_DATA_SELECT and a send mode under STATUS_SEND_BILL, which defaults to single
 * send (0). It then puts the fragment into frmContainer. addFragment stacks further fragments on
 * top with back-stack support.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.content.Intent;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class SendInvoiceActivity extends BaseActivity {
    public static String STATUS_SEND_BILL = "STATUS SEND BILL";
    public static String LIST_DATA_SELECT = "LIST DATA SELECT";

    //Trạng thái gửi hàng loạt
    public static int MULTIPLE_SEND_BILL = 1;
    //Trạng thái gửi đơn
    public static int SINGLE_SEND_BILL = 0;

    @Override
    public void initView() {
        try {
            //Khởi tạo danh sách item khi gửi hàng loạt,đơn
            Intent intent = getIntent();
            // Raw cast of the serializable extra; if the extra is absent, getSerializableExtra
            // gives null and that null is passed on as is.
            ArrayList listData = (ArrayList) intent.getSerializableExtra(LIST_DATA_SELECT);
            int status = intent.getIntExtra(SendInvoiceActivity.STATUS_SEND_BILL, SINGLE_SEND_BILL);

            //show màn hình
            addSendInvoiceFragment( SendInvoiceFragment.newInstance(status, listData));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onViewCreated() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    /**
     * Hiển thị fragment chi tiết hàng loạt,đơn
     */
    private void addSendInvoiceFragment(SendInvoiceFragment fragment) {
        try {
            // Uses replace with no back-stack entry, so this fragment becomes the base of the
            // container. commitAllowingStateLoss lets the commit go ahead even after state has
            // been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void addFragment(BaseFragment fragment) {
        try {
            // Added on top with a back-stack entry, so pressing back returns to the fragment
            // below.
            getSupportFragmentManager().beginTransaction().add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
