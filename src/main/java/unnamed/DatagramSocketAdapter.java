/*
 * Wraps a DatagramSocket's file descriptor and local port in a plain java.net.Socket, so code that
 * takes a Socket can be handed these values. The constructor passes a private SocketImpl to
 * Socket's protected SocketImpl constructor. That impl copies the port from the datagram socket
 * and stores the given descriptor in SocketImpl's protected fields. Every other SocketImpl
 * operation throws UnsupportedOperationException, so no connect, stream, option or close call
 * works through this impl.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

/**
 * A Socket wrapping the file descriptor and local port of a DatagramSocket.
 * Every operation of the underlying implementation is unsupported.
 */
public class DatagramSocketAdapter extends Socket {
  /**
   * Creates an instance backed by the given datagram socket's descriptor.
   */
  public DatagramSocketAdapter(DatagramSocket mainSocket, FileDescriptor fileDescriptor)
      throws SocketException {
    // Socket(SocketImpl) is protected and declares SocketException, which is why this constructor
    // declares it too.
    super(new UnsupportedSocketImpl(mainSocket, fileDescriptor));
  }

  /**
   * SocketImpl that only carries the local port and file descriptor.
   */
  private static class UnsupportedSocketImpl extends SocketImpl {

    public UnsupportedSocketImpl(DatagramSocket mainSocket, FileDescriptor fileDescriptor) {
      // The port is copied once, not read live: a closed socket's -1 or an unbound socket's 0 is
      // stored as is.
      localport = mainSocket.getLocalPort();
      // localport and fd are inherited protected fields and are the only state this impl holds.
      fd = fileDescriptor;
    }

    @Override
    public void accept(SocketImpl newSocket) throws IOException {
      // Each override throws the unchecked UnsupportedOperationException rather than its declared
      // IOException or SocketException, so a caller catching only those will not intercept it.
      throw new UnsupportedOperationException();
    }

    @Override
    public int available() throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void bind(InetAddress host, int port) throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void close() throws IOException {
      // This impl never closes the descriptor itself.
      throw new UnsupportedOperationException();
    }

    @Override
    public void connect(String host, int port) throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void connect(InetAddress address, int port) throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void create(boolean stream) throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public InputStream getInputStream() throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public Object getOption(int optID) throws SocketException {
      throw new UnsupportedOperationException();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void listen(int backlog) throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void sendUrgentData(int value) throws IOException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void setOption(int optID, Object value) throws SocketException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void connect(SocketAddress remoteAddr, int timeout) throws IOException {
      throw new UnsupportedOperationException();
    }
  }
}
