/*
 * Wraps an InputConnection so rich content committed by a keyboard is first offered to a listener.
 * The platform InputContentInfo is wrapped in its compat form for the listener. If the listener
 * returns true, the commit counts as handled; otherwise the wrapped connection receives it.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public class CommitContentInputConnection extends InputConnectionWrapper {

		public final InputConnectionCompat.OnCommitContentListener listener;

		public CommitContentInputConnection(InputConnection baseConnection,
									 boolean mutable,
									 InputConnectionCompat.OnCommitContentListener listener) {
			super(baseConnection, mutable);
			this.listener = listener;
		}

		@Override
		public boolean commitContent(InputContentInfo inputContentInfo, int flags,
				Bundle opts) {

			if (listener.onCommitContent(InputContentInfoCompat.wrap(inputContentInfo),
					flags, opts)) {
				return true;
			}

			return super.commitContent(inputContentInfo, flags, opts);
		}
	}
