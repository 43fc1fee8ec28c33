/*
 * Lays out one usage entry as a full-width row of three 14 sp text cells in the caller's color,
 * aligned start, centre and end.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import usage.UsageEntry

/** One day of the data usage list: date, Wi-Fi total, mobile total. */
@Composable
fun DataUsageRow(entry: UsageEntry, color: Color) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Each cell has weight 1f, so each takes a third of the row's width and the columns line
        // up from row to row.
        Text(entry.date, Modifier.weight(1f), color = color, fontSize = 14.sp)
        Text(entry.wifi, Modifier.weight(1f), color = color, fontSize = 14.sp, textAlign = TextAlign.Center)
        // End alignment keeps the mobile total flush with the row's right edge.
        Text(entry.mobile, Modifier.weight(1f), color = color, fontSize = 14.sp, textAlign = TextAlign.End)
    }
}
