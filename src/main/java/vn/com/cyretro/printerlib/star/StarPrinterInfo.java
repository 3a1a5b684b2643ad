/*
 * Mutable holder for one printer's port name, MAC address, model name and USB serial number. The
 * fields are public and are also reached through getters and setters, so both routes read and
 * write the same values. Nothing is validated, and any field may be null.
 */
package vn.com.cyretro.printerlib.star;

public class StarPrinterInfo {
    public String PortName;
    public String MacAddress;
    public String ModelName;
    public String USBSerialNumber;

    /**
     * Stores the arguments in order without checks; since all four are Strings, the compiler
     * cannot catch swapped arguments.
     */
    public StarPrinterInfo(String PortName, String MacAddress, String ModelName, String USBSerialNumber) {
        this.PortName = PortName;
        this.MacAddress = MacAddress;
        this.ModelName = ModelName;
        this.USBSerialNumber = USBSerialNumber;
    }

    public String getPortName() {
        return this.PortName;
    }

    public String getMacAddress() {
        return this.MacAddress;
    }

    public void setPortName(String PortName) {
        this.PortName = PortName;
    }

    public void setMacAddress(String MacAddress) {
        this.MacAddress = MacAddress;
    }

    public String getModelName() {
        return this.ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public String getUSBSerialNumber() {
        return this.USBSerialNumber;
    }

    public void setUSBSerialNumber(String USBSerialNumber) {
        this.USBSerialNumber = USBSerialNumber;
    }
}
