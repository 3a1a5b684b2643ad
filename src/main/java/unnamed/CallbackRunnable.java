/*
 * Forwards run to the owning TaskHandler's runTask so it can be posted as a Runnable.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
	public final TaskHandler parent;

	public CallbackRunnable( TaskHandler p){
		parent = p;
	}

	@Override
	public void run() {
		parent.runTask();
	}
}
