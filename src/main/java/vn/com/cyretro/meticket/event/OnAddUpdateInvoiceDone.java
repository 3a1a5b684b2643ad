/*
 * Holds an invoice entity and an add flag; each constructor fills only one of them, and the
 * setters can fill the other afterwards.
 */
package vn.com.cyretro.meticket.event;

import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * event khi add/update hóa đơn xong
 */

public class OnAddUpdateInvoiceDone {
    public InvoiceEntity invoiceEntity;
    public boolean isAdd;

    /**
     * Leaves isAdd at false.
     */
    public OnAddUpdateInvoiceDone(InvoiceEntity invoiceEntity) {
        this.invoiceEntity = invoiceEntity;
    }

    /**
     * Leaves invoiceEntity null.
     */
    public OnAddUpdateInvoiceDone(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public InvoiceEntity getInvoiceEntity() {
        return invoiceEntity;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setInvoiceEntity(InvoiceEntity invoiceEntity) {
        this.invoiceEntity = invoiceEntity;
    }
}
