package unnamed;

/**
 * chạy lại để lấy dữ liệu
 */
public class ReloadRunnable implements Runnable {
    public final ReloadableHost owner;

    public ReloadRunnable(ReloadableHost reloadableHost) {
        owner = reloadableHost;
    }

    @Override
    public void run() {
        // Always reloads with false.
        owner.reload(false);
    }
}
