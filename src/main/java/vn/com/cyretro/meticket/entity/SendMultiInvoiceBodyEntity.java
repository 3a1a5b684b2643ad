/*
 * Wraps one einvoices string. The constructor requires it, and the setter replaces it without
 * checks.
 */
package vn.com.cyretro.meticket.entity;

public class SendMultiInvoiceBodyEntity {
    public String einvoices;

    public SendMultiInvoiceBodyEntity(String einvoices) {
        this.einvoices = einvoices;
    }

    public String getEinvoices() {
        return this.einvoices;
    }

    public void setEinvoices(String einvoices) {
        this.einvoices = einvoices;
    }
}
