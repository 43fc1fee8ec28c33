/*
 * Draws three bold 15sp column headers in one row.
 */
package snapshot

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The header row of the data usage list. */
@Composable
fun UsageItemList(modifier: Modifier, color: Color) {
    // The caller's modifier comes first, and the 4dp horizontal padding is added after it.
    Row(modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Equal weights give each header a third of the row. Start, centre and end alignment then
        // place the three labels at the left, middle and right.
        Text("Date", Modifier.weight(1f), color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text("Wi-Fi", Modifier.weight(1f), color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text("Mobile", Modifier.weight(1f), color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
    }
}
