/*
 * Draws the body of the check-in apply screen inside the caller's padding and picks one of four
 * layouts from uiState: a spinner while idle, an icon, message and retry column when empty or
 * failed, and a lazy list of events once loaded. Reading uiState.value here makes any state change
 * recompose this content. The event list, selection and the two dialog flags are not read here;
 * they pass unchanged to LazyListContent, which builds the rows.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 签到申请页面的内容区域，按界面状态渲染 */
internal class ApplyScreenContent(
    private val eventsState: State<Any?>,
    private val selectedEventState: State<Any?>,
    private val viewModel: CheckinViewModel,
    private val uiState: State<CheckinUiState>,
    private val passwordDialogVisible: MutableState<Any?>,
    private val applyDialogVisible: MutableState<Any?>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // The caller's padding is applied first, so every branch below lays out inside it;
        // TopStart is the default, and the spinner overrides it with Center.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The when has no else branch, so a CheckinUiState that matches none of these four
            // types leaves the Box empty.
            when (uiState.value) {
                is IdleState -> {
                    // The idle state is shown as loading, centred in the full box.
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                is EmptyState -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The icon is decorative: with a null contentDescription, accessibility
                        // services skip it.
                        Icon(
                            imageVector = Icons.Default.EventBusy,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = MaterialTheme.colorScheme.outline,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "暂无可申请的赛事",
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // ActionInvoker gets code 0 here and 1 in the error branch; which
                        // view-model call each code makes is decided inside ActionInvoker. The
                        // label is cast to RowScope content, so emptyRetryLabel must have that
                        // shape or the cast fails.
                        TextButton(
                            onClick = ActionInvoker(viewModel, 0),
                            content = ApplyComposables.emptyRetryLabel as @Composable RowScope.() -> Unit,
                        )
                    }
                }
                is ErrorState -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Error,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = MaterialTheme.colorScheme.error,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = (uiState.value as ErrorState).message,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The error retry passes code 1 and uses its own label, errorRetryLabel,
                        // cast the same way as the empty-state label.
                        TextButton(
                            onClick = ActionInvoker(viewModel, 1),
                            content = ApplyComposables.errorRetryLabel as @Composable RowScope.() -> Unit,
                        )
                    }
                }
                is LoadedState -> {
                    // The rows come from eventsState, not from the LoadedState value that chose
                    // this branch, and they are spaced 8dp apart inside 16dp of padding.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = LazyListContent(
                            eventsState, viewModel, selectedEventState, passwordDialogVisible, applyDialogVisible
                        ),
                    )
                }
            }
        }
    }
}
