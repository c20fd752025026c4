/*
 * Renders one event's progress card as a column: the event name, a 100 dp circular indicator with
 * the percentage and sport name stacked over it, then a row of three match counts. The card is
 * built from an EventProgress snapshot, a list of ProgressSegment values passed straight to the
 * indicator, and a MutableFloatState whose value drives both the ring and the percentage text.
 * Because floatValue is read during composition, a change to that state recomposes the parts that
 * read it. The other constructor values stay fixed for the life of the instance.
 */
package ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.omrg.data.model.EventProgress
import app.sport.SportType

/**
 * 赛事进度卡片
 * 显示赛事名称、圆形进度条、完成/进行中/待开始统计
 */
class EventProgressCard(
    private val eventProgress: EventProgress,
    private val segments: List<ProgressSegment>,
    private val progress: MutableFloatState
) {

    /**
     * Must be called from a composable context. Everything shown comes from the constructor
     * values, so showing a different event or segment list needs a new card instance.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 赛事名称
            Text(
                eventProgress.eventName,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )

            Spacer(Modifier.height(12.dp))

            // 圆形进度条（带百分比和运动类型）
            Box(
                modifier = Modifier.size(100.dp),
                contentAlignment = Alignment.Center
            ) {
                // The indicator fills the 100 dp Box and is emitted first, so the centered Column
                // that follows is drawn on top of it, inside the ring.
                EventProgressComponents.CircularProgressIndicator(
                    progress = progress.floatValue,
                    segments = segments,
                    modifier = Modifier.fillMaxSize()
                )
                // 百分比和运动类型 - 使用 Column 从上到下排列
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The percentage is truncated, not rounded: a progress of 0.456 gives 45.6,
                    // and toInt() shows 45%.
                    Text(
                        "${(progress.floatValue * 100).toInt()}%",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // 运动类型名称，未知代码时直接显示代码
                    Text(
                        SportType.fromCode(eventProgress.sportCode)?.displayName ?: eventProgress.sportCode,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 10.sp
                    )
                }
            }

            Spacer(Modifier.height(12.dp))

            // 统计标签
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Each count is read from its own EventProgress field and shown as given. None is
                // derived from the progress fraction, which comes only from the state.
                EventProgressComponents.StatItem(
                    label = "已完成",
                    count = eventProgress.completedMatches.toString(),
                    color = Color(0xFF4CAF50)
                )
                // The first two counts use fixed ARGB colors, while the pending count below takes
                // its color from the theme.
                EventProgressComponents.StatItem(
                    label = "进行中",
                    count = eventProgress.inProgressMatches.toString(),
                    color = Color(0xFFFF9800)
                )
                EventProgressComponents.StatItem(
                    label = "待开始",
                    count = eventProgress.pendingMatches.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
