/*
 * Tracks one invoice being sent by e-mail: its number, template series, receiver name, account
 * name, the InvoiceEntity itself, a list of recipient addresses, and two flags that mark the
 * receiver or e-mail entry as in error. The constructor starts with an empty address list and both
 * flags cleared. While a flag is set, the temp fields hold the row's text.
 */
package vn.com.cyretro.meticket.entity;

import java.util.ArrayList;
import java.util.List;

public class SendInvoiceEntity {
    public List<String> emailList;
    public boolean isErrorEmail;
    public boolean isErrorReceiver;
    public String invNo;
    public String invTemplateNoSeries;
    public String nameReceiver;
    /**
     * Held by reference, so changes made through getInvoiceEntity alter the same object.
     */
    public InvoiceEntity invoiceEntity;
    public String accountObjectName;

    /**
     * Receiver name and e-mail text kept while a row is flagged in error, to be put back into the
     * row's fields when it is bound again.
     */
    public String receiverTemp;
    public String emailTemp;

    public SendInvoiceEntity() {
        // An empty list rather than null lets callers add addresses at once. Only setEmailList can
        // later put null here.
        emailList = new ArrayList<>();
        isErrorEmail = false;
        isErrorReceiver = false;
    }

    public String getAccountObjectName() {
        return this.accountObjectName;
    }

    public List<String> getEmailList() {
        return this.emailList;
    }

    public String getInvNo() {
        return this.invNo;
    }

    public String getInvTemplateNoSeries() {
        return this.invTemplateNoSeries;
    }

    public InvoiceEntity getInvoiceEntity() {
        return this.invoiceEntity;
    }

    public String getNameReceiver() {
        return this.nameReceiver;
    }

    public boolean isErrorEmail() {
        return this.isErrorEmail;
    }

    public boolean isErrorReceiver() {
        return this.isErrorReceiver;
    }

    public void setAccountObjectName(String accountObjectName) {
        this.accountObjectName = accountObjectName;
    }

    /**
     * Stores the caller's own list, not a copy, so later edits on either side are shared.
     */
    public void setEmailList(List<String> list) {
        this.emailList = list;
    }

    public void setErrorEmail(boolean errorEmail) {
        this.isErrorEmail = errorEmail;
    }

    public void setErrorReceiver(boolean errorReceiver) {
        this.isErrorReceiver = errorReceiver;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

    public void setInvTemplateNoSeries(String invTemplateNoSeries) {
        this.invTemplateNoSeries = invTemplateNoSeries;
    }

    public void setInvoiceEntity(InvoiceEntity invoiceEntity) {
        this.invoiceEntity = invoiceEntity;
    }

    public void setNameReceiver(String nameReceiver) {
        this.nameReceiver = nameReceiver;
    }

    public String getReceiverTemp() {
        return this.receiverTemp;
    }

    public void setReceiverTemp(String receiverTemp) {
        this.receiverTemp = receiverTemp;
    }

    public String getEmailTemp() {
        return this.emailTemp;
    }

    public void setEmailTemp(String emailTemp) {
        this.emailTemp = emailTemp;
    }
}
