/*
 * Empty abstract CommandArguments subtype, given for action id 131072 in
 * AccessibilityActionCompat.
 */
package app.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SetTextAction extends CommandArguments {
}
