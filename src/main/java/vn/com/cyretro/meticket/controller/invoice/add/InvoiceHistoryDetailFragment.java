/*
 * Shows one entry of an invoice's change history on its own screen. A factory stores the history
 * entry together with either a ticket or an invoice. initView() later fills in the title, user,
 * time and description, picks an icon from the action name, and writes a line naming the template
 * and invoice number. Only the back arrow gets a listener, through a listener object built from
 * this fragment, and any exception during setup is passed to MISACommon.handleException instead of
 * propagating.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.InvoiceHistoryBackListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceHistoryEntity;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class InvoiceHistoryDetailFragment extends BaseFragment {

    /**
     * Set only by the InvoiceEntity factory; initView() reads it when ticket is null.
     */
    public InvoiceEntity invoiceEntity;
    /**
     * Set only by the TicketChecked factory; when non-null it takes precedence over invoiceEntity
     * in the invoice line.
     */
    public TicketChecked ticket;
    /**
     * Set by both factories and read throughout initView(), which needs it non-null.
     */
    public InvoiceHistoryEntity invoiceHistoryEntity;
    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvEmployee)
    public TextView tvEmployee;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvInvoice)
    public TextView tvInvoice;

    @Override
    public void onBackPressed() {

    }

    /**
     * Created once per fragment when it is constructed, and attached to ivBack by initListener().
     */
    public View.OnClickListener backListener = new InvoiceHistoryBackListener(this);


    /**
     * create Instance for fragment
     */
    public static InvoiceHistoryDetailFragment newInstance(InvoiceEntity invoiceEntity, InvoiceHistoryEntity invoiceHistoryEntity) {
        // Leaves ticket null, so initView() builds the invoice line from invoiceEntity.
        InvoiceHistoryDetailFragment fragment = new InvoiceHistoryDetailFragment();
        fragment.invoiceEntity = invoiceEntity;
        fragment.invoiceHistoryEntity = invoiceHistoryEntity;
        return fragment;
    }

    /**
     * get layout fragment
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_history_detail;
    }

    /**
     * get tag fragment
     */
    @Override
    public String getTAG() {
        return InvoiceHistoryDetailFragment.class.getSimpleName();
    }

    /**
     * init view
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        try {
            MISACommon.setFullStatusBar(getActivity());
            // Sizes the placeholder view to the status bar height after the screen is set to draw
            // under the status bar; the two calls go together.
            viewStatusBar.getLayoutParams().height = MISACommon.getHeightStatusBar(getActivity());
            tvTitle.setText(MISACommon.getStringData(invoiceHistoryEntity.getActionName()));
            tvEmployee.setText(MISACommon.getStringData(invoiceHistoryEntity.getUserName()));
            // The log time string is parsed, turned into a Date and reformatted as two-digit day,
            // month, four-digit year and 24-hour hours:minutes; a parse failure throws into the
            // catch below and skips the remaining steps.
            tvTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceHistoryEntity.getAuditingLogTime()).toDate(), "dd/MM/yyyy HH:mm")));
            tvContent.setText(MISACommon.getStringData(invoiceHistoryEntity.getDescription()));



            // Matching ignores case and stops at the first hit; EXCHANGE and EDIT share one icon,
            // as do DELETE and DELETE_INVOICE, and any unlisted action gets the default icon. A
            // null action name throws here, and the catch then skips initListener() and the
            // invoice line.
            if (invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.ADD)) {
                ivIcon.setImageResource(R.drawable.ic_history_add);
            } else if (invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.PUBLISH)) {
                ivIcon.setImageResource(R.drawable.ic_history_publish);
            } else if (invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.EXCHANGE)||invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.EDIT)) {
                ivIcon.setImageResource(R.drawable.ic_history_exchange);
            } else if (invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.DELETE)||invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.DELETE_INVOICE)) {
                ivIcon.setImageResource(R.drawable.ic_history_delete);
            } else if (invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.REPLACE)) {
                ivIcon.setImageResource(R.drawable.ic_history_replace);
            }else if (invoiceHistoryEntity.getActionName().equalsIgnoreCase(InvoiceHistoryEntity.SEND)) {
                ivIcon.setImageResource(R.drawable.ic_history_send);
            }else {
                ivIcon.setImageResource(R.drawable.ic_history_default);
            }

            // Called inside the same try, so the back listener is attached only if every step
            // above completed.
            initListener();
            // Reads ticket from the TicketChecked factory, or the invoice from the InvoiceEntity
            // one. The text is built as template number, " - ", invoice number.
            tvInvoice.setText(ticket != null ? ticket.InvTemplateNo+" - "+ticket.InvNo : invoiceEntity.InvTemplateNo+" - "+invoiceEntity.InvNo);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * init listener
     */
    private void initListener() {
        try {
            // Its own try means a failure here is handled without reaching initView()'s catch.
            ivBack.setOnClickListener(backListener);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static InvoiceHistoryDetailFragment newInstance(TicketChecked ticket, InvoiceHistoryEntity invoiceHistoryEntity) {
        // Leaves invoiceEntity null; because ticket is checked first, initView() uses the ticket
        // branch.
        InvoiceHistoryDetailFragment fragment = new InvoiceHistoryDetailFragment();

        fragment.ticket = ticket;
        fragment.invoiceHistoryEntity = invoiceHistoryEntity;
        return fragment;
    }
}
