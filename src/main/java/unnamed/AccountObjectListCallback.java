/*
 * Fills in invoice receivers from a customer list returned by the service. When the response
 * succeeds and carries data, the JSON is parsed into CustomerEntity objects and indexed by account
 * object ID. Each invoice in the fragment's send adapter whose account ID matches then takes that
 * customer's receiver name, email and mobile. The adapter is redrawn once at the end. Any
 * exception, including a response that is not a ResultEntityBase, goes to
 * MISACommon.handleException.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class AccountObjectListCallback extends MeInvoiceService.OnResponse {
    public final InvoicePublicFragment fragment;

    public AccountObjectListCallback(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess()) {
                if (!MISACommon.isNullOrEmpty(result.getData())) {
                    Type type = new CustomerListTypeToken(this).getType();
                    List<CustomerEntity> customerEntities = MISACommon.convertJsonToList(result.getData(), type);
                    // If two customers share an account object ID, the later one in the list
                    // replaces the earlier one in this map.
                    Map<String, CustomerEntity> customerEntityMap = new HashMap<>();
                    if (customerEntities != null && customerEntities.size() > 0) {
                        for (CustomerEntity customer : customerEntities) {
                            customerEntityMap.put(customer.getAccountObjectID(), customer);
                        }
                    }
                    // Invoices with no matching customer keep their current receiver fields
                    // unchanged.
                    for (SendInvoiceEntity sendInvoiceEntity : fragment.sendInvoiceAdapter.getData()) {
                        InvoiceEntity invoiceEntity = sendInvoiceEntity.getInvoiceEntity();
                        CustomerEntity customerEntity = customerEntityMap.get(invoiceEntity.getAccountObjectID());
                        if (customerEntityMap.get(invoiceEntity.getAccountObjectID()) != null) {
                            invoiceEntity.setReceiverName(customerEntity.getInvoiceReceiverName());
                            invoiceEntity.setReceiverEmail(customerEntity.getInvoiceReceiverEmail());
                            invoiceEntity.setReceiverMobile(customerEntity.getInvoiceReceiverMobile());
                            sendInvoiceEntity.setInvoiceEntity(invoiceEntity);
                        }
                    }
                    // A single full refresh runs after the loop, not one refresh per changed row.
                    fragment.sendInvoiceAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
