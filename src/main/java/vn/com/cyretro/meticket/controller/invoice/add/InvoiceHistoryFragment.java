/*
 * Shows the history entries of one invoice and opens a detail screen for each. newInstance fills
 * ticket. initView then sizes the status bar spacer, attaches an empty adapter and starts the
 * history request keyed by ticket.RefID. The request callback appends the returned entries and
 * dismisses the progress dialog whether it succeeds or fails. Tapping an entry stacks a detail
 * fragment inside this one, and back pops this fragment from its parent manager.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InvoiceHistoryAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.M_Alert;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceHistoryEntity;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.service.MeInvoiceService;
import vn.com.cyretro.meticket.service.SimpleCallback;

/**
 * Lists the history entries for one ticket or invoice and opens a detail screen on tap; ticket
 * must be set through newInstance before the view is built.
 */
public class InvoiceHistoryFragment extends BaseFragment {


    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvInvoice)
    public TextView tvInvoice;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;

    /**
     * Starts empty in initView, and the history callback appends to it. A second request would add
     * its entries after the first set.
     */
    public InvoiceHistoryAdapter adapter;
    /**
     * Passed back into showProgressDialog so it can work with any earlier dialog. Every path that
     * ends the request dismisses it.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Must be set before initView runs. RefID selects the history, and InvTemplateNo with InvNo
     * form the header text.
     */
    public TicketChecked ticket;
    /**
     * Null rows are ignored. The detail fragment goes on the child manager inside flInvoiceHistory
     * with addToBackStack, so a back press removes only the detail screen. commitAllowingStateLoss
     * lets the commit run even after state is saved, but then the transaction may be lost on
     * restore.
     */
    public InvoiceHistoryAdapter.ItemListener itemSelected = history -> {
        try {
            if (history == null)
                return;
            // The detail screen gets the same ticket reference plus the tapped entry.
            InvoiceHistoryDetailFragment fragment = InvoiceHistoryDetailFragment.newInstance(ticket, history);
            getChildFragmentManager().beginTransaction().add(R.id.flInvoiceHistory, fragment).addToBackStack(null).commitAllowingStateLoss();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    };

    /**
     * Closes this screen by popping the parent back stack in onBackPressed. Any exception is
     * reported instead of thrown.
     */
    public View.OnClickListener backListener = v -> {
        try {
            MISACommon.disableView(v);
            onBackPressed();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * The invoice's RefID, template and number are carried in ticket, which the list and its
     * entries read; an invoice without a number shows dashes, as in the invoice list.
     */
    public static InvoiceHistoryFragment newInstance(InvoiceEntity invoiceEntity) {
        // Builds a new TicketChecked holding only the three fields this screen and its detail
        // read, rather than keeping the invoice.
        InvoiceHistoryFragment invoiceHistoryFragment = new InvoiceHistoryFragment();
        invoiceHistoryFragment.ticket = new TicketChecked();
        invoiceHistoryFragment.ticket.RefID = invoiceEntity.getRefID();
        invoiceHistoryFragment.ticket.InvTemplateNo = invoiceEntity.getInvTemplateNo();
        invoiceHistoryFragment.ticket.InvNo = MISACommon.isNumber(invoiceEntity.getInvNo()) ? invoiceEntity.getInvNo() : "- - - - - - -";
        return invoiceHistoryFragment;

    }

    /**
     * Stores the caller's ticket as is, with no copy. Later changes to it show in this screen and
     * in its detail screens.
     */
    public static InvoiceHistoryFragment newInstance(TicketChecked ticket) {
        InvoiceHistoryFragment invoiceHistoryFragment = new InvoiceHistoryFragment();
        invoiceHistoryFragment.ticket = ticket;
        return invoiceHistoryFragment;

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_history;
    }

    @Override
    public String getTAG() {
        return InvoiceHistoryFragment.class.getSimpleName();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        try {
            // init statusbar
            MISACommon.setFullStatusBar(getActivity());
            // The spacer takes the status bar's pixel height, so content starts below the bar that
            // setFullStatusBar draws over.
            viewStatusBar.getLayoutParams().height = MISACommon.getHeightStatusBar(getActivity());

            //init rcv
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(linearLayoutManager);
            adapter = new InvoiceHistoryAdapter(getActivity(), itemSelected);
            // The adapter is given an empty list before the request, so the RecyclerView has valid
            // data until the response arrives.
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);
            initListener();
            // The request is asynchronous, so the header on the next line is set before any
            // history arrives.
            callServiceGetHistory();
            // The header reads template, space, dash, space, number, for example "T - N"; a
            // missing invoice number shows the dash placeholder set in newInstance.
            tvInvoice.setText(ticket.InvTemplateNo + " - " + ticket.InvNo);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callServiceGetHistory() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            // The subscription is held in compositeSubscription, which ties the request to this
            // fragment's subscriptions.
            compositeSubscription.add(MeInvoiceService.getInvoiceHistory(ticket.RefID, new SimpleCallback<ArrayList<InvoiceHistoryEntity>>() {
                @Override
                protected void onResultSuccess(@Nullable ArrayList<InvoiceHistoryEntity> data) {
                    try {
                        // New entries are added after whatever the adapter already holds. The full
                        // notifyDataSetChanged then redraws every row.
                        adapter.addAll(data);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    } finally {
                        // This sits in finally, so the dialog also closes when the adapter update
                        // throws.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onResultError(String errorCode, String errorMessage) {
                    try {
                        // The server's message is shown as is, and the list stays empty.
                        M_Alert.showWarningTopFull(getActivity(), errorMessage);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    } finally {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // When the request cannot be set up, neither callback runs, so the dialog is dismissed
            // here.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pops the parent manager's back stack, which removes this screen only if it was added
        // there with addToBackStack.
        getFragmentManager().popBackStack();
    }
}
