/*
 * Ties a stored print configuration to the application's printer handling. Its setters differ in
 * side effects. setPrinterType also writes this whole object to the shared cache. setPrinter syncs
 * the connect type from the printer and hands the printer to the application-wide printer business
 * object. setConnectType only stores its value.
 */
package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;

/**
 * @description: thiết lập cấu hình in
 */
public class PrintSetting {

    public int printerType;
    public Printer printer;
    public int connectType;

    public PrintSetting(int connectType, int printerType, Printer printer) {
        this.connectType = connectType;
        this.printerType = printerType;
        this.printer = printer;
    }

    public int getPrinterType() {
        return printerType;
    }

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
        //Lưu thông tin thiết lập cấu hình máy in
        MISACache.getInstance().saveCacheSettingPrinter(this);
    }

    public Printer getPrinter() {
        return printer;
    }

    public void setPrinter(Printer printer) {
        this.printer = printer;
        // A null printer leaves connectType as it was, while a non-null printer overwrites it, so
        // connectType follows the chosen printer.
        if (printer != null) {
            connectType = printer.getConnectType();
        }
        // Runs after the null check and is reached for null as well, so the application-wide
        // object receives whatever value was passed.
        MEInvoiceApplication.printerBusiness.setPrinter(printer);

    }

    public int getConnectType() {
        return connectType;
    }

    /**
     * Unlike the other two setters, this one neither saves to the cache nor notifies the printer
     * business object.
     */
    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }
}
