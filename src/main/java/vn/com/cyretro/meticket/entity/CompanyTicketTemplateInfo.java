/*
 * Holds a company id and three ticket-type flags, all false until set.
 */
package vn.com.cyretro.meticket.entity;

public class CompanyTicketTemplateInfo {
   public int CompanyID;
   public boolean HasTicketPublicService;
   public boolean HasTicketRecreation;
   public boolean HasTicketTransport;
}
