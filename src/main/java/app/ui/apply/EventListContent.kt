/*
 * Fills a LazyList scope with items chosen by type. content is typed (Nothing) -> Unit so a
 * function of any parameter type can be passed in. Each branch casts it to (Int) -> Unit or to a
 * function taking the list element, and a mismatched function fails when an item is composed.
 * Types 0 to 2 pass only the index and differ only in contentType. Type 3 and any other type read
 * items as Endorsement or TeamPerformance and give each item a string key.
 */
package app.ui.apply

import androidx.compose.foundation.lazy.LazyListScope

// LazyColumn / LazyRow 的列表内容，按 type 区分
class EventListContent(
    private val items: List<Any?>,
    private val content: (Nothing) -> Unit,
    private val type: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (type) {
            // key is null, so items are keyed by position. Only items.size is used here, and the
            // item content receives the index.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = { "EventPlaceholderCard" },
                ) { index ->
                    @Suppress("UNCHECKED_CAST")
                    (content as (Int) -> Unit)(index)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = { "EventDisplayCard" },
                ) { index ->
                    @Suppress("UNCHECKED_CAST")
                    (content as (Int) -> Unit)(index)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = { "EventPlaceholderCard" },
                ) { index ->
                    @Suppress("UNCHECKED_CAST")
                    (content as (Int) -> Unit)(index)
                }
            }
            // From here on, items must hold only Endorsement objects, or the cast fails on
            // indexing.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val listItems = items as List<Endorsement>
                // The key joins orgName and honorTypeName. Two endorsements with the same pair
                // would give duplicate keys, which LazyList rejects, so the index is joined too.
                val keyFn: (Int, Endorsement) -> Any = { index, it -> "${it.orgName}:${it.honorTypeName}:$index" }
                scope.items(
                    count = items.size,
                    key = { index -> keyFn(index, listItems[index]) },
                    contentType = { idx -> "EndorsementItem" },
                ) { index ->
                    @Suppress("UNCHECKED_CAST")
                    (content as (Endorsement) -> Unit)(listItems[index])
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val listItems = items as List<TeamPerformance>
                // Any type above 3 treats items as TeamPerformance and keys each one by teamID and
                // teamName joined with a colon; the index is ignored.
                val keyFn: (Int, TeamPerformance) -> Any = { _, it -> "${it.teamID}:${it.teamName}" }
                scope.items(
                    count = items.size,
                    key = { index -> keyFn(index, listItems[index]) },
                    contentType = { idx -> "TeamPerformanceItem" },
                ) { index ->
                    @Suppress("UNCHECKED_CAST")
                    (content as (TeamPerformance) -> Unit)(listItems[index])
                }
            }
        }
    }

}
