/*
 * Paged request for invoices, with a page length, a start position, the report parameters as one
 * string and a sort string.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class RequestUsedInvoice implements Serializable {

    public int length;
    public int start;
    public String paramReport;
    /**
     * Has no accessor and is not a constructor argument, so it stays empty unless the public field
     * is set directly.
     */
    public String sort = "";

    /**
     * Values are stored as given; nothing checks that length or start are non-negative.
     */
    public RequestUsedInvoice(int length, int start, String paramReport) {
        this.length = length;
        this.start = start;
        this.paramReport = paramReport;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getParamReport() {
        return paramReport;
    }

    public void setParamReport(String paramReport) {
        this.paramReport = paramReport;
    }
}
