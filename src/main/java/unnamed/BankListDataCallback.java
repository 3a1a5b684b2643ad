/*
 * Loads the bank catalogue into BankListFragment. The JSON in the reply is parsed into BankEntity
 * objects that replace listDataOriginal, and processSearch then rebuilds the grid from that list.
 * The loading dialog is closed first on every reply and on error.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.BankEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of bank/get: the banks become the full list the search filters, and the grid shows them
 * filtered by whatever is already typed in the search box.
 */
public class BankListDataCallback extends MeInvoiceService.OnResponse {
    public final BankListFragment fragment;
    /**
     * May be null when the load runs without a dialog; each use checks for null first.
     */
    public final CustomProgressDialog dialog;

    public BankListDataCallback(BankListFragment fragment, CustomProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (dialog != null) {
                // The dialog is dismissed before parsing, so a bad reply cannot leave it on
                // screen.
                dialog.dismiss();
            }
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                // The token supplies the generic List<BankEntity> type that the JSON converter
                // needs, since a list's element type is not available at runtime.
                Type type = new BankListTypeToken(this).getType();
                List<BankEntity> banks = MISACommon.convertJsonToList(result.getData(), type);
                // A null parse result keeps the old list. Otherwise the list is cleared before
                // refilling, so a repeated load does not duplicate banks.
                if (banks != null) {
                    fragment.listDataOriginal.clear();
                    fragment.listDataOriginal.addAll(banks);
                    fragment.processSearch();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (dialog != null) {
                // On error the dialog closes and the list already shown stays as it was.
                dialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
