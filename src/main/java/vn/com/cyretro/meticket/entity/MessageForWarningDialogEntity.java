/*
 * Carries the text for a warning dialog and an optional link.
 */
package vn.com.cyretro.meticket.entity;

public class MessageForWarningDialogEntity {
    public String message;
    public String link;

    /**
     * Leaves link null; use the two-argument constructor or setLink when the dialog needs one.
     */
    public MessageForWarningDialogEntity(String message) {
        this.message = message;
    }
    public MessageForWarningDialogEntity(String message, String link) {
        this.message = message;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
