package vn.com.cyretro.meticket.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Activity with a presenter. The presenter is created before the base runs initView, so every
 * init step can use mPresenter.
 */
public abstract class BaseMVPActivity<P extends IBasePresenter> extends BaseActivity implements IBaseView {

    public P mPresenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Created before super.onCreate, which runs initView, initData and onViewCreated. If
            // it throws, mPresenter stays null and the screen is still built.
            mPresenter = createPresenter();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        try {
            if (mPresenter != null) {
                // The presenter lets go of the view before the base cancels requests and leaves
                // the event bus.
                mPresenter.detachView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onDestroy();
    }
}
