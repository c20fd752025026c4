/*
 * Builds the body of one check-in record card as a ColumnScope lambda that the caller places
 * inside its own container, so nothing is drawn until that lambda runs. The top row shows the
 * athlete and team beside a status chip. The raw checkinStatus string then picks the lower
 * section: pending or waiting shows confirm and forfeit buttons wired to the given callbacks,
 * checked or forfeit shows who handled it and when, and any other value shows neither. The busy
 * flag only disables the two buttons.
 */
package checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.omrg.data.api.CheckinRecord

/**
 * All four values are captured at construction, so a changed record or busy flag needs a new
 * instance to show up.
 */
class CheckinRecordItemContent(
    private val record: CheckinRecord,
    private val busy: Boolean,
    private val onConfirm: () -> Unit,
    private val onForfeit: () -> Unit
) {

    operator fun invoke(): @Composable ColumnScope.() -> Unit {
        return {
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives the name column all the width left after the chip, which
                    // keeps the chip pinned to the right edge even with long names.
                    Column(Modifier.weight(1f)) {
                        // A null athlete name falls back to a placeholder label, while a null team
                        // name drops the second line entirely.
                        Text(
                            record.athleteName ?: "未知",
                            style = MaterialTheme.typography.bodyLarge
                        )
                        record.teamName?.let {
                            Text(
                                it,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                    StatusChip(record.checkinStatus)
                }

                // 操作按钮（仅 pending/waiting 状态显示）
                if (record.checkinStatus == "pending" || record.checkinStatus == "waiting") {
                    Spacer(Modifier.height(8.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Both buttons take weight 1, so they split the row equally after the 8dp
                        // gap, and busy disables both of them at once.
                        Button(
                            onClick = onConfirm,
                            enabled = !busy,
                            modifier = Modifier.weight(1f),
                            content = CheckinConfirmButtonContent.instance()
                        )
                        OutlinedButton(
                            onClick = onForfeit,
                            enabled = !busy,
                            modifier = Modifier.weight(1f),
                            content = ForfeitButtonContent.instance()
                        )
                    }
                }

                // 已检录时间
                if (record.checkinStatus == "checked" || record.checkinStatus == "forfeit") {
                    Spacer(Modifier.height(8.dp))
                    Row {
                        // Name and time are each optional, and the 16dp spacer belongs to the
                        // time; with checkinByName null and checkinAt set, the row starts with a
                        // 16dp gap before the time.
                        record.checkinByName?.let { name ->
                            Text(
                                "操作人：$name",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.outline
                            )
                        }
                        record.checkinAt?.let { time ->
                            Spacer(Modifier.width(16.dp))
                            Text(
                                time,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                }
            }
        }
    }
}
