package app.ui.apply

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.leader.lineup.LeaderUiState
import app.leader.lineup.LineupDetailItem
import app.leader.lineup.LineupEditSingletons
import app.leader.lineup.MatchCardItem
import ui.home.components.TextItemContent
import checkin.CheckinViewModel
import checkin.LeaderEventItem
import checkin.ListItemContent
import com.example.omrg.data.model.TeamMatch
import com.example.omrg.data.model.TeamMatchDetailItem

// Builds LazyColumn content; kind selects which of three lists is shown.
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

    
    constructor(claims: androidx.compose.runtime.State<*>,holder: ApplyViewModel, secondState: androidx.compose.runtime.State<*>, selection: androidx.compose.runtime.MutableState<*>, list: androidx.compose.runtime.MutableState<*>) : this(
        0,
        claims,
        holder,
        secondState,
        selection,
        list
    )
    
    // Here list is stored as p3 and selection as p4, the reverse of kind 0.
    constructor(state: androidx.compose.runtime.State<*>,secondState: androidx.compose.runtime.State<*>, holder: CheckinViewModel, list: androidx.compose.runtime.State<*>, selection: androidx.compose.runtime.MutableState<*>) : this(
        1,
        state,
        secondState,
        holder,
        list,
        selection
    )
    
    constructor(match: TeamMatch,selection: androidx.compose.runtime.MutableState<Int?>, state: androidx.compose.runtime.State<LeaderUiState>, holder: androidx.compose.runtime.MutableIntState, list: androidx.compose.runtime.MutableState<List<TeamPlayerOption>?>) : this(
        2,
        match,
        selection,
        state,
        holder,
        list
    )
    
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        when (kind) {

            0 -> {
                scope.item(content = ApplySingletons.header)
                // The claims state must hold a List or the cast fails; it is read once so the
                // count and the indexed items come from the same list.
                val claims = (p0 as State<*>).value as List<*>
                val holder = p1 as ApplyViewModel
                val secondState = p2 as State<*>
                val selection = p3 as MutableState<*>
                val list = p4 as MutableState<*>
                // No key, so items are keyed by position; the third argument supplies the content
                // type.
                scope.items(claims.size, null, ItemKeyLambda(claims, 0)) { index ->
                    ApplyListItem(claims[index], holder, secondState, selection, list)
                }
            }

            1 -> {
                val state = p0 as State<*>
                val secondState = p1 as State<*>
                val holder = p2 as CheckinViewModel
                // The header item is shown while either state holds a value
                if ((state.value as Int?) != null || (secondState.value as String?) != null) {
                    scope.item { LeaderEventItem(holder, state, secondState) }
                }
                val list = (p3 as State<*>).value as List<*>
                val selection = p4 as MutableState<*>
                scope.items(list.size, null, ItemKeyLambda(list, 4)) { index ->
                    ListItemContent(list[index], holder, selection)
                }
            }

            else -> {
                val match = p0 as TeamMatch
                scope.item { MatchCardItem(match) }
                scope.item(content = LineupEditSingletons.header)
                // Null details give no detail rows, but the match card and header are still added.
                val details: List<TeamMatchDetailItem> = match.details ?: emptyList()
                val selection = p1 as MutableState<*>
                val state = p2 as State<*>
                val holder = p3 as MutableIntState
                val list = p4 as MutableState<*>
                scope.items(details.size, null, ItemKeyLambda(details, 9)) { index ->
                    LineupDetailItem(details[index], selection, state, holder, list)
                }
                // The error row goes last, after every detail row, and only when an error is set.
                val error = (state.value as LeaderUiState).error
                if (error != null) {
                    scope.item { TextItemContent(error) }
                }
            }
        }
    }
}
