/*
 * Plain public fields with no methods. EntityState starts at 0, and cc, bcc, typeEmail and
 * TypeEmail start empty; the rest start null.
 */
package vn.com.cyretro.meticket.entity;

public class SendDeleteEmailTicketParam {
    public String Data;
    public String DeleteDate;
    public int EntityState = 0;
    public String EmailReceiver;
    public String EmailReceiverName;
    public String ccReceiveEmail = "";
    public String bccReceiveEmail = "";
    public String typeEmail = "";
    public String TypeEmail = "";
}
