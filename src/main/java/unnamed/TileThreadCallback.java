/*
 * Implements MainThreadCallback by turning each call into a message item and queueing it. After
 * each enqueue it posts postRunnable to a main-looper handler. Calls may come from any thread, but
 * the posted runnable always runs on the main thread. The same runnable object is posted after
 * every enqueue, so it can be pending several times at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.ThreadUtil;
import androidx.recyclerview.widget.TileList;

public class TileThreadCallback implements ThreadUtil.MainThreadCallback {
	public final TileBatchQueue.MessageQueue queue;
	public final Handler handler;
	public final TileBatchQueue tileList;
	public final ThreadUtil.MainThreadCallback callback;
	public Runnable postRunnable;

	public TileThreadCallback(TileBatchQueue tileList, ThreadUtil.MainThreadCallback callback) {
		this.tileList = tileList;
		this.callback = callback;
		// The queue is created here, so each instance has its own message queue.
		this.queue = new TileBatchQueue.MessageQueue();
		// Handler is bound to the main looper, whichever thread builds this object.
		this.handler = new Handler(Looper.getMainLooper());
		this.postRunnable = new MainThreadFlushRunnable(this);
	}

	public final void enqueueMessage(TileBatchQueue.MessageItem msg) {
		// The message is queued before the post, so it is already waiting when the posted runnable
		// can first run.
		this.queue.sendMessage(msg);
		this.handler.post(this.postRunnable);
	}

	@Override
	public void updateItemCount(int generation, int itemCount) {
		// Code 1 carries an item count; add and remove use codes 2 and 3.
		this.enqueueMessage(TileBatchQueue.MessageItem.obtainMessage(1, generation, itemCount));
	}

	@Override
	public void addTile(int generation, TileList.Tile tile) {
		this.enqueueMessage(TileBatchQueue.MessageItem.obtainMessage(2, generation, tile));
	}

	@Override
	public void removeTile(int generation, int position) {
		this.enqueueMessage(TileBatchQueue.MessageItem.obtainMessage(3, generation, position));
	}
}
