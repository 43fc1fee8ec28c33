/*
 * Draws a non-SIM card's data as one Text centred in the enclosing constraint layout. Null data
 * shows an empty string, and textColor is a packed ARGB Long turned into a Color.
 */
package app.signal.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** A signal card that is not a SIM card: its data as text, centred. */
@Composable
fun ConstraintLayoutScope.CardDetails(data: Any?, textColor: Long) {
    val text = createRef()
    Text(data?.toString() ?: "", Modifier.constrainAs(text) { centerTo(parent) }, color = Color(textColor))
}
