// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which isn't served: only what the
// app's own code uses.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told once a document has been opened, with its number of pages.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
