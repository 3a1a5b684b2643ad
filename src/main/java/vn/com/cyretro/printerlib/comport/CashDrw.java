/*
 * Wraps a ComIO built from a port path and baud rate; openCashDrawer writes one fixed byte array
 * through it and returns false only when that write throws an IOException.
 */
package vn.com.cyretro.printerlib.comport;

import java.io.IOException;

public class CashDrw {

  public ComIO comio = null;

  public CashDrw(String strPort, Baudrate baudrate) throws IOException {
    comio = new ComIO(strPort, baudrate);
  }

  public void close() {
    comio.close();
  }

  public void connect() throws IOException {
    comio.connect();
  }

  public boolean openCashDrawer(){
    boolean bSucceed = true;
    try {
      comio.write(new byte[]{});

    } catch (IOException e) {
      e.printStackTrace();
      bSucceed = false;
    }
    return bSucceed;
  }
}
