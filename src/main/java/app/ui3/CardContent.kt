/*
 * Holds the data for one of three card layouts in loosely typed fields and draws it inside a
 * column. kind picks the layout, and data and extra change meaning with it: a label with a
 * no-argument click handler, a SettingsItem with an index-taking handler, or a title with a
 * subtitle. The casts in Content rely on the constructor having paired kind with matching
 * payloads, so a mismatch throws ClassCastException during composition. The five-argument
 * constructor always sets kind 2, which is drawn by the else branch.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.SettingsItem
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

class CardContent {
    /**
     * Layout selector: 0 and 1 draw clickable rows, and any other value draws the icon card with a
     * title and subtitle.
     */
    val kind: Int
    val backgroundColor: Color
    /**
     * Drawable id for kinds 0 and 2; for kind 1 it is only an int handed to the click handler.
     */
    val iconOrIndex: Int
    val data: Any?
    val textColor: Color
    /**
     * Click handler for kinds 0 and 1, and the subtitle String for any other kind.
     */
    val extra: Any?

    // Card with an icon, a title and a subtitle
    constructor(iconOrIndex: Int, backgroundColor: Color, textColor: Color, title: String, subtitle: String) {
        kind = 2
        this.backgroundColor = backgroundColor
        this.iconOrIndex = iconOrIndex
        data = title
        this.textColor = textColor
        extra = subtitle
    }

    /**
     * Kind 0 needs a () -> Unit callback, a drawable id in iconOrIndex and a String in data. Kind
     * 1 needs an (Int) -> Unit callback and a SettingsItem in data; iconOrIndex is passed to the
     * callback instead of being drawn.
     */
    constructor(backgroundColor: Color, onClick: Function<*>, iconOrIndex: Int, data: Any?, textColor: Color, kind: Int) {
        // Any kind other than 0 and 1 selects the subtitle layout, which casts extra to String, so
        // with this constructor only kinds 0 and 1 can render.
        this.kind = kind
        this.backgroundColor = backgroundColor
        extra = onClick
        this.iconOrIndex = iconOrIndex
        this.data = data
        this.textColor = textColor
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ColumnScope.Content() {
        when (kind) {
            0 -> {
                val onClick = extra as () -> Unit
                // clickable is applied before padding, so the 10 dp horizontal margins are part of
                // the tap area.
                Row(
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                        .clickable { onClick() }
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(iconOrIndex), contentDescription = null, modifier = Modifier.size(50.dp))
                    Spacer(Modifier.size(6.dp))
                    val label = data as String
                    Text(
                        label,
                        style = TextStyle(color = textColor, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.primary_font)))
                    )
                }
            }
            1 -> {
                // The handler receives iconOrIndex, so one shared handler can tell rows apart by
                // index.
                val onClick = extra as (Int) -> Unit
                Row(
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                        .clickable { onClick(iconOrIndex) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(15.dp))
                    val listItem = data as SettingsItem
                    // Kind 1 draws the SettingsItem's own icon, not iconOrIndex.
                    Image(painterResource(listItem.icon), contentDescription = null, modifier = Modifier.size(30.dp))
                    Spacer(Modifier.width(10.dp))
                    Text(listItem.title, color = textColor, fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.primary_font)))
                }
                // This spacer sits below the row in the caller's column, adding 15 dp between
                // consecutive list rows.
                Spacer(Modifier.height(15.dp))
            }
            else -> {
                Row(
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 40 dp box with 20 dp corners gives a white circle, raised by elevation,
                    // that frames the icon.
                    Card(
                        modifier = Modifier.size(40.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Image(painterResource(iconOrIndex), contentDescription = null)
                    }
                    Spacer(Modifier.size(12.dp))
                    // The fixed 120 dp width makes longer titles and subtitles wrap, centred
                    // within the column.
                    Column(Modifier.width(120.dp)) {
                        val message = data as String
                        Text(
                            message,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.primary_font)),
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(Modifier.size(5.dp))
                        // Only in this layout does extra hold the subtitle; in kinds 0 and 1 it
                        // holds the click handler.
                        Text(
                            extra as String,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.secondary_font)),
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
        }
    }
}
