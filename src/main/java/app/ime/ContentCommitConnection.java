/*
 * Input connection wrapper that offers committed rich content to a listener first. It hands the
 * content to the wrapped connection only when the listener declines it.
 */
package app.ime;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import android.os.Bundle;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import android.view.inputmethod.InputConnection;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener delegate;

    public ContentCommitConnection(InputConnection inputConnection,
            InputConnectionCompat.OnCommitContentListener commitContentDelegate) {
        // Passing false makes the wrapper immutable, so its target cannot be swapped later through
        // setTarget.
        super(inputConnection, false);
        this.delegate = commitContentDelegate;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // A null platform info is passed on as null instead of being wrapped. A true return means
        // the listener consumed the content.
        if (this.delegate.onCommitContent(inputContentInfo == null ? null : InputContentInfoCompat.wrap(inputContentInfo), i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
