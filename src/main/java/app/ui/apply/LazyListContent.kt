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

    
    constructor(claims: androidx.compose.runtime.State<*>,holder: CheckinViewModel, secondState: androidx.compose.runtime.State<*>, selection: androidx.compose.runtime.MutableState<*>, list: androidx.compose.runtime.MutableState<*>) : this(
        0,
        claims,
        holder,
        secondState,
        selection,
        list
    )
    
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        when (kind) {

            0 -> {
                scope.item(content = ApplySingletons.header)
                // The claims state must hold a List or the cast fails; it is read once so the
                // count and the indexed items come from the same list.
                val claims = (p0 as State<*>).value as List<*>
                val holder = p1 as CheckinViewModel
                val secondState = p2 as State<*>
                val selection = p3 as MutableState<*>
                val list = p4 as MutableState<*>
                // No key, so items are keyed by position; the third argument supplies the content
                // type.
                scope.items(claims.size, null, ItemKeyLambda(claims, 0)) { index ->
                    ApplyListItemContent(0, claims as List<Any>, selection as MutableState<Any?>, secondState as State<Any?>, list as MutableState<Any?>, holder).invoke(this, index)
                }
            }
        }
    }
}
