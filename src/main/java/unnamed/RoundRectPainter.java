/*
 * Fills a rounded rectangle with one paint: four quarter-circle wedges at the corners, bars along
 * the top and bottom edges between them, and a middle band across the full width. The wedges reuse
 * state.bounds as a square centred on the origin while the canvas moves and turns 90 degrees
 * between corners.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectPainter implements ShadowRoundRectDrawable.Callback {
    public final CardShadowDelegate state;

    public RoundRectPainter(CardShadowDelegate state) {
        this.state = state;
    }

    public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        float twoRadius = cornerRadius * 2.0F;
        float innerWidth = bounds.width() - twoRadius - 1.0F;
        float innerHeight = bounds.height() - twoRadius - 1.0F;
        // Below a radius of 1 the corners are skipped and only the middle band is drawn.
        if (cornerRadius >= 1.0F) {
            float arcRadius = cornerRadius + 0.5F;
            this.state.bounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);
            int saveCount = canvas.save();
            canvas.translate(bounds.left + arcRadius, bounds.top + arcRadius);
            canvas.drawArc(state.bounds, 180.0F, 90.0F, true, paint);
            // With bounds 100 by 50 and radius 10, innerWidth is 79, moving the origin from left +
            // 10.5 to right - 10.5, the next corner centre.
            canvas.translate(innerWidth, 0.0F);
            canvas.rotate(90.0F);
            canvas.drawArc(state.bounds, 180.0F, 90.0F, true, paint);
            canvas.translate(innerHeight, 0.0F);
            canvas.rotate(90.0F);
            canvas.drawArc(state.bounds, 180.0F, 90.0F, true, paint);
            canvas.translate(innerWidth, 0.0F);
            canvas.rotate(90.0F);
            canvas.drawArc(state.bounds, 180.0F, 90.0F, true, paint);
            canvas.restoreToCount(saveCount);
            canvas.drawRect(bounds.left + arcRadius - 1.0F, bounds.top, bounds.right - arcRadius + 1.0F, bounds.top + arcRadius, paint);
            canvas.drawRect(bounds.left + arcRadius - 1.0F, bounds.bottom - arcRadius, bounds.right - arcRadius + 1.0F, bounds.bottom, paint);
        }
        canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right, bounds.bottom - cornerRadius, paint);
    }
}
