/*
 * Plain field holder with no methods. TotalAmount is a boxed Double, so it stays null rather than
 * 0 until set, while the int fields start at 0.
 */
package vn.com.cyretro.meticket.entity;

import java.util.List;

public class TicketDraft {
    public int CompanyID;
    public String CreatedBy;
    public String CreatedDate;
    public int EntityState;
    public String IssueBy;
    public String ModifiedBy;
    public String ModifiedDate;
    public String RefID;
    public Double TotalAmount;
    public String UserID;
    public String TicketData;
    public List<TicketChecked> lstTicket;
    public int saveMode;
    public int TotalTicket;
    public String DraffName;
}
