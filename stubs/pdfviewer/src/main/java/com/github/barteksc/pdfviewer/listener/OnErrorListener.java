// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which isn't served: only what the
// app's own code uses.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when a document cannot be read or opened.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
