/*
 * Shows one row per invoice being sent, where the user can edit the receiver name and a
 * semicolon-separated list of recipient emails. onCreateViewHolder inflates the row, and the
 * holder's constructor binds its views and hooks the email editor action. onBindViewHolder then
 * calls bind, which fills the bill code text, the receiver field and the email list, sets the
 * visibility of the single-bill and sent sections, and attaches focus, long-click and delete
 * listeners that get the holder and the entity. statusBill is fixed at construction and is shared
 * by every row.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ReceiverErrorTask;
import unnamed.EmailErrorTask;
import unnamed.ReceiverFocusListener;
import unnamed.SendInvoiceEmailFocusListener;
import unnamed.SendInvoiceDeleteListener;
import unnamed.CodeBillLongClickListener;
import unnamed.SendInvoiceEmailEditorActionListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.SendInvoiceActivity;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;

public class SendInvoiceAdapter extends BaseListAdapter<SendInvoiceEntity, SendInvoiceAdapter.SendInvoiceViewHolder> {
    /**
     * Compared with SendInvoiceActivity.SINGLE_SEND_BILL in bind. Any other value hides
     * lnSingleBill in every row.
     */
    public int statusBill;

    public SendInvoiceAdapter(Context context,int statusBill) {
        super(context);
        this.statusBill = statusBill;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SendInvoiceViewHolder holder, int position) {
        try {
            // An out-of-range position is passed to the shared exception handler instead of being
            // thrown. bind catches its own errors.
            holder.bind(mData.get(position), position);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @NonNull
    @Override
    public SendInvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself. parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_send_the_bill, parent, false);
        return new SendInvoiceViewHolder(view);
    }

    public class SendInvoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnSent)
        public LinearLayout lnSent;

        @BindView(R.id.edReceiver)
        public CustomEditText edReceiver;

        @BindView(R.id.rcvEmail)
        public RecyclerView rcvEmail;

        @BindView(R.id.tvCodeBill)
        public TextView tvCodeBill;

        @BindView(R.id.edEmail)
        public EditText edEmail;

        @BindView(R.id.lnSingleBill)
        public LinearLayout lnSingleBill;

        @BindView(R.id.tvTitleEmail)
        public TextView tvTitleEmail;

        /**
         * Emails of the invoice bound to this row. setupEmailList rebuilds them on each bind and
         * passes them to emailAdapter.setData.
         */
        public List<String> emails;
        public EmailAdapter emailAdapter;
        /**
         * Gives the listener classes, which receive this holder, a path to the outer adapter.
         */
        public SendInvoiceAdapter adapter = SendInvoiceAdapter.this;

        /**
         * Set on edEmail once in the constructor, so rebinding does not attach it again.
         */
        public TextView.OnEditorActionListener editorActionListener = new SendInvoiceEmailEditorActionListener(this);


        public SendInvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                edEmail.setOnEditorActionListener(editorActionListener);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(SendInvoiceEntity sendInvoiceEntity, int position) {
            try {
                InvoiceEntity bill = sendInvoiceEntity.getInvoiceEntity();
                String stringCodeBill = bill.getInvNo();
                // The buyer name falls back to the contact name when the account object name is
                // null or empty.
                String stringBuyerName = MISACommon.getStringData(MISACommon.isNullOrEmpty(bill.getAccountObjectName()) ?
                        bill.getContactName() :
                        bill.getAccountObjectName());
                // The resource is formatted with the invoice number and the buyer name, and the
                // result is parsed as HTML.
                tvCodeBill.setText(Html.fromHtml(context.getString(R.string.send_invoice_code_bill, stringCodeBill, stringBuyerName)));
                edReceiver.setContent(MISACommon.getStringData(bill.getContactName()));
                setupEmailList(rcvEmail, bill);
                if(statusBill == SendInvoiceActivity.SINGLE_SEND_BILL){
                    lnSingleBill.setVisibility(View.VISIBLE);
                }else{
                    lnSingleBill.setVisibility(View.GONE);
                }
                //Nếu tên người nhận bị lỗi
                if (sendInvoiceEntity.isErrorReceiver()) {
                    // new Handler() binds to the calling thread's looper, so bind must run on a
                    // looper thread such as the UI thread. The error display runs 250 ms after
                    // bind returns.
                    new Handler().postDelayed(new ReceiverErrorTask(this,sendInvoiceEntity), 250);
                }
                //Nếu email bị lỗi
                if (sendInvoiceEntity.isErrorEmail()) {
                    new Handler().postDelayed(new EmailErrorTask(this,sendInvoiceEntity), 250);
                }

                //Nếu đã gửi thì hiển thị label đã gửi
                if (bill.getSendInvoiceStatus() != 0) {
                    lnSent.setVisibility(View.VISIBLE);
                } else {
                    lnSent.setVisibility(View.GONE);
                }

                //Long click trên số hóa đơn
                setCodeBillLongClick(tvCodeBill, sendInvoiceEntity);

                //Thiết lập sự kiện khi nhập email và tên
                setFocusListeners(bill);


                // Holders are reused, so the position tag on edEmail is refreshed on every bind.
                edEmail.setTag(position);


            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Thiết lập sự kiện khi nhập email và tên
         * @param invoiceEntity
         */
        public final void setFocusListeners(InvoiceEntity invoiceEntity) {
            try {
                // Each bind replaces the previous focus listeners, so they refer to the invoice
                // that is bound now.
                edReceiver.getEdContent().setOnFocusChangeListener(new ReceiverFocusListener(this, invoiceEntity));
                edEmail.setOnFocusChangeListener(new SendInvoiceEmailFocusListener(this));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * thiết lập list mail khi nhập mail
         * @param rcvEmail
         * @param invoiceEntity
         */
        public final void setupEmailList(RecyclerView rcvEmail, InvoiceEntity invoiceEntity) {
            try {
                // A new list on each bind keeps the emails of a previously bound invoice out of
                // this row.
                emails = new ArrayList<>();
                String[] arrStringEmail = null;
                if (!MISACommon.isNullOrEmpty(invoiceEntity.getReceiverEmail()))
                    arrStringEmail = invoiceEntity.getReceiverEmail().split(";");
                if (arrStringEmail != null)
                    emails.addAll(Arrays.asList(arrStringEmail));
                // A new layout manager and a new EmailAdapter are created on every bind.
                rcvEmail.setLayoutManager(new LinearLayoutManager(context));
                emailAdapter = new EmailAdapter(context);
                emailAdapter.setData(emails);

                rcvEmail.setAdapter(emailAdapter);

                // Set after setAdapter. The delete listener gets this holder and the invoice
                // entity.
                emailAdapter.setItemListener(new SendInvoiceDeleteListener(this,invoiceEntity));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Appends ";" after each value and then cuts the last character. For example, [a@x, b@x]
         * builds "a@x;b@x;" and returns "a@x;b@x". An empty or null list yields "", either
         * directly or through the catch block.
         */
        public final String joinEmails(List<String> emails) {
            String s = "";
            try {
                StringBuilder stringBuilder = new StringBuilder();
                for (String value : emails) {
                    stringBuilder.append(value).append(";");
                }
                if (MISACommon.isNullOrEmpty(stringBuilder.toString())) {
                    s = stringBuilder.toString();
                } else {
                    s = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            return s;
        }

        /**
         * long click trên code bill
         * @param tvCodeBill
         * @param invoice
         */
        public final void setCodeBillLongClick(TextView tvCodeBill, SendInvoiceEntity invoice) {
            try {
                tvCodeBill.setOnLongClickListener(new CodeBillLongClickListener(this,invoice));
            }catch (Exception ex){
                MISACommon.handleException(ex);
            }
        }
    }


}
