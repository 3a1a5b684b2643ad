/*
 * Lets the user e-mail a set of selected invoices. newInstance stores a status value and the
 * selection. initView drops the invoices that cannot be sent, counts them in a warning banner and
 * wraps the rest as SendInvoiceEntity rows in a SendInvoiceAdapter. A Done tap reads the invoices
 * back from those rows and checks each receiver name and e-mail. If any row has send status 3 it
 * stops at a confirmation dialog; otherwise it serializes the list to JSON and calls
 * MeInvoiceService.sendMultiEmail behind a progress dialog.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import unnamed.SendInvoiceCancelListener;
import unnamed.SendInvoiceConfirmListener;
import unnamed.SendDoneListener;
import unnamed.SendMultiEmailCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;
import vn.com.cyretro.meticket.entity.SendMultiInvoiceBodyEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class SendInvoiceFragment extends BaseFragment {

    @BindView(R.id.ivWarning)
    public ImageView ivWarning;
    @BindView(R.id.tvWarning)
    public TextView tvWarning;
    @BindView(R.id.ivCancel)
    public ImageView ivCancel;
    @BindView(R.id.rlWarning)
    public RelativeLayout rlWarning;
    @BindView(R.id.rvSendBill)
    public RecyclerView rvSendBill;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * Passed unchanged to the SendInvoiceAdapter constructor.
     */
    public int sStatusSendBill;
    /**
     * Full selection from newInstance, including invoices that cannot be sent; initView iterates
     * it, so it must be non-null by then.
     */
    public ArrayList<InvoiceEntity> sListSelect;
    /**
     * Sendable subset of sListSelect, in selection order; each entry becomes one adapter row.
     */
    public ArrayList<InvoiceEntity> listBillPublic;
    /**
     * Holds the rows that actionClickDone and validateData read back and flag, by position.
     */
    public SendInvoiceAdapter adapter;
    /**
     * Stored in a field so the send callbacks, which receive this fragment, can reach the dialog
     * that callServiceSendMultiEmail opened.
     */
    public CustomProgressDialog progressDialog;

    /**
     * The arguments are written straight into fields rather than a Bundle, so they exist only on
     * this instance.
     */
    public static SendInvoiceFragment newInstance(int statusSendBill, ArrayList<InvoiceEntity> listSelect) {
        SendInvoiceFragment fragment = new SendInvoiceFragment();
        fragment.sStatusSendBill = statusSendBill;
        fragment.sListSelect = listSelect;
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_send_the_bill;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {
        try {
            // Counts the invoices left out of listBillPublic; the banner text reports this number.
            int countInvoiceSpecial = 0;
            listBillPublic = new ArrayList<>();
            tvTitle.setText(getString(R.string.invoice_detail_send));
            // Example: with three selected invoices of which one has publish status 1, two go to
            // listBillPublic and the banner reports 1.
            for (InvoiceEntity invoiceEntity : sListSelect) {
                // Invoices with publish status 0, 1, 2 or e-invoice status 2 cannot be sent
                if (invoiceEntity.getPublishStatus() == 0 ||
                        invoiceEntity.getPublishStatus() == 1 ||
                        invoiceEntity.getPublishStatus() == 2 ||
                        invoiceEntity.getEInvoiceStatus() == 2) {
                    countInvoiceSpecial++;
                } else {
                    listBillPublic.add(invoiceEntity);
                }
            }
            // Runs after the split, because the adapter is built from listBillPublic.
            createAdapterSendInvoice();
            if (countInvoiceSpecial > 0) {
                rlWarning.setVisibility(View.VISIBLE);
            } else {
                rlWarning.setVisibility(View.GONE);
            }
            // The text is set even when the banner is hidden, so a count of 0 is still formatted
            // into it.
            tvWarning.setText(getString(R.string.send_invoice_warning, countInvoiceSpecial));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds one SendInvoiceEntity per sendable invoice, keeping a reference to the source
     * InvoiceEntity so that actionClickDone can recover it later.
     */
    private void createAdapterSendInvoice() {
        try {
            List<SendInvoiceEntity> listData = new ArrayList<>();
            for (InvoiceEntity entity : listBillPublic) {
                SendInvoiceEntity sInv = new SendInvoiceEntity();
                sInv.setNameReceiver(entity.getContactName());
                sInv.setInvTemplateNoSeries(entity.getInvTemplateNoSeries());
                sInv.setInvNo(entity.getInvNo());
                sInv.setAccountObjectName(entity.getAccountObjectName());

                // Each row's e-mail list starts with just the invoice's single receiver e-mail,
                // which may itself be empty.
                List<String> listEmail = new ArrayList<>();
                listEmail.add(entity.getReceiverEmail());
                sInv.setEmailList(listEmail);
                sInv.setInvoiceEntity(entity);
                listData.add(sInv);
            }
            rvSendBill.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSendBill.setHasFixedSize(true);
            adapter = new SendInvoiceAdapter(getContext(), sStatusSendBill);
            adapter.setData(listData);
            rvSendBill.setAdapter(adapter);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Does nothing; leaving this screen goes through the ivBack click instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Handles the ids bound in SendInvoiceFragment_ViewBinding: ivDone and tvDone share the send
     * path, ivBack closes the host activity, and ivCancel only hides the banner.
     */
    @OnClick({R.id.ivBack, R.id.ivCancel, R.id.ivDone, R.id.tvDone})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivDone:
                case R.id.tvDone:
                    actionClickDone();
                    break;
                case R.id.ivBack:
                    MISACommon.disableView(view);
                    getActivity().finish();
                    break;
                case R.id.ivCancel:
                    rlWarning.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void actionClickDone() {
        try {
            // Focus is cleared before the rows are read, so any focus-change handling inside a row
            // runs first.
            rvSendBill.clearFocus();
            // Collected in adapter order, so an index into dataOriginal is also the adapter
            // position that validateData flags and refreshes.
            ArrayList<InvoiceEntity> dataOriginal = new ArrayList<>();
            for (SendInvoiceEntity sInv : adapter.getData()) {
                dataOriginal.add(sInv.getInvoiceEntity());
            }
            if (validateData(dataOriginal)) {
                // The whole list goes to the request as one JSON string.
                SendMultiInvoiceBodyEntity params = new SendMultiInvoiceBodyEntity(MISACommon.convertObjectToJson(dataOriginal));
                callServiceSendMultiEmail(params);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Stops at the first row missing a receiver name or e-mail, checking the name first: it shows
     * a toast, flags the row, redraws it and returns false. Example: with rows [A valid, B without
     * e-mail], B is flagged and rows after B are never checked. If every row passes but any has
     * send status 3, it opens the confirmation dialog and returns false, leaving the dialog to
     * decide what happens next.
     */
    private boolean validateData(ArrayList<InvoiceEntity> dataOriginal) {
        try {
            ArrayList<InvoiceEntity> listSendDone = new ArrayList<>();
            for (int position = 0; position < dataOriginal.size(); position++) {
                InvoiceEntity model = dataOriginal.get(position);
                if (MISACommon.isNullOrEmpty(model.getContactName())) {
                    ContextCommon.showToast(getActivity(), getString(R.string.validate_error, getString(R.string.send_invoice_receiver_name)));
                    adapter.getData().get(position).setErrorReceiver(true);
                    adapter.notifyItemChanged(position);
                    return false;
                }
                if (MISACommon.isNullOrEmpty(model.getReceiverEmail())) {
                    ContextCommon.showToast(getActivity(), getString(R.string.validate_error, getString(R.string.send_invoice_email)));
                    adapter.getData().get(position).setErrorEmail(true);
                    adapter.notifyItemChanged(position);
                    return false;
                }
                // Status 3: invoice already sent
                if (model.getSendInvoiceStatus() == 3) {
                    listSendDone.add(model);
                }
            }
            if (!listSendDone.isEmpty()) {
                showDialogListInvoiceSendDone(listSendDone, dataOriginal);
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * Lists the already-sent invoices as "<series - number>" joined by ", "; for two invoices this
     * gives "<S - 5>, <S - 6>".
     */
    private void showDialogListInvoiceSendDone(ArrayList<InvoiceEntity> listSendDone, ArrayList<InvoiceEntity> listOriginal) {
        try {
            StringBuilder pathInvoice = new StringBuilder();
            for (InvoiceEntity entity : listSendDone) {
                pathInvoice.append("<");
                pathInvoice.append(entity.getInvTemplateNoSeries());
                pathInvoice.append(" - ");
                pathInvoice.append(MISACommon.getStringData(entity.getInvNo()));
                pathInvoice.append(">");
                pathInvoice.append(", ");
            }
            // Dropping the last two characters removes the trailing ", ". validateData only calls
            // this with a non-empty list, so the builder is never empty here.
            String msg = String.format(getString(R.string.select_invoice_send_invoice_confirm_list_send_done),
                    pathInvoice.substring(0, pathInvoice.length() - 2));
            // When every row is already sent, a fixed message replaces the itemized one.
            if (listSendDone.size() == listOriginal.size())
                msg = getString(R.string.select_invoice_send_invoice_confirm_list_send_done_all);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(msg);
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setNegativeButton(getString(R.string.cancel), new SendInvoiceCancelListener(this));
            // The confirm listener receives the full list, including the invoices that were
            // already sent.
            builder.setPositiveButton(getString(R.string.apply), new SendInvoiceConfirmListener(this, listOriginal));
            builder.create().show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Public and final so that listener objects outside this class can start the send.
     */
    public final void callServiceSendMultiEmail(SendMultiInvoiceBodyEntity params) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // The done listener is attached before the request starts, so it is in place by the
            // time the callback runs.
            progressDialog.setDoneListener(new SendDoneListener(this));
            MeInvoiceService.sendMultiEmail(params, new SendMultiEmailCallback(this));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
