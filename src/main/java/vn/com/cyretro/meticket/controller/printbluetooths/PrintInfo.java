/*
 * Holds one mutable printer address string; the only constructor overwrites the field's initial
 * value.
 */
package vn.com.cyretro.meticket.controller.printbluetooths;

public class PrintInfo {
    public String IpMac = "DC:1D:30:3E:8F:55";

    public PrintInfo(String ipMac) {
        IpMac = ipMac;
    }

    public String getIpMac() {
        return IpMac;
    }

    public void setIpMac(String ipMac) {
        IpMac = ipMac;
    }
}
