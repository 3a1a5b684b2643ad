/*
 * Maps the two printer connection kinds to integer codes compared against Printer values.
 */
package vn.com.cyretro.meticket.controller.printbluetooths;

public enum ConnectType {

  BLUETOOTH(0), SUNMI(1);

	public final int codeInt;
	
	ConnectType(int codeInt) {
		this.codeInt = codeInt;
	}
}
