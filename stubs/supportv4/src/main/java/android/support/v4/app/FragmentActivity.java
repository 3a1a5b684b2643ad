// Stand-in for the Android Support Library v4 (com.android.support:support-v4), which isn't
// served: Glide 3.8 names this class in Glide.with(...) overloads and checks a context against
// it, so it has to exist; the app's activities are AndroidX ones and never this class.
package android.support.v4.app;

import android.app.Activity;

/**
 * Empty body, unlike the support library's FragmentActivity.
 */
public class FragmentActivity extends Activity {
}
