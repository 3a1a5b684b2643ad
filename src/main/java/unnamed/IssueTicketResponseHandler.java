/*
 * Handles the server's reply to a ticket-issue request for IssueTicketFragment. Every outcome
 * first dismisses the progress dialog. Parsed tickets are split into issued ones and those with
 * status 1033; if either group is non-empty, the choice is cleared and the tickets are shown, with
 * a TBPHDialog for the 1033 group before the detail view. Known error codes get a specific message
 * or dialog, and anything else gets a generic toast.
 */
package unnamed;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.ArrayList;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.detailticket.ResourceNotBuyDialog;
import vn.com.cyretro.meticket.controller.detailticket.TBPHDialog;
import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;
import vn.com.cyretro.meticket.entity.PublishTicketResponse;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.enums.TicketResourceErrorEnum;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class IssueTicketResponseHandler extends MeInvoiceService.OnResponse {
    public final IssueTicketFragment issueTicketFragment;

    public IssueTicketResponseHandler(IssueTicketFragment issueTicketFragment) {
        this.issueTicketFragment = issueTicketFragment;
    }

    @Override
    public void onError(Throwable e) {
        issueTicketFragment.progressDialog.dismiss();
        // Only a missing host gets a network toast; other errors just close the dialog.
        if (e instanceof UnknownHostException) {
            ContextCommon.showToast(MEInvoiceApplication.getInstance(), "Không có kết nối mạng, vui lòng kiểm tra lại");
        }
    }

    @Override
    public <T> void onResponse(T t) {
        try {
            issueTicketFragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) t;
            if (!MISACommon.isNullOrEmpty(result.getData())) {
                // PublishTicketListType supplies the generic list type needed to parse the JSON
                // array.
                Type type = new PublishTicketListType(this).getType();
                ArrayList<PublishTicketResponse> response = MISACommon.convertJsonToList(result.getData(), type);
                ArrayList successes = new ArrayList<>();
                ArrayList oversells = new ArrayList<>();
                if (response != null && !response.isEmpty()) {
                    for (PublishTicketResponse ticketResponse : response) {
                        if (ticketResponse != null) {
                            // Example: statuses [1033, 0, 0] give one entry in oversells and two
                            // in successes; a 1033 entry is kept even if its data is null.
                            if (ticketResponse.Status == 1033) {
                                oversells.add(ticketResponse.TicketData);
                            } else if (ticketResponse.TicketData != null) {
                                successes.add(ticketResponse.TicketData);
                            }
                        }
                    }
                }
                if (!successes.isEmpty() || !oversells.isEmpty()) {
                    issueTicketFragment.progressDialog.showDoneStatus();
                    issueTicketFragment.clearChooseItem(true);
                    if (!oversells.isEmpty()) {
                        // The detail view for issued tickets is opened only after this dialog's
                        // listener fires, so the user sees the 1033 group first.
                        new TBPHDialog().setListener(() -> {
                            issueTicketFragment.showDetailTicket(successes);
                        }).setTickets(oversells).show(issueTicketFragment.getChildFragmentManager());
                    } else {
                        issueTicketFragment.showDetailTicket(successes);
                    }
                    // Returning here skips the generic error toast below.
                    return;
                }
            } else if (result.getError() != null && result.getError().equalsIgnoreCase("SignDataHasNoValue")) {
                // This branch is reached only when data is empty, because error codes are checked
                // only in that case.
                ContextCommon.showToast(issueTicketFragment.getActivity(), "Lỗi thiết lập chữ ký HSM. Vui lòng thử lại");
                return;
            } else if ((result.getError() != null && (result.getError().equalsIgnoreCase(TicketResourceErrorEnum.Resource_OutOfQuantity.name()) || result.getError().equalsIgnoreCase(TicketResourceErrorEnum.Resource_Expired.name()) || result.getError().equalsIgnoreCase(TicketResourceErrorEnum.Resource_NotBuy.name()) || result.getError().equalsIgnoreCase(TicketResourceErrorEnum.Resource_NotEnough.name())))) {
                // The four resource errors share one dialog, which gets the error code, the extra
                // data and the ticket total.
                ResourceNotBuyDialog.newInstance(result.getError(), result.getDataAdditional(), issueTicketFragment.totalTicket).show(issueTicketFragment.getChildFragmentManager());
                return;
            }
            // Reached when data is empty with an unrecognised error, or when data parsed into no
            // usable tickets.
            ContextCommon.showToast(issueTicketFragment.getActivity(), "Có lỗi xảy ra");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
