/*
 * Holds the result of publishing one invoice: a status number, the returned invoice, an error
 * message, a success flag and an IsAssignInvNoOnly flag. It is a plain Serializable holder with
 * getters and setters.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class PublishResponse implements Serializable {

    public boolean IsAssignInvNoOnly;
    public int PublishStatus;
    /**
     * The getter and setter pass this object by reference without copying it.
     */
    public InvoiceEntity InvoiceData;
    public String ErrorMessage;
    public boolean Success;

    public int getPublishStatus() {
        return PublishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.PublishStatus = publishStatus;
    }

    public InvoiceEntity getInvoiceData() {
        return InvoiceData;
    }

    public void setInvoiceData(InvoiceEntity invoiceData) {
        this.InvoiceData = invoiceData;
    }

    /**
     * The accessor drops the Is prefix of its field, so isAssignInvNoOnly() reads
     * IsAssignInvNoOnly.
     */
    public boolean isAssignInvNoOnly() {
        return IsAssignInvNoOnly;
    }

    public void setAssignInvNoOnly(boolean assignInvNoOnly) {
        IsAssignInvNoOnly = assignInvNoOnly;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
