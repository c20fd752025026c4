package app.ime;

import app.cache.CaptchaState;

import android.os.Bundle;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.compose.foundation.text.input.internal.StatelessInputConnection$commitContentDelegateInputConnection$1;
import androidx.compose.foundation.text.input.internal.StatelessInputConnection$terminalInputConnection$1;

/**
 * Wraps the input connection and offers committed content to the delegate first. Passing false
 * makes the wrapped target fixed.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {
    public final StatelessInputConnection$commitContentDelegateInputConnection$1 delegate;

    public ContentCommitConnection(StatelessInputConnection$terminalInputConnection$1 inputConnection,
            StatelessInputConnection$commitContentDelegateInputConnection$1 commitContentDelegate) {
        super(inputConnection, false);
        this.delegate = commitContentDelegate;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // A null info reaches the delegate as null. If the delegate returns true the content is
        // consumed; otherwise the wrapped connection handles it.
        if (this.delegate.onCommitContent(inputContentInfo == null ? null : new CommitContentInfo(new CaptchaState(inputContentInfo)), i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
