/*
 * Lists one SIM's fields as label and value rows in a padded, full-width column placed in a
 * constraint layout scope, in the fixed order carrier, display name, country, MNC.
 */
package app.siminfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The details of one SIM inside its card: carrier, display name, country and MNC. */
@Composable
fun ConstraintLayoutScope.InfoCardContent(content: SimInfo, textColor: Color) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        // Kotlin's uppercase() ignores the device locale, so a country code such as "us" always
        // shows as "US".
        for ((label, value) in listOf(
            "Carrier" to content.carrierName, "Display name" to content.displayName,
            "Country" to content.countryIso.uppercase(), "MNC" to content.mnc
        )) {
            Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                // The label's weight makes it take all the width the value leaves, which pushes
                // every value to the end of its row.
                Text(label, Modifier.weight(1f), color = textColor, fontSize = 14.sp)
                Text(value, color = textColor, fontSize = 14.sp)
            }
        }
    }
}
