/*
 * Checked exception that also stores its message in the public error field, which getError
 * returns.
 */
package vn.com.cyretro.printerlib.common;

public class MISAPrinterException extends Exception {
  public static final long serialVersionUID = 1L;
  
  public String error = "";
  
  public MISAPrinterException(String message) {
    super(message);
    this.error = message;
  }
  
  public String getError() {
    return error;
  }
}
