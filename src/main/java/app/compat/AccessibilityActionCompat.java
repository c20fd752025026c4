/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its integer id, and
 * builds a fixed table of standard actions when the class loads. Each entry either reuses a
 * platform constant or, when passed null, gets a new AccessibilityAction built from its id. Eight
 * entries are kept in static fields. Equality and hashing go through the wrapped action, and
 * toString gets the action's name from the AndroidX compat class.
 */
package app.compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat accessibilityFocusAction;
    public static final AccessibilityActionCompat clearAccessibilityFocusAction;
    public static final AccessibilityActionCompat scrollDownAction;
    public static final AccessibilityActionCompat scrollForwardAction;
    public static final AccessibilityActionCompat scrollLeftAction;
    public static final AccessibilityActionCompat scrollRightAction;
    public static final AccessibilityActionCompat scrollBackwardAction;
    public static final AccessibilityActionCompat scrollUpAction;
    /**
     * Never null after construction: it holds either the supplied object or a new platform action.
     */
    public final Object action;
    /**
     * Kept separately so toString can look up the name; equals and hashCode ignore it.
     */
    public final int actionId;

    static {
        // The first 22 entries pass a null action with power-of-two ids from 1 to 2097152, each a
        // single bit, so the constructor builds the platform action from the id. Only four of
        // these are assigned to fields.
        new AccessibilityActionCompat((Object) null, 1, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 2, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 4, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 8, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 16, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 32, (String) null, (Class) null);
        accessibilityFocusAction = new AccessibilityActionCompat((Object) null, 64, (String) null, (Class) null);
        clearAccessibilityFocusAction = new AccessibilityActionCompat((Object) null, 128, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 256, (String) null, (Class) MoveAtGranularityArguments.class);
        new AccessibilityActionCompat((Object) null, 512, (String) null, (Class) MoveAtGranularityArguments.class);
        new AccessibilityActionCompat((Object) null, 1024, (String) null, (Class) MoveHtmlArguments.class);
        new AccessibilityActionCompat((Object) null, 2048, (String) null, (Class) MoveHtmlArguments.class);
        scrollForwardAction = new AccessibilityActionCompat((Object) null, 4096, (String) null, (Class) null);
        scrollBackwardAction = new AccessibilityActionCompat((Object) null, 8192, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 16384, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 32768, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 65536, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 131072, (String) null, (Class) SetTextAction.class);
        new AccessibilityActionCompat((Object) null, 262144, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 524288, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 1048576, (String) null, (Class) null);
        new AccessibilityActionCompat((Object) null, 2097152, (String) null, (Class) SetTextArguments.class);
        // Read once and used by the SDK-level checks below. Where a check fails, the entry passes
        // null and the constructor builds the action from the resource id instead. For example, at
        // SDK 28 page-up becomes new AccessibilityAction(android.R.id.accessibilityActionPageUp,
        // null).
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, (String) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (String) null, (Class) ScrollToPositionArguments.class);
        scrollUpAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, (String) null, (Class) null);
        scrollLeftAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, (String) null, (Class) null);
        scrollDownAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, (String) null, (Class) null);
        scrollRightAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (String) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, (String) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, (String) null, (Class) SetProgressArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, (String) null, (Class) MoveWindowArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, (String) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, (String) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, (String) null, (Class) null);
        // The ternary evaluates getScrollInDirectionAction only when SDK_INT is 34 or higher.
        new AccessibilityActionCompat(sdkInt >= 34 ? AccessibilityNodeInfoHelper.getScrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, (String) null, (Class) null);
    }

    /**
     * label is used only when action is null, as the label of the newly built platform action;
     * when an action is supplied, the label is ignored.
     */
    public AccessibilityActionCompat(Object action, int actionId, String label, Class argumentsClass) {
        this.actionId = actionId;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.action = action;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).action;
        Object thisAction = this.action;
        if (thisAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!thisAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        // Builds a temporary AndroidX action with the same id and no label, takes its toString,
        // and cuts off the shared prefix by its length, leaving only the name part.
        String actionName = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(this.actionId, null).toString().substring("AccessibilityActionCompat: ".length());
        // Unknown ids fall back to the platform action's label, if any
        if (actionName.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            // The cast expects a platform AccessibilityAction. That holds for every entry in the
            // static table and for any instance built from a null action.
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                actionName = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        // When the id is unknown and the label is null, the result ends in ACTION_UNKNOWN.
        sb.append(actionName);
        return sb.toString();
    }
}
