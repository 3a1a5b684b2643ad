/*
 * Background loop that drains a tile message queue, dispatching each message to the callback until
 * next returns null. It then clears the shared running flag.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.TileList;

public class TileMessageLoop implements Runnable {

  public final TileLoopState loopState;

  public TileMessageLoop(TileLoopState state) {
    loopState = state;
  }

  @Override
  public void run() {
    while (true) {
      TileBatchQueue.MessageItem msg = loopState.queue.next();
      if (msg == null) {
        break;
      }

      // 1: refresh, 2: update range, 3: load tile, 4: recycle tile
      switch (msg.what) {
        case 1:
          // A refresh drops any other queued refresh messages, so only this one runs.
          loopState.queue.removeMessages(1);
          loopState.callback.refresh(msg.arg1);
          break;
        case 2:
          // A range update drops queued range updates and pending tile loads, so loads queued for
          // an earlier range do not run.
          loopState.queue.removeMessages(2);
          loopState.queue.removeMessages(3);
          loopState.callback.updateRange(
              msg.arg1, msg.arg2, msg.arg3, msg.arg4, msg.arg5);
          break;
        case 3:
          loopState.callback.loadTile(msg.arg1, msg.arg2);
          break;
        case 4:
          TileList.Tile tile = (TileList.Tile) msg.data;
          loopState.callback.recycleTile(tile);
          break;
        default:
          Log.e("ThreadUtil", "Unsupported message, what=" + msg.what);
      }
    }
    // The flag is cleared only after the queue returns null.
    loopState.running.set(false);
  }

}
