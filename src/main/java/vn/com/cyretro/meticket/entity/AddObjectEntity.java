/*
 * Holds three string values, data, detail and invoiceDelivery, in public fields with matching
 * accessors, filled either field by field after the no-argument constructor or all at once through
 * a value constructor.
 */
package vn.com.cyretro.meticket.entity;

public class AddObjectEntity {
    public String data;
    public String detail;
    public String invoiceDelivery;

    public AddObjectEntity() {
    }

    public String getData() {
        return data;
    }

    public String getDetail() {
        return detail;
    }

    public String getInvoiceDelivery() {
        return invoiceDelivery;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setInvoiceDelivery(String invoiceDelivery) {
        this.invoiceDelivery = invoiceDelivery;
    }

    /**
     * Leaves invoiceDelivery null, so anything reading it after this constructor must expect null.
     */
    public AddObjectEntity(String data, String detail) {
        this.data = data;
        this.detail = detail;
    }

    public AddObjectEntity(String data, String detail, String invoiceDelivery) {
        this.data = data;
        this.detail = detail;
        this.invoiceDelivery = invoiceDelivery;
    }
}
