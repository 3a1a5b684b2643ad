/*
 * Draws a copy of a view inside the nearest FrameLayout ancestor while the real view stays hidden.
 * addGhost reuses the ghost stored in the view's tag or creates one, and counts users; removeGhost
 * detaches it when that count reaches zero. Attaching records the offset to the original's
 * untranslated screen position, hides the original and registers the pre-draw listener; detaching
 * undoes all three. onDraw replays the original's drawing through transform plus that offset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.transition.R;

@SuppressLint("ViewConstructor")
public class GhostView extends View implements GhostViewHost {

    public final View original;
    public ViewGroup host;

    public int offsetX;
    public int offsetY;
    public int refCount; // The number of active users of this view
    public Matrix transform;
    public final Matrix matrix = new Matrix();

    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new GhostPreDrawListener(this);
    public View ghostView;

    public GhostView(View view) {
        super(view.getContext());
        original = view;
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public static GhostViewHost addGhost(View view, ViewGroup viewGroup) {
        GhostView ghostView = getGhost(view);

        if (ghostView == null) {
            FrameLayout frameLayout = findFrameLayout(viewGroup);
            // Without a FrameLayout ancestor there is nowhere to add the ghost, so null is
            // returned and no user is counted.
            if (frameLayout == null) {
                return null;
            }
            ghostView = new GhostView(view);
            frameLayout.addView(ghostView);
        }

        ghostView.refCount++;

        return ghostView;
    }

    public static void removeGhost(View view) {
        final GhostView ghostView = getGhost(view);
        if (ghostView != null) {
            ghostView.refCount--;
            // Removal waits until every addGhost has been matched by a removeGhost.
            if (ghostView.refCount <= 0) {
                ViewParent parent = ghostView.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) parent;
                    // endViewTransition releases any pending disappearing transition on the ghost
                    // so removeView takes effect at once.
                    container.endViewTransition(ghostView);
                    container.removeView(ghostView);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setGhost(original, this);

        int[] parentLocation = new int[2];
        int[] ghostLocation = new int[2];
        getLocationOnScreen(parentLocation);
        original.getLocationOnScreen(ghostLocation);
        // Subtracting translation gives the layout position: screen x 300 with translationX 50 and
        // the ghost at x 100 yields offsetX 150.
        ghostLocation[0] -= original.getTranslationX();
        ghostLocation[1] -= original.getTranslationY();
        offsetX = ghostLocation[0] - parentLocation[0];
        offsetY = ghostLocation[1] - parentLocation[1];
        original.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        original.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        original.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        original.setVisibility(View.VISIBLE);
        setGhost(original, null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null transform resets matrix to identity, leaving only the offset shift.
        matrix.set(transform);
        matrix.postTranslate(offsetX, offsetY);
        canvas.setMatrix(matrix);
        original.draw(canvas);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Visibility is mirrored inversely onto the original so only one of the two is visible at
        // a time.
        original.setVisibility(visibility == View.VISIBLE ? INVISIBLE : VISIBLE);
    }

    public static FrameLayout findFrameLayout(ViewGroup viewGroup) {
        ViewGroup parent = viewGroup;
        // The walk starts at viewGroup itself and returns null once a parent is not a ViewGroup.
        while (!(parent instanceof FrameLayout)) {
            ViewParent parentParent = parent.getParent();
            if (parentParent instanceof ViewGroup) {
                parent = (ViewGroup) parentParent;
            } else {
                return null;
            }
        }
        return (FrameLayout) parent;
    }

    public static void setGhost(@NonNull View view, GhostView ghostView) {
        view.setTag(R.id.ghost_view, ghostView);
    }

    public static GhostView getGhost(@NonNull View view) {
        return (GhostView) view.getTag(R.id.ghost_view);
    }

    @Override
    public void attach(ViewGroup viewGroup, View view) {
        host = viewGroup;
        this.ghostView = view;
    }
}
