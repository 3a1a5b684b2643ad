/*
 * Holds an optional TextClassifier for a TextView and works out which one to use. A classifier set
 * explicitly comes first. Otherwise the classifier from the system TextClassificationManager is
 * used, or TextClassifier.NO_OP when that service is not available. The view must be non-null,
 * which the constructor checks.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

public final class TextViewClassifierHelper {
    @Nullable
    public TextClassifier classifier;
    @NonNull
    public TextView textView;

    public TextViewClassifierHelper(@NonNull TextView view) {
        Preconditions.checkNotNull(view);
        this.textView = view;
    }

    @RequiresApi(26)
    public void setTextClassifier(@Nullable TextClassifier classifier) {
        // Passing null brings back the fallback lookup in getTextClassifier.
        this.classifier = classifier;
    }

    @RequiresApi(26)
    @NonNull
    public TextClassifier getTextClassifier() {
        TextClassifier classifier = this.classifier;
        if (classifier == null) {
            // Fall back to the system classifier, or a no-op one if the service is unavailable
            TextClassificationManager manager = this.textView.getContext().getSystemService(TextClassificationManager.class);
            if (manager != null) {
                // The system classifier is looked up on each call and not cached, so the field
                // stays null and a later setTextClassifier still takes effect.
                return manager.getTextClassifier();
            }
            classifier = TextClassifier.NO_OP;
        }
        return classifier;
    }
}
