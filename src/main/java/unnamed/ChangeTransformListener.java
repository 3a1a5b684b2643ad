/*
 * Tracks a transform animation on a view and keeps the view's transition tags in step with it. On
 * pause it takes the current matrix from transformSupplier and stores a copy as the view's
 * transform tag. On resume it resets the view to identity transforms. On end it either keeps the
 * parent matrix or clears both tags, then always removes the animation matrix and passes the view
 * to listener.a. The cancelled flag is set in onAnimationCancel and read in onAnimationEnd, which
 * relies on Animator calling cancel before end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;
import androidx.transition.R;

public class ChangeTransformListener extends AnimatorListenerAdapter {
    public final ChangeTransform transform;
    public final boolean useOverlay;
    public final View view;
    public final ChangeTransform.c listener;
    /**
     * Once set, this stays true, so an end that follows a cancel leaves the tags as they were.
     */
    public boolean cancelled;
    public final Matrix parentMatrix;
    public final ChangeTransform.b transformSupplier;
    /**
     * A single reused matrix; the tag always points at this object, never at the matrix passed in.
     */
    public Matrix currentMatrix = new Matrix();

    public ChangeTransformListener(ChangeTransform transform, boolean useOverlay, Matrix parentMatrix, View view,
                            ChangeTransform.c listener,
                            ChangeTransform.b transformSupplier) {
        this.transform = transform;
        this.useOverlay = useOverlay;
        this.parentMatrix = parentMatrix;
        this.view = view;
        this.listener = listener;
        this.transformSupplier = transformSupplier;
    }

    public final void applyMatrix(Matrix matrix) {
        // Copying keeps the tag independent of later changes to the caller's matrix, such as
        // parentMatrix or the supplier's result.
        currentMatrix.set(matrix);
        view.setTag(R.id.transition_transform, currentMatrix);
        listener.a(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationPause(Animator animation) {
        Matrix currentMatrix = transformSupplier.a();
        applyMatrix(currentMatrix);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        ChangeTransform.setIdentityTransforms(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // The parent matrix is kept only when both this listener and the transition ask for an
            // overlay; if either does not, both tags are cleared.
            if (useOverlay && this.transform.mUseOverlay) {
                applyMatrix(parentMatrix);
            } else {
                view.setTag(R.id.transition_transform, null);
                view.setTag(R.id.parent_matrix, null);
            }
        }
        // This runs even after a cancel, so the view never keeps the animation matrix once the
        // animation is over.
        ViewAnimHelper.setAnimationMatrix(view, null);
        listener.a(view);
    }
}
