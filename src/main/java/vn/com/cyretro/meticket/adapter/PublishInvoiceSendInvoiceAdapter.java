/*
 * Lists invoices to be sent, one row per SendInvoiceEntity, in which the user edits the receiver
 * name and a list of receiver emails. Each row's holder binds its invoice and builds a nested
 * EmailAdapter from the invoice's semicolon-separated ReceiverEmail. Edits are written back into
 * that InvoiceEntity: a focus change on the receiver field copies its text into ReceiverName, and
 * adding or removing an email rewrites ReceiverEmail and sets the edit-template flag. The
 * adapter-level isDisable flag, read during bind, turns editing off or on for each row, and
 * lstEmail gathers every row's email input field for the caller.
 */
package vn.com.cyretro.meticket.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DialogUtil;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;

/**
 * @description Adapter gửi hoá đơn
 */
public class PublishInvoiceSendInvoiceAdapter extends BaseListAdapter<SendInvoiceEntity, PublishInvoiceSendInvoiceAdapter.SendInvoiceViewHolder> {

    /**
     * Read by each bind, so a change affects only rows bound after it.
     */
    public boolean isDisable;
    /**
     * Gains one EditText for each holder created. Nothing here removes entries, so its size counts
     * created holders rather than rows.
     */
    public List<EditText> lstEmail = new ArrayList<>();

    /**
     * Lấy danh sách view email
     * @return Danh sách dòng email
     */
    public List<EditText> getEdtEmail() {
        return lstEmail;
    }

    /**
     * Set disable dòng email và tên khách hàng
     * @param disable Trạng thái
     */
    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public PublishInvoiceSendInvoiceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SendInvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chứa danh sách email
        return new SendInvoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_invoice_send_invoice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SendInvoiceViewHolder holder, int position) {
        try {
            // Exceptions from bind are also caught here, so one bad row does not stop the list
            // from binding.
            holder.bind(this.mData.get(position), position);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * @description ViewHoder load dữ liệu vào item của recyclerview gửi hoá đơn
     */
    public class SendInvoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCompanyName)
        public TextView tvCompanyName;
        @BindView(R.id.tvCost)
        public TextView tvCost;
        @BindView(R.id.edReceiver)
        public CustomEditText edReceiver;
        @BindView(R.id.rcvEmail)
        public RecyclerView rcvEmail;
        @BindView(R.id.edEmail)
        public EditText edEmail;
        @BindView(R.id.tvTitleEmail)
        public TextView tvTitleEmail;

        public EmailAdapter emailAdapter;
        public List<String> emails;
        private InvoiceEntity boundInvoiceEntity;

        public SendInvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                // Field initializers run before this constructor body, so editorActionListener is
                // already assigned when it is attached here.
                edEmail.setOnEditorActionListener(editorActionListener);
                lstEmail.add(edEmail);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Bind dữ liệu vào từng item
         * @param sendInvoiceEntity Entity gửi hoá đơn
         */
        public void bind(SendInvoiceEntity sendInvoiceEntity, int position) {
            try {
                InvoiceEntity invoiceEntity = sendInvoiceEntity.getInvoiceEntity();
                boundInvoiceEntity = invoiceEntity;
                // Invoices without an AccountObjectID show ContactName as the receiver, and the
                // others show ReceiverName.
                if (invoiceEntity.getAccountObjectID() == null) {
                    edReceiver.setContent(MISACommon.getStringData(invoiceEntity.getContactName()));
                } else {
                    edReceiver.setContent(MISACommon.getStringData(invoiceEntity.getReceiverName()));
                }
                tvCompanyName.setText(MISACommon.getStringData(invoiceEntity.getAccountObjectName()));
                tvCost.setText(MEInvoiceApplication.decimalFormatPrice.format(invoiceEntity.getTotalAmountOC()));
                // Rebuilds emails and emailAdapter for this invoice. It must run before the
                // isDisable block below, which calls emailAdapter.setSelect.
                setupEmailList(rcvEmail, invoiceEntity);
                // When the entity is flagged with a receiver error, its saved temporary text is
                // put back into the field after 250 ms. The flag and the temporary text are then
                // cleared, so the restore happens once per error.
                if (sendInvoiceEntity.isErrorReceiver()) {
                    new Handler().postDelayed(() -> {
                        edReceiver.setContent(MISACommon.getStringData(sendInvoiceEntity.getReceiverTemp()));
                        sendInvoiceEntity.setReceiverTemp(null);
                        sendInvoiceEntity.setErrorReceiver(false);
                    }, 250);
                }

                // Same delayed restore for the email input, driven by the email error flag and the
                // temporary email text.
                if (sendInvoiceEntity.isErrorEmail()) {
                    new Handler().postDelayed(() -> {
                        edEmail.setText(MISACommon.getStringData(sendInvoiceEntity.getEmailTemp()));
                        sendInvoiceEntity.setEmailTemp(null);
                        sendInvoiceEntity.setErrorEmail(false);
                    }, 250);
                }
                // When disabled, focus leaves the receiver field, both inputs are disabled and the
                // email list is told not to allow selection. The else branch turns all three back
                // on.
                if (isDisable) {
                    edReceiver.edContent.clearFocus();
                    edReceiver.edContent.setEnabled(false);
                    edEmail.setEnabled(false);
                    emailAdapter.setSelect(false);
                } else {
                    edReceiver.edContent.setEnabled(true);
                    edEmail.setEnabled(true);
                    emailAdapter.setSelect(true);
                }
                // The listeners are reattached on every bind so they capture the invoice this
                // recycled holder now shows.
                bindFocusListeners(invoiceEntity);
                edEmail.setTag(position);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public final void bindFocusListeners(InvoiceEntity invoiceEntity) {
            try {
                // On every focus change, gained or lost, the receiver text is copied into
                // ReceiverName, so the value is saved when the user leaves the field. The email
                // title is shown in the primary colour while the field has focus.
                edReceiver.getEdContent().setOnFocusChangeListener((v, hasFocus) -> {
                    try {
                        invoiceEntity.setReceiverName(edReceiver.getContent());
                        if (hasFocus) {
                            tvTitleEmail.setTextColor(ContextCommon.getColor(context, R.color.colorPrimary));
                        } else {
                            tvTitleEmail.setTextColor(ContextCommon.getColor(context, R.color.text_description));
                        }
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                });
                // The email field only changes the email title's colour and saves nothing on focus
                // change.
                edEmail.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        tvTitleEmail.setTextColor(ContextCommon.getColor(context, R.color.colorPrimary));
                    } else {
                        tvTitleEmail.setTextColor(ContextCommon.getColor(context, R.color.text_description));
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Handles only the keyboard's Done action and returns true when it consumes the action.
         * Any other action returns false.
         */
        public TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String email = edEmail.getText().toString().trim();
                // A duplicate entry clears the input and shows an error naming the existing
                // entry's position, counted from 1. For example, an address found at index 0 is
                // reported as position 1. The cast requires context to be an Activity.
                if (emailAdapter.checkExistItem(email)) {
                    edEmail.setText("");
                    DialogUtil.showErrorDialog((Activity) context, String.format(context.getString(R.string.error_existed_same_property),
                            context.getString(R.string.email_at_position, emailAdapter.getPositionByItem(email) + 1)));
                    return true;
                }
                // A new address must be non-empty, pass MISACommon.isValidEmail and not already
                // exist. It is then appended, joined back into ReceiverEmail and shown in the
                // refreshed list. Input that fails these checks stays in the field and the method
                // returns false.
                if (!TextUtils.isEmpty(email) && MISACommon.isValidEmail(email) && !emailAdapter.checkExistItem(email)) {
                    emails.add(email);
                    if (boundInvoiceEntity != null) {
                        boundInvoiceEntity.setReceiverEmail(joinEmails(emails));
                        boundInvoiceEntity.setEditTemplate(true);
                    }
                    emailAdapter.notifyDataSetChanged();
                    edEmail.setText("");
                    return true;
                }
            }
            return false;
        };

        /**
         * Splits ReceiverEmail on ";" into a fresh list, so "a;b" gives two entries and an empty
         * or null value gives an empty list. That list backs a new EmailAdapter on the row's
         * RecyclerView.
         */
        public final void setupEmailList(RecyclerView rcv, InvoiceEntity invoiceEntity) {
            try {
                emails = new ArrayList<>();
                String[] tempEmails = null;
                if (!MISACommon.isNullOrEmpty(invoiceEntity.getReceiverEmail())) {
                    tempEmails = invoiceEntity.getReceiverEmail().split(";");
                }
                if (tempEmails != null) {
                    // The array view from Arrays.asList is copied into an ArrayList so that later
                    // adds and removes work.
                    emails.addAll(Arrays.asList(tempEmails));
                }
                rcv.setLayoutManager(new LinearLayoutManager(context));
                emailAdapter = new EmailAdapter(context);
                emailAdapter.setData(emails);
                rcv.setAdapter(emailAdapter);
                // The delete icon has already removed the address from emails.
                emailAdapter.setItemListener(() -> {
                    // The remaining addresses are joined again. If the result is empty while the
                    // list still holds a non-empty first entry, only the flag is set and
                    // ReceiverEmail keeps its previous value. Otherwise ReceiverEmail is replaced,
                    // with "" when the list is empty.
                    String emailRemove = joinEmails(emails);
                    if (emailRemove.equals("") && !emails.isEmpty() && !TextUtils.isEmpty(emails.get(0))) {
                        invoiceEntity.setEditTemplate(true);
                    } else {
                        invoiceEntity.setReceiverEmail(emailRemove);
                        invoiceEntity.setEditTemplate(true);
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Trả về chuỗi email
         * @param list Danh sách email
         * @return Chuỗi email
         */
        public final String joinEmails(List<String> list) {
            // Appends each item followed by ";" and then drops the final separator, so [a, b]
            // gives "a;b" and an empty list gives "". If an exception occurs, the result stays "".
            String result = "";
            try {
                StringBuilder stringBuilderEmails = new StringBuilder();
                for (String item : list) {
                    stringBuilderEmails.append(item).append(";");
                }
                // An empty builder means the list was empty, so there is no trailing separator to
                // remove.
                if (MISACommon.isNullOrEmpty(stringBuilderEmails.toString())) {
                    result = stringBuilderEmails.toString();
                } else {
                    int length = stringBuilderEmails.length();
                    result = stringBuilderEmails.toString().substring(0, length - 1);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            return result;
        }
    }
}
