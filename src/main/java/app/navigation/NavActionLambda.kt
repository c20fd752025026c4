/*
 * Supplies option and semantics blocks, one class standing in for many small lambdas. The integer
 * kind chooses the block. Navigation kinds set up a NavOptionsBuilder, then build a nested
 * instance with another kind to set up the PopUpToBuilder.
 */
package app.navigation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Any kind not listed falls into the last branch, which expects a PopUpToBuilder. A parameter of
 * the wrong type makes the cast throw ClassCastException.
 */
class NavActionLambda(
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val navOptions = param as NavOptionsBuilder
                // Pops to destination id 0, and kind 1 makes the pop inclusive, so that
                // destination is removed as well.
                navOptions.popUpTo(0) { NavActionLambda(1).invoke(this) }
                return Unit
            }
            1 -> { (param as PopUpToBuilder).inclusive = true; return Unit }
            // Kinds 2 and 3 ignore their argument and do nothing.
            2 -> return Unit
            3 -> return Unit
            // Returns the argument unchanged.
            4 -> return param
            5 -> {
                // Marks the node as an image with a fixed content description for accessibility
                // services.
                val semantics = param as SemanticsPropertyReceiver
                semantics.contentDescription = "验证码图片"
                semantics.role = Role.Image
                return Unit
            }
            // Pops back to home and saves the popped state, skips a duplicate copy on top, and
            // restores any saved state. Kind 8 does exactly the same.
            6 -> {
                val navOptions = param as NavOptionsBuilder
                navOptions.popUpTo("home") { NavActionLambda(7).invoke(this) }
                navOptions.launchSingleTop = true
                navOptions.restoreState = true
                return Unit
            }
            7 -> { (param as PopUpToBuilder).saveState = true; return Unit }
            8 -> {
                val navOptions2 = param as NavOptionsBuilder
                navOptions2.popUpTo("home") { NavActionLambda(11).invoke(this) }
                navOptions2.launchSingleTop = true
                navOptions2.restoreState = true
                return Unit
            }
            // Same as kind 6 but without restoreState; kind 10 matches this one.
            9 -> {
                val navOptions3 = param as NavOptionsBuilder
                navOptions3.popUpTo("home") { NavActionLambda(12).invoke(this) }
                navOptions3.launchSingleTop = true
                return Unit
            }
            10 -> {
                val navOptions4 = param as NavOptionsBuilder
                navOptions4.popUpTo("home") { NavActionLambda(13).invoke(this) }
                navOptions4.launchSingleTop = true
                return Unit
            }
            11 -> { (param as PopUpToBuilder).saveState = true; return Unit }
            12 -> { (param as PopUpToBuilder).saveState = true; return Unit }
            else -> { (param as PopUpToBuilder).saveState = true; return Unit }
        }
    }
}
