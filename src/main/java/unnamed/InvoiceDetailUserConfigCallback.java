/*
 * Runs when the user-config request made from InvoiceDetailFragment returns, and picks the next
 * step from the returned option list. The reply's data is JSON parsed into UserConfigEntity
 * objects, and the first one whose option ID matches EMAIL_CONFIG decides the path. A failed
 * request, an empty reply and a list with no e-mail option all end in showDialogConfigHelp.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * User options for the "send invoice" action of InvoiceDetailFragment. Without an e-mail
 * configuration the help dialog opens; with one, a deleted invoice (status 2) first checks whether
 * its deletion notice went out, any other invoice goes to the send screen.
 */
public class InvoiceDetailUserConfigCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailUserConfigCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T entity) {
        try {
            // Dismissed first, so the spinner closes whichever branch follows, including the help
            // dialog.
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) entity;
            // A null result, a failed flag or missing data are all handled like a user with no
            // e-mail setup.
            if (result == null || !result.isSuccess() || result.getData() == null) {
                fragment.showDialogConfigHelp();
                return;
            }
            ArrayList<UserConfigEntity> userConfigEntities = MISACommon.convertJsonToList(result.getData(),
                    new TypeToken<ArrayList<UserConfigEntity>>() {}.getType());
            UserConfigEntity emailConfig = null;
            if (userConfigEntities != null) {
                for (UserConfigEntity config : userConfigEntities) {
                    // The match ignores case, and the loop stops at the first hit, so later
                    // duplicates of the option are never looked at.
                    if (UserConfigEntity.EMAIL_CONFIG.equalsIgnoreCase(config.getOptionID())) {
                        emailConfig = config;
                        break;
                    }
                }
            }
            if (emailConfig == null) {
                fragment.showDialogConfigHelp();
            } else if (fragment.invoice.getEInvoiceStatus() == 2) {
                fragment.callServiceCheckMailDeletedHasBeenSent(emailConfig);
            } else {
                fragment.showDialogSendInvoice(emailConfig);
            }
        } catch (Exception e) {
            // On an exception the dialog is closed if it exists, but no help dialog is shown on
            // this path.
            MISACommon.handleException(e);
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
            // A failed request is handled like a missing e-mail setup, so the help dialog opens.
            fragment.showDialogConfigHelp();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
