// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which isn't served: only what the
// app's own code uses.
package com.github.barteksc.pdfviewer.link;

/**
 * Handles taps on links inside a document. The stand-in view draws no links, so nothing is asked
 * of it.
 */
public interface LinkHandler {
}
