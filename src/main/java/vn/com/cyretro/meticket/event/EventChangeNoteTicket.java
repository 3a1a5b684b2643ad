/*
 * Pairs a reference ID with note text; the constructor sets both public fields.
 */
package vn.com.cyretro.meticket.event;

/**
 * class EventChangeNoteTicket
 */
public class EventChangeNoteTicket {
    public String RefID;
    public String note;

    public EventChangeNoteTicket(String refID, String note) {
        RefID = refID;
        this.note = note;
    }
}
