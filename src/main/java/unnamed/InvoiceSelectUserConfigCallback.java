/*
 * Handles the reply to a user-configuration request made from the invoice selection screen. It
 * parses the reply data into a list of configuration entries and opens the send-invoice screen
 * only if some entry's option ID is EmailConfigInfo. If the reply is unusable, no such entry
 * exists or the request fails, it shows the configuration help dialog instead. Exceptions are
 * passed to MISACommon.handleException, and the progress dialog is closed on every path.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceSelectUserConfigCallback extends MeInvoiceService.OnResponse {
    public final InvoiceSelectFragment fragment;

    public InvoiceSelectUserConfigCallback(InvoiceSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T entity) {
        try {
            // The dialog is dismissed before any checks, so each outcome below starts with it
            // closed.
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) entity;
            // A null reply, a failed result or null data all lead straight to the help dialog.
            if (result == null || !result.isSuccess() || result.getData() == null) {
                fragment.showDialogConfigHelp();
                return;
            }
            Type typeToken = new ResultListTypeToken(this).getType();
            // The type token tells the JSON parser to build a list of UserConfigEntity; a null or
            // empty list is treated like a missing reply.
            ArrayList<UserConfigEntity> userConfigEntities = MISACommon.convertJsonToList(result.getData(), typeToken);
            if (userConfigEntities == null || userConfigEntities.isEmpty()) {
                fragment.showDialogConfigHelp();
                return;
            }
            UserConfigEntity emailConfig = null;
            for (UserConfigEntity config : userConfigEntities) {
                // The match ignores case, so a lower-case option ID also counts, and the loop
                // stops at the first match.
                if (config.getOptionID().equalsIgnoreCase("EmailConfigInfo")) {
                    emailConfig = config;
                    break;
                }
            }
            if (emailConfig != null) {
                fragment.showSendInvoiceActivity();
            } else {
                fragment.showDialogConfigHelp();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The dialog is null-checked here because a null dialog is one way to reach this
            // block.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.showDialogConfigHelp();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
