/*
 * Handles the service response that loads invoice templates into an AddInvoiceFragment. It
 * dismisses the fragment's progress dialog and parses the JSON data into InvoiceTemplateEntity
 * items. It picks the first item with template type 1 as the fragment's template and asks the
 * fragment to display it. An error response only closes the dialog, while a handled response ends
 * with the fragment's first-help check.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class AddInvoiceTemplateResponse extends MeInvoiceService.OnResponse{
    public final AddInvoiceFragment fragment;

    public AddInvoiceTemplateResponse(AddInvoiceFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onError(Throwable ex) {
        try{
            if(fragment.progressDialog != null) fragment.progressDialog.dismiss();
        }catch(Exception ex2){
            MISACommon.handleException(ex2);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try{
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) response;
            if(result != null){
                if(result.isSuccess()){
                    if(!MISACommon.isNullOrEmpty(result.getData())){
                        // The Type obtained here is handed to the converter to describe the
                        // element type of the resulting list.
                        Type type = new AddInvoiceTemplateListToken(this).getType();
                        ArrayList<InvoiceTemplateEntity> listResult =
                                MISACommon.convertJsonToList(result.getData(),type);
                        if (listResult != null && !listResult.isEmpty()) {
                            for (InvoiceTemplateEntity item : listResult) {
                                // Only the first entry with template type 1 is taken; if none
                                // matches, templateEntity keeps its previous value but
                                // displayTemplate still runs.
                                if (item.getTemplateType() == 1) {
                                    fragment.templateEntity = item;
                                    break;
                                }
                            }
                            fragment.displayTemplate();
                        }
                    }
                }
            }
            // Runs after every response handled without an exception, including unsuccessful or
            // empty results.
            fragment.checkDisplayFirstHelp();
        }catch (Exception ex) {
            MISACommon.handleException(ex);
            if(fragment.progressDialog != null){
                fragment.progressDialog.dismiss();
            }
        }
    }
}
