/*
 * Draws a fixed pair of SIM cards and a permission button in a column pinned to the top of the
 * ConstraintLayout parent. The Accompanist grant status keys the effect that runs the signal
 * monitor. The cards read the view model fields that the monitor writes.
 */
package details

import android.Manifest
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.signal.ui.ButtonLabelContent
import app.signal.ui.SignalCardContent
import app.signal.ui.signalStrengthMonitorCoroutine
import app.theme.ColorPalette
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel

/**
 * The signal details: one card per SIM with its level and dBm, and the phone-state permission
 * button. Once READ_PHONE_STATE is granted, a listener per active SIM keeps the cards current.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ConstraintLayoutScope.SignalDetailsContent(
    viewModel: SignalStrengthViewModel,
    activity: SignalStrengthActivity,
    contentColor: Color,
    cardColor: Color
) {
    val permission = rememberPermissionState(Manifest.permission.READ_PHONE_STATE)
    // Because the effect is keyed on the grant status, it restarts whenever the status flips, and
    // the coroutine started under the previous key is cancelled.
    LaunchedEffect(permission.status.isGranted) {
        if (permission.status.isGranted) signalStrengthMonitorCoroutine(viewModel, activity)
    }
    val details = createRef()
    Column(Modifier.constrainAs(details) { top.linkTo(parent.top) }.fillMaxWidth().padding(15.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Exactly two cards are drawn, for SIM indexes 0 and 1, whether or not a second SIM is
        // present.
        for (sim in 0..1) {
            Card(Modifier.fillMaxWidth().padding(vertical = 6.dp), shape = RoundedCornerShape(10.dp)) {
                // SignalCardContent returns a content function that is applied to the card's
                // column scope. Both colors are passed as ARGB ints widened to Long.
                SignalCardContent(cardColor.toArgb().toLong(), viewModel, contentColor.toArgb().toLong(), sim)(this)
            }
        }
        Spacer(Modifier.height(15.dp))
        // Once permission is granted, a tap does nothing, so the system dialog is never launched
        // again from here.
        Button(
            onClick = { if (!permission.status.isGranted) permission.launchPermissionRequest() },
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Accent)
        ) {
            ButtonLabelContent(permission, 0)(this)
        }
    }
}
