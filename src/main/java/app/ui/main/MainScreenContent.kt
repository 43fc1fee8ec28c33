/*
 * Draws a white rounded card holding a centered title, a description, two bulleted lines and two
 * full-width pill buttons, all stacked in one Column. The filled button launches the
 * multiple-permission request on the given permission state. The outlined button sets the view
 * model's isHelperVisible flag to false. Both click lambdas are remembered with the parameters as
 * keys, so a new lambda is built only when one of those keys changes. Colors, padding and button
 * height are locals shared by both buttons so their sizes and palette stay in step.
 */
package app.ui.main

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import app.theme.ColorPalette

/**
 * Card on the main screen: a title, a description, two bullet lines and two action buttons.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainScreenContent(
    viewModel: MainViewModel,
    navigator: MultiplePermissionsState,
    mainActivity: MainActivity
) {
    // White serves as both the card fill and the filled button's text color, so changing it
    // changes both.
    val backgroundColor = Color.White

    // Used three ways: as the outer margin, as the inner padding and as the height of the top
    // spacer.
    val horizontalPadding = 20.dp
    val buttonHeight = 40.dp
    val accentColor = ColorPalette.accent

    // The padding before background insets the card from the screen edge, and the padding after it
    // insets the content from the card edge. Swapping the order would move the white fill out to
    // the screen edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .background(
                backgroundColor,
                RoundedCornerShape(15.dp)
            )
            .padding(horizontal = horizontalPadding)
    ) {
        // Shared by every text here and by both bullet dots.
        val primaryColor = Color.Black
        // --- Title + Description ---
        Spacer(Modifier.size(horizontalPadding))
        // The title alone is centered. The description and bullets keep the default start
        // alignment.
        Text(
            text = stringResource(R.string.unlimited_app_limits),
            modifier = Modifier.fillMaxWidth(),
            color = primaryColor,
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.body_font)),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.app_limits_description),
            modifier = Modifier.fillMaxWidth(),
            color = primaryColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.body_font))
        )

        Spacer(Modifier.size(12.dp))
        // --- First bullet line ---
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.size(10.dp))
            // The 5dp corner radius is half of the 10dp side, so the box draws as a filled circle.
            Box(Modifier.size(10.dp).background(primaryColor, RoundedCornerShape(5.dp)))
            Spacer(Modifier.size(10.dp))
            Text(
                text = stringResource(R.string.global_track_usage),
                color = primaryColor,
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.body_font))
            )
        }

        Spacer(Modifier.size(10.dp))
        // --- Second bullet line ---
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.size(10.dp))
            Box(Modifier.size(10.dp).background(primaryColor, RoundedCornerShape(5.dp)))
            Spacer(Modifier.size(10.dp))
            Text(
                text = stringResource(R.string.global_usage_title),
                color = primaryColor,
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.body_font))
            )
        }

        // The larger gap separates the bullet list from the buttons.
        Spacer(Modifier.size(30.dp))
        // --- First action button ---
        val primaryClick = remember(viewModel, navigator, mainActivity) {
            { navigator.launchMultiplePermissionRequest() }
        }
        // A Row with a background and clickable stands in for a button. The 25dp radius exceeds
        // half of the 40dp height, so the ends render fully round.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .background(accentColor, RoundedCornerShape(25.dp))
                .clickable(onClick = primaryClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // White text on the accent fill mirrors the outlined button, which uses accent text on
            // white.
            Text(
                text = stringResource(R.string.btn_connect),
                color = backgroundColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.body_font))
            )
        }

        Spacer(Modifier.size(10.dp))
        // --- Second action button (outlined) ---
        val secondaryClick = remember(viewModel, mainActivity) {
            // navigator is not a key because "not now" does not use it.
            { viewModel.isHelperVisible.value = false }
        }
        // The border gives the outline. The rectangular background is the same white as the card,
        // so its square corners outside the rounded border do not show.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .border(2.dp, accentColor, RoundedCornerShape(25.dp))
                .background(backgroundColor, RectangleShape)
                .clickable(onClick = secondaryClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.global_btn_disconnect),
                color = accentColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.body_font))
            )
        }
        // A spacer equal to one button height gives the bottom margin of the card.
        Spacer(Modifier.size(buttonHeight))
    }
}
