/*
 * Handles the server response that lists used invoice templates for the sale filter screen. Only a
 * successful result with non-empty data changes the adapter. The data is parsed from JSON into
 * strings, each string is wrapped as a UsedTemplate, and one UsedTemplate(1) entry is added after
 * them. The whole list then replaces the adapter's contents.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UsedTemplate;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TemplateListCallback extends MeInvoiceService.OnResponse {

    public final InvoiceSaleFilterFragment fragment;

    public TemplateListCallback(InvoiceSaleFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase resultEntityBase = (ResultEntityBase) response;
            if (resultEntityBase.isSuccess() && !MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
                // The token subclass supplies the List<String> type that Gson needs, which a plain
                // class literal cannot express.
                Type type = new InvoiceSaleFilterTemplateListTypeToken(this).getType();
                List<String> listResult = MISACommon.convertJsonToList(resultEntityBase.getData(), type);
                // The adapter is cleared before the size check, so a parsed list that is empty or
                // null leaves the adapter empty, not stale.
                fragment.adapter.clear();
                if (listResult != null && listResult.size() > 0) {
                    List<UsedTemplate> list = new ArrayList<>();
                    for (String s : listResult) {
                        list.add(new UsedTemplate(s));
                    }
                    // The extra entry is appended only when at least one template was parsed.
                    list.add(new UsedTemplate(1));
                    fragment.adapter.addAll(list);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
