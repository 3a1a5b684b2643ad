/*
 * Click handler that advances the tab strip's ViewPager by one page.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;

public class PagerTabStripNextClickListener implements View.OnClickListener {
	public final PagerTabStrip strip;

    public PagerTabStripNextClickListener(PagerTabStrip strip) {
    	this.strip = strip;
    }

	@Override
	public void onClick(View v) {
		// There is no bound check here; ViewPager clamps an index past the last page.
		strip.mPager.setCurrentItem(strip.mPager.getCurrentItem()+1);
	}
}
