/*
 * Lists the ways the user can receive the second-step code. initData reads the login object from
 * EXTRA_USER and, when one is present, asks MeInvoiceService for the methods of its user name,
 * handing this activity to AuthMethodResponseHandler. initView binds the views and sets up the
 * RecyclerView with an AuthMethodAdapter whose selections go to AuthMethodSelectListener. Both
 * back controls close the screen.
 */
package vn.com.cyretro.meticket.controller.login;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import unnamed.AuthMethodResponseHandler;
import unnamed.AuthMethodSelectListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.AuthMethodAdapter;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.LoginObject;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class ChooseAuthMethodActivity extends BaseActivity {
    // list phương thức đăng nhập

    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    /**
     * Created in initRecyclerview; it stays null if binding or setup throws, since the exception
     * only goes to handleException.
     */
    public AuthMethodAdapter adapter;

    public LoginObject loginObject;

    @Override
    public void initData() {
        try {
            String loginObjectString = getIntent().getStringExtra(AuthTwoLayerActivity.EXTRA_USER);
            loginObject = new Gson().fromJson(loginObjectString, LoginObject.class);
            // Without login data no request is made.
            if (loginObject != null) {
                getAuthMethod(loginObject.getUserName());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void initView() {
        try {
            ButterKnife.bind(this);
            initRecyclerview();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_choose_auth_method;
    }


    /**
     * Gọi lấy list phương thức xác thực
     *
     * @param username tên đăng nhập
     */
    private void getAuthMethod(String username) {
        try {
            MeInvoiceService.getAuthMethod(username, new AuthMethodResponseHandler(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Init Adapter
     */
    private void initRecyclerview() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rcvData.setLayoutManager(layoutManager);
            // setHasFixedSize tells RecyclerView that changes to its items do not change its own
            // size, which lets it skip a full relayout.
            rcvData.setHasFixedSize(true);
            adapter = new AuthMethodAdapter(this, new AuthMethodSelectListener(this));
            rcvData.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick({R.id.btnBack, R.id.ivBack})
    public void onClick(View v) {
        // Both ids just finish; this switch sets no result.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }
}
