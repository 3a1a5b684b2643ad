package vn.com.cyretro.meticket.enums;

/**
 * Enum lỗi tài nguyên vé
 */
public enum TicketResourceErrorEnum {
    /**
     * Tài nguyên không hợp lệ
     */
    InvalidResource,
    /**
     * Tài nguyên hết hạn
     * Resource hết hạn sử dụng
     */
    Resource_Expired,
    /**
     * Tài nguyên chưa mua
     * Resource chưa mua
     */
    Resource_NotBuy,
    /**
     * Hết tài nguyên
     * Resource hết quota
     */
    Resource_NotEnough,
    /**
     * Tài nguyên sử dụng quá số lượng
     * Resource vượt quá quota cho phép
     */
    Resource_OutOfQuantity

}
