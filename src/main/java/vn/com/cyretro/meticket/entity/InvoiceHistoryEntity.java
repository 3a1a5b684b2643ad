/*
 * Holds one audit-log entry for an invoice and formats its timestamp for display. The public
 * fields carry the raw entry. The two formatted getters both call the lazy parser
 * initCheckedDateFormat first, which caches the parsed Date in CheckedDateFormat for later calls.
 * The action label constants are read from string resources through
 * MEInvoiceApplication.getInstance() when the class is first loaded, so the application instance
 * must be available before this class is used.
 */
package vn.com.cyretro.meticket.entity;

import java.util.Date;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.DateTimeUtils;

public class InvoiceHistoryEntity {
    public String ActionName;

    public String AuditingLogTime;

    /**
     * Parsed form of AuditingLogTime, filled lazily by initCheckedDateFormat; it stays null until
     * one of the formatted getters runs.
     */
    public Date CheckedDateFormat;

    public int CompanyID;

    public String Description;

    public String EventID;

    public String IPAddress;

    public String ObjectID;

    public String ObjectName;

    public String ObjectReference;

    public String TypeAuditingLog;

    public String UserID;

    public String UserName;

    /**
     * Hành động xóa
     */
    public final static String DELETE_INVOICE = MEInvoiceApplication.getInstance().getString(R.string.invoice_detail_remove);

    /**
     * Hành động xóa
     */
    public final static String DELETE = MEInvoiceApplication.getInstance().getString(R.string.delete);

    /**
     * Hành động thêm vào
     */
    public final static String ADD = MEInvoiceApplication.getInstance().getString(R.string.add);

    /**
     * Hành động thay thế
     */
    public final static String REPLACE = MEInvoiceApplication.getInstance().getString(R.string.invoice_detail_replace);

    /**
     * Hành động phát hành
     */
    public final static String PUBLISH = MEInvoiceApplication.getInstance().getString(R.string.invoice_entity_publish);

    /**
     * Hành động gửi
     */
    public final static String SEND = MEInvoiceApplication.getInstance().getString(R.string.invoice_entity_send_invoice_to_customer);

    /**
     * Hành động điều chỉnh
     */
    public final static String EXCHANGE = MEInvoiceApplication.getInstance().getString(R.string.invoice_detail_update);

    /**
     * Hành động cập nhật
     */
    public final static String EDIT = MEInvoiceApplication.getInstance().getString(R.string.edit);

    /**
     * Parses AuditingLogTime only while no Date is cached. It first uses whole seconds with a zone
     * offset, then, if that gave null, three fractional digits (the .SSS part) before the offset.
     * Once a parse succeeds the result is reused, so a later setAuditingLogTime does not change
     * what the formatted getters return. Exceptions are printed and leave the field as it was.
     */
    private void initCheckedDateFormat() {

        try {
            if (CheckedDateFormat == null) {
                CheckedDateFormat = DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", AuditingLogTime);
            }
            // Second attempt, run only when the first pattern gave null, so a timestamp in the
            // fractional-seconds form still gets a chance to parse.
            if (CheckedDateFormat == null) {
                CheckedDateFormat = DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", AuditingLogTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getActionName() {
        return ActionName;
    }

    public String getAuditingLogTime() {
        return AuditingLogTime;
    }

    /**
     * Returns the cached time as day/month/four-digit year; any exception from parsing or
     * formatting is printed and an empty string is returned instead.
     */
    public String getCheckedDateFormat() {
        try {
            initCheckedDateFormat();
            return DateTimeUtils.convertDateToString(CheckedDateFormat, "dd/MM/yyyy");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same flow as getCheckedDateFormat but formats 24-hour hours and minutes, and also falls back
     * to an empty string on exception.
     */
    public String getCheckedTimeFormat() {
        try {
            initCheckedDateFormat();
            return DateTimeUtils.convertDateToString(CheckedDateFormat, "HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public String getDescription() {
        return Description;
    }

    public String getEventID() {
        return EventID;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public String getObjectID() {
        return ObjectID;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public String getObjectReference() {
        return ObjectReference;
    }

    public String getTypeAuditingLog() {
        return TypeAuditingLog;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public void setAuditingLogTime(String auditingLogTime) {
        AuditingLogTime = auditingLogTime;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEventID(String eventID) {
        EventID = eventID;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setObjectID(String objectID) {
        ObjectID = objectID;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public void setObjectReference(String objectReference) {
        ObjectReference = objectReference;
    }

    public void setTypeAuditingLog(String typeAuditingLog) {
        TypeAuditingLog = typeAuditingLog;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
