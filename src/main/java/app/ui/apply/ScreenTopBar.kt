/*
 * Wraps Material 3 TopAppBar and Text in plain composables that the Java-written lambdas can call,
 * and builds the title of the leader and referee apply bars, where any kind other than 0 shows the
 * referee title.
 */
package app.ui.apply

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import checkin.TopBarActions

/** The TopAppBar(title, navigationIcon) of the Java top-bar lambdas (TopAppBar-GHTll3U cannot be named from Java). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) {
    TopAppBar(title = title, navigationIcon = navigationIcon)
}

/** The same with TopBarActions as its actions, called as a member: passed as the slot itself it gets no composer. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: TopBarActions) {
    // The actions slot runs TopBarActions with its RowScope receiver, so the actions lay out in
    // the bar's row.
    TopAppBar(title = title, navigationIcon = navigationIcon, actions = { actions.invoke(this) })
}

/** Title of the leader (kind 0) and referee (kind 1) apply top bars. */
@Suppress("UNUSED_PARAMETER")
fun TitleLambda(state: State<*>, kind: Int): @Composable () -> Unit = {
    Text(if (kind == 0) "申请成为领队" else "申请成为裁判")
}

/** The Text of TextLabelLambda (Text--4IGK_g cannot be named from Java). */
@Composable
fun LabelText(text: String) {
    Text(text)
}
