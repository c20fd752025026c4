/*
 * Static pass-through that turns stylus handwriting on or off for an EditorInfo.
 */
package app.ime;

import android.view.inputmethod.EditorInfo;

public abstract class StylusHelper {
    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }
}
