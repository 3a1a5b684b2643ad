/*
 * Debounced click handler from the view binding that forwards clicks to MoreFragment.onClick; the
 * DebouncingOnClickListener base ignores repeat clicks arriving before the next frame.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.MoreFragment;
import vn.com.cyretro.meticket.controller.more.MoreFragment_ViewBinding;

public class LocaleClickListener extends DebouncingOnClickListener {
    public final MoreFragment_ViewBinding binding;
    public final MoreFragment fragment;

    public LocaleClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
