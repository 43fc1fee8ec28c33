/*
 * Builds a rounded card with a title, a description, a mode selector and a row of action buttons
 * for one of two screens, chosen by kind. The host activity and view model come in as base types
 * and are cast on each composition to the main or the settings types. If kind does not match the
 * objects passed in, that cast throws a ClassCastException. The selected mode is read from the
 * model's state, and the selector and buttons call back into the model. This closes the loop from
 * user input to state to redraw.
 */
package app.ui.compose2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import app.screens.BaseSpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel
import widgets.MainActions
import widgets.OptionSelector
import widgets.SettingsActions

/**
 * Holds the card's colours, the host activity, the view model and the screen kind. Nothing here is
 * checked when the object is built; invoke reads these values each time it composes.
 */
class SettingsContentLambda(
    val backgroundColor: Color,
    val textColor: Color,
    val host: BaseSpeedTestActivity,
    val viewModel: ViewModel,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // kind 0 shows the card of the main screen, any other value the card of the settings screen
        when (kind) {
            0 -> {
                // For kind 0 the host must be a MainActivity and the view model a MainViewModel,
                // or these casts throw.
                val activity = host as MainActivity
                // Dark mode is read from the activity's theme settings and is only passed on to
                // the selector.
                val dark = activity.themeSettings().isDarkMode()
                val model = viewModel as MainViewModel
                // Reading intValue during composition subscribes this card to the state, so a
                // change made through onSelect recomposes it.
                val selectedMode = model.selectedMode.intValue
                // Padding comes before background, so the coloured rounded rectangle sits 20 dp in
                // from each side instead of spanning the full width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(backgroundColor, RoundedCornerShape(10.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The spacers set the vertical rhythm: 15 dp at the top, 10 between title and
                    // text, 20 before the selector, 35 before the actions and 15 at the bottom.
                    Spacer(Modifier.height(15.dp))
                    Text(
                        text = stringResource(R.string.rate_title),
                        color = textColor,
                        fontSize = 22.sp,
                        fontFamily = FontFamily(Font(R.font.secondary_font)),
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.rate_text),
                        color = textColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.title_font)),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(20.dp))
                    // The selector only reports choices; the model updates selectedMode, which
                    // flows back in through selectedMode.
                    OptionSelector(dark, selectedMode) { model.onSelect(it) }
                    Spacer(Modifier.height(35.dp))
                    // The first lambda hands the activity to the model for the primary action. The
                    // trailing lambda triggers the secondary action, which takes no arguments.
                    MainActions(textColor, { model.onPrimaryAction(activity) }) { model.onSecondaryAction() }
                    Spacer(Modifier.height(15.dp))
                }
            }

            else -> {
                // Every kind other than 0 lands here, so the host must be a SettingsActivity and
                // the view model a SettingsViewModel.
                val activity = host as SettingsActivity
                val dark = activity.themeSettings().isDarkMode()
                val model = viewModel as SettingsViewModel
                val selectedMode = model.selectedMode.intValue
                // The layout matches the main branch step for step; only the model types and the
                // action row differ.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(backgroundColor, RoundedCornerShape(10.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(15.dp))
                    Text(
                        text = stringResource(R.string.rate_title),
                        color = textColor,
                        fontSize = 22.sp,
                        fontFamily = FontFamily(Font(R.font.secondary_font)),
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.rate_text),
                        color = textColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.title_font)),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(20.dp))
                    OptionSelector(dark, selectedMode) { model.onSelect(it) }
                    Spacer(Modifier.height(35.dp))
                    // SettingsActions takes the place of MainActions, with the same text colour
                    // and the same primary and secondary callback shape.
                    SettingsActions(textColor, { model.onPrimaryAction(activity) }) { model.onSecondaryAction() }
                    Spacer(Modifier.height(15.dp))
                }
            }
        }
    }
}
