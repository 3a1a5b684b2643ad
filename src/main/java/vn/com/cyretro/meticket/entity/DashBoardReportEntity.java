/*
 * Pairs a PeriodName label with an InvoiceQuantity held as a double, so fractional amounts are
 * kept; the fields start as null and 0.0.
 */
package vn.com.cyretro.meticket.entity;

public class DashBoardReportEntity {
    public double InvoiceQuantity;
    public String PeriodName;

    public double getInvoiceQuantity() {
        return InvoiceQuantity;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setInvoiceQuantity(double invoiceQuantity) {
        InvoiceQuantity = invoiceQuantity;
    }

    public void setPeriodName(String periodName) {
        PeriodName = periodName;
    }
}
