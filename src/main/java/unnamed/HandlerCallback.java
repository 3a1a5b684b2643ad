/*
 * Handler callback that passes the Record payload of each what-0 message to the host's dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {
  public final MessageDispatcher host;

  public HandlerCallback(MessageDispatcher host) {
    this.host = host;
  }

  @Override
  public boolean handleMessage(Message m) {
    switch (m.what) {
      case 0:
        host.dispatch((MessageDispatcher.Record) m.obj);
        return true;
      default:
        // Returning false lets the Handler process any other message code itself.
        return false;
    }
  }
}
