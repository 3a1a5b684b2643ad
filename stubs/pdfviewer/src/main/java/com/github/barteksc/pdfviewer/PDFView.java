// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which isn't served: only what the
// app's own code uses. It reads the document it is given, counts its pages and reports to the
// listeners the code sets, as the library's view does.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * View area where a PDF document is shown.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();

    /** A page object of the document: "/Type /Page", not the "/Pages" tree node. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    /**
     * Pages of the loaded document, 0 until a load has finished.
     */
    private int pageCount;

    /**
     * Page shown, counted from 0.
     */
    private int currentPage;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a configuration for a document held in memory.
     */
    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(new ByteArrayInputStream(bytes));
    }

    /**
     * Starts a configuration for a document read from a stream; the stream is read and closed
     * when the document is loaded.
     */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Reads the document off the main thread, as the library does, and reports the result on the
     * main thread.
     */
    private void load(final Configurator configurator) {
        pageCount = 0;
        currentPage = 0;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final int count = countPages(configurator.stream);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pageCount = count;
                            currentPage = Math.max(0, Math.min(configurator.defaultPage, count - 1));
                            if (configurator.onLoadCompleteListener != null) {
                                configurator.onLoadCompleteListener.loadComplete(count);
                            }
                        }
                    });
                } catch (final Throwable t) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Without an error listener the library only logs the failure.
                            if (configurator.onErrorListener != null) {
                                configurator.onErrorListener.onError(t);
                            } else {
                                Log.e(TAG, "load pdf error", t);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reads the whole document and counts its page objects ("/Type /Page", not "/Pages"); the
     * platform's PdfRenderer can't be used, its reader is native code that only a device has. A
     * file that isn't a PDF, or has no page, can't be opened.
     */
    private int countPages(InputStream stream) throws Exception {
        if (stream == null) {
            throw new IllegalArgumentException("No document to load");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = stream) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File not in PDF format or corrupted.");
        }
        int count = 0;
        // Page objects stored in compressed object streams do not show up in this text, so such a
        // file can count no page here even though the library opens it.
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            count++;
        }
        if (count == 0) {
            throw new IOException("The document has no page.");
        }
        return count;
    }

    /**
     * Options of one load, set through chained calls and applied by load().
     */
    public class Configurator {

        private final InputStream stream;

        private int defaultPage = 0;

        private OnLoadCompleteListener onLoadCompleteListener;

        private OnErrorListener onErrorListener;

        private LinkHandler linkHandler;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator linkHandler(LinkHandler linkHandler) {
            // This stub keeps the handler but never uses it, because it draws no pages and so
            // handles no link taps, unlike the library's view.
            this.linkHandler = linkHandler;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
