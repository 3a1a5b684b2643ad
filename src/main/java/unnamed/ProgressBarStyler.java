package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

/**
 * Rebuilds a ProgressBar's drawables so bitmaps become tiled rounded shapes, with progress parts
 * clipped.
 */
public class ProgressBarStyler
{
	/** Used to access an {@code android:indeterminateDrawable} or
	 * {@code android:progressDrawable} attribute on a {@link ProgressBar}. */
	public static final int[] PROGRESS_ATTRS = new int[] { 
		android.R.attr.indeterminateDrawable, 
		android.R.attr.progressDrawable};

	/**
	 * First bitmap met while wrapping; set once, never replaced, and null if none was found.
	 */
	public Bitmap sampleBitmap;
	public final ProgressBar progressBar;

	public ProgressBarStyler(ProgressBar progress)
	{
		progressBar = progress;
	}

	public void applyStyle(AttributeSet attrs, int defStyleAttr)
	{
		// Indices 0 and 1 below follow the order of PROGRESS_ATTRS; reordering that array swaps
		// them.
		TintTypedArray a = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), 
				attrs, PROGRESS_ATTRS, defStyleAttr, 0);

		Drawable indeterminateDrawable = a.getDrawableIfKnown(0);
		Drawable progressDrawable = a.getDrawableIfKnown(1);

		// Try to rewrap the existing drawables.
		if (indeterminateDrawable != null)
			progressBar.setIndeterminateDrawable(wrapAnimationDrawable(indeterminateDrawable));
		if (progressDrawable != null)
			progressBar.setProgressDrawable(wrapDrawable(progressDrawable, false));

		// Recycled only after both drawables are read; the drawables stay usable afterwards.
		a.recycle();
	}

	public Bitmap getBitmap()
	{
		return sampleBitmap;
	}

	/**
	 * Rebuilds an instance of {@code AnimationDrawable}, rewrapping all of its
	 * frames.
	 *
	 * @param drawable The animation drawable to rewrap.
	 * @return A rewrapped drawable, or the input if the drawable cannot be
	 *         rewrapped.
	 */
	public final Drawable wrapAnimationDrawable(Drawable drawable)
	{
		if (drawable instanceof AnimationDrawable)
		{
			final AnimationDrawable created = (AnimationDrawable) drawable;
			final int numFrames = created.getNumberOfFrames();

			AnimationDrawable wrapped = new AnimationDrawable();
			wrapped.setOneShot(created.isOneShot());

			for (int i = 0; i < numFrames; i++)
			{
				// Frames are clipped, so each is set to level 10000, the maximum, to draw fully
				// instead of empty at level 0.
				final Drawable child = wrapDrawable(created.getFrame(i), true);
				child.setLevel(10000);
				wrapped.addFrame(child, created.getDuration(i));
			}

			// The whole animation is set to full level for the same reason.
			wrapped.setLevel(10000);

			drawable = wrapped;
		}

		return drawable;
	}

	/**
	 * Wraps an instance of {@code Drawable} by extracting any inner bitmaps
	 * and converting them to tiled, rounded shape drawables.
	 *
	 * @param drawable The drawable to rewrap.
	 * @param clip {@code true} if the inner bitmap drawable should be clipped,
	 *             or {@code false} otherwise
	 * @return A rewrapped drawable, or the input if the drawable cannot be
	 *         rewrapped.
	 */
	public final Drawable wrapDrawable(Drawable drawable, boolean clip)
	{
		if (drawable instanceof WrappedDrawable)
		{
			WrappedDrawable wrapper = (WrappedDrawable) drawable;

			final Drawable wrappedDrawable = wrapper.getWrappedDrawable();
			if (wrappedDrawable != null)
			{
				// Rewrapped in place: the same wrapper is returned with only its inner drawable
				// replaced.
				wrapper.setWrappedDrawable(wrapDrawable(wrappedDrawable, clip));
			}
		}
		else if (drawable instanceof LayerDrawable)
		{
			final LayerDrawable created = (LayerDrawable) drawable;

			// Rebuild the layer drawable layer by layer; progress layers are clipped.
			final int numLayers = created.getNumberOfLayers();
			final Drawable[] wrapped = new Drawable[numLayers];

			for (int i = 0; i < numLayers; i++)
			{
				final int id = created.getId(i);
				final Drawable layer = created.getDrawable(i);
				// Only the progress and secondaryProgress layers are clipped, so their width
				// follows the level; other layers draw in full.
				final boolean isLayerClipped = (id == android.R.id.progress
						|| id == android.R.id.secondaryProgress);
				wrapped[i] = wrapDrawable(layer, isLayerClipped);
			}

			final LayerDrawable layered = new LayerDrawable(wrapped);

			// Layer ids are copied to the new LayerDrawable because ProgressBar finds its progress
			// layers by id.
			for (int i = 0; i < numLayers; i++)
			{
				layered.setId(i, created.getId(i));
			}

			drawable = layered;
		}
		else if (drawable instanceof BitmapDrawable)
		{
			final BitmapDrawable created = (BitmapDrawable) drawable;
			final Bitmap bitmap = created.getBitmap();

			if (sampleBitmap == null)
				sampleBitmap = bitmap;

			final ShapeDrawable shape = new ShapeDrawable(createRoundedShape());
			// REPEAT tiles the bitmap along the bar; CLAMP stretches its edge pixels vertically.
			final BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

			shape.getPaint().setShader(bitmapShader);
			// Keeps the source's color filter so any tint survives the rebuild.
			shape.getPaint().setColorFilter(created.getPaint().getColorFilter());
			// Clipped from the left: level 5000 shows the left half.
			drawable = clip ? new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shape;
		}

		return drawable;
	}

	public final Shape createRoundedShape()
	{
		// Eight values are x/y radius pairs for the four corners, all 5 px.
		float[] radius = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 }; 
		return new RoundRectShape(radius, null, null);
	}

}
