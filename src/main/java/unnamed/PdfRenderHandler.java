/*
 * Renders PDF page regions into bitmaps on this handler's looper thread and hands the results back
 * to the PDFView. requestRender packs a page and its geometry into a RenderTask and queues it as
 * message 1. handleMessage renders each task through renderPage, which fills the shared matrix and
 * rect fields via computeRenderBounds. Those fields are reused for every task, which relies on the
 * looper running messages one at a time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.github.barteksc.pdfviewer.model.PagePart;

public class PdfRenderHandler extends Handler {
    public static final String TAG = "an";
    public PDFView pdfView;
    public RectF renderedBounds = new RectF();
    public Rect roundedBounds = new Rect();
    public Matrix renderMatrix = new Matrix();
    /**
     * Starts false, so finished bitmaps are recycled rather than delivered until enableRendering
     * is called. The flag is read after each render, so a disable also drops renders that are
     * already in flight.
     */
    public boolean rendering = false;

    public PdfRenderHandler(Looper looper, PDFView pdfView) {
        super(looper);
        this.pdfView = pdfView;
    }

    public static PDFView getPdfView(PdfRenderHandler handler) {
        return handler.pdfView;
    }

    public void disableRendering() {
        this.rendering = false;
    }

    public void enableRendering() {
        this.rendering = true;
    }

    @Override
    public void handleMessage(Message msg) {
        RenderTask pageRenderTask = (RenderTask) msg.obj;
        try {
            PagePart part = renderPage(pageRenderTask);
            if (part != null) {
                if (this.rendering) {
                    // Posting through pdfView hands the part to the view's thread instead of using
                    // it on this handler's thread.
                    this.pdfView.post(new PagePartLoadedRunnable(this, part));
                } else {
                    part.getRenderedBitmap().recycle();
                }
            }
        } catch (PageRenderingException e) {
            this.pdfView.post(new PageRenderErrorRunnable(this, e));
        }
    }

    public void requestRender(int page, float pageWidth, float pageHeight, RectF pageBounds, boolean annotationsRendering, int rotation, boolean renderingAngle, boolean loadedCache) {
        RenderTask pageRenderTask = new RenderTask(pageWidth, pageHeight, pageBounds, page, annotationsRendering, rotation, renderingAngle, loadedCache);
        // Message code 1 is the only code created here, and handleMessage casts obj to RenderTask
        // without checking the code.
        sendMessage(obtainMessage(1, pageRenderTask));
    }

    private class RenderTask {
        public boolean cacheBitmap;
        public float documentHeight;
        public float documentWidth;
        public int pageIndex;
        public RectF pageBounds;
        public int pageRotation;
        public boolean renderAnnotations;
        public boolean useArgb8888;

        public RenderTask(float width, float height, RectF bounds, int pageIndex, boolean annotationRendering, int rotation, boolean renderingAngle, boolean loadedCache) {
            this.pageIndex = pageIndex;
            this.documentWidth = width;
            this.documentHeight = height;
            this.pageBounds = bounds;
            this.renderAnnotations = annotationRendering;
            this.pageRotation = rotation;
            this.useArgb8888 = renderingAngle;
            this.cacheBitmap = loadedCache;
        }
    }

    public final PagePart renderPage(RenderTask pageRenderTask) throws PageRenderingException {
        PdfDocumentFile pdfFile = this.pdfView.pdfFile;
        pdfFile.openPage(pageRenderTask.pageIndex);
        int w = Math.round(pageRenderTask.documentWidth);
        int h = Math.round(pageRenderTask.documentHeight);
        // A rounded size of zero (for example, a width of 0.4 rounds to 0) or a page the file
        // marks as failed yields null, which handleMessage ignores.
        if (w == 0 || h == 0 || pdfFile.pageHasError(pageRenderTask.pageIndex)) {
            return null;
        }
        Bitmap render;
        try {
            render = Bitmap.createBitmap(w, h, pageRenderTask.useArgb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (IllegalArgumentException e1) {
            Log.e(TAG, "Cannot create bitmap", e1);
            return null;
        }
        computeRenderBounds(w, h, pageRenderTask.pageBounds);
        // roundedBounds is the whole page in bitmap pixels, so only the region given by pageBounds
        // lands inside the bitmap.
        pdfFile.renderPageBitmap(render, pageRenderTask.pageIndex, this.roundedBounds, pageRenderTask.cacheBitmap);
        return new PagePart(pageRenderTask.pageIndex, render, pageRenderTask.pageBounds, pageRenderTask.renderAnnotations, pageRenderTask.pageRotation);
    }

    /**
     * pageBounds holds page fractions. Example: bounds (0.5, 0, 1, 0.5) with a 100x100 bitmap
     * translates by (-50, 0), then scales by 2. The rect 0..100 becomes (-100, 0, 100, 200): the
     * page is 200x200 pixels and its top-right quarter fills the bitmap.
     */
    public final void computeRenderBounds(int width, int height, RectF pageBounds) {
        this.renderMatrix.reset();
        this.renderMatrix.postTranslate(-pageBounds.left * ((float) width), (-pageBounds.top) * ((float) height));
        this.renderMatrix.postScale(1.0f / pageBounds.width(), 1.0f / pageBounds.height());
        this.renderedBounds.set(0.0f, 0.0f, (float) width, (float) height);
        this.renderMatrix.mapRect(this.renderedBounds);
        this.renderedBounds.round(this.roundedBounds);
    }
}
