package vn.com.cyretro.printerlib.interfaces;

/**
 * Receives the result of a printer scan when it finishes.
 */
public interface IScanTaskCallback<T> {
    /**
     * Called once, when the scan ends; T is whatever that scan produces.
     */
    void onScanDone(T result);
}
