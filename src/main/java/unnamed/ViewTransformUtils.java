/*
 * Helpers for transitions. They set view bounds directly, apply a transition alpha on top of a
 * base alpha saved in the save_non_transition_alpha tag, build matrices between a view's
 * coordinates and the root's, and turn a matrix back into translation, rotation and scale.
 * saveTransitionAlpha must record the base before setTransitionAlpha and getTransitionAlpha scale
 * against it, and restoreTransitionAlpha clears the base again.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.transition.R;

public class ViewTransformUtils {
    public float[] matrixValues;

    public ViewTransformUtils() {
    }

    public void setViewBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionAlpha(@NonNull View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            // Example: a saved base of 0.8 and a transition alpha of 0.5 give a real alpha of 0.4,
            // and getTransitionAlpha divides that back to 0.5.
            view.setAlpha(savedAlpha.floatValue() * alpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    public float getTransitionAlpha(@NonNull View view) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            return view.getAlpha() / savedAlpha.floatValue();
        }
        return view.getAlpha();
    }

    public void saveTransitionAlpha(@NonNull View view) {
        // Only the first save is kept, so calling this again mid-transition does not replace the
        // base with an already faded alpha.
        if (view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, Float.valueOf(view.getAlpha()));
        }
    }

    public void restoreTransitionAlpha(@NonNull View view) {
        // Visibility 0 is View.VISIBLE; a hidden view keeps its saved base.
        if (view.getVisibility() == 0) {
            view.setTag(R.id.save_non_transition_alpha, null);
        }
    }

    /**
     * Recurses to the root first, so ancestor steps come earlier in the matrix. Each level then
     * adds the parent's scroll, removes the view's left and top offset, and appends the inverse of
     * the view's own transform. A transform that cannot be inverted is skipped.
     */
    public void computeParentMatrix(@NonNull View view, @NonNull Matrix currMatrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            computeParentMatrix(parentView, currMatrix);
            currMatrix.postTranslate((float) parentView.getScrollX(), (float) parentView.getScrollY());
        }
        currMatrix.postTranslate((float) (-view.getLeft()), (float) (-view.getTop()));
        Matrix inverseMatrix = view.getMatrix();
        if (!inverseMatrix.isIdentity()) {
            Matrix inverseTransformMatrix = new Matrix();
            if (inverseMatrix.invert(inverseTransformMatrix)) {
                currMatrix.postConcat(inverseTransformMatrix);
            }
        }
    }

    /**
     * Builds the reverse mapping, from view coordinates out to the root. Pre-operations reverse
     * the order, so the view's own matrix, then its offset, then the parent scroll are applied
     * before the ancestors' steps.
     */
    public void computeInverseParentMatrix(@NonNull View view, @NonNull Matrix currInverseMatrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            computeInverseParentMatrix(parentView, currInverseMatrix);
            currInverseMatrix.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
        }
        currInverseMatrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        Matrix inverseMatrix = view.getMatrix();
        if (!inverseMatrix.isIdentity()) {
            currInverseMatrix.preConcat(inverseMatrix);
        }
    }

    public void applyMatrixTransform(@NonNull View view, Matrix newMatrix) {
        if (newMatrix != null && !newMatrix.isIdentity()) {
            float[] mValues = this.matrixValues;
            if (mValues == null) {
                mValues = new float[9];
                this.matrixValues = mValues;
            }
            newMatrix.getValues(mValues);
            // Entry 3 is taken as the rotation's sine, and the cosine is derived from it and given
            // the sign of entry 0. Example: a pure 30-degree rotation has entry 3 = 0.5, giving
            // cos 0.866, 30 degrees and scaleX = 0.866/0.866 = 1.
            float sin = mValues[3];
            float cos = (float) Math.sqrt((double) (1.0f - (sin * sin)));
            if (mValues[0] < 0.0f) {
                cos = -cos;
            }
            float degrees = (float) Math.toDegrees(Math.atan2((double) sin, (double) cos));
            float scaleX = mValues[0] / cos;
            float scaleY = mValues[4] / cos;
            float translationX = mValues[2];
            float translationY = mValues[5];
            // A pivot of 0,0 matches the matrix, which rotates and scales about the view's origin.
            view.setPivotX(0.0f);
            view.setPivotY(0.0f);
            view.setTranslationX(translationX);
            view.setTranslationY(translationY);
            view.setRotation(degrees);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            return;
        }
        // A null or identity matrix resets the view to no transform around the default centre
        // pivot.
        view.setPivotX((float) (view.getWidth() / 2));
        view.setPivotY((float) (view.getHeight() / 2));
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotation(0.0f);
    }
}
