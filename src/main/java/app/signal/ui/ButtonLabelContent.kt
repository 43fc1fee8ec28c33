/*
 * Builds a white 16sp button label from the grant status of an Accompanist permission. The type
 * decides which of two string resources means granted and which means denied. The status is read
 * again on each recomposition, so the text follows permission changes.
 */
package app.signal.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
class ButtonLabelContent(
  private val uiState: PermissionState,
  private val type: Int
) {

  @Composable
  operator fun invoke(scope: RowScope) {
    when (type) {
      // Type 0 shows divide when granted and stop when denied; any other type swaps the two.
      0 -> ButtonText(uiState.status.isGranted, R.string.divide, R.string.stop)
      else -> ButtonText(uiState.status.isGranted, R.string.stop, R.string.divide)
    }
  }

  @Composable
  private fun ButtonText(granted: Boolean, grantedText: Int, deniedText: Int) {
    val message = if (granted) stringResource(grantedText)
    else stringResource(deniedText)
    Text(text = message, color = Color.White, fontSize = 16.sp)
  }
}
