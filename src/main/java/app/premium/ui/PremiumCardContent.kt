/*
 * Draws a card that fills its space, with a rounded diagonal gradient and a white subscription
 * label centred in it. The class holds an untyped value and an index. Content casts that value to
 * PremiumViewModel and reads its selected plan.
 */
package app.premium.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel

/**
 * Holds one value whose required type depends on caseIndex. Index 0, the Continue card, casts it
 * to PremiumViewModel; the other index stays in PremiumCardContentPending.kt.
 */
class PremiumCardContent(
    val capturedValue: Any,
    val caseIndex: Int
) {
    /**
     * capturedValue must be a PremiumViewModel here whatever caseIndex holds, otherwise the cast
     * below throws ClassCastException during composition.
     */
    @Composable
    fun Content() {
        // RoundedCornerShape(25) means 25 percent of the shorter side, so a 200 by 120 card gets
        // 30-unit corners; the gradient runs from the top-left corner to the bottom-right.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.linearGradient(
                        listOf(ColorPalette.gradientStart, ColorPalette.accent)
                    ),
                    shape = RoundedCornerShape(25)
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read so that the card follows changes of the selected plan
            val selectedPlan = (capturedValue as PremiumViewModel).selectedPlan.value
            // The label comes from a string resource, so it follows the device locale.
            Text(
                text = stringResource(R.string.monthly_subscription),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.oswald))
            )
        }
    }
}
