/*
 * Renders UsedInvoice records in a RecyclerView. Each row shows a template-series-number title,
 * buyer name, tax code, contact, date, amounts with and without VAT, and the VAT rate. The adapter
 * inflates item_invoice_used and binds the item at each position from mData. Each holder wires
 * click and long-click listener objects created with itself and tags the row with its position.
 * Null text fields are shown as empty strings, and a null item leaves the row's text as it was.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.UsedInvoiceItemClickListener;
import unnamed.UsedInvoiceItemLongClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.UsedInvoice;

public class InvoiceUsedAdapter extends BaseListAdapter<UsedInvoice, InvoiceUsedAdapter.ViewHolder> {

    /**
     * Receiver of select and choose events for used invoices, supplied at construction.
     */
    public ItemListener itemListener;
    public boolean isSale;

    public InvoiceUsedAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed on so the holder can store it as the row tag.
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_invoice_used, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public InvoiceUsedAdapter adapter = InvoiceUsedAdapter.this;

        /**
         * Both listener objects get this holder at construction and exist before the constructor
         * body attaches them to the row.
         */
        public View.OnClickListener itemClickListener = new UsedInvoiceItemClickListener(this);

        public View.OnLongClickListener itemLongClickListener = new UsedInvoiceItemLongClickListener(this);

        public View contentView;
        public TextView tvTitle, tvCompanyName, tvTaxCode, tvName, tvCreateDate, tvPriceWithoutVAT, tvPriceWithVAT, tvVATRate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Failures while finding views are passed to MISACommon.handleException. The listeners
            // are attached only after all lookups, so a failed lookup leaves the row without them.
            try {
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
                tvTaxCode = itemView.findViewById(R.id.tvTaxCode);
                tvName = itemView.findViewById(R.id.tvName);
                tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
                tvPriceWithoutVAT = itemView.findViewById(R.id.tvPriceWithoutVAT);
                tvPriceWithVAT = itemView.findViewById(R.id.tvPriceWithVAT);
                tvVATRate = itemView.findViewById(R.id.tvVATRate);

                contentView = itemView;
                contentView.setOnClickListener(itemClickListener);
                contentView.setOnLongClickListener(itemLongClickListener);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(UsedInvoice usedInvoice, int position) {
            try {
                // The position tag is set first, before the null check, so even a null item tags
                // the row.
                contentView.setTag(position);
                if (usedInvoice != null) {
                    // Each part defaults to an empty string, so missing parts still yield the
                    // separators; for example, template A, series null and number 12 give "A -  -
                    // 12".
                    String invTemplateNo = "";
                    String invSeries = "";
                    String invNo = "";
                    if (usedInvoice.getInvTemplateNo() != null) invTemplateNo = usedInvoice.getInvTemplateNo();
                    if (usedInvoice.getInvSeries() != null) invSeries = usedInvoice.getInvSeries();
                    if (usedInvoice.getInvNo() != null) invNo = usedInvoice.getInvNo();
                    tvTitle.setText(invTemplateNo + " - " + invSeries + " - " + invNo);
                    tvCompanyName.setText(usedInvoice.getAccountObjectName() != null ? usedInvoice.getAccountObjectName() : "");
                    tvTaxCode.setText(usedInvoice.getAccountObjectTaxCode() != null ? usedInvoice.getAccountObjectTaxCode() : "");
                    tvName.setText(usedInvoice.getContactName() != null ? usedInvoice.getContactName() : "");
                    // The date string is parsed from the yyyy-MM-dd'T'HH:mm:ss form and
                    // reformatted as dd/MM/yyyy, and a null result is shown as empty text.
                    String date = DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss", usedInvoice.getInvDate()), "dd/MM/yyyy");
                    tvCreateDate.setText(date == null ? "" : date);
                    tvPriceWithoutVAT.setText(MISACommon.getFormatTotalAmount(usedInvoice.getTotalAmountWithoutVAT()));
                    tvPriceWithVAT.setText(MISACommon.getFormatTotalAmount(usedInvoice.getTotalAmountWithVAT()));
                    // A negative VAT rate shows the non_taxable string. Otherwise the rate is
                    // rounded to a whole number and followed by a percent sign; for example, 9.6
                    // becomes "10 %".
                    if (usedInvoice.getVATRate() < 0) {
                        tvVATRate.setText(context.getString(R.string.non_taxable));
                    } else {
                        tvVATRate.setText(String.format("%s %%", Math.round(usedInvoice.getVATRate())));
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Events for the owner of the list, each carrying the used invoice concerned.
     */
    public interface ItemListener {
        void onSelect(UsedInvoice usedInvoice);

        void onChoose(UsedInvoice usedInvoice);
    }

}
