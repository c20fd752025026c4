/*
 * Home screen composable helpers: an interface whose invoke receives the caller's ColumnScope, and
 * a shared login button label.
 */
package app.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Body of a Card or Column, composed with the caller's ColumnScope. */
internal interface ColumnContent {
    @Composable
    fun invoke(scope: ColumnScope)
}

/** The welcome card's login button label. */
internal object WelcomeLoginButton {
    /**
     * A single stored lambda, so every composition reuses the same instance.
     */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("登录") }
}
