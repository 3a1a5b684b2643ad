/*
 * Shows a paged, searchable list of inventory items and handles deleting them. initView binds
 * views, registers with EventBus, loads the decimal settings, builds the RecyclerView and
 * listeners, shows a progress dialog and then requests the first page, whose result goes to an
 * InventoryHolder. Later pages are requested with skip equal to the rows the adapter already
 * holds, so the adapter's list serves as the paging cursor. Re-login and add/update events reload
 * from the start. A delete first shows a yes/no dialog, and callServiceDelete sends the request.
 * Every service subscription goes into the inherited compositeSubscription.
 */
package vn.com.cyretro.meticket.controller.more.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.InventoryHolder;
import unnamed.InventoryItemDeleteDialogListener;
import unnamed.DeleteInventoryItemCallback;
import unnamed.InventorySearchListener;
import unnamed.InventoryPagingScrollListener;
import unnamed.InventoryItemListener;
import unnamed.InventoryItemRefreshListener;
import unnamed.InventorySearchTextWatcher;
import unnamed.InventoryItemBackClickListener;
import unnamed.InventoryItemAddClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InventoryItemAdapterV2;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.SwipeHelper;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.entity.DeleteObjectEntity;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.RequestDelete;
import vn.com.cyretro.meticket.event.OnAddUpdateInventoryDone;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InventoryItemFragment extends BaseFragment implements SwipeHelper.EventSwipe{

    /**
     * Search term sent with every list request; initView sets it to an empty string before the
     * first load.
     */
    public String keySearch;
    public boolean canLoadMore;
    @BindView(R.id.edSearch)
    public EditText edSearch;
    public InventoryItemAdapterV2 adapter;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivAdd)
    public ImageView ivAdd;
    @BindView(R.id.ivClear)
    public AppCompatImageView ivClear;

    @BindView(R.id.swMain)
    public SwipeRefreshLayout swMain;
    @BindView(R.id.lnData)
    public LinearLayout lnData;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.rlProgress)
    public RelativeLayout rlProgress;
    @BindView(R.id.lnNoData)
    public LinearLayout lnNoData;
    @BindView(R.id.lnEmptyData)
    public LinearLayout lnEmptyData;
    @BindView(R.id.tvAdd)
    public TextView tvAdd;

    /**
     * These listeners are built when the fragment is constructed and each keeps a reference to
     * this fragment.
     */
    public InventoryItemAdapterV2.ItemListener itemSelected = new InventoryItemListener(this);
    public View.OnClickListener backListener = new InventoryItemBackClickListener(this);
    public View.OnClickListener addListener = new InventoryItemAddClickListener(this);
    public TextView.OnEditorActionListener searchListener = new InventorySearchListener(this);
    public CustomProgressDialog progressDialog;
    public FormatOption formatOption;


    @Override
    public int getLayout() {
        return R.layout.fragment_inventory_item;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public String getTAG() {
        return InventoryItemFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {

        try {
            ButterKnife.bind(view);
            // Registration is undone in onDestroy, and the two onEvent handlers below receive
            // events only while it lasts.
            EventBus.getDefault().register(this);
            getSettingDecimal();
            // Set before the first request so the service receives an empty term rather than null.
            keySearch = "";
            initRecyclerView();
            initListener();
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            // First page (skip 0). Only this initial call passes true for isAddSubscribe; the
            // event-driven reloads pass false.
            callServiceGetData(false,true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Runs after super.onDestroy, so no event is delivered to this fragment after it is
            // destroyed.
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * call service đăng nhập lại
     *
     * @param onReLoginSuccess
     */
    @Subscribe
    public void onEvent(OnReLoginSuccess onReLoginSuccess) {
        try {
            // Reloads from the first page with the current search term after a new login.
            callServiceGetData(false,false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * call sau khi thêm, sửa thành công
     *
     * @param onAddUpdateInventoryDone
     */
    @Subscribe
    public void onEvent(OnAddUpdateInventoryDone onAddUpdateInventoryDone) {
        try {
            // Reloads from the first page so a new or edited item appears in the list.
            callServiceGetData(false,false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initRecyclerView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(layoutManager);
            // Starts with an empty list so the adapter and the paging size check have data before
            // the first response arrives.
            adapter = new InventoryItemAdapterV2(getActivity(), itemSelected);
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);
            rcvData.addOnScrollListener(new InventoryPagingScrollListener(this,layoutManager));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * position indexes the adapter's current list. An out-of-range index throws, and the catch
     * hands that to handleException. A null entry is skipped without showing a dialog.
     */
    public final void onDelete(int position) {
        try {
            InventoryItemEntity inventoryItemEntity = adapter.getData().get(position);
            if (inventoryItemEntity != null) {
                showDialogConfirmDelete(genRequestDelete(inventoryItemEntity.getInventoryItemID()), inventoryItemEntity);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private RequestDelete genRequestDelete(String id) {
        try {
            List<String> ids = new ArrayList<>();
            ids.add(id);

            // Wraps a single ID with the names InventoryItem and InventoryItemID, then serializes
            // it with Gson. For example, ID abc becomes a one-element ID list inside the JSON body
            // of the RequestDelete.
            DeleteObjectEntity deleteObjectEntity = new DeleteObjectEntity("InventoryItem", ids, "InventoryItemID");
            return new RequestDelete(new Gson().toJson(deleteObjectEntity));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // On failure the caller receives null and still passes it on to the confirm dialog.
            return null;
        }
    }

    private void showDialogConfirmDelete(RequestDelete requestDelete, InventoryItemEntity inventoryItemEntity) {
        try {
            // The request is built before the dialog opens and is handed to the listener together
            // with the entity, so the confirm action has both without looking up the position
            // again.
            DialogYesNo yesNo = DialogYesNo.newInstance(new MessageForWarningDialogEntity(getString(R.string.confirm_delete_inventory)), new InventoryItemDeleteDialogListener(this, requestDelete, inventoryItemEntity));
            yesNo.show(getFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initListener() {
        try {
            swMain.setOnRefreshListener(new InventoryItemRefreshListener(this));
            ivBack.setOnClickListener(backListener);
            ivAdd.setOnClickListener(addListener);

            edSearch.setOnEditorActionListener(searchListener);
            edSearch.addTextChangedListener(new InventorySearchTextWatcher(this));
            // Clearing the text also fires the text watcher registered just above.
            ivClear.setOnClickListener(view -> edSearch.setText(""));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Callback from SwipeHelper.EventSwipe that turns pull-to-refresh on or off.
     */
    @Override
    public void enableRefresh(boolean enable) {
        try {
            swMain.setEnabled(enable);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public final void callServiceDelete(RequestDelete requestDelete, InventoryItemEntity inventoryItemEntity) {
        try {
            // The callback receives the entity so it knows which row the result belongs to.
            compositeSubscription.add(MeInvoiceService.deleteCustomerOrInventory(requestDelete, new DeleteInventoryItemCallback(this, inventoryItemEntity)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * canLoadMore picks between a fresh load and the next page. With 20 rows already in the
     * adapter, a load-more call sends skip 20 and shows the rlProgress footer, while a fresh load
     * sends skip 0 and leaves the footer alone.
     */
    public final void callServiceGetData(boolean canLoadMore , boolean isAddSubscribe) {
        try {
            int skip = 0;
            if (canLoadMore) {
                skip = adapter.getData().size();
                rlProgress.setVisibility(View.VISIBLE);
            }
            compositeSubscription.add(MeInvoiceService.getInventoryItem(skip, keySearch, new InventoryHolder(this, canLoadMore,isAddSubscribe)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reads the cached decimal format. When the cache holds nothing,
     * MISACommon.getNumberFormatOption is called and formatOption is left null here.
     */
    private void getSettingDecimal() {
        try {
            formatOption = MISACache.getInstance().getSettingDecimal();
            if (formatOption == null) {
                MISACommon.getNumberFormatOption();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
