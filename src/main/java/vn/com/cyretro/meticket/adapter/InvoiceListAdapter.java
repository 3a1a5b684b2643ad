/*
 * Renders InvoiceEntity rows in a RecyclerView list. Each row shows a company or stock-type title,
 * the amount, the invoice number or publish state, an e-invoice status badge, a payment marker,
 * the date and a party name. The adapter inflates item_invoice_list for each holder and binds the
 * item at the requested position from mData. The isSale flag, set through setSale before binding,
 * switches the title and last line between buyer data and text chosen by invoice type code. Each
 * holder wires its row to click and long-click listener objects that receive the holder itself,
 * and the row view carries its position as a tag.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.InvoiceItemClickListener;
import unnamed.InvoiceItemLongClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.enums.InvoiceStatus;

public class InvoiceListAdapter extends BaseListAdapter<InvoiceEntity, InvoiceListAdapter.ViewHolder> {

    /**
     * Receiver of onSelect and onChoose events, supplied at construction. It is public, as is the
     * holder's adapter field, so it stays reachable from a holder.
     */
    public ItemListener itemListener;
    /**
     * Read by every bind call rather than copied into holders, so changing it affects rows only
     * when they are next bound.
     */
    public boolean isSale;

    public InvoiceListAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binds straight from mData by index; the position is passed on so the holder can store it
        // as the row tag.
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the XML layout params apply.
        return new ViewHolder(mInflater.inflate(R.layout.item_invoice_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captures the enclosing adapter instance, giving holder-side code access to it and its
         * public fields.
         */
        public InvoiceListAdapter adapter = InvoiceListAdapter.this;

        /**
         * Field initializers run before the constructor body, so both listener objects already
         * exist when they are attached to the row below.
         */
        public View.OnClickListener itemClickListener = new InvoiceItemClickListener(this);

        public View.OnLongClickListener itemLongClickListener = new InvoiceItemLongClickListener(this);

        public View contentView;
        public TextView tvCompany, tvAmount, tvInvoiceNo
                , tvInvoiceDate
                , tvPaymentStatus, tvInvoiceStatus, tvTransporter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Any failure during view lookup is handed to MISACommon.handleException instead of
            // propagating, and the holder is returned with unassigned fields left null.
            try {
                contentView = itemView;
                tvCompany = itemView.findViewById(R.id.tvCompany);
                tvAmount = itemView.findViewById(R.id.tvAmount);
                tvInvoiceStatus = itemView.findViewById(R.id.tvInvoiceStatus);
                tvPaymentStatus = itemView.findViewById(R.id.tvPaymentStatus);
                tvInvoiceNo = itemView.findViewById(R.id.tvInvoiceNo);
                tvInvoiceDate = itemView.findViewById(R.id.tvInvoiceDate);
                tvTransporter = itemView.findViewById(R.id.tvTransporter);
                contentView.setOnClickListener(itemClickListener);
                contentView.setOnLongClickListener(itemLongClickListener);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(InvoiceEntity invoiceEntity, int position) {
            try {
                // When isSale is true the title is the buyer account name. Otherwise it is one of
                // two string resources, chosen by whether the invoice type code equals 03XKNB
                // ignoring case. A null type code throws here, and the catch at the end skips the
                // rest of the bind.
                String company = isSale ?
                        String.format("%s", MISACommon.getStringData(invoiceEntity.getAccountObjectName()))
                        : String.format("%s", invoiceEntity.getInvTypeCode().equalsIgnoreCase("03XKNB")
                        ? context.getString(R.string.invoice_stock_type_private_title)
                        : context.getString(R.string.invoice_stock_type_agency_title));
                tvCompany.setText(company);
                // lấy theo tiền việt
                if (!MeInvoiceCommon.isVNDCurrency(invoiceEntity)) {

                    // Non-VND invoices use the foreign amount formatter; both branches format the
                    // same getTotalAmountOC value.
                    tvAmount.setText(MISACommon.getFormatTotalAmountForeign(invoiceEntity.getTotalAmountOC()));
                } else {
                    tvAmount.setText(MISACommon.getFormatTotalAmount(invoiceEntity.getTotalAmountOC()));

                }
                // A numeric invoice number is shown as is, and its text color is left untouched.
                // Only a non-numeric one falls through to the publish-status branches: status 1
                // shows the publishing string in cyan, 2 shows the error string in type_3 color,
                // and 0 or any unlisted value shows a dashed placeholder in black.
                if (MISACommon.isNumber(invoiceEntity.getInvNo())) {
                    tvInvoiceNo.setText(MISACommon.getStringData(invoiceEntity.getInvNo()));
                } else {
                    // Status 3 sets the color and shows the invoice's own number text.
                    if (invoiceEntity.getPublishStatus() == 3) {
                        tvInvoiceNo.setTextColor(ContextCompat.getColor(context, R.color.black));
                        tvInvoiceNo.setText(MISACommon.getStringData(invoiceEntity.getInvNo()));
                    } else if (invoiceEntity.getPublishStatus() == 0) {
                        tvInvoiceNo.setTextColor(ContextCompat.getColor(context, R.color.black));
                        tvInvoiceNo.setText("- - - - - - -");
                    } else if (invoiceEntity.getPublishStatus() == 1) {
                        tvInvoiceNo.setTextColor(ContextCompat.getColor(context, R.color.cyan));
                        tvInvoiceNo.setText(context.getString(R.string.invoice_publish_status_publishing));
                    } else if (invoiceEntity.getPublishStatus() == 2) {
                        tvInvoiceNo.setTextColor(ContextCompat.getColor(context, R.color.type_3));
                        tvInvoiceNo.setText(context.getString(R.string.invoice_publish_status_publish_error));
                    } else {
                        tvInvoiceNo.setText("- - - - - - -");
                        tvInvoiceNo.setTextColor(ContextCompat.getColor(context, R.color.black));
                    }
                }

                // Text, text color and background of the status badge are all derived from
                // getEInvoiceStatus; the text also takes the change type into account.
                tvInvoiceStatus.setText(InvoiceStatus.getDisplayShortFromType(context, invoiceEntity.getEInvoiceStatus(), invoiceEntity.getTypeChangeInvoice()));
                tvInvoiceStatus.setTextColor(ContextCommon.getColor(context, InvoiceStatus.getTextColorFromType(invoiceEntity.getEInvoiceStatus())));
                tvInvoiceStatus.setBackgroundResource(InvoiceStatus.getBackgroundFromType(invoiceEntity.getEInvoiceStatus()));

                // Payment status 3 is the only value that shows the payment marker. Every other
                // value removes it from the layout with GONE.
                if (invoiceEntity.getPaymentStatus() == 3) {
                    tvPaymentStatus.setVisibility(View.VISIBLE);
                } else {
                    tvPaymentStatus.setVisibility(View.GONE);
                }
                // The invoice date is reformatted to day/month/year for display.
                tvInvoiceDate.setText(DateTimeUtils.convertDateTime(invoiceEntity.getInvDate(), "dd/MM/yyyy"));
                //Sử dụng thông tin của người mua
                if (isSale) {
                    // For sales the last line shows the buyer tax code. Otherwise it mirrors the
                    // title's 03XKNB split: the transporter name for that type and the account
                    // name for any other.
                    tvTransporter.setText(MISACommon.getStringData(invoiceEntity.getAccountObjectTaxCode()));
                } else { //Sử dụng thông tin của người bán
                    if (invoiceEntity.getInvTypeCode().equalsIgnoreCase("03XKNB")) {
                        tvTransporter.setText(MISACommon.getStringData(invoiceEntity.getTransporterName()));
                    } else {
                        tvTransporter.setText(MISACommon.getStringData(invoiceEntity.getAccountObjectName()));
                    }
                }

                // The tag is set last, so a bind that throws earlier leaves the previous tag on a
                // recycled row.
                contentView.setTag(position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Row events for the owner of the list; onSelect and onChoose each take the invoice the event
     * concerns.
     */
    public interface ItemListener {
        void onSelect(InvoiceEntity invoiceEntity);

        void onChoose(InvoiceEntity invoiceEntity);
    }

}
