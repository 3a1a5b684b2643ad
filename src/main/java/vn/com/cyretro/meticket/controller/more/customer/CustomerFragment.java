/*
 * Shows a searchable, pageable list of customers loaded from MeInvoiceService, with
 * pull-to-refresh, scroll-driven loading, and add, edit and delete actions. It can also run in a
 * choose mode that hands a newly added customer back to a caller. initView builds the RecyclerView
 * and its listeners, shows a progress dialog and requests the first page; CustomerListHost
 * receives each response. EventBus events for re-login, deletion and add/update completion trigger
 * reloads. Deleting goes through onDelete, which builds a request, then a yes/no dialog whose
 * listener receives both the request and the customer. The keySearch, the flags and the adapter's
 * data are shared by all of these paths.
 */
package vn.com.cyretro.meticket.controller.more.customer;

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

import com.daimajia.swipe.util.Attributes;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import unnamed.CustomerListHost;
import unnamed.CustomerScrollListener;
import unnamed.ConfirmDeleteListener;
import unnamed.DeleteCustomerCallback;
import unnamed.CustomerItemListener;
import unnamed.RefreshListener;
import unnamed.CustomerSearchTextWatcher;
import unnamed.BackClickListener;
import unnamed.AddClickListener;
import unnamed.CustomerSearchEditorListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.DeleteObjectEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.RequestDelete;
import vn.com.cyretro.meticket.event.EventDeleteCustomer;
import vn.com.cyretro.meticket.event.OnAddUpdateCustomerDone;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class CustomerFragment extends BaseFragment {
    /**
     * Caller callback for choose mode; onEvent(OnAddUpdateCustomerDone) passes it the newly added
     * customer.
     */
    public interface ChooseCustomerListener {
        void onChoose(CustomerEntity customerEntity);
    }

    /**
     * Set only by the two-argument newInstance; newInstance(boolean) leaves it null, so choose
     * mode needs the other factory.
     */
    public ChooseCustomerListener listener;
    /**
     * Search text sent with every getCustomer request; initView resets it to empty so the first
     * load is unfiltered.
     */
    public String keySearch;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivAdd)
    public ImageView ivAdd;
    @BindView(R.id.edSearch)
    public EditText edSearch;
    @BindView(R.id.swMain)
    public SwipeRefreshLayout swMain;
    @BindView(R.id.lnData)
    public LinearLayout lnData;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    @BindView(R.id.rlProgress)
    public RelativeLayout rlProgress;
    @BindView(R.id.lnEmptyData)
    public LinearLayout lnEmptyData;
    @BindView(R.id.tvAddCustomer)
    public TextView tvAddCustomer;

    @BindView(R.id.ivClear)
    public AppCompatImageView ivClear;

    /**
     * Holds the loaded customers; its data size is the offset for the next page, and the positions
     * given to directToEditCustomer and onDelete index into it.
     */
    public CustomerListAdapterV2 adapter;
    public CustomProgressDialog progressDialog;
    public boolean canLoadMore;

    // Dùng cho popup chọn khách hàng
    public boolean isChooseMode;

    public boolean isAllowEditDelete;

    /**
     * These listeners are built at field initialisation with a reference to this fragment;
     * addListener is shared by ivAdd and tvAddCustomer.
     */
    public CustomerListAdapterV2.ItemListener itemSelected = new CustomerItemListener(this);

    public View.OnClickListener backListener = new BackClickListener(this);

    public View.OnClickListener addListener = new AddClickListener(this);

    public TextView.OnEditorActionListener searchListener = new CustomerSearchEditorListener(this);

    @Override
    public String getTAG() {
        return CustomerFragment.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Method khởi tạo View
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        // The recycler view and adapter are set up before the first fetch, so they exist when
        // results arrive; any exception skips the remaining steps and goes to
        // MISACommon.handleException.
        try {
            ButterKnife.bind(view);
         // Paired with the unregister in onDestroy; EventBus rejects a second registration of the
         // same subscriber, and that exception would skip the rest of this setup.
         EventBus.getDefault().register(this);
            this.keySearch = "";
            this.initRecyclerView();
            this.initListener();
            this.progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), this.progressDialog);
            // First page: isLoadMore false gives offset 0.
            this.callServiceGetData(false, true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Unregistering stops reload events from reaching a destroyed fragment.
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe
    public void onEvent(OnReLoginSuccess event) {
        try {
            this.callServiceGetData(false, false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Delivered on the main thread; reloads from offset 0, so the deleted customer disappears from
     * the freshly fetched list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventDeleteCustomer(EventDeleteCustomer event) {
        this.callServiceGetData(false, true);
    }

    @Subscribe
    public void onEvent(OnAddUpdateCustomerDone event) {
        try {
            // Only an add in choose mode returns the customer to the caller and pops this
            // fragment. Edits, and any add outside choose mode, reload the list instead.
            if (isChooseMode && event.isAdd()) {
                listener.onChoose(event.getCustomerEntity());
                getFragmentManager().popBackStack();
            } else {
                callServiceGetData(false, false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Method khởi tạo các sự kiện
     */
    private void initListener() {
        try {
            this.swMain.setOnRefreshListener(new RefreshListener(this));
            this.ivBack.setOnClickListener(backListener);
            this.ivAdd.setOnClickListener(addListener);
            this.tvAddCustomer.setOnClickListener(addListener);
            this.edSearch.setOnEditorActionListener(searchListener);
            this.edSearch.addTextChangedListener(new CustomerSearchTextWatcher(this));
            // Setting empty text also fires the CustomerSearchTextWatcher, just as clearing by
            // hand would.
            ivClear.setOnClickListener(v -> edSearch.setText(""));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Method khởi tạo danh sách khách hàng
     */
    private void initRecyclerView() {
        try {
            // The same layout manager instance is handed to CustomerScrollListener below.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.rcvData.setLayoutManager(linearLayoutManager);
            this.adapter = new CustomerListAdapterV2(getActivity(), this.itemSelected);
            // Seeds the adapter with an empty list before any response arrives.
            this.adapter.setData(new ArrayList<>());
            this.rcvData.setAdapter(this.adapter);
            this.rcvData.addOnScrollListener(new CustomerScrollListener(this, linearLayoutManager));
            this.rcvData.setItemAnimator(new FadeInLeftAnimator());
            if (isAllowEditDelete) {
                this.adapter.setMode(Attributes.Mode.Single);
            } else {
                this.adapter.setMode(Attributes.Mode.Single);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Tạo fragment chọn khách hàng
     *
     * @param listener
     * @param isAllowChooseMode
     * @return
     */
    public static CustomerFragment newInstance(ChooseCustomerListener listener, boolean isAllowChooseMode) {
        // Choose-mode factory; isAllowEditDelete stays false.
        CustomerFragment fragment = new CustomerFragment();
        fragment.listener = listener;
        fragment.isChooseMode = isAllowChooseMode;
        return fragment;
    }

    /**
     * Method gọi service lấy dữ liệu khách hàng
     *
     * @param isLoadMore
     * @param isShowProgressDialog
     */
    public final void callServiceGetData(boolean isLoadMore, final boolean isShowProgressDialog) {
        try {
            // A fresh load starts at 0. A load-more starts after the rows already held, e.g. with
            // 20 loaded the request starts at 20; only then is the bottom spinner rlProgress
            // shown.
            int currentCount = 0;
            if (isLoadMore) {
                currentCount = this.adapter.getData().size();
                this.rlProgress.setVisibility(View.VISIBLE);
            }
            // The request is added to compositeSubscription from BaseFragment. CustomerListHost
            // receives both the fragment and the isLoadMore flag.
            compositeSubscription.add(MeInvoiceService.getCustomer(currentCount, keySearch, !isChooseMode ? -1 : 0, new CustomerListHost(this, isLoadMore)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Method mở màn sửa khách hàng
     *
     * @param position
     */
    public final void directToEditCustomer(final int position) {
        try {
            // An out-of-range position throws and is caught here, as is a ClassCastException if
            // the host activity is not a CustomerActivity.
            CustomerEntity starUser = this.adapter.getData().get(position);
            ((CustomerActivity) getActivity()).addFragment(AddEditCustomerFragment.newInstance(true, starUser, false));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Method xử lý xóa dữ liệu
     *
     * @param position
     */
    public final void onDelete(int position) {
        try {
            // Null entries are skipped; nothing is sent until the user answers the confirmation
            // dialog.
            CustomerEntity customerEntity = this.adapter.getData().get(position);
            if (customerEntity != null) {
                showDialogConfirmDelete(genRequestDelete(customerEntity.getAccountObjectID()), customerEntity);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Method xử lý gọi api xóa dữ liệu
     *
     * @param request
     * @param customerEntity
     */
    public final void callServiceDelete(final RequestDelete request, final CustomerEntity customerEntity) {
        try {
            // DeleteCustomerCallback receives the deleted customer along with the fragment.
            compositeSubscription.add(MeInvoiceService.deleteCustomerOrInventory(request, new DeleteCustomerCallback(this, customerEntity)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Method khoi tao đối tượng dùng để xóa khách hàng
     *
     * @param accountObjectID
     * @return
     */
    private RequestDelete genRequestDelete(String accountObjectID) {
        try {
            // Wraps the single ID in a list, pairs it with the names "AccountObject" and
            // "AccountObjectID", and serialises that with Gson into the RequestDelete payload.
            List<String> listIds = new ArrayList<>();
            listIds.add(accountObjectID);

            DeleteObjectEntity deleteObjectEntity = new DeleteObjectEntity("AccountObject", listIds, "AccountObjectID");

            String data = new Gson().toJson(deleteObjectEntity);
            return new RequestDelete(data);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only if building or serialising fails; the caller then passes null on to the
        // dialog.
        return null;
    }

    /**
     * Hàm mở dialog cảnh báo xóa
     *
     * @param requestDelete
     * @param customerEntity
     */
    private void showDialogConfirmDelete(final RequestDelete requestDelete, final CustomerEntity customerEntity) {
        try {
            // The yes/no dialog shows the confirm_delete_customer string, and its
            // ConfirmDeleteListener holds the request and customer for the confirm action.
            DialogYesNo dialogYesNo = DialogYesNo.newInstance(new MessageForWarningDialogEntity(getString(R.string.confirm_delete_customer)), new ConfirmDeleteListener(this, requestDelete, customerEntity));
            dialogYesNo.show(getFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_customer;
    }

    /**
     * Non-choose factory: listener stays null and isChooseMode false.
     */
    public static CustomerFragment newInstance(boolean isAllowEditDelete) {
        CustomerFragment fragment = new CustomerFragment();
        fragment.isAllowEditDelete = isAllowEditDelete;
        return fragment;
    }
}
