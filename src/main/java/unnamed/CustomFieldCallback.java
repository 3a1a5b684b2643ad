/*
 * The progress dialog is closed first, whatever the outcome. A successful reply replaces the
 * cached JSON and refills the shared lstExtension before the chooser opens. A network error still
 * opens the chooser, but a reply marked unsuccessful opens nothing.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Loads the custom ticket fields into MEInvoiceApplication.lstExtension (and the cache read at
 * start-up), then opens the search-field chooser of TicketsIssuedFragment.
 */
public class CustomFieldCallback extends MeInvoiceService.OnResponse {
    public final TicketsIssuedFragment fragment;
    public final CustomProgressDialog progressDialog;

    public CustomFieldCallback(TicketsIssuedFragment fragment, CustomProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // The chooser still opens, with the built-in field and whatever fields are held.
            progressDialog.dismiss();
            fragment.showDialogChooseCustomFiled();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public <T> void onResponse(T object) {
        try {
            // Dismissing before any parsing keeps the dialog closed even if a later step throws.
            progressDialog.dismiss();
            ResultEntityBase resultEntityBase = (ResultEntityBase) object;
            if (resultEntityBase.isSuccess()) {
                // The raw data is cached before parsing, so it is stored even when the conversion
                // yields null.
                MISACache.getInstance().putString("CACHE_SETTING_CUSTOM_FIELD", resultEntityBase.getData());
                // Clearing first means a null parse leaves the list empty rather than holding the
                // previous fields.
                MEInvoiceApplication.lstExtension.clear();
                // The type-token subclass supplies the generic ArrayList<Extension> type that the
                // list conversion needs.
                ArrayList<Extension> dataList = MISACommon.convertJsonToList(resultEntityBase.getData(), new CustomFieldExtensionListTypeToken(this).getType());
                if (dataList != null) {
                    MEInvoiceApplication.lstExtension.addAll(dataList);
                }
                fragment.showDialogChooseCustomFiled();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
