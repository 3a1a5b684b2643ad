/*
 * Draws the scanner overlay directly in onDraw. Each draw recomputes the square from the current
 * view size and then paints three layers with one shared Paint: four translucent bands around the
 * square, a one-dp white outline, and eight bars that form L-shaped corners. The Rect and the
 * Paint are reused from draw to draw, so onDraw creates no objects.
 */
package vn.com.cyretro.meticket.controller.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanner overlay drawn over the camera preview: the area outside a centred square is dimmed and
 * the square gets a white frame with green corners, showing where to hold the QR code.
 */
public final class QrCodeFinderView extends View {

    /**
     * ARGB black at alpha 0x60, so the preview stays visible behind the dimmed area.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF2DBE60;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public QrCodeFinderView(Context context) {
        this(context, null);
    }

    public QrCodeFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrCodeFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero and there is nothing to draw.
        if (width == 0 || height == 0) {
            return;
        }
        // The square takes two thirds of the shorter side.
        int side = Math.min(width, height) * 2 / 3;
        // Example: a 1080x1920 view gives side 720, left 180 and top 600, so the frame runs from
        // 180,600 to 900,1320; odd leftovers make the integer division put the square one pixel
        // off centre.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four bands tile everything outside the square without overlapping: full-width strips
        // above and below, and side strips only as tall as the square, so no area gets the
        // translucent colour twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // density converts dp to pixels: the outline is 1 dp wide and the corner arms are 20 dp
        // long and 4 dp thick, e.g. 60 px by 12 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(CORNER_COLOR);
        int length = Math.round(20 * density);
        int thick = Math.round(4 * density);
        // Each corner is a horizontal bar plus a vertical bar that meet at the frame corner, both
        // inside the square. They are drawn after the outline, so they cover it there.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);
    }
}
