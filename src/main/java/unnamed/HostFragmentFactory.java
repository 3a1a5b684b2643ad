/*
 * Fragment factory that creates fragments through the owner's host callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentHostCallback;

public class HostFragmentFactory extends FragmentFactory {
    public final FragmentTransitionHelper owner;

    public HostFragmentFactory(FragmentTransitionHelper owner) {
        this.owner = owner;
    }

    @Override // androidx.fragment.app.FragmentFactory
    @NonNull
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String str) {
        FragmentHostCallback<?> fragmentHostCallback = this.owner.host;
        // The host's context and the class name pick the fragment; no arguments Bundle is passed.
        return fragmentHostCallback.instantiate(fragmentHostCallback.getContext(), str, null);
    }
}
