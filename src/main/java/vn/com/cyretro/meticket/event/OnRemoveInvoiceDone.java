/*
 * Holds one invoice entity, set by the constructor and read or replaced through the getter and
 * setter on the same public field.
 */
package vn.com.cyretro.meticket.event;

import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * event remove hóa đơn xong
 */

public class OnRemoveInvoiceDone {
    public OnRemoveInvoiceDone(InvoiceEntity invoiceEntity) {
        this.invoiceEntity = invoiceEntity;
    }

    public InvoiceEntity invoiceEntity;

    public InvoiceEntity getInvoiceEntity() {
        return invoiceEntity;
    }

    public void setInvoiceEntity(InvoiceEntity invoiceEntity) {
        this.invoiceEntity = invoiceEntity;
    }
}
