/*
 * Provides one shared composable lambda that draws a delete icon tinted with the theme's error
 * colour; the private constructor leaves INSTANCE as the only way to reach it.
 */
package ui.home.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The delete icon behind a swiped reminder card (SmartReminderCardSingletons.deleteIconLambda). */
class DeleteIconContent private constructor() {
    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val INSTANCE: @Composable () -> Unit = {
            Icon(Icons.Default.Delete, contentDescription = "删除", tint = MaterialTheme.colorScheme.error)
        }
    }
}
