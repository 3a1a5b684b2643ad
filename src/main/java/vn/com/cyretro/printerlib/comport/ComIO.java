/*
 * Writes bytes to a device path treated as a file. Each write opens a fresh FileOutputStream,
 * writes, then flushes and closes it in finally, so nothing stays open between calls and connect
 * and close have empty bodies.
 */
package vn.com.cyretro.printerlib.comport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.Lock;

public class ComIO {
    public Lock lock;

    public String devicePath;
    public Baudrate baudrate;

    public ComIO(String devicePath, Baudrate baudrate){
        this.devicePath = devicePath;
        this.baudrate = baudrate;
    }

    public void connect() throws IOException {

    }

    public void close(){

    }

    public void write(byte[] buffer) throws IOException {
        File file = new File(devicePath);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(buffer);
        } finally {
            out.flush();
            out.close();
        }
    }

    public void write(String msg) throws IOException {
        // String.getBytes here uses the platform default charset.
        byte[] byteMsg = msg.getBytes();
        write(byteMsg);
    }
}
