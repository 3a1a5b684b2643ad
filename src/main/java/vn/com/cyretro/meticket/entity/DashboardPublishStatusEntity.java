/*
 * Carries three dashboard figures as public double fields with pass-through getters and setters.
 * Because the fields are public, code may bypass the accessors, and no method validates, rounds or
 * converts the values, so a count stored as 3.0 is returned unchanged.
 */
package vn.com.cyretro.meticket.entity;

public class DashboardPublishStatusEntity {

    // số lượng hdqg
    public double PublishStatusCount;

    // trạng thái hdqg
    public double PublishStatusType;

    // trạng thái gửi hdqg
    public double SendInvoiceStatus;

    public double getPublishStatusCount() {
        return PublishStatusCount;
    }

    public double getPublishStatusType() {
        return PublishStatusType;
    }

    public double getSendInvoiceStatus() {
        return SendInvoiceStatus;
    }

    public void setPublishStatusCount(double publishStatusCount) {
        PublishStatusCount = publishStatusCount;
    }

    public void setPublishStatusType(double publishStatusType) {
        PublishStatusType = publishStatusType;
    }

    public void setSendInvoiceStatus(double sendInvoiceStatus) {
        SendInvoiceStatus = sendInvoiceStatus;
    }
}
