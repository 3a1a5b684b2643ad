/*
 * Runnable that hides the soft keyboard for the edIn field of the fragment held by the captured
 * InClickListener.
 */
package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;

public class KeyboardHideTask implements Runnable {
    public final InClickListener holder;

    public KeyboardHideTask(InClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ContextCommon.hideSoftKeyBoard(holder.fragment.getActivity(), holder.fragment.edIn);
    }
}
