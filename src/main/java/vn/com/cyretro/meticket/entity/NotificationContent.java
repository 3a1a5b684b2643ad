/*
 * Serializable notification payload exposed through public fields, getters and setters. It carries
 * an invoice date and number, a reference ID, a secure token, a transaction ID and a send-invoice
 * status.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * Mô tả: Content trong notification
 */

public class NotificationContent implements Serializable {
    /**
     * Ngày hóa đơn
     */
    public String InvDate;
    /**
     * Số hóa đơn
     */
    public String InvNo;
    /**
     * Mã tham chiếu
     */
    public String RefID;

    /**
     * Kept as a plain String; this class neither checks nor transforms it.
     */
    public String SecureToken;

    public String TransactionID;

    /**
     * Held as an int; the class assigns no meaning to particular values, and it defaults to 0 when
     * never set.
     */
    public int SendInvoiceStatus;


    public String getInvDate() {
        return InvDate;
    }

    public String getInvNo() {
        return InvNo;
    }

    public String getRefID() {
        return RefID;
    }

    public String getSecureToken() {
        return SecureToken;
    }

    public int getSendInvoiceStatus() {
        return SendInvoiceStatus;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setInvDate(String invDate) {
        InvDate = invDate;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }

    public void setSecureToken(String secureToken) {
        SecureToken = secureToken;
    }

    public void setSendInvoiceStatus(int sendInvoiceStatus) {
        SendInvoiceStatus = sendInvoiceStatus;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }
}
