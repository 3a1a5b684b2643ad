/*
 * Binds invoice detail lines into swipeable rows inflated from item_inventory_detail_swipe. bind
 * first splits on inventory item type: type 3 shows only the description text. Every other type
 * shows the name, a quantity-unit-price summary, and either a promotion marker or the total with
 * optional discount and VAT rows. The delete panel and the left offset of the content follow each
 * entity's isShowDelete flag. Click listeners are created once per holder, and each bind stores
 * the position as a tag on the three clickable views.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DeleteClickListener;
import unnamed.InventoryDetailItemClickListener;
import unnamed.InventorySwipeListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.enums.TaxType;

/**
 * Invoice line adapter. isSaleInvoice hides the VAT row, and isStockInvoice hides both
 * the VAT and discount rows.
 */
public class InventoryDetailAdapter extends BaseListAdapter<EInvoiceDetail, InventoryDetailAdapter.ViewHolder> {

    public ItemListener itemListener;
    /**
     * Both flags are read only inside bind, so changing them affects a row only when it is next
     * bound.
     */
    public boolean isSaleInvoice;
    public boolean isStockInvoice;

    public boolean isSaleInvoice() {
        return isSaleInvoice;
    }

    public void setSaleInvoice(boolean saleInvoice) {
        isSaleInvoice = saleInvoice;
    }

    public void setStockInvoice(boolean isStockInvoice) {
        this.isStockInvoice = isStockInvoice;
    }

    public InventoryDetailAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_inventory_detail_swipe, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public InventoryDetailAdapter adapter = InventoryDetailAdapter.this;
        public TextView tvInventoryName;
        public TextView tvAmountUnit;
        public TextView tvTotalAmount;
        public TextView tvDiscountAmount;
        public TextView tvVATAmount;
        public TextView tvDescription;
        public LinearLayout lnInventory;
        public LinearLayout lnPromotion;
        public LinearLayout lnDiscount;
        public LinearLayout lnVAT;
        public LinearLayout lnDetail;
        public LinearLayout lnRightView;
        public ImageView ivClose;
        public ImageView ivVAT;
        public View contentView;


        public ViewHolder(View view) {
            super(view);
            this.contentView = view;
            tvInventoryName = (TextView) view.findViewById(R.id.tvInventoryName);
            lnDetail = (LinearLayout) view.findViewById(R.id.lnDetail);
            ivClose = (ImageView) view.findViewById(R.id.ivClose);
            lnInventory = (LinearLayout) view.findViewById(R.id.lnInventory);
            tvAmountUnit = (TextView) view.findViewById(R.id.tvAmountUnit);
            lnPromotion = (LinearLayout) view.findViewById(R.id.lnPromotion);
            tvTotalAmount = (TextView) view.findViewById(R.id.tvTotalAmount);
            lnDiscount = (LinearLayout) view.findViewById(R.id.lnDiscount);
            tvDiscountAmount = (TextView) view.findViewById(R.id.tvDiscountAmount);
            lnVAT = (LinearLayout) view.findViewById(R.id.lnVAT);
            tvVATAmount = (TextView) view.findViewById(R.id.tvVATAmount);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            lnRightView = (LinearLayout) view.findViewById(R.id.right_view);
            ivVAT = (ImageView) view.findViewById(R.id.ivVAT);

            // The three listeners are field initializers declared below the constructor, but Java
            // runs them before the constructor body, so they are set by this point. ivClose,
            // lnDetail and the right panel each get a different one.
            ivClose.setOnClickListener(swipeListener);
            lnDetail.setOnClickListener(onItemSelected);
            lnRightView.setOnClickListener(deleteListener);

        }

        public View.OnClickListener swipeListener = new InventorySwipeListener(this);
        public View.OnClickListener onItemSelected = new InventoryDetailItemClickListener(this);
        public View.OnClickListener deleteListener = new DeleteClickListener(this);

        public void bind(EInvoiceDetail eInvoiceDetail, int position) {
            try {
                // Type 3 lines show the raw description without getStringData and skip the name,
                // price, total, discount and VAT assignments entirely.
                if (eInvoiceDetail.getInventoryItemType() == 3) {
                    lnInventory.setVisibility(View.GONE);
                    tvDescription.setVisibility(View.VISIBLE);
                    tvDescription.setText(eInvoiceDetail.getDescription());
                } else {
                    lnInventory.setVisibility(View.VISIBLE);
                    tvDescription.setVisibility(View.GONE);
                    tvInventoryName.setText(MISACommon.getStringData(eInvoiceDetail.getDescription()));
                    String unitPrice = MISACommon.getFormatUnitPrice(eInvoiceDetail.getUnitPrice());
                    String quantity = MISACommon.getFormatQuantity(eInvoiceDetail.getQuantity(), false);
                    // Quantity is formatted with getFormatQuantity's second argument set to false,
                    // and unit price with getFormatUnitPrice. The values fill
                    // invoice_add_amount_unit in the order quantity, unit name, unit price.
                    tvAmountUnit.setText(String.format(context.getString(R.string.invoice_add_amount_unit), quantity, MISACommon.getStringData(eInvoiceDetail.getUnitName()), unitPrice));
                    // A promotion line hides the total, discount and VAT rows and shows only the
                    // promotion row, whatever the sale and stock flags are.
                    if (eInvoiceDetail.isPromotion()) {
                        lnDiscount.setVisibility(View.GONE);
                        lnVAT.setVisibility(View.GONE);
                        tvTotalAmount.setVisibility(View.GONE);
                        lnPromotion.setVisibility(View.VISIBLE);
                    } else {
                        tvTotalAmount.setVisibility(View.VISIBLE);
                        lnPromotion.setVisibility(View.GONE);
                        tvTotalAmount.setText(MISACommon.getFormatTotalAmount(eInvoiceDetail.getAmount()));

                        // Stock invoices hide both VAT and discount before any rate or discount
                        // value is checked.
                        if (isStockInvoice)
                        {
                            lnVAT.setVisibility(View.GONE);
                            lnDiscount.setVisibility(View.GONE);
                        }
                        else
                        {
                            // Sale invoices and lines without a VATRate hide the VAT row; the
                            // VATRate check below, which runs afterwards, applies the same rule.
                            if (eInvoiceDetail.getVATRate() == null || isSaleInvoice)
                                lnVAT.setVisibility(View.GONE);
                            else
                                lnVAT.setVisibility(View.VISIBLE);

                            // Only a discount strictly above zero shows the row; zero or a
                            // negative amount hides it.
                            if (eInvoiceDetail.getDiscountAmount() > 0) {
                                lnDiscount.setVisibility(View.VISIBLE);
                                tvDiscountAmount.setText(MISACommon.getFormatTotalAmount(eInvoiceDetail.getDiscountAmount()));
                            } else {
                                lnDiscount.setVisibility(View.GONE);
                            }
                            if (eInvoiceDetail.getVATRate() == null || isSaleInvoice) {
                                lnVAT.setVisibility(View.GONE);
                            } else {
                                lnVAT.setVisibility(View.VISIBLE);
                                if (eInvoiceDetail.getVATRate() != null) {
                                    // intValue drops any fractional part of the rate before
                                    // TaxType picks the icon, so rates that differ only after the
                                    // decimal point share one icon.
                                    ivVAT.setBackgroundResource(TaxType.getIconByType(eInvoiceDetail.getVATRate().intValue()));
                                }
                                tvVATAmount.setText(MISACommon.getFormatTotalAmount(eInvoiceDetail.getVATAmount()));
                            }
                        }
                    }

                }
                // This runs for every line type, including type 3 and promotions. When delete is
                // shown, lnDetail gets a negative left padding of 60 dp, converted by
                // ContextCommon.convertDpToPx, and the right panel becomes visible. The else
                // branch resets padding to zero because a recycled holder would otherwise keep the
                // offset.
                if (eInvoiceDetail.isShowDelete()) {
                    lnDetail.setPadding(-ContextCommon.convertDpToPx(60, context), 0, 0, 0);
                    lnRightView.setVisibility(View.VISIBLE);
                } else {
                    lnDetail.setPadding(0, 0, 0, 0);
                    lnRightView.setVisibility(View.GONE);
                }
                // The position is tagged on lnDetail, ivClose and lnRightView, the same three
                // views that carry click listeners, and is rewritten on each bind because holders
                // are recycled.
                lnDetail.setTag(position);
                ivClose.setTag(position);
                lnRightView.setTag(position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }

    /**
     * onSelected receives the line entity, while onDelete receives an index.
     */
    public interface ItemListener {
        void onSelected(EInvoiceDetail eInvoiceDetail);

        void onDelete(int position);
    }

}
