/*
 * Handles the publish-ticket response for the transport tickets screen, always dismissing the
 * progress dialog first. A successful result with data is parsed into a list, and its non-null
 * ticket data opens the ticket detail screen before this activity finishes. Known error codes show
 * either an HSM signature toast or a resource dialog. Anything else ends in a generic error toast,
 * including a successful result that yields no tickets.
 */
package unnamed;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.ArrayList;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.detailticket.ResourceNotBuyDialog;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.entity.PublishTicketResponse;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.enums.TicketResourceErrorEnum;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class PublishTicketCallback extends MeInvoiceService.OnResponse {
  public final TransportTicketsActivity activity;
  /**
   * Resource type passed to the resource dialog when a resource error comes back.
   */
  public final int resourceType;

  public PublishTicketCallback(TransportTicketsActivity activity, int resourceType) {
    this.activity = activity;
    this.resourceType = resourceType;
  }

  @Override
  public void onError(Throwable throwable) {
    activity.progressDialog.dismiss();
    // Only a host lookup failure gets the no-network toast; other errors just close the dialog.
    if (throwable instanceof UnknownHostException) {
      ContextCommon.showToast(
          MEInvoiceApplication.getInstance(), "Không có kết nối mạng, vui lòng kiểm tra lại");
    }
  }

  @Override
  public <T> void onResponse(T result) {
    try {
      activity.progressDialog.dismiss();
      ResultEntityBase resultEntityBase = (ResultEntityBase) result;
      if (resultEntityBase.isSuccess() && !MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
        // The type token supplies the generic list type needed to deserialize the data.
        Type listType = new PublishTicketListTypeToken(PublishTicketCallback.this).getType();
        ArrayList<PublishTicketResponse> list =
                MISACommon.convertJsonToList(resultEntityBase.getData(), listType);
        ArrayList<TicketChecked> listTicketCheckeds = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
          for (PublishTicketResponse item : list) {
            // Null entries and entries without ticket data are skipped.
            if (item != null && item.TicketData != null) {
              listTicketCheckeds.add(item.TicketData);
            }
          }
        }
        // If no ticket remains, control falls through to the generic error toast below.
        if (!listTicketCheckeds.isEmpty()) {
          activity.progressDialog.showDoneStatus();
          DetailTicketActivity.startNewActivity(activity, true, listTicketCheckeds);
          activity.finish();
          return;
        }
      } else if (resultEntityBase.getError() != null
          && resultEntityBase.getError().equalsIgnoreCase("SignDataHasNoValue")) {
        // Error codes are compared ignoring case; SignDataHasNoValue gets the HSM signature error
        // toast.
        ContextCommon.showToast(
            activity, "Lỗi thiết lập chữ ký HSM. Vui lòng thử lại");
        return;
      } else if (resultEntityBase.getError() != null
          && (resultEntityBase
              .getError()
              .equalsIgnoreCase(
                  TicketResourceErrorEnum.Resource_OutOfQuantity.name())
              || resultEntityBase
              .getError()
              .equalsIgnoreCase(TicketResourceErrorEnum.Resource_Expired.name())
              || resultEntityBase
              .getError()
              .equalsIgnoreCase(TicketResourceErrorEnum.Resource_NotBuy.name())
              || resultEntityBase
              .getError()
              .equalsIgnoreCase(
                  TicketResourceErrorEnum.Resource_NotEnough.name()))) {
        // Any of the four resource errors (out of quantity, expired, not bought, not enough) opens
        // a dialog with the error code, the additional data and the resource type.
        ResourceNotBuyDialog.newInstance(
            resultEntityBase.getError(),
            resultEntityBase.getDataAdditional(),
            resourceType)
            .show(activity.getSupportFragmentManager());
        return;
      }
      // Reached when no branch above returned, e.g. success with no usable tickets, or an
      // unmatched or null error code.
      ContextCommon.showToast(activity, "Có lỗi xảy ra");
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }
}
