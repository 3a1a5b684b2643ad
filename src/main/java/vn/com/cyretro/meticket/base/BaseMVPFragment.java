package vn.com.cyretro.meticket.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Fragment with a presenter. The presenter is created in onCreate; initData runs once the view
 * exists, after initView.
 */
public abstract class BaseMVPFragment<P extends IBasePresenter> extends BaseFragment implements IBaseView {

    public P mPresenter;

    public abstract P createPresenter();

    /**
     * Runs in onViewCreated, after initView has bound the views.
     */
    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Created in onCreate, before onCreateView, so initView can use it. If it throws,
            // mPresenter stays null.
            mPresenter = createPresenter();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // super.onViewCreated runs first; the root view exists, so getView is not null inside
            // initData.
            initData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mPresenter != null) {
                // The presenter is detached in onDestroy, not onDestroyView, so it keeps the view
                // reference while the fragment sits on the back stack without a view.
                mPresenter.detachView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onDestroy();
    }
}
