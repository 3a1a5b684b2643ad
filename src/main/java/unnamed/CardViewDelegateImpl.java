/*
 * Bridges a CardView to the CardViewDelegate interface: background changes, shadow padding and
 * minimum sizes are written back into the card's fields and protected setters. The drawable is
 * also cached here, so getCardBackground returns whatever was last set.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

public class CardViewDelegateImpl implements CardViewDelegate {
    public Drawable background;
    public final CardView cardView;

    public CardViewDelegateImpl(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void setCardBackground(Drawable drawable) {
        background = drawable;
        cardView.setBackgroundDrawable(drawable);
    }

    @Override
    public Drawable getCardBackground() {
        return background;
    }

    @Override
    public View getCardView() {
        return cardView;
    }

    @Override
    public boolean getUseCompatPadding() {
        return cardView.getUseCompatPadding();
    }

    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.mShadowBounds.set(left, top, right, bottom);
        Rect contentPadding = cardView.mContentPadding;
        // The applied padding is the shadow padding plus the user's content padding; for example,
        // shadow left 4 and content left 8 gives a left padding of 12.
        CardView.access$001(cardView, left + contentPadding.left, top + contentPadding.top,
                right + contentPadding.right, bottom + contentPadding.bottom);
    }

    @Override
    public boolean getPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }

    @Override
    public void setMinWidthHeightInternal(int width, int height) {
        // Only raises a minimum above the user's own minimum, so a smaller internal value leaves
        // the user's larger one in place; width and height are checked independently.
        if (width > cardView.mUserSetMinWidth) {
            CardView.access$101(cardView, width);
        }
        if (height > cardView.mUserSetMinHeight) {
            CardView.access$201(cardView, height);
        }
    }
}
