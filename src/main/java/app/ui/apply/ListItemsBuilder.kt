/*
 * Builds input and click callbacks and adds rows to a LazyListScope. Each list helper turns its
 * source into items and calls itemContent with every item and the shared onItemClick, so the
 * caller's composable decides both layout and where the click is attached. The handler factories
 * return lambdas that write into MutableState objects owned by the caller.
 */
package app.ui.apply

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.home.markAnnouncementRead
import com.example.omrg.data.model.Announcement
import kotlinx.coroutines.launch

/** 输入变化时更新文本并清除错误提示 */
fun textChangeHandler(
    text: MutableState<String>,
    error: MutableState<String?>
): (String) -> Unit = {
    text.value = it
    error.value = null
}

/** 点击公告：记录选中的公告并将其标记为已读 */
fun announcementClickHandler(
    viewModel: HomeViewModel,
    selected: MutableState<Announcement?>
): (Announcement) -> Unit = { announcement ->
    selected.value = announcement
    val id = announcement.id
    viewModel.viewModelScope.launch {
        // Runs in viewModelScope, so the call outlives the click handler. The selection above is
        // already set before the call finishes.
        viewModel.markAnnouncementRead(id)
    }
}

/** 横向列表：显示 Map 中的所有值 */
fun <T : Any> LazyListScope.mapValueRowItems(
    entries: Map<*, T>,
    key: (T) -> Any,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (T, (T) -> Unit) -> Unit
) {
    // This takes a snapshot of the values in the map's iteration order. Keys must be unique across
    // values, because the lazy list rejects duplicate keys.
    val list = entries.values.toList()
    items(list, key = key) { item -> itemContent(item, onItemClick) }
}

/** 横向列表：按给定的 key 显示列表项 */
fun <T : Any> LazyListScope.keyedRowItems(
    list: ArrayList<T>,
    key: (T) -> Any,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (T, (T) -> Unit) -> Unit
) {
    // The same unique-key rule applies to this list.
    items(list, key = key) { item -> itemContent(item, onItemClick) }
}

/** 纵向列表：显示界面状态中的列表项 */
fun <S, T> LazyListScope.stateColumnItems(
    state: State<S>,
    selectItems: (S) -> List<T>,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (T, (T) -> Unit) -> Unit
) {
    // The state is read once while the list is built, and the items have no keys, so they are
    // tracked by position.
    val list = selectItems(state.value)
    items(list) { item -> itemContent(item, onItemClick) }
}

/** 分组纵向列表：每组先显示组名标题，再显示组内各项 */
fun <T> LazyListScope.groupedColumnItems(
    groups: LinkedHashMap<String, List<T>>,
    onItemClick: (T) -> Unit,
    header: @Composable (String) -> Unit,
    itemContent: @Composable (T, (T) -> Unit) -> Unit
) {
    // LinkedHashMap keeps insertion order, so groups appear in the order they were added. An empty
    // group still produces its header.
    for ((title, entries) in groups) {
        item { header(title) }
        items(entries) { entry -> itemContent(entry, onItemClick) }
    }
}
