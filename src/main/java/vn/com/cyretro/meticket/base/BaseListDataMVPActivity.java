package vn.com.cyretro.meticket.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import unnamed.ActivityRefreshListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Activity showing one list in a MultiTypeAdapter, loaded in a single request. The layout from
 * getLayoutId must hold a RecyclerView with id rvData; a SwipeRefreshLayout mSwipe is used when
 * present and reloads through getData.
 * <p>
 * After initView and initData the list is set up, initShimmer fills the placeholder rows and
 * getData starts the load.
 */
public abstract class BaseListDataMVPActivity<P extends IBasePresenter> extends BaseMVPActivity<P> {

    /**
     * Rows of the list; subclasses fill it and call mAdapter.notifyDataSetChanged.
     */
    public List<Object> items = new ArrayList<>();
    public MultiTypeAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipe;

    public abstract int getLayoutId();

    public abstract MultiTypeAdapter createAdapter();

    public abstract void registerAdapter(MultiTypeAdapter mAdapter);

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Starts loading the list.
     */
    public abstract void getData();

    /**
     * Fills items with placeholder rows shown while the list loads.
     */
    public abstract void initShimmer();

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    @Override
    public void onViewCreated() {
        try {
            // rvData is required. If it is missing, setLayoutManager throws, and the handler skips
            // initShimmer and getData.
            mRecyclerView = findViewById(R.id.rvData);
            mSwipe = findViewById(R.id.mSwipe);
            mAdapter = createAdapter();
            registerAdapter(mAdapter);
            mAdapter.setItems(items);
            mRecyclerView.setLayoutManager(getLayoutManager());
            mRecyclerView.setAdapter(mAdapter);
            if (mSwipe != null) {
                mSwipe.setOnRefreshListener(new ActivityRefreshListener(this));
            }
            // Placeholders are filled before getData, so data that arrives at once is not followed
            // by placeholder rows.
            initShimmer();
            getData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
