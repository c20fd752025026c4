package app.compat;

import shared.SupportHelper;

/**
 * Passed as the arguments class for action id 131072.
 */
public abstract class SetTextAction extends SupportHelper {
}
