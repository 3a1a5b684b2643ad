/*
 * Lets the user pick inventory items and turns each pick into an invoice detail line for the
 * caller's invoice. callServiceGetData loads one page of items for the current keySearch. It
 * passes the paged result to a response handler. Selection callbacks from the adapter call
 * processWithItemSelected or processWithItemUnSelected. These keep listDetail and listSelected in
 * step by index, and calculateTotalQuantityAndAmount shows totals for them. updateType must be set
 * through setUpdateType before initView runs, because initRecyclerView copies it into the adapter
 * only once. The fragment subscribes to EventBus in initView and unsubscribes in onDestroy.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.ChooseInventoryItemListener;
import unnamed.DelayedInventoryUpdateRunnable;
import unnamed.InventoryRefreshListener;
import unnamed.SelectedItemsClickListener;
import unnamed.InventorySelectedDoneListener;
import unnamed.ChooseInventoryDoneClickListener;
import unnamed.DescriptionClickListener;
import unnamed.DescriptionDoneListener;
import unnamed.ChooseInventoryBackClickListener;
import unnamed.AddInventoryClickListener;
import unnamed.ChooseInventorySearchListener;
import unnamed.ChooseInventoryResponse;
import unnamed.InventoryScrollListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateInventoryDone;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class ChooseInventoryFragment extends BaseFragment {
    /**
     * Public flag for paging state; the shown code never reads or writes it, so the listener and
     * response classes that receive this fragment are the only place it can change.
     */
    public boolean canLoadMore;
    public String keySearch;
    public CustomProgressDialog progressDialog;
    public ChooseInventoryListener listener;
    public InvoiceTemplateEntity templateEntity;
    /**
     * Detail lines built from picked items; index i here matches index i of listSelected, and both
     * selection methods rely on that pairing.
     */
    public ArrayList<EInvoiceDetail> listDetail;
    /**
     * Set to -1 by newInstance; the value 2 makes the detail builders zero the unit price,
     * discount and VAT.
     */
    public int updateType;
    /**
     * Picked inventory items, kept parallel to listDetail so both lists can be updated or removed
     * at the same index.
     */
    public ArrayList<InventoryItemEntity> listSelected;

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivAdd)
    public ImageView ivAdd;
    @BindView(R.id.edSearch)
    public EditText edSearch;
    @BindView(R.id.lnDescription)
    public LinearLayout lnDescription;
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
    @BindView(R.id.lnSelected)
    public LinearLayout lnSelected;
    @BindView(R.id.tvTotalQuantity)
    public TextView tvTotalQuantity;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.lnDone)
    public LinearLayout lnDone;

    /**
     * Created in initRecyclerView; its data size supplies the paging offset in callServiceGetData.
     */
    public ChooseInventoryAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_choose_inventory;
    }

    @Override
    public String getTAG() {
        return ChooseInventoryFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            // Registration must be paired with the unregister in onDestroy, otherwise the bus
            // keeps delivering events to a destroyed fragment.
            EventBus.getDefault().register(this);
            // The lists and keySearch are set before the first load, because callServiceGetData
            // sends keySearch and the selection methods index into both lists.
            listDetail = new ArrayList<>();
            listSelected = new ArrayList<>();
            keySearch = "";
            initRecyclerView();
            initListener();
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            // First load: isLoadMore is false, so the offset is 0 and no bottom progress row is
            // shown.
            callServiceGetData(false, true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Unregisters after super.onDestroy; any exception is passed to the common handler,
            // not rethrown.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            swMain.setOnRefreshListener(new InventoryRefreshListener(this));
            ivBack.setOnClickListener(backListener);
            lnDescription.setOnClickListener(descriptionListener);
            ivAdd.setOnClickListener(addListener);
            edSearch.setOnEditorActionListener(searchListener);
            lnDone.setOnClickListener(doneListener);
            lnSelected.setOnClickListener(selectedListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(linearLayoutManager);
            adapter = new ChooseInventoryAdapter(getActivity(), itemSelected);
            // This is the only place updateType reaches the adapter, so a later setUpdateType call
            // does not change the adapter.
            adapter.setUpdateType(updateType);
            // Starts the adapter with an empty list, which the first page then fills.
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);
            // The scroll listener receives both the fragment and its layout manager, so it can
            // request more pages through callServiceGetData.
            rcvData.addOnScrollListener(new InventoryScrollListener(this, linearLayoutManager));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * These listener fields, like itemSelected further down, are set when the object is built, so
     * they are non-null by the time initView attaches them.
     */
    public View.OnClickListener backListener = new ChooseInventoryBackClickListener(this);
    public View.OnClickListener addListener = new AddInventoryClickListener(this);
    public TextView.OnEditorActionListener searchListener = new ChooseInventorySearchListener(this);

    //region Name: onEvent
    @Subscribe
    public void onEvent(OnAddUpdateInventoryDone onAddUpdateInventoryDone) {
        try {
            // Có dữ liệu mới thì xử lý sau 150ms
            if (onAddUpdateInventoryDone.getInventoryItemEntity() != null) {
                // Ignores events without an entity; otherwise the update runs 150 ms later on a
                // Handler bound to the looper of the thread that delivered the event.
                new Handler().postDelayed(new DelayedInventoryUpdateRunnable(this, onAddUpdateInventoryDone), 150);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion Name: onEvent

    //region Name: Call service
    //region Name: callServiceGetData
    public final void callServiceGetData(boolean isLoadMore, boolean isRefresh) {
        try {
            // Example: a refresh uses offset 0, while loading more with 20 rows already in the
            // adapter uses offset 20 and shows the bottom progress row.
            int offset = 0;
            if (isLoadMore) {
                offset = adapter.getData().size();
                rlProgress.setVisibility(View.VISIBLE);
            }
            // Adding the request to compositeSubscription groups it with the fragment's other
            // subscriptions managed by BaseFragment.
            compositeSubscription.add(MeInvoiceService.getInventoryItem(offset, keySearch, new ChooseInventoryResponse(this, isLoadMore, isRefresh)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion Name: callServiceGetData
    //endregion Name: Call service

    //region Name: onBackPressed
    @Override
    public void onBackPressed() {

    }
    //endregion Name: onBackPressed

    //region Name: newInstance
    public static ChooseInventoryFragment newInstance(InvoiceTemplateEntity templateEntity, ChooseInventoryListener listener) {
        ChooseInventoryFragment fragment = new ChooseInventoryFragment();
        fragment.templateEntity = templateEntity;
        fragment.listener = listener;
        // -1 is the default mode; call setUpdateType before the view is created for it to reach
        // the adapter.
        fragment.updateType = -1;
        return fragment;
    }
    //endregion Name: newInstance

    //region Name: setUpdateType
    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
    //endregion Name: setUpdateType

    public ChooseInventoryAdapter.ItemListener itemSelected = new ChooseInventoryItemListener(this);

    /**
     * Looks up the item in listDetail by case-insensitive inventory item ID. On a match, it
     * recomputes that line's quantity-based figures in place and updates the same index of
     * listSelected. Otherwise it appends a new detail line and the item. Example: price 50,000,
     * quantity 3 and discount 10 give amount 150,000 and discount 15,000. On a non-sale template
     * with VAT 10, that gives VAT (150,000 − 15,000) × 10 / 100 = 13,500.
     */
    public final void processWithItemSelected(InventoryItemEntity item) {
        try {
            boolean isExits = false;
            for (int i = 0; i < listDetail.size(); i++) {
                EInvoiceDetail eInvoiceDetail = listDetail.get(i);
                if (eInvoiceDetail.getInventoryItemID().equalsIgnoreCase(item.getInventoryItemID())) {
                    // Uses the same index i in listSelected, which only works while both lists
                    // stay aligned.
                    listSelected.get(i).setQuantity(item.getQuantity());
                    eInvoiceDetail.setQuantity(item.getQuantity());
                    eInvoiceDetail.setOutWards(item.getQuantity());
                    eInvoiceDetail.setInWards(item.getQuantity());
                    eInvoiceDetail.setAmountOC(item.getUnitPrice() * item.getQuantity());
                    eInvoiceDetail.setAmount(item.getUnitPrice() * item.getQuantity());
                    // Discount is based on the amount set just above, so the order of these lines
                    // matters.
                    eInvoiceDetail.setDiscountAmountOC(eInvoiceDetail.getAmount() * item.getDiscountRate() / 100d);
                    eInvoiceDetail.setDiscountAmount(eInvoiceDetail.getAmount() * item.getDiscountRate() / 100d);
                    // Sale templates keep the VAT rate but store zero VAT money.
                    if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                        eInvoiceDetail.setVATRate(item.getVATTaxRate());
                        eInvoiceDetail.setVATAmountOC(0);
                        eInvoiceDetail.setVATAmount(0);
                    } else {
                        // A null VAT rate or the value -1 counts as 0 %, so such lines get no VAT.
                        eInvoiceDetail.setVATAmountOC((eInvoiceDetail.getAmount() - eInvoiceDetail.getDiscountAmount()) * ((item.getVATTaxRate() != null && item.getVATTaxRate().doubleValue() != -1) ? item.getVATTaxRate() : 0) / 100d);
                        eInvoiceDetail.setVATAmount((eInvoiceDetail.getAmount() - eInvoiceDetail.getDiscountAmount()) * ((item.getVATTaxRate() != null && item.getVATTaxRate().doubleValue() != -1) ? item.getVATTaxRate() : 0) / 100d);
                    }
                    // Mode 2 overrides the VAT and discount figures computed above.
                    if (updateType == 2) {
                        eInvoiceDetail.setVATAmountOC(0);
                        eInvoiceDetail.setVATAmount(0);
                        eInvoiceDetail.setDiscountAmountOC(0);
                        eInvoiceDetail.setDiscountAmount(0);
                    }
                    isExits = true;
                    break;
                }
            }
            // Appending to both lists together keeps their indexes aligned.
            if (!isExits) {
                listDetail.add(createEInvoiceDetailFromInventory(item));
                listSelected.add(item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void processWithItemUnSelected(InventoryItemEntity item) {
        try {
            // Scans from the end and removes only the first match found, at the same index in both
            // lists.
            for (int i = listDetail.size() - 1; i >= 0; i--) {
                if (listDetail.get(i).getInventoryItemID().equalsIgnoreCase(item.getInventoryItemID())) {
                    listDetail.remove(i);
                    listSelected.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public View.OnClickListener selectedListener = new SelectedItemsClickListener(this);
    /**
     * Sums getAmount over all detail lines into tvTotalAmount and formats it with the
     * application's price format. tvTotalQuantity shows the number of detail lines, not the summed
     * quantities. For example, two lines with quantities 3 and 5 display 2.
     */
    public final void calculateTotalQuantityAndAmount() {
        try {
            int quantity = 0;
            double amount = 0;
            if (updateType == 2) {
                quantity = listDetail.size();
            }
            for (EInvoiceDetail invoiceDetail : listDetail) {
                if (updateType != 2) {
                    quantity += invoiceDetail.getQuantity();
                }
                amount += InvoiceTemplateEntity.isStockInvoice(templateEntity) ? invoiceDetail.getAmount() : invoiceDetail.getAmount();
            }
            tvTotalQuantity.setText(String.valueOf(listDetail.size()));
            tvTotalAmount.setText(MEInvoiceApplication.decimalFormatPrice.format(amount));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds a free-text line: a random UUID id, the text as both name and description, and item
     * type 3. It has no inventory ID, price or amounts.
     */
    public final EInvoiceDetail createEInvoiceDetailDescription(String description) {
        EInvoiceDetail eInvoiceDetail = new EInvoiceDetail();
        try {
            // id
            eInvoiceDetail.setRefDetailID(UUID.randomUUID().toString());
            // tên hàng
            eInvoiceDetail.setInventoryItemName(description);
            // diễn giải
            eInvoiceDetail.setDescription(description);
            eInvoiceDetail.setInventoryItemType(3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return eInvoiceDetail;
    }

    /**
     * Copies the item's identity, unit and quantity into a new detail line with a random UUID id.
     * It then derives amount, discount and VAT the same way as processWithItemSelected.
     */
    public final EInvoiceDetail createEInvoiceDetailFromInventory(InventoryItemEntity item) {
        EInvoiceDetail eInvoiceDetail = new EInvoiceDetail();
        try {
            // id
            eInvoiceDetail.setRefDetailID(UUID.randomUUID().toString());
            // id hàng
            eInvoiceDetail.setInventoryItemID(item.getInventoryItemID());
            // tên hàng
            eInvoiceDetail.setInventoryItemName(item.getInventoryItemName());
            // Mã hàng
            eInvoiceDetail.setInventoryItemCode(item.getInventoryItemCode());
            // diễn giải
            eInvoiceDetail.setDescription(item.getInventoryItemName());
            // đơn vị tính
            eInvoiceDetail.setUnitName(item.getUnitName());
            // Số lượng
            eInvoiceDetail.setQuantity(item.getQuantity());
            // Xuất kho
            eInvoiceDetail.setOutWards(item.getQuantity());
            // Nhập kho
            eInvoiceDetail.setInWards(item.getQuantity());
            // Đơn giá
            eInvoiceDetail.setUnitPrice(item.getUnitPrice());
            // Thành tiền
            eInvoiceDetail.setAmountOC(item.getUnitPrice() * item.getQuantity());
            eInvoiceDetail.setAmount(item.getUnitPrice() * item.getQuantity());
            // % ck
            eInvoiceDetail.setDiscountRate(item.getDiscountRate());
            // tiền ck
            eInvoiceDetail.setDiscountAmountOC(eInvoiceDetail.getAmount() * item.getDiscountRate() / 100d);
            eInvoiceDetail.setDiscountAmount(eInvoiceDetail.getAmount() * item.getDiscountRate() / 100d);
            if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                // Thuế suất
                eInvoiceDetail.setVATRate(item.getVATTaxRate());
                // Mode 2 clears the VAT rate for sale templates as well.
                if (updateType == 2) {
                    eInvoiceDetail.setVATRate(null);
                }
                // Tiền thuế
                eInvoiceDetail.setVATAmountOC(0);
                eInvoiceDetail.setVATAmount(0);
            } else {
                // Thuế suất
                eInvoiceDetail.setVATRate(item.getVATTaxRate());
                if (updateType == 2) {
                    eInvoiceDetail.setVATRate(null);
                }
                // Tiền thuế
                eInvoiceDetail.setVATAmountOC((eInvoiceDetail.getAmount() - eInvoiceDetail.getDiscountAmount()) * ((item.getVATTaxRate() != null && item.getVATTaxRate().doubleValue() != -1) ? item.getVATTaxRate() : 0) / 100);
                eInvoiceDetail.setVATAmount((eInvoiceDetail.getAmount() - eInvoiceDetail.getDiscountAmount()) * ((item.getVATTaxRate() != null && item.getVATTaxRate().doubleValue() != -1) ? item.getVATTaxRate() : 0) / 100);
            }
            // Mode 2 zeroes the price, VAT and discount. The amount set earlier stays as the
            // original price × quantity.
            if (updateType == 2) {
                // Đơn giá
                eInvoiceDetail.setUnitPrice(0);
                // Tiền thuế
                eInvoiceDetail.setVATAmountOC(0);
                eInvoiceDetail.setVATAmount(0);
                // % ck
                eInvoiceDetail.setDiscountRate(0);
                // tiền ck
                eInvoiceDetail.setDiscountAmountOC(0);
                eInvoiceDetail.setDiscountAmount(0);
            }
            // Type 0 marks an inventory-based line, as opposed to type 3 for description lines.
            eInvoiceDetail.setInventoryItemType(0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return eInvoiceDetail;
    }

    //region Name: ChooseInventoryListener
    public interface ChooseInventoryListener {
        /**
         * Receives the finished detail lines.
         */
        void onDone(ArrayList<EInvoiceDetail> list);
    }
    //endregion Name: ChooseInventoryListener

    //region Name: Diễn giải
    public DialogInvoiceDescription.DescriptionListener descriptionDoneListener = new DescriptionDoneListener(this);
    public View.OnClickListener doneListener = new ChooseInventoryDoneClickListener(this);
    public View.OnClickListener descriptionListener = new DescriptionClickListener(this);
    //endregion Name: Diễn giải

    public InventorySelectedFragment.doneListener selectedDoneListener = new InventorySelectedDoneListener(this);
}
