package app.ui.apply

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Builds LazyColumn content; kind 0, the only one kept, is the check-in apply event list.
class LazyListContent
/**
 * Arguments are kept untyped and cast back in invoke by kind; each public constructor fixes kind
 * and its own argument order, so p0 to p4 mean different things per kind.
 */
private constructor(
    private val kind: Int,
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
) : (LazyListScope) -> Unit {

    
    constructor(events: androidx.compose.runtime.State<*>,viewModel: CheckinViewModel, selectedEvent: androidx.compose.runtime.State<*>, passwordDialogVisible: androidx.compose.runtime.MutableState<*>, applyDialogVisible: androidx.compose.runtime.MutableState<*>) : this(
        0,
        events,
        viewModel,
        selectedEvent,
        passwordDialogVisible,
        applyDialogVisible
    )
    
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        when (kind) {

            0 -> {
                scope.item(content = ApplySingletons.header)
                // The events state must hold a List or the cast fails; it is read once so the
                // count and the indexed items come from the same list.
                val events = (p0 as State<*>).value as List<*>
                val viewModel = p1 as CheckinViewModel
                val selectedEvent = p2 as State<*>
                val passwordDialogVisible = p3 as MutableState<*>
                val applyDialogVisible = p4 as MutableState<*>
                // No key, so items are keyed by position; the third argument supplies the content
                // type.
                scope.items(events.size, null, ItemKeyLambda(events, 0)) { index ->
                    ApplyListItemContent(0, events as List<Any>, passwordDialogVisible as MutableState<Any?>, selectedEvent as State<Any?>, applyDialogVisible as MutableState<Any?>, viewModel).invoke(this, index)
                }
            }
        }
    }
}
