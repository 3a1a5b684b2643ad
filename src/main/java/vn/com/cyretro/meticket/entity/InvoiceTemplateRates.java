/*
 * Plain record tying a company to an invoice template, its series and template number, with public
 * fields mirrored by getters and setters.
 */
package vn.com.cyretro.meticket.entity;

public class InvoiceTemplateRates {
    public int CompanyID;

    /**
     * Distinct from InvoiceTemplateID below; the class keeps both without linking them, and the
     * getter and setter keep the capital E of the field name.
     */
    public String EInvoiceTemplateID;

    public String InvSeries;

    public String InvTemplateNo;

    public String InvoiceTemplateID;

    /**
     * Identifier of this record itself, held as a String; CompanyID is the only int field.
     */
    public String InvoiceTemplateRateID;

    public int getCompanyID() {
        return CompanyID;
    }

    public String getEInvoiceTemplateID() {
        return EInvoiceTemplateID;
    }

    public String getInvSeries() {
        return InvSeries;
    }

    public String getInvTemplateNo() {
        return InvTemplateNo;
    }

    public String getInvoiceTemplateID() {
        return InvoiceTemplateID;
    }

    public String getInvoiceTemplateRateID() {
        return InvoiceTemplateRateID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setEInvoiceTemplateID(String EInvoiceTemplateID) {
        this.EInvoiceTemplateID = EInvoiceTemplateID;
    }

    public void setInvSeries(String invSeries) {
        InvSeries = invSeries;
    }

    public void setInvTemplateNo(String invTemplateNo) {
        InvTemplateNo = invTemplateNo;
    }

    public void setInvoiceTemplateID(String invoiceTemplateID) {
        InvoiceTemplateID = invoiceTemplateID;
    }

    public void setInvoiceTemplateRateID(String invoiceTemplateRateID) {
        InvoiceTemplateRateID = invoiceTemplateRateID;
    }
}
