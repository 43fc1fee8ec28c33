/*
 * Draws the history screen in Compose: a fixed header row with a back icon and a title, an
 * empty-state message when there are no entries, then a lazy list of cards. All colours follow one
 * dark-mode check read from the hosting activity's theme settings. The view model's history list
 * drives both the empty check and the cards, so both reflect the same list within one composition.
 */
package app.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.constraint.ActivityFinishAction
import app.theme.ColorPalette
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HistoryActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel

/** The history of speed tests: one row per saved test, newest as the database delivers them. */
object HistoryUi {
    @JvmStatic
    @Composable
    fun HistoryScreen(viewModel: HistoryViewModel) {
        // The cast assumes this composable is hosted by HistoryActivity; any other context makes
        // it throw ClassCastException during composition.
        val activity = LocalContext.current as HistoryActivity
        // Dark mode is read once here and selects the background, text and card colours together,
        // so they never mix themes within one pass.
        val dark = activity.themeSettings().isDarkMode()
        val background = if (dark) ColorPalette.DarkBackground else ColorPalette.LightBackground
        val textColor = if (dark) Color.White else ColorPalette.DarkBackground
        val cardColor = if (dark) ColorPalette.DarkSurface else Color.White
        Column(Modifier.fillMaxSize().background(background)) {
            Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(15.dp))
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = textColor,
                    modifier = Modifier.size(28.dp).clickable { ActivityFinishAction(activity, 2).invoke() }
                )
                Spacer(Modifier.width(15.dp))
                Text(stringResource(R.string.feature_history), color = textColor, fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.title_font)), fontWeight = FontWeight.Bold)
            }
            // The empty message is added above the list rather than in place of it; the LazyColumn
            // is still composed, just with no items.
            if (viewModel.history.isEmpty()) {
                Text(stringResource(R.string.history_empty), Modifier.fillMaxWidth().padding(30.dp), color = textColor)
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 12.dp)) {
                // No key is given, so rows are tracked by their position in the list.
                items(viewModel.history) { result ->
                    Column(Modifier.fillMaxWidth().background(cardColor, RoundedCornerShape(10.dp)).padding(12.dp)) {
                        Text(result.time, color = textColor, fontSize = 13.sp)
                        Text(
                            stringResource(R.string.history_speeds, result.download, result.upload),
                            color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold
                        )
                        // A null sponsor becomes an empty string, so every card keeps its third
                        // Text even when there is no sponsor.
                        Text(result.sponsor ?: "", color = textColor, fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
