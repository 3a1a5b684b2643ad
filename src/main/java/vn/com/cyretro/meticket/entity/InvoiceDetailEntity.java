/*
 * Pairs one InvoiceEntity with a list of EInvoiceDetail rows through plain getters and setters;
 * this list is a separate reference from InvoiceEntity's ListEinvoiceDetail, and nothing here
 * syncs the two.
 */
package vn.com.cyretro.meticket.entity;

import java.util.ArrayList;

public class InvoiceDetailEntity {
    //hóa đơn chi tiết
    public InvoiceEntity Einvoice;
    public ArrayList<EInvoiceDetail> EinvoiceDetails;

    public InvoiceEntity getEinvoice() {
        return Einvoice;
    }

    public void setEinvoice(InvoiceEntity einvoice) {
        Einvoice = einvoice;
    }

    public ArrayList<EInvoiceDetail> getEinvoiceDetails() {
        return EinvoiceDetails;
    }

    public void setEinvoiceDetails(ArrayList<EInvoiceDetail> einvoiceDetails) {
        EinvoiceDetails = einvoiceDetails;
    }
}
