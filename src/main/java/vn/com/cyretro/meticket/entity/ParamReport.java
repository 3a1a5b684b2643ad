/*
 * Holds the filter values for an invoice report query: a date range as strings, user and template
 * filter lists, a numeric type, a search key and two flags. It can be filled through its setters
 * after construction or through the nested ParamReportBuilder. The builder's create() passes the
 * builder to the public constructor, which copies each of the eight fields across. That
 * constructor is the only one declared, so every instance starts from a builder's values.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @description: Param Report dùng để tìm kiếm hóa đơn
 */
public class ParamReport implements Serializable {

    /**
     * Starts true here and in the builder, so canceled invoices are included unless a caller sets
     * this flag to false.
     */
    public boolean isLoadCancelInvoice = true;
    /**
     * Both dates are plain strings; nothing here parses their format or checks that FromDate comes
     * before ToDate.
     */
    public String ToDate;
    public String FromDate;
    /**
     * The element type is Object, so entries of any kind are accepted.
     */
    public List<Object> ListUserFilter;
    public List<String> ListInvTemplate;
    /**
     * Defaults to 0 when it is never set, here and in the builder.
     */
    public int type;
    public boolean notLoadInvoiceTT32;
    public String SearchKey;

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public List<String> getListInvTemplate() {
        return ListInvTemplate;
    }

    public void setListInvTemplate(List<String> listInvTemplate) {
        ListInvTemplate = listInvTemplate;
    }

    public List<Object> getListUserFilter() {
        return ListUserFilter;
    }

    public void setListUserFilter(List<Object> listUserFilter) {
        ListUserFilter = listUserFilter;
    }

    public boolean isLoadCancelInvoice() {
        return isLoadCancelInvoice;
    }

    public void setLoadCancelInvoice(boolean loadCancelInvoice) {
        isLoadCancelInvoice = loadCancelInvoice;
    }

    public boolean isNotLoadInvoiceTT32() {
        return notLoadInvoiceTT32;
    }

    public void setNotLoadInvoiceTT32(boolean notLoadInvoiceTT32) {
        this.notLoadInvoiceTT32 = notLoadInvoiceTT32;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Builder
    public ParamReport(ParamReportBuilder builder) {

        // Each field is a plain reference assignment, so both list fields are shared between the
        // builder and the report, and later changes to a list passed to the builder show up in the
        // report too.
        this.isLoadCancelInvoice = builder.isLoadCancelInvoice;
        this.ToDate = builder.ToDate;
        this.FromDate = builder.FromDate;
        this.ListUserFilter = builder.ListUserFilter;
        this.type = builder.type;
        this.notLoadInvoiceTT32 = builder.notLoadInvoiceTT32;
        this.ListInvTemplate = builder.ListInvTemplate;
        this.SearchKey = builder.SearchKey;
    }

    /**
     * Its fields start at the same defaults as the outer class, and each setter returns this for
     * chaining, e.g. new ParamReportBuilder().setFromDate(a).setToDate(b).create().
     */
    public static class ParamReportBuilder {
        public boolean isLoadCancelInvoice = true;
        public String ToDate;
        public String FromDate;
        public List<Object> ListUserFilter;
        public List<String> ListInvTemplate;
        public int type;
        public boolean notLoadInvoiceTT32;
        public String SearchKey;

        public ParamReportBuilder setLoadCancelInvoice(boolean loadCancelInvoice) {
            this.isLoadCancelInvoice = loadCancelInvoice;
            return this;
        }

        public ParamReportBuilder setToDate(String toDate) {
            this.ToDate = toDate;
            return this;
        }

        public ParamReportBuilder setFromDate(String fromDate) {
            this.FromDate = fromDate;
            return this;
        }

        public ParamReportBuilder setListUserFilter(List<Object> listUserFilter) {
            this.ListUserFilter = listUserFilter;
            return this;
        }

        public ParamReportBuilder setListInvTemplate(List<String> listInvTemplate) {
            this.ListInvTemplate = listInvTemplate;
            return this;
        }

        public ParamReportBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public ParamReportBuilder setNotLoadInvoiceTT32(boolean notLoadInvoiceTT32) {
            this.notLoadInvoiceTT32 = notLoadInvoiceTT32;
            return this;
        }

        public ParamReportBuilder setSearchKey(String searchKey) {
            this.SearchKey = searchKey;
            return this;
        }

        /**
         * Reads the builder's values at the time of the call, so one builder can create several
         * reports, each a new object that reflects any setters called in between.
         */
        public ParamReport create() {
            return new ParamReport(this);
        }
    }
}
