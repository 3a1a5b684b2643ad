/*
 * Handles the ticket-image service response. It unwraps the payload twice, parses the inner data
 * as a list of image HTML strings and assigns them to tickets by position before showing the
 * detail. Every error, empty or exception path dismisses the progress dialog instead.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TicketImagesCallback extends MeInvoiceService.OnResponse {
    public final DetailTicketActivity activity;

    public TicketImagesCallback(DetailTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        activity.progressDialog.dismiss();
    }

    @Override
    public  <T> void onResponse(T data) {
        try {
            ResultEntityBase resultEntity = ((ResultEntityBase) data);
            // The outer result's data is itself JSON for another ResultEntityBase, so it is parsed
            // again to reach the list.
            ResultEntityBase entity = MISACommon.convertJsonToObject(resultEntity.getData(), ResultEntityBase.class);
            if (entity != null && entity.getData() != null) {
                ArrayList<String> imageHtmlList = MISACommon.convertJsonToList(entity.getData(), new TicketImageHtmlListTypeToken(this).getType());
                if (imageHtmlList != null) {
                    // Pairs items by index up to the shorter list; with 3 images and 5 tickets,
                    // only the first 3 tickets get HTML.
                    int count = Math.min(imageHtmlList.size(), activity.tickets.size());
                    for (int i = 0; i < count; i++) {
                        activity.tickets.get(i).imageHtml = imageHtmlList.get(i);
                    }
                }
                activity.showDetailTicket();
            } else {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            activity.progressDialog.dismiss();
        }
    }
}
