/*
 * Resources wrapper that tints each drawable it loads for that resource id, using the AppCompat
 * resource manager. It holds the context only weakly, so the wrapper does not keep the context
 * alive.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ResourceManagerInternal;

import java.lang.ref.WeakReference;

public class TintedResources extends ResourcesWrapperBase
{
    public final WeakReference<Context> contextRef;
    
    public TintedResources (@NonNull final Context context, @NonNull final Resources resources)
    {
        super (resources);
        this.contextRef = new WeakReference<Context> (context);
    }
    
    @Override
    public Drawable getDrawable (final int n) throws Resources.NotFoundException
    {
        final Drawable drawable = super.getDrawable (n);
        final Context context = this.contextRef.get ();
        // When the context has been collected or the base returns null, the drawable passes
        // through untinted.
        if (drawable != null && context != null)
        {
            ResourceManagerInternal.get ().tintDrawableUsingColorFilter (context, n, drawable);
        }
        return drawable;
    }
}
