package vn.com.cyretro.meticket.entity;

/**
 * Mô tả: Chứa dữ liệu của bộ lọc
 */

public class InvoiceFilterEntity {
    /**
     * Ngày bắt đầu
     */
    public String fromDate;
    /**
     * Ngày kết thúc
     */
    public String toDate;
    /**
     * Kiểu hiển thị
     */
    public int timeType;
    /**
     * Trạng thái thanh toán
     */
    public String payStatus;
    /**
     * Trạng thái gửi hóa đơn cho khách hàng
     */
    public String sendInvoiceStatus;

    /**
     * Từ khóa tìm kiếm
     */
    public String filter;
    /**
     * Vị trí bắt đầu
     */
    public int start;

    /**
     * Publish and invoice status are held as strings, like the other status filters, and are never
     * parsed here.
     */
    public String publishStatus;
    public String invoiceStatus;
    /**
     * Loại hóa đơn
     */
    public String type;
    /**
     * 1 once the filter has been applied from the filter sheet, 0 after it was cleared.
     */
    public int typeFilter;

    /**
     * Every getter and setter here returns or stores the field unchanged, with no defaulting or
     * validation, so a null string stays null.
     */
    public String getFilter() {
        return filter;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getSendInvoiceStatus() {
        return sendInvoiceStatus;
    }

    /**
     * The start offset is an int and defaults to 0 when never set, which reads as the first
     * position.
     */
    public int getStart() {
        return start;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getToDate() {
        return toDate;
    }

    public String getType() {
        return type;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setSendInvoiceStatus(String sendInvoiceStatus) {
        this.sendInvoiceStatus = sendInvoiceStatus;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }
}
