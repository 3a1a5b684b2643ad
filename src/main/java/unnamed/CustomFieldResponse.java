/*
 * Handles the server reply for the custom-field list before the ticket filter fragment shows its
 * chooser. On success it caches the raw JSON, replaces the app-wide
 * MEInvoiceApplication.lstExtension, and then shows the chooser dialog. On error it skips the
 * reload and shows the chooser with whatever the shared list already holds.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class CustomFieldResponse extends MeInvoiceService.OnResponse {
    public final TicketFilterFragment ticketFilterFragment;
    public final CustomProgressDialog progressDialog;

    public CustomFieldResponse(TicketFilterFragment ticketFilterFragment, CustomProgressDialog progressDialog) {
        this.ticketFilterFragment = ticketFilterFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(Throwable throwable) {
        // The progress dialog is dismissed on both paths, so the spinner never stays up after a
        // reply.
        progressDialog.dismiss();
        ticketFilterFragment.showDialogChooseCustomFiled();
    }

    @Override
    public <T> void onResponse(T object) {
        progressDialog.dismiss();
        ResultEntityBase resultEntityBase = (ResultEntityBase) object;
        // A reply that is not a success only dismisses the dialog and does not open the chooser.
        if (resultEntityBase.isSuccess()) {
            MISACache.getInstance().putString("CACHE_SETTING_CUSTOM_FIELD", resultEntityBase.getData());
            // The list is cleared before it is refilled, so fields from an earlier load are not
            // duplicated. If parsing returns null, the list stays empty.
            MEInvoiceApplication.lstExtension.clear();
            Type listType = new TypeToken<ArrayList<Extension>>() {}.getType();
            ArrayList<Extension> dataList = MISACommon.convertJsonToList(resultEntityBase.getData(), listType);
            if (dataList != null) {
                MEInvoiceApplication.lstExtension.addAll(dataList);
            }
            ticketFilterFragment.showDialogChooseCustomFiled();
        }
    }
}
