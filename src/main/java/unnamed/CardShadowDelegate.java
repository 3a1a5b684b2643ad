/*
 * Handles card shadows by keeping a RoundRectDrawable as each card's background and routing every
 * card property through it. initCardView must run first: it builds the drawable and installs it,
 * and each later call casts getCardBackground back to RoundRectDrawable. Radius, elevation and
 * corner-overlap changes call updatePadding, so the card's minimum size and shadow padding follow
 * the drawable. setMaxElevation and setBackgroundColor do not call updatePadding. initialize
 * installs a painter shared by all RoundRectDrawable instances.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class CardShadowDelegate implements CardShadowImpl {
    public final RectF bounds = new RectF();

    @Override
    public void initialize() {
        // Static assignment: every RoundRectDrawable uses this painter, and a later initialize
        // call replaces it for all of them.
        RoundRectDrawable.painter = new RoundRectPainter(this);
    }

    @Override
    public void initCardView(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawable cardBackground = this.createShadowDrawable(context, backgroundColor, radius, elevation, maxElevation);
        cardBackground.setPreventCornerOverlap(cardView.getPreventCornerOverlap());
        cardView.setCardBackground(cardBackground);
        // Padding is computed only after the drawable is installed, because updatePadding reads it
        // back through getCardBackground.
        this.updatePadding(cardView);
    }

    @Override
    public void refreshShadow(CardViewDelegate cardView) {
        this.getShadowDrawable(cardView).setPreventCornerOverlap(cardView.getPreventCornerOverlap());
        this.updatePadding(cardView);
    }

    public final RoundRectDrawable getShadowDrawable(CardViewDelegate cardView) {
        // Throws ClassCastException if the card background is anything other than a
        // RoundRectDrawable, so initCardView must have run on this card.
        return (RoundRectDrawable) cardView.getCardBackground();
    }

    @Override
    public void updatePadding(CardViewDelegate cardView) {
        Rect shadowPadding = new Rect();
        this.getShadowDrawable(cardView).getShadowPadding(shadowPadding);
        // Minimum sizes are rounded up, e.g. 12.3 becomes 13 rather than 12, so the card is never
        // set smaller than the drawable reports.
        cardView.setMinWidthHeight((int) Math.ceil(this.getMinWidth(cardView)), (int) Math.ceil(this.getMinHeight(cardView)));
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardView, @Nullable ColorStateList color) {
        this.getShadowDrawable(cardView).setColor(color);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardView) {
        return this.getShadowDrawable(cardView).getColor();
    }

    @Override
    public float getRadius(CardViewDelegate cardView) {
        return this.getShadowDrawable(cardView).getCornerRadius();
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        this.getShadowDrawable(cardView).setCornerRadius(radius);
        this.updatePadding(cardView);
    }

    @Override
    public void setElevation(CardViewDelegate cardView, float elevation) {
        this.getShadowDrawable(cardView).setElevation(elevation);
        this.updatePadding(cardView);
    }

    @Override
    public float getElevation(CardViewDelegate cardView) {
        return this.getShadowDrawable(cardView).getElevation();
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        // Unlike setRadius and setElevation, this does not recompute the card's padding or minimum
        // size.
        this.getShadowDrawable(cardView).setMaxElevation(maxElevation);
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardView) {
        return this.getShadowDrawable(cardView).getMaxElevation();
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        return this.getShadowDrawable(cardView).getMinWidth();
    }

    @Override
    public float getMinHeight(CardViewDelegate cardView) {
        return this.getShadowDrawable(cardView).getMinHeight();
    }

    public final RoundRectDrawable createShadowDrawable(Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        return new RoundRectDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
    }

    @Override
    public void onPaddingChanged(CardViewDelegate cardView) {
    }
}
