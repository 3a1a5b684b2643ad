/*
 * Handles the reply to a publish request for one invoice on the add-invoice screen. Both callbacks
 * first dismiss the fragment's progress dialog, and an error or an unsuccessful result shows a
 * generic error toast. On success the data is parsed into a DataSignConfigResult. When its
 * isSignLocation flag is set, the activity's frmContainer is replaced by an InvoicePublicFragment.
 * Otherwise a warning dialog with a help link is shown.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.entity.DataSignConfigResult;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class AddInvoicePublishResponse extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public final InvoiceEntity entity;

    public AddInvoicePublishResponse(AddInvoiceFragment fragment, InvoiceEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressDialog.dismiss();
        ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
    }

    @Override
    public <T> void onResponse(T t) {
        fragment.progressDialog.dismiss();
        ResultEntityBase base = (ResultEntityBase) t;
        if (base.isSuccess()) {
            DataSignConfigResult dataSignConfigResult = MISACommon.convertJsonToObject(base.getData(), DataSignConfigResult.class);
            if (dataSignConfigResult.isSignLocation()) {
                // InvoicePublicFragment takes a list, so the single invoice is wrapped in a new
                // one-element ArrayList.
                ArrayList<InvoiceEntity> invoiceEntities = new ArrayList<>();
                invoiceEntities.add(entity);
                InvoicePublicFragment fragment1 = InvoicePublicFragment.newInstance(invoiceEntities, dataSignConfigResult);
                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state. The cost is that the change can be lost if the activity is
                // later restored from that state.
                fragment.getActivity().getSupportFragmentManager()
                        .
                                beginTransaction()
                        .
                                replace(R.id.frmContainer, fragment1, InvoicePublicFragment.class.getSimpleName())
                        .
                                commitAllowingStateLoss();
            } else {
                DialogWarning dialogWarning = DialogWarning.newInstance(new MessageForWarningDialogEntity(
                                fragment.getString(R.string.dialog_warning_publish_invoice),
                                "http://help.product.example/r10_thiet_lap_ky_so.htm"
                        )
                );
                // The dialog's events go to the fragment's dialogWarningListener, and it is shown
                // on the fragment's manager.
                dialogWarning.setDismissOnlyClickClose(true);
                dialogWarning.setDialogListener(fragment.dialogWarningListener);
                dialogWarning.show(fragment.getFragmentManager());
            }
        } else {
            ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
        }
    }
}
