/*
 * Binds each invoice detail line to a row of item_inventory_detail in a RecyclerView, using the
 * list, inflater and context that BaseListAdapter supplies. Callers set invoice, isSaleInvoice and
 * isStockInvoice before the list is bound, because bind reads all three for every row. The invoice
 * is passed to MeInvoiceCommon.isVNDCurrency to choose between the domestic and foreign formatters
 * of MISACommon. The two flags decide whether the discount and VAT rows appear. Visibility is set
 * explicitly for both outcomes in most branches, because a recycled holder still carries the
 * layout of the line it showed before.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.enums.TaxType;

public class InventoryInInvoiceDetailAdapter extends BaseListAdapter<EInvoiceDetail, InventoryInInvoiceDetailAdapter.ViewHolder> {
    /**
     * True for a sale invoice. On a non-promotion line of a non-stock invoice, this keeps the VAT
     * row hidden even when the line has a rate.
     */
    public boolean isSaleInvoice;
    /**
     * True for a stock invoice. Every non-promotion line then hides both the discount and the VAT
     * rows.
     */
    public boolean isStockInvoice;
    /**
     * Passed to MeInvoiceCommon.isVNDCurrency on each bind to pick the number formatting for unit
     * price, total, discount and VAT amounts.
     */
    public InvoiceEntity invoice;
    public InventoryInInvoiceDetailAdapter(Context context) {
        super(context);
    }

    public boolean isSaleInvoice() {
        return isSaleInvoice;
    }

    public void setInvoice(InvoiceEntity invoice) {
        this.invoice = invoice;
    }

    /**
     * Khởi tạo phần từ cho adapter
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to parent, because RecyclerView attaches them
        // itself when it lays them out.
        return new ViewHolder(mInflater.inflate(R.layout.item_inventory_detail, parent, false));
    }

    /**
     * Set dữ liệu cho ViewHodel
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    public void setSaleInvoice(boolean saleInvoice) {
        isSaleInvoice = saleInvoice;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public void setStockInvoice(boolean stockInvoice) {
        isStockInvoice = stockInvoice;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public TextView tvInventoryName, tvAmountUnit, tvPromotion, tvTotalAmount;

        public TextView tvDiscountAmount, tvVATAmount, tvDescription;
        public LinearLayout lnInventory, lnDetail, lnPromotion, lnDiscount, lnVAT;
        public ImageView ivVAT;

        public View viewSeparator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;

            tvInventoryName = contentView.findViewById(R.id.tvInventoryName);
            lnDetail = contentView.findViewById(R.id.lnDetail);
            lnInventory = contentView.findViewById(R.id.lnInventory);
            tvAmountUnit = contentView.findViewById(R.id.tvAmountUnit);
            tvPromotion = contentView.findViewById(R.id.tvPromotion);
            lnPromotion = contentView.findViewById(R.id.lnPromotion);
            tvTotalAmount = contentView.findViewById(R.id.tvTotalAmount);
            lnDiscount = contentView.findViewById(R.id.lnDiscount);
            tvDiscountAmount = contentView.findViewById(R.id.tvDiscountAmount);
            lnVAT = contentView.findViewById(R.id.lnVAT);
            ivVAT = contentView.findViewById(R.id.ivVAT);
            tvVATAmount = contentView.findViewById(R.id.tvVATAmount);


            tvDescription = contentView.findViewById(R.id.tvDescription);
            viewSeparator = contentView.findViewById(R.id.viewSeparator);

        }

        /**
         * Fills the row for one detail line. position is used only at the end, to decide whether
         * the separator under this row is shown.
         */
        public void bind(EInvoiceDetail invoiceDetail, int position) {
            try {
                // Lines of inventory item type 3 show only their description text in place of the
                // item block with quantity, price and totals.
                if (invoiceDetail.getInventoryItemType() == 3) {
                    lnInventory.setVisibility(View.GONE);
                    tvDescription.setVisibility(View.VISIBLE);
                    tvDescription.setText(invoiceDetail.getDescription());
                } else {
                    lnInventory.setVisibility(View.VISIBLE);
                    tvDescription.setVisibility(View.GONE);

                    tvInventoryName.setText(MISACommon.getStringData(invoiceDetail.getDescription()));
                    String amountUnitStr;
                    if (!MeInvoiceCommon.isVNDCurrency(invoice)) {
                        amountUnitStr = MISACommon.getFormatUnitPriceForeign(invoiceDetail.getUnitPrice());

                    } else {
                        amountUnitStr = MISACommon.getFormatUnitPrice(invoiceDetail.getUnitPrice());
                    }
                    // Fills the invoice_add_amount_unit template with, in order, the quantity, the
                    // unit name and the unit price formatted for the invoice currency.
                    tvAmountUnit.setText(String.format(context.getString(R.string.invoice_add_amount_unit), MISACommon.getFormatQuantity(invoiceDetail.getQuantity(), false)
                            , MISACommon.getStringData(invoiceDetail.getUnitName())
                            , amountUnitStr)
                    );

                    // A promotion line shows only the promotion marker, so total, discount and VAT
                    // are hidden whatever the sale or stock flags say.
                    if (invoiceDetail.isPromotion()) {
                        lnDiscount.setVisibility(View.GONE);
                        lnVAT.setVisibility(View.GONE);
                        tvTotalAmount.setVisibility(View.GONE);
                        lnPromotion.setVisibility(View.VISIBLE);
                    } else {
                        tvTotalAmount.setVisibility(View.VISIBLE);
                        lnPromotion.setVisibility(View.GONE);
                        if (!MeInvoiceCommon.isVNDCurrency(invoice)) {
                            tvTotalAmount.setText(MISACommon.getFormatTotalAmountForeign(invoiceDetail.getAmountOC()));
                        } else {
                            tvTotalAmount.setText(MISACommon.getFormatTotalAmount(invoiceDetail.getAmountOC()));
                        }

                        // Stock invoices never show discount or VAT, even when the line carries a
                        // VAT rate or a discount.
                        if (isStockInvoice) {
                            lnVAT.setVisibility(View.GONE);
                            lnDiscount.setVisibility(View.GONE);

                        } else {
                            // The VAT row appears only when the line has a rate and the invoice is
                            // not a sale invoice, so a sale invoice line with a rate still hides
                            // it.
                            if (invoiceDetail.getVATRate() != null && !isSaleInvoice) {
                                lnVAT.setVisibility(View.VISIBLE);

                            } else {
                                lnVAT.setVisibility(View.GONE);
                            }

                            // The test uses DiscountAmount while the text shows DiscountAmountOC,
                            // in the total amount format of the invoice currency.
                            if (invoiceDetail.getDiscountAmount() > 0) {
                                lnDiscount.setVisibility(View.VISIBLE);
                                if (!MeInvoiceCommon.isVNDCurrency(invoice)) {
                                    tvDiscountAmount.setText(MISACommon.getFormatTotalAmountForeign(invoiceDetail.getDiscountAmountOC()));
                                } else {
                                    tvDiscountAmount.setText(MISACommon.getFormatTotalAmount(invoiceDetail.getDiscountAmountOC()));
                                }
                            } else {
                                lnDiscount.setVisibility(View.GONE);

                            }

                            // The icon and amount are filled whenever a rate exists, including on
                            // sale invoices where the row stays hidden. The icon comes from
                            // TaxType using the integer value of the rate.
                            if (invoiceDetail.getVATRate() != null) {
                                ivVAT.setBackgroundResource(TaxType.getIconByType(invoiceDetail.getVATRate().intValue()));
                                if (!MeInvoiceCommon.isVNDCurrency(invoice)) {
                                    tvVATAmount.setText(MISACommon.getFormatTotalAmountForeign(invoiceDetail.getVATAmountOC()));
                                } else {
                                    tvVATAmount.setText(MISACommon.getFormatTotalAmount(invoiceDetail.getVATAmountOC()));
                                }

                            }
                        }

                    }
                }

                // The separator is hidden only under the final row. With three lines, positions 0
                // and 1 show it and position 2 does not.
                if (position == getData().size() - 1) {
                    viewSeparator.setVisibility(View.GONE);
                } else {
                    viewSeparator.setVisibility(View.VISIBLE);
                }

            } catch (Exception ex) {
                // Any exception while binding goes to MISACommon.handleException. Views already
                // updated for this row keep their new state, and the remaining ones keep what they
                // showed before.
                MISACommon.handleException(ex);
            }


        }
    }
}
