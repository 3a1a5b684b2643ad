// Stand-in for the Android Support Library v4 (com.android.support:support-v4), which isn't
// served: Glide 3.8 names this class in a Glide.with(...) overload, so it has to exist; the app's
// fragments are AndroidX ones and never this class.
package android.support.v4.app;

/**
 * Empty body, unlike the support library's Fragment.
 */
public class Fragment {
}
