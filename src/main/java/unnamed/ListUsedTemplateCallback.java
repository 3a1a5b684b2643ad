/*
 * Handles the service reply for the used-template list of UsedInvoiceFilterBottomDialog. The JSON
 * data is read as a list of strings, each wrapped in a UsedTemplate, and the dialog's adapter is
 * cleared and refilled before it is told to redraw. An unsuccessful reply or empty data skips
 * every step, so the grid keeps its rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UsedTemplate;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Fills the filter sheet's grid with the used templates from the service, followed by the
 * choose-all row, as the filter screen does.
 */
public class ListUsedTemplateCallback extends MeInvoiceService.OnResponse {
    public final UsedInvoiceFilterBottomDialog dialog;

    public ListUsedTemplateCallback(UsedInvoiceFilterBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase resultEntityBase = (ResultEntityBase) response;
            if (resultEntityBase.isSuccess() && !MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
                List<String> listResult = MISACommon.convertJsonToList(resultEntityBase.getData(), new UsedTemplateListTypeToken(this).getType());
                // The adapter is cleared before the size check, so a successful reply holding an
                // empty JSON list leaves the grid empty, and it is still redrawn below.
                dialog.adapter.clear();
                if (listResult != null && listResult.size() > 0) {
                    List<UsedTemplate> list = new ArrayList<>();
                    for (String s : listResult) {
                        list.add(new UsedTemplate(s));
                    }
                    // The extra UsedTemplate(1) row is appended only when at least one template
                    // came back; three strings give four rows.
                    list.add(new UsedTemplate(1));
                    dialog.adapter.addAll(list);
                }
                dialog.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A reply that is not a ResultEntityBase fails the cast and is handled here, leaving
            // the grid unchanged.
            MISACommon.handleException(e);
        }
    }

    /**
     * Errors leave the grid as it was.
     */
    @Override
    public void onError(Throwable e) {

    }
}
