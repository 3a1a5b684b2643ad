package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * Decimal digits used when formatting each kind of number. Every field defaults to 0, which would
 * show no digits after the decimal point.
 */
public class FormatOption implements Serializable {

    /**
     * Số chữ số sau dấu phẩy trong đơn vị tiền tệ khác
     */
    public int DecimalDigitCurrencyOC;

    /**
     * Số chữ số sau dấu phẩy tiền
     */
    public int DecimalDigitCurrency;

    /**
     * Số chữ số sau dấu phẩy tỉ giá
     */
    public int DecimalDigitExchange;

    /**
     * Số chữ số sau dấu phẩy phần trăm
     */
    public int DecimalDigitPercent;

    /**
     * Số chữ số sau dấu phẩy số lượng
     */
    public int DecimalDigitQuantity;

    /**
     * Số chữ số sau dấu phẩy đơn giá quy đổi
     */
    public int DecimalDigitUnitPrice;


    /**
     * Số chữ số sau dấu phẩy đơn giá
     */
    public int DecimalDigitUnitPriceOC;

}
