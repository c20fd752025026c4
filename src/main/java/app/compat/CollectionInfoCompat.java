/*
 * Holds a platform CollectionInfo given to the constructor in a final field.
 */
package app.compat;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoCompat {
    public final AccessibilityNodeInfo.CollectionInfo collectionInfo;

    public CollectionInfoCompat(AccessibilityNodeInfo.CollectionInfo collectionInfo) {
        this.collectionInfo = collectionInfo;
    }
}
