/*
 * Shows a bottom sheet of actions for one invoice or one ticket and sends every tap to a single
 * shared click listener. The caller picks the factory that matches its data: one stores the
 * invoice and its template, the other stores only the ticket. Both keep the context and the
 * PopupMenuListener in fields rather than in the arguments bundle. When the view is created, the
 * rows are bound, bindData hides the rows that do not apply, and initListener wires the rows to
 * clickListener. That order matters because the two later steps use the bound views.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import unnamed.OptionInvoiceDetailClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class OptionInvoiceDetailBottomDialog extends BottomSheetDialogFragment {

    @BindView(R.id.lnView)
    public LinearLayout lnView;
    @BindView(R.id.lnSend)
    public LinearLayout lnSend;
    @BindView(R.id.lnNote)
    public LinearLayout lnNote;
    @BindView(R.id.lnCopy)
    public LinearLayout lnCopy;
    @BindView(R.id.lnRemove)
    public LinearLayout lnRemove;
    @BindView(R.id.lnConvert)
    public LinearLayout lnConvert;
    @BindView(R.id.lnHistory)
    public LinearLayout lnHistory;
    @BindView(R.id.tvSend)
    public TextView tvSend;
    @BindView(R.id.lnReplace)
    public LinearLayout lnReplace;
    @BindView(R.id.lnUpdate)
    public LinearLayout lnUpdate;

    public static final int TYPE_VIEW = 0;
    public static final int TYPE_COPY = 1;
    public static final int TYPE_DELETE = 2;
    public static final int TYPE_HISTORY = 3;
    public static final int TYPE_SEND = 4;
    public static final int TYPE_REMOVE = 5;
    public static final int TYPE_REPLACE = 6;
    public static final int TYPE_UPDATE = 7;
    public static final int TYPE_CONVERT = 8;
    public static final int TYPE_DOWNLOAD = 9;
    public static final int TYPE_EDIT = 10;
    public static final int TYPE_NOTE = 11;

    public List<String> listFirstTemplate;
    public InvoiceTemplateEntity templateEntity;
    public PopupMenuListener listener;
    public Unbinder unbinder;
    /**
     * Set only by the invoice factory. It stays null on the ticket path, which bindData treats the
     * same as an unpublished invoice.
     */
    public InvoiceEntity invoiceEntity;
    public Context context;
    /**
     * Set only by the ticket factory; a TicketStatus of 2 trims the actions in bindData.
     */
    public TicketChecked ticket;
    public boolean isShowEdit;

    /**
     * Invoice variant: ticket stays null, so the ticket rule in bindData never applies and only
     * the publish status check does.
     */
    public static OptionInvoiceDetailBottomDialog newInstance(Context context,
                                                              InvoiceEntity entity,
                                                              InvoiceTemplateEntity templateEntity,
                                                              PopupMenuListener listener) {
        Bundle args = new Bundle();
        OptionInvoiceDetailBottomDialog fragment = new OptionInvoiceDetailBottomDialog();
        fragment.setListener(listener);
        fragment.setInvoiceEntity(entity);
        fragment.setContext(context);
        fragment.setTemplateEntity(templateEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ticket variant: invoiceEntity and templateEntity stay null, so bindData always hides replace
     * and update for tickets.
     */
    public static OptionInvoiceDetailBottomDialog newInstance(Context context, TicketChecked ticket, PopupMenuListener listener) {
        Bundle args = new Bundle();
        OptionInvoiceDetailBottomDialog fragment = new OptionInvoiceDetailBottomDialog();
        fragment.setListener(listener);
        fragment.setContext(context);
        fragment.setArguments(args);
        fragment.ticket = ticket;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_option_invoice_detail, container, false);
        initView(view);
        // Runs after initView because it changes visibility and text on the bound views. Hidden
        // rows still receive the listener in initListener, but a GONE view cannot be tapped.
        bindData();
        initListener();
        return view;
    }

    private void bindData() {
        // ticket status 2: deleted ticket
        if (ticket != null && ticket.TicketStatus == 2) {
            // Example: a ticket with TicketStatus 2 keeps the view, copy, history, send and note
            // rows and loses remove and convert. Because invoiceEntity is null on this path, it
            // also loses replace and update below.
            lnRemove.setVisibility(View.GONE);
            lnConvert.setVisibility(View.GONE);
            tvSend.setText(R.string.ticket_detail_send_delete);
        }
        // replace and adjust are offered for a published invoice only
        if (invoiceEntity == null || invoiceEntity.getPublishStatus() != 3) {
            // The two checks are independent. On the invoice path, an invoice with publish status
            // 3 keeps all nine rows, and any other status keeps seven.
            lnReplace.setVisibility(View.GONE);
            lnUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initView; the row fields must not be used after this.
        unbinder.unbind();
    }


    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }

    /**
     * su kien khi click
     */
    @OnClick({
    })
    public void onClickDialog(View view) {
        try {
            MISACommon.disableView(view); // disable view
            switch (view.getId()) {

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * init view
     *
     * @param view the view
     */
    private void initView(View view) {
        try {
            // Stores the Unbinder that onDestroyView later releases.
            unbinder = ButterKnife.bind(this, view); // butterknife
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Created once with the dialog object, before any view exists, and receives this dialog; all
     * nine rows share this one instance.
     */
    public View.OnClickListener clickListener = (new OptionInvoiceDetailClickListener(this));

    private void initListener() {
        try {
            // Only the LinearLayout rows get the listener; tvSend gets none of its own and is only
            // relabelled in bindData.
            lnView.setOnClickListener(clickListener);
            lnCopy.setOnClickListener(clickListener);
            lnHistory.setOnClickListener(clickListener);
            lnSend.setOnClickListener(clickListener);
            lnNote.setOnClickListener(clickListener);
            lnRemove.setOnClickListener(clickListener);
            lnConvert.setOnClickListener(clickListener);
            lnReplace.setOnClickListener(clickListener);
            lnUpdate.setOnClickListener(clickListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setListener(PopupMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Read once, in bindData during onCreateView, so calling this after the view exists does not
     * change which rows are shown.
     */
    public void setInvoiceEntity(InvoiceEntity invoiceEntity) {
        this.invoiceEntity = invoiceEntity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTemplateEntity(InvoiceTemplateEntity templateEntity) {
        this.templateEntity = templateEntity;
    }

    public void setListFirstTemplate(List<String> listFirstTemplate) {
        this.listFirstTemplate = listFirstTemplate;
    }


    public interface PopupMenuListener {
        void onClick(int viewId);

    }

}
