/*
 * Response of a ticket publish call, with a status, a success flag, the ticket data and an error
 * message as public fields.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class PublishTicketResponse implements Serializable {
    public int Status;
    public boolean Success;
    public TicketChecked TicketData;
    public String ErrorMessage;

}
