/*
 * Renders a card body in Compose and picks the layout by type. Types 0 and 1 read level and dBm
 * values from a SignalStrengthViewModel passed as data. Other types pass data to CardDetails
 * inside a full-size ConstraintLayout. Colors arrive as packed ARGB Long values and become Color
 * only when drawn.
 */
package app.signal.ui

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel

/**
 * Card contents: for SIM 1 and SIM 2 the signal level and the dBm value,
 * for any other type a constraint-based layout over [data].
 */
class SignalCardContent(
  private val bg: Long,
  private val data: Any?,
  private val textColor: Long,
  private val type: Int,
) {

  @Composable
  operator fun invoke(scope: ColumnScope) {
    when (type) {
      // Types 0 and 1 need data to be a SignalStrengthViewModel, or the cast throws
      // ClassCastException. Type 0 reads the Lte fields with a 10dp indent, and type 1 reads the
      // Gsm fields with a 20dp indent.
      0 -> SimCard(label = "Sim 1 : ", viewModel = data as SignalStrengthViewModel, leadingSpace = 10, level = { vi -> "${vi.levelLte.value}" }, dbm = { vi -> "${vi.dbmLte.value}dbm" }, bg, textColor)
      1 -> SimCard(label = "Sim 2 : ", viewModel = data as SignalStrengthViewModel, leadingSpace = 20, level = { vi -> "${vi.levelGsm.value}" }, dbm = { vi -> "${vi.dbmGsm.value}dbm" }, bg, textColor)
      else -> ConstraintLayout(modifier = Modifier.fillMaxSize().background(Color(bg))) {
        CardDetails(data, textColor)
      }
    }
  }

  /**
   * Puts a row holding the label and the larger 24sp level above the dBm line, with 5dp gaps
   * between them. The level and dbm lambdas choose which view model fields appear; for example, a
   * dbmLte value of -95 becomes "-95dbm".
   */
  @Composable
  private fun SimCard(
    label: String,
    viewModel: SignalStrengthViewModel,
    leadingSpace: Int,
    level: (SignalStrengthViewModel) -> String,
    dbm: (SignalStrengthViewModel) -> String,
    bg: Long, color: Long
  ) {
    Column(
      modifier = Modifier.background(Color(bg)),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(modifier = Modifier.height(5.dp))
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The per-SIM indent plus the 20dp trailing spacer makes the row 30dp or 40dp wider than
        // its text inside the centered column.
        Spacer(modifier = Modifier.width(leadingSpace.dp))
        Text(label, fontFamily = FontFamily(Font(R.font.body_font)), style = TextStyle(color = Color(color), fontSize = 16.sp))
        Text("${level(viewModel)}", fontFamily = FontFamily(Font(R.font.body_font)), style = TextStyle(color = Color(color), fontSize = 24.sp))
        Spacer(modifier = Modifier.width(20.dp))
      }
      Spacer(modifier = Modifier.height(5.dp))
      Text(dbm(viewModel), fontFamily = FontFamily(Font(R.font.body_font)), style = TextStyle(color = Color(color), fontSize = 16.sp))
      Spacer(modifier = Modifier.height(5.dp))
    }
  }
}
