package unnamed;

import java.util.Comparator;

import vn.com.cyretro.meticket.entity.EInvoiceDetail;

/**
 * Orders the invoice lines by SortOrder, ascending, as they were entered.
 */
public class InvoiceDetailEntityComparator implements Comparator<EInvoiceDetail> {
    /**
     * owner is never read by compare.
     */
    public final InvoiceDetailCallback owner;

    public InvoiceDetailEntityComparator(InvoiceDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public int compare(EInvoiceDetail first, EInvoiceDetail second) {
        // Integer.compare cannot overflow the way a subtraction could. Equal SortOrder values
        // compare as 0.
        return Integer.compare(first.getSortOrder(), second.getSortOrder());
    }
}
