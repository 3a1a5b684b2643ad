/*
 * Stores one printer as a name, an address and a connect-type number, set through the constructor
 * or the setters.
 */
package vn.com.cyretro.meticket.entity;

/**
 * @description: Đối tượng lưu lại printer
 */
public class Printer {
    public String printerName;
    public String printerAddress;
    /**
     * PrintSetting.setPrinter copies this value into its own connectType, so changing it here
     * after that call does not update the setting.
     */
    public int connectType;

    public Printer(String printerName, String printerAddress, int connectType) {
        this.printerName = printerName;
        this.printerAddress = printerAddress;
        this.connectType = connectType;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterAddress() {
        return printerAddress;
    }

    public void setPrinterAddress(String printerAddress) {
        this.printerAddress = printerAddress;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }
}
