package app.navigation

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class BadgeContentLambda(
    private val count: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            // Badge content: the count, capped at "99+"
            0 -> Text(if (count > 99) "99+" else count.toString())
            // BadgedBox badge: only shown for a positive count
            else -> if (count > 0) {
                // Reuses kind 0 inside the Badge, so the 99+ cap applies here too; scope is never
                // read.
                Badge { BadgeContentLambda(count, 0).invoke(this) }
            }
        }
    }
}
