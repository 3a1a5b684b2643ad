/*
 * Request payload for publishing a ticket, with signature data, the payload string and an entity
 * state that starts at 0.
 */
package vn.com.cyretro.meticket.entity;

import java.util.Date;

import vn.com.cyretro.meticket.common.DateTimeUtils;

public class PublishTicketParam {
    
    public PublishTicketParam() {

    }

    public String signData;

    public int EntityState = 0;

    public String data;

    /**
     * Computed once when the object is created, not when it is sent, using the given pattern.
     */
    public String InvDateComputer = DateTimeUtils.convertDateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
}
