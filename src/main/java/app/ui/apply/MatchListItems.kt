/*
 * Adds one lazy-list entry per element of a mixed list and draws each with a card chosen by the
 * element's runtime type. For each entry, a click callback bound to that element is remembered,
 * keyed on both the listener and the element, so it is rebuilt only when either changes. Every
 * card receives that callback, so any click reports the clicked element itself back to the caller.
 */
package app.ui.apply

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.leader.lineup.TeamMatchCard
import app.ui.referee.MatchCard
import com.example.omrg.data.model.EventForLeaderApply
import com.example.omrg.data.model.EventForRefereeApply
import com.example.omrg.data.model.EventProgress
import com.example.omrg.data.model.LiveMatchData
import com.example.omrg.data.model.MatchSummary
import com.example.omrg.data.model.QuickAction
import com.example.omrg.data.model.TeamForApply
import com.example.omrg.data.model.TeamMatch
import com.example.omrg.data.model.UpcomingMatch
import ui.home.components.EventProgressCard
import ui.home.components.LiveMatchCard
import ui.home.components.QuickActionItem
import ui.home.components.UpcomingMatchCard

/**
 * Renders each list item with the card that matches its type.
 * Clicking a card passes its item to [listener].
 */
fun LazyListScope.MatchListItems(
    items: List<Any?>,
    listener: (item: Any?) -> Unit
) = items(items) { item ->
    // Remember the callback to avoid recreating lambdas
    val callback = remember(listener, item) {
        { listener(item) }
    }

    // Because this `when` has no else branch, a null or an element of any unlisted type still
    // takes a list slot but draws nothing and can never be clicked.
    when (item) {
        is EventForLeaderApply ->
            LeaderApplyCard(   event = item,  onActionClick = callback )

        is TeamForApply ->
            TeamApplyCard( team = item, onActionClick = callback )

        is EventForRefereeApply ->
            EventItem(item,callback)

        is EventProgress ->{
            EventProgressCard(event = item, onActionClick = callback )
        }

        is LiveMatchData ->{
            // This branch alone passes a modifier, fixing live-match cards at 280 dp wide whatever
            // the list's width.
            LiveMatchCard( match = item, onActionClick = callback, modifier = Modifier.width(280.dp) )
        }
        is UpcomingMatch ->
            UpcomingMatchCard( match = item, onActionClick = callback )
        is TeamMatch ->
            TeamMatchCard( match = item, onActionClick = callback )

        is MatchSummary ->
            MatchCard( match = item, onCardClick = callback )

        is QuickAction -> QuickActionItem(
            action = item,
            onActionClick = callback
        )
    }
}
