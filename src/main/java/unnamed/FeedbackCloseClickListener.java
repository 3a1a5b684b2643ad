/*
 * Closes the screen hosting the feedback fragment by finishing its activity on click.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.more.FeedbackFragmentV2;

public class FeedbackCloseClickListener implements View.OnClickListener {
    public final FeedbackFragmentV2 fragment;

    public FeedbackCloseClickListener(FeedbackFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is null once the fragment is detached, so a click at that point would
        // throw.
        fragment.getActivity().finish();
    }
}
