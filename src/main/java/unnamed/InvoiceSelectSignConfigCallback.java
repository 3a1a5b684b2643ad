/*
 * Handles the sign configuration response that comes before publishing the selected invoices. The
 * progress dialog is dismissed on every path. On success, the returned config decides between
 * opening the publish screen and warning the user. A failed result shows a generic error toast,
 * and onError only dismisses the dialog.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;
import vn.com.cyretro.meticket.controller.invoice.PublishInvoiceActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.entity.DataSignConfigResult;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceSelectSignConfigCallback extends MeInvoiceService.OnResponse  {

    public final InvoiceSelectFragment fragment;

    public  InvoiceSelectSignConfigCallback(final InvoiceSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable error) {
			fragment.progressDialog.dismiss();
    }

    @Override
    public <T> void onResponse(T response) {
        fragment.progressDialog.dismiss();
        ResultEntityBase resultEntityBase = (ResultEntityBase) response;
        if (resultEntityBase.isSuccess()) {
            DataSignConfigResult result = MISACommon.convertJsonToObject(resultEntityBase.getData(), DataSignConfigResult.class);
            // Only a config with sign location set goes on to publishing. The config is serialized
            // back to JSON with Gson so it can travel as a String extra next to the selected list.
            if (result.isSignLocation()) {
                Intent intent = new Intent(fragment.getActivity(), PublishInvoiceActivity.class);
                intent.putExtra("LIST_INVOICE", fragment.listSelected);
                intent.putExtra("EXTRA_DATA_CONFIG", new Gson().toJson(result));
                fragment.startActivity(intent);
            } else {
                // Otherwise the user sees a warning dialog with the publish-invoice message and a
                // help page link, and the publish screen does not open.
                String message = fragment.getString(R.string.dialog_warning_publish_invoice);
                String pathLink = "http://help.vendor.example/r10_thiet_lap_ky_so.htm";
                DialogWarning.newInstance(new MessageForWarningDialogEntity(message, pathLink)).show(fragment.getFragmentManager());
            }
        } else {
            ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
        }
    }
}
