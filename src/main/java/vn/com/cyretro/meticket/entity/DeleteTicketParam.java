/*
 * Field-only carrier, with no accessors or constructor, for ticket deletion options: reason, date,
 * data and email recipients.
 */
package vn.com.cyretro.meticket.entity;

public class DeleteTicketParam {
    public boolean IsSendEmail;
    public String Data;
    public String DeletedReason;
    public String DeleteDate;
    public String EmailReceiver;
    public String EmailReceiverName;
    public String ccReceiveEmail;
    public String bccReceiveEmaill;
}
