package vn.com.cyretro.meticket.entity;

/**
 * <b>Mô tả:</b>
 * <br/>
 *
 *  Thông tin riêng của vé
 */
public class OtherInfoTicket {
    /**
     * The digit counts are held as strings and would need parsing before any arithmetic.
     */
    public String AmountDecimalDigits;
    public String AmountOCDecimalDigits;
    public String RefID;
    public String TicketTemplateID;
    public String TransactionID;
}
