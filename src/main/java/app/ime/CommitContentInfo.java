/*
 * Holds a single CaptchaState reference, fixed at construction.
 */
package app.ime;

import app.cache.CaptchaState;

public final class CommitContentInfo {
    public final CaptchaState info;

    public CommitContentInfo(CaptchaState captchaState) {
        this.info = captchaState;
    }
}
