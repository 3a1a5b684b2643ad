package vn.com.cyretro.printerlib.comport;

/**
 * Serial line speeds for the devices on a COM port (cash drawer, customer display); codeInt is the
 * speed in bits per second.
 */
public enum Baudrate {
    B2400(2400),
    B4800(4800),
    B9600(9600),
    B19200(19200),
    B38400(38400),
    B57600(57600),
    B115200(115200);

    /**
     * The speed is codeInt, not ordinal(); reordering the constants changes ordinal() but not the
     * speeds.
     */
    public final int codeInt;

    Baudrate(int codeInt) {
        this.codeInt = codeInt;
    }
}
