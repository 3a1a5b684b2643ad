/*
 * Holds the same invoice date, invoice number and reference ID as NotificationContent, but without
 * its token, transaction and status fields and without implementing Serializable.
 */
package vn.com.cyretro.meticket.entity;

public class NotificationContentEntity {
   public String InvDate;
   public String InvNo;
   public String RefID;

    public String getInvDate() {
        return InvDate;
    }

    public String getInvNo() {
        return InvNo;
    }

    public String getRefID() {
        return RefID;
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
}
