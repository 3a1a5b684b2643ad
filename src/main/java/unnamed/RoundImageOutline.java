/*
 * Outline provider that gives the host ImageFilterView a rounded rectangle covering its full size,
 * with corner radius mRound. Sizes are read from the stored host, not from the view passed in.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public class RoundImageOutline extends ViewOutlineProvider {

    public RoundImageOutline(ImageFilterView host) {
        this.view = host;
    }

    public final ImageFilterView view;

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), this.view.mRound);
    }

}
