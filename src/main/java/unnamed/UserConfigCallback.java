/*
 * Decides what the send-ticket action does once user options arrive: the progress dialog closes,
 * any failure or empty answer falls back to the configuration help dialog, and otherwise the
 * options are searched for the e-mail configuration before the current ticket's status picks the
 * next step.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * User options for the "send ticket" action of TicketsIssuedFragment. Without an e-mail
 * configuration the help dialog opens; with one, a deleted ticket (status 2) first checks whether
 * its deletion notice went out, any other ticket goes to the send screen.
 */
public class UserConfigCallback extends MeInvoiceService.OnResponse {
    public final TicketsIssuedFragment fragment;

    public UserConfigCallback(TicketsIssuedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T entity) {
        try {
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) entity;
            // A null result, an unsuccessful one or one without data all open the help dialog, the
            // same as a network error in onError.
            if (result == null || !result.isSuccess() || result.getData() == null) {
                fragment.showDialogConfigHelp();
                return;
            }
            ArrayList<UserConfigEntity> userConfigEntities = MISACommon.convertJsonToList(result.getData(),
                    new TypeToken<ArrayList<UserConfigEntity>>() {}.getType());
            UserConfigEntity emailConfig = null;
            // A null parse result leaves emailConfig null, which also leads to the help dialog.
            if (userConfigEntities != null) {
                for (UserConfigEntity config : userConfigEntities) {
                    // The first option whose ID matches EMAIL_CONFIG, ignoring case, is used; the
                    // break skips any later duplicates.
                    if (UserConfigEntity.EMAIL_CONFIG.equalsIgnoreCase(config.getOptionID())) {
                        emailConfig = config;
                        break;
                    }
                }
            }
            if (emailConfig == null) {
                fragment.showDialogConfigHelp();
            } else if (fragment.currentTicket.TicketStatus == 2) {
                fragment.callServiceCheckMailDeletedHasBeenSent(emailConfig);
            } else {
                fragment.showDialogSendInvoice(emailConfig);
            }
        } catch (Exception e) {
            // After an exception it is logged and the dialog closed, and neither the help dialog
            // nor the send dialog opens.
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
            fragment.showDialogConfigHelp();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
