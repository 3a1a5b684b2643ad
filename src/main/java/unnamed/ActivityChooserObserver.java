package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

/**
 * A {@link DataSetObserver} which notifies the {@link ActivityChooserView}
 * when chooser data model changes.
 */
public class ActivityChooserObserver extends DataSetObserver {

    public ActivityChooserObserver(ActivityChooserView host) {
        this.host = host;
    }

    public final ActivityChooserView host;

    @Override
    public void onChanged() {
        super.onChanged();
        // Refreshes the chooser view whenever the data model reports a change.
        host.updateAppearance();
    }

}
