/*
 * Shows the inventory items already chosen for an invoice and keeps the invoice detail lines in
 * step with them. newInstance takes the item list, the matching detail list, the template and a
 * done listener. The lists stay the caller's own objects and are changed in place.
 * processWithItemSelected recalculates a detail line's quantity, amounts, discount and VAT;
 * processWithItemUnSelected removes a line and its item, and it closes the screen once none
 * remain. When the fragment is destroyed, the detail list is passed back through onDone.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.InventorySelectionListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class InventorySelectedFragment extends BaseFragment {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    /**
     * Created in initView. processWithItemUnSelected calls it, so that method needs initView to
     * have run first.
     */
    public ChooseInventoryAdapter adapter;
    public ArrayList<InventoryItemEntity> listData;
    public ArrayList<EInvoiceDetail> listDetail;
    public InvoiceTemplateEntity templateEntity;
    /**
     * Starts at -1 from newInstance and is handed to the adapter once, in initView.
     */
    public int updateType;
    public doneListener doneListener;
    /**
     * Stores the arguments straight into fields rather than a Bundle. The lists are kept by
     * reference, so every edit made here shows in the caller's lists at once.
     */
    public static InventorySelectedFragment newInstance(ArrayList<InventoryItemEntity> listData, ArrayList<EInvoiceDetail> listDetail, InvoiceTemplateEntity templateEntity, InventorySelectedFragment.doneListener doneListener) {
        InventorySelectedFragment fragment = new InventorySelectedFragment();
        fragment.listData = listData;
        fragment.listDetail = listDetail;
        fragment.templateEntity = templateEntity;
        fragment.doneListener = doneListener;
        fragment.updateType = -1;
        return fragment;
    }

    /**
     * Receives the detail list when the fragment is destroyed.
     */
    public interface doneListener {
        void onDone(ArrayList<EInvoiceDetail> listDetail);
    }
    /**
     * Built with this fragment and handed to the adapter in initView.
     */
    public ChooseInventoryAdapter.ItemListener itemSelected = new InventorySelectionListener(this);
    /**
     * Updates only the first detail whose inventory item ID matches the item's, ignoring case; if
     * none matches, nothing changes. Example: unit price 50000 and quantity 2 give amount 100000,
     * and a discount rate of 10 gives a discount of 10000. On a non-sale template with a VAT rate
     * of 8, VAT is (100000 - 10000) * 8 / 100 = 7200. Each OC field gets the same value as its
     * plain counterpart.
     */
    public final void processWithItemSelected(InventoryItemEntity item) {
        try {
            for (EInvoiceDetail itemDetail : this.listDetail) {
                if (itemDetail.getInventoryItemID().equalsIgnoreCase(item.getInventoryItemID())) {
                    // update số lượng
                    itemDetail.setQuantity(item.getQuantity());
                    itemDetail.setAmountOC(item.getUnitPrice() * item.getQuantity());
                    itemDetail.setAmount(item.getUnitPrice() * item.getQuantity());
                    itemDetail.setDiscountAmountOC(itemDetail.getAmount() * item.getDiscountRate() / 100);
                    itemDetail.setDiscountAmount(itemDetail.getAmount() * item.getDiscountRate() / 100);
                    // On sale-invoice templates the line carries no VAT, so the rate is cleared
                    // and both VAT amounts are set to zero.
                    if (InvoiceTemplateEntity.isSaleInvoice(this.templateEntity)) {
                        itemDetail.setVATRate(null);
                        itemDetail.setVATAmount(0.0);
                        itemDetail.setVATAmountOC(0.0);
                    } else {
                        // A null VAT rate or a rate of -1 counts as 0, which gives zero VAT. The
                        // base is the amount after the discount.
                        itemDetail.setVATAmountOC((itemDetail.getAmount() - itemDetail.getDiscountAmount()) * (item.getVATTaxRate() != null && item.getVATTaxRate() != -1 ? item.getVATTaxRate() : 0) / 100);
                        itemDetail.setVATAmount((itemDetail.getAmount() - itemDetail.getDiscountAmount()) * (item.getVATTaxRate() != null && item.getVATTaxRate() != -1 ? item.getVATTaxRate() : 0) / 100);
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a detail with a null ID, goes to handleException. Fields
            // already set on the line stay changed.
            MISACommon.handleException(ex);
        }
    }
    public final void processWithItemUnSelected(InventoryItemEntity item) {
        try {
            // Walks backward and removes the same index from listDetail and listData, which is also
            // the adapter's data, so the adapter is only refreshed. This relies on the lists being
            // in the same order; if they are not, the wrong rows go.
            for (int i = this.listDetail.size() - 1; i >= 0; i--) {
                // nếu hàng hóa tồn tại
                if (this.listDetail.get(i).getInventoryItemID().equalsIgnoreCase(item.getInventoryItemID())) {
                    this.listDetail.remove(i);
                    this.listData.remove(i);
                    this.adapter.notifyDataSetChanged();
                    break;
                }
            }
            // Runs even when no line matched. Once nothing is left, the screen removes itself from
            // the back stack; popBackStack does this asynchronously.
            if (this.adapter.getData().isEmpty()) {
                this.getFragmentManager().popBackStack();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public String getTAG() {
        return InventorySelectedFragment.class.getSimpleName();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_inventory_selected;
    }

    @Override
    public void initView(View mView) {
        try {
            ButterKnife.bind(mView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(linearLayoutManager);
            adapter = new ChooseInventoryAdapter(getActivity(), itemSelected);
            adapter.setUpdateType(updateType);
            adapter.setData(listData);
            rcvData.setAdapter(adapter);

            // popBackStackImmediate leaves the screen synchronously, unlike the asynchronous pop
            // used when the list empties.
            ivBack.setOnClickListener(view -> {
                try {
                    getFragmentManager().popBackStackImmediate();
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Has an effect only if called before initView, since the value is passed to the adapter only
     * there.
     */
    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * Does nothing, so a back press routed to this fragment leaves the screen as it is.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        try {
            // Reports listDetail on every destroy, whatever closed the screen. A null doneListener
            // throws inside the try and is handled, and super.onDestroy still runs.
            this.doneListener.onDone(this.listDetail);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        super.onDestroy();
    }
}
