/*
 * Renders InvoiceEntity rows for a selection list in a RecyclerView, using item_invoice_select and
 * marking each row as checked or unchecked from the entity's isSelected flag. The adapter binds
 * the item at each position from mData. The isSale flag, set through setSale, decides whether the
 * title shows the buyer name and whether the party line is shown at all. Each holder sends taps to
 * a single click listener object built with the holder and stores its bound position as the row
 * tag. There is no long-click handling, and the amount always uses the application-wide money
 * format.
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

import unnamed.InvoiceSelectItemClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.enums.InvoiceStatus;

public class InvoiceSelectListAdapter extends BaseListAdapter<InvoiceEntity, InvoiceSelectListAdapter.ViewHolder> {

    /**
     * Receiver of onSelect events, supplied at construction and public so it can be reached
     * through a holder's adapter field.
     */
    public ItemListener itemListener;
    /**
     * Read on every bind, so a change shows only on rows bound afterwards.
     */
    public boolean isSale;

    public InvoiceSelectListAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed on so the holder can tag the row with it.
        holder.bind(mData.get(position),position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row to the parent itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_invoice_select, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter for holder-side code.
         */
        public InvoiceSelectListAdapter adapter = InvoiceSelectListAdapter.this;

        /**
         * Created with this holder before the constructor body runs, so it is ready when attached
         * to the row below.
         */
        public View.OnClickListener itemClickListener = new InvoiceSelectItemClickListener(this);

        /**
         * viewSelected is the check indicator whose background bind swaps between a blue check and
         * a gray dot.
         */
        public View contentView, viewSelected;
        public TextView tvCompany, tvAmount, tvInvoiceNo, tvInvoiceDate
                , tvPaymentStatus, tvInvoiceStatus,tvTransporter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Lookup failures go to MISACommon.handleException, leaving the holder with any
            // unassigned views null.
            try {
                contentView = itemView;
                viewSelected = itemView.findViewById(R.id.viewSelected);
                tvCompany = itemView.findViewById(R.id.tvCompany);
                tvAmount = itemView.findViewById(R.id.tvAmount);
                tvInvoiceStatus = itemView.findViewById(R.id.tvInvoiceStatus);
                tvPaymentStatus = itemView.findViewById(R.id.tvPaymentStatus);
                tvInvoiceNo = itemView.findViewById(R.id.tvInvoiceNo);
                tvInvoiceDate = itemView.findViewById(R.id.tvInvoiceDate);
                tvTransporter = itemView.findViewById(R.id.tvTransporter);
                contentView.setOnClickListener(itemClickListener);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(InvoiceEntity invoiceEntity, int position) {
            try {
                // Sale rows take the buyer account name. Other rows take one of two string
                // resources, depending on whether the type code equals 03XKNB ignoring case. A
                // null type code throws, and the catch skips the rest of the bind.
                String company = isSale ?
                        String.format("%s", MISACommon.getStringData(invoiceEntity.getAccountObjectName()))
                        : String.format("%s", invoiceEntity.getInvTypeCode().equalsIgnoreCase("03XKNB")
                        ? context.getString(R.string.invoice_stock_type_private_title)
                        : context.getString(R.string.invoice_stock_type_agency_title));
                tvCompany.setText(company);

                // Every currency goes through the shared MEInvoiceApplication.decimalFormatMoney
                // formatter, with no VND or foreign distinction.
                tvAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(invoiceEntity.getTotalAmountOC()));

                // Numeric invoice numbers are shown directly with their color untouched. Otherwise
                // the publish status picks text and color: 1 gives the publishing string in cyan,
                // 2 the error string in type_3, and 0 or any unlisted value a dashed black
                // placeholder.
                if (MISACommon.isNumber(invoiceEntity.getInvNo())) {
                    tvInvoiceNo.setText(MISACommon.getStringData(invoiceEntity.getInvNo()));
                } else {
                    // Status 3 shows the entity's own invoice number in black.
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

                // Badge text, color and background all come from getEInvoiceStatus, with the
                // change type affecting the text too.
                tvInvoiceStatus.setText(InvoiceStatus.getDisplayShortFromType(context,invoiceEntity.getEInvoiceStatus(),invoiceEntity.getTypeChangeInvoice()));
                tvInvoiceStatus.setTextColor(ContextCommon.getColor(context, InvoiceStatus.getTextColorFromType(invoiceEntity.getEInvoiceStatus())));
                tvInvoiceStatus.setBackgroundResource(InvoiceStatus.getBackgroundFromType(invoiceEntity.getEInvoiceStatus()));

                // Only payment status 3 shows the marker; anything else hides it with GONE.
                if (invoiceEntity.getPaymentStatus()== 3) {
                    tvPaymentStatus.setVisibility(View.VISIBLE);
                } else {
                    tvPaymentStatus.setVisibility(View.GONE);
                }
                tvInvoiceDate.setText(DateTimeUtils.convertDateTime(invoiceEntity.getInvDate(), "dd/MM/yyyy"));

                //Sử dụng thông tin của người mua
                if (isSale) {
                    // INVISIBLE hides the party line but keeps its space in the layout. The else
                    // branch sets VISIBLE again because a recycled holder may have been bound
                    // while isSale was true.
                    tvTransporter.setVisibility(View.INVISIBLE);
                } else { //Sử dụng thông tin của người bán
                    tvTransporter.setVisibility(View.VISIBLE);
                    // The 03XKNB type shows the transporter name; any other type shows the account
                    // name.
                    if (invoiceEntity.getInvTypeCode().equalsIgnoreCase("03XKNB")) {
                        tvTransporter.setText(MISACommon.getStringData(invoiceEntity.getTransporterName()));
                    } else {
                        tvTransporter.setText(MISACommon.getStringData(invoiceEntity.getAccountObjectName()));
                    }
                }

                // Selection state is read from the entity on each bind, so toggling isSelected
                // takes effect only once the row is bound again.
                viewSelected.setBackgroundResource(invoiceEntity.isSelected() ? R.drawable.ic_check_blue : R.drawable.circular_gray_dot);
                // Set last, so a bind that throws earlier leaves the row's previous tag.
                contentView.setTag(position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface ItemListener {
        void onSelect(InvoiceEntity invoiceEntity);
    }

}
