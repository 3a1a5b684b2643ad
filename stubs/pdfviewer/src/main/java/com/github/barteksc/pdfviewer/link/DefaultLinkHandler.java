// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which isn't served: only what the
// app's own code uses.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * The library's default link handler for a view.
 */
public class DefaultLinkHandler implements LinkHandler {

    public final PDFView pdfView;

    /**
     * Unlike the library's handler, this one opens no tapped link or page.
     */
    public DefaultLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
