/*
 * Reacts to the outcome of a Glide image load for an AvatarView and changes the view only when the
 * load fails.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vn.com.cyretro.meticket.customview.AvatarView;

public class AvatarLoadListener implements RequestListener<String, GlideDrawable> {

    public final AvatarView view;

    public AvatarLoadListener(AvatarView view) {
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Falls back to the non-image setup of the avatar. Returning false still lets Glide run
        // its own error handling on the target.
        view.setupView(false);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Returning false lets Glide set the drawable on the target as usual.
        return false;
    }
}
