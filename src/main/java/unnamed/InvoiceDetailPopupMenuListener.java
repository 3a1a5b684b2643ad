/*
 * Maps the action id chosen in OptionInvoiceDetailBottomDialog to the matching
 * InvoiceDetailFragment step. Copy, delete, send, replace, convert and download are gated here by
 * PermissionUtil checks, each given true as its second argument. View, history, update and edit
 * call the fragment directly. Remove chooses between the delete branch and removal by the
 * invoice's publish status. Exceptions from any branch are reported through
 * MISACommon.handleException.
 */
package unnamed;

import android.content.Intent;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryFragment;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * Runs the action picked in the invoice detail's action sheet. Actions whose fragment method does
 * not check the user's rights itself are checked here first.
 */
public class InvoiceDetailPopupMenuListener implements OptionInvoiceDetailBottomDialog.PopupMenuListener {
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailPopupMenuListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int viewId) {
        try {
            switch (viewId) {
                case OptionInvoiceDetailBottomDialog.TYPE_VIEW:
                    fragment.viewInvoice();
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_COPY:
                    // eInvoiceStatus 3 (replacing) and 4 (adjusting) also need those rights.
                    if (PermissionUtil.isHasPermissionCopy(fragment.getContext(), true, fragment.invoice.getEInvoiceStatus())) {
                        // The copy is built from the loaded detail: the invoice header gets its
                        // lines attached, so AddInvoiceActivity receives them all in one extra.
                        InvoiceEntity item = fragment.invoiceDetail.getEinvoice();
                        item.setListEinvoiceDetail(fragment.invoiceDetail.getEinvoiceDetails());
                        Intent intent = new Intent(fragment.getActivity(), AddInvoiceActivity.class);
                        // AddInvoiceActivity gets the invoice under LIST_INVOICE, with the copy
                        // flag set and the edit flag cleared.
                        intent.putExtra("LIST_INVOICE", item);
                        intent.putExtra("IS_EDIT", false);
                        intent.putExtra("IS_COPY", true);
                        fragment.startActivity(intent);
                    }
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_DELETE:
                    // A passing check only opens the confirmation dialog through
                    // showDialogConfirmDelete.
                    if (PermissionUtil.isHasPermissionDeleteInvoice(fragment.getContext(), true, fragment.invoice.getEInvoiceStatus())) {
                        fragment.showDialogConfirmDelete();
                    }
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_HISTORY:
                    ((InvoiceDetailActivity) fragment.getActivity()).addFragment(InvoiceHistoryFragment.newInstance(fragment.invoice));
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_SEND:
                    // The send, replace, convert and download checks take no invoice status,
                    // unlike copy and delete, which pass eInvoiceStatus.
                    if (PermissionUtil.isSendEinvoice(fragment.getContext(), true)) {
                        fragment.sendInvoice();
                    }
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_REMOVE:
                    // The sheet has one remove row: an unpublished draft is deleted, a published invoice removed.
                    if (fragment.invoice.getPublishStatus() == 0) {
                        // Re-entering onClick with TYPE_DELETE reuses that branch, so a draft
                        // still passes the delete permission check before the confirmation
                        // appears.
                        onClick(OptionInvoiceDetailBottomDialog.TYPE_DELETE);
                    } else {
                        fragment.goToRemoveInvoice();
                    }
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_REPLACE:
                    if (PermissionUtil.isReplaceInvoice(fragment.getContext(), true)) {
                        fragment.processReplaceInvoice();
                    }
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_UPDATE:
                    // No rights check is made here for update, edit, view or history; any such
                    // check must happen inside the fragment methods themselves.
                    fragment.adjustInvoice();
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_CONVERT:
                    if (PermissionUtil.isConvertEinvoice(fragment.getContext(), true)) {
                        fragment.convertInvoice();
                    }
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_DOWNLOAD:
                    if (PermissionUtil.isDownloadEinvoice(fragment.getContext(), true)) {
                        fragment.downloadInvoice();
                    }
                    break;
                case OptionInvoiceDetailBottomDialog.TYPE_EDIT:
                    fragment.editInvoice();
                    break;
                // Unknown ids are ignored.
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
