/*
 * Holds the body of one mail request: the einvoice text, the mail configuration, the receiver's
 * address and name, the sending company's name and an int type. Its getters and setters pass
 * values through unchanged.
 */
package vn.com.cyretro.meticket.entity;

public class SendMailBodyEntity {
    public String einvoice;
    public String emailConfig;
    public String receiveEmail;
    public String receiverName;
    public String sendCompanyName;
    /**
     * Starts at 0 when never set. No allowed values are listed or checked here, so callers must
     * agree on what each number means.
     */
    public int type;

    public String getEinvoice() {
        return this.einvoice;
    }

    public String getEmailConfig() {
        return this.emailConfig;
    }

    public String getReceiveEmail() {
        return this.receiveEmail;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public String getSendCompanyName() {
        return this.sendCompanyName;
    }

    public int getType() {
        return this.type;
    }

    public void setEinvoice(String einvoice) {
        this.einvoice = einvoice;
    }

    public void setEmailConfig(String emailConfig) {
        this.emailConfig = emailConfig;
    }

    public void setReceiveEmail(String receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSendCompanyName(String sendCompanyName) {
        this.sendCompanyName = sendCompanyName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
