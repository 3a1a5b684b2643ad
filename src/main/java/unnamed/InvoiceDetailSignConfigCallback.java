/*
 * Handles the sign-configuration reply that InvoiceDetailFragment requests before publishing.
 * Either outcome first dismisses the fragment's progress dialog. A successful reply's data is
 * parsed into DataSignConfigResult: with signLocation set, PublishInvoiceActivity starts for this
 * invoice alone; without it, a warning dialog pointing to a help page is shown. An unsuccessful
 * reply gives an error toast, and a transport error only closes the dialog.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.PublishInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.entity.DataSignConfigResult;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Publish from the invoice detail: once the sign configuration loads, the publish screen opens for
 * this one invoice when signLocation is set; otherwise a warning with a help link is shown.
 */
public class InvoiceDetailSignConfigCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailSignConfigCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable error) {
        try {
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            fragment.progressDialog.dismiss();
            ResultEntityBase resultEntityBase = (ResultEntityBase) response;
            if (resultEntityBase.isSuccess()) {
                // result.getData() holds the configuration as a JSON string. If it parses to null,
                // the isSignLocation call throws and the catch reports it.
                DataSignConfigResult result = MISACommon.convertJsonToObject(resultEntityBase.getData(), DataSignConfigResult.class);
                if (result.isSignLocation()) {
                    // PublishInvoiceActivity takes a list, so the single invoice is wrapped in a
                    // one-element ArrayList.
                    ArrayList<InvoiceEntity> listInvoice = new ArrayList<>();
                    listInvoice.add(fragment.invoice);
                    Intent intent = new Intent(fragment.getActivity(), PublishInvoiceActivity.class);
                    intent.putExtra("LIST_INVOICE", listInvoice);
                    // The parsed configuration is serialized back to JSON with Gson and passed as
                    // a string extra to the publish screen.
                    intent.putExtra("EXTRA_DATA_CONFIG", new Gson().toJson(result));
                    fragment.startActivity(intent);
                } else {
                    String message = fragment.getString(R.string.dialog_warning_publish_invoice);
                    String pathLink = "http://help.vendor.example/r10_thiet_lap_ky_so.htm";
                    // The dialog receives the localized warning text together with the help page
                    // path, bundled in a MessageForWarningDialogEntity.
                    DialogWarning.newInstance(new MessageForWarningDialogEntity(message, pathLink)).show(fragment.getFragmentManager());
                }
            } else {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
