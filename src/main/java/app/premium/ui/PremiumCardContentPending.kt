package app.premium.ui

import T.i0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.sp
import app.ui.compose.ComposeUtilsKt
import app.ui.theme.ColorPalette
import app.ui4.AdHelper
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel
import m0.u_2

/**
 * Holds one value whose required type depends on caseIndex. Index 0 casts it to PremiumViewModel
 * and every other index casts it to i0_2, so a mismatched pair throws ClassCastException when
 * invoked.
 */
class PremiumCardContent(
    val capturedValue: Any,
    val caseIndex: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        when (caseIndex) {
            0 -> {
                // RoundedCornerShape with an Int takes a percentage, so each corner is rounded by
                // a quarter of the shorter side and the shape keeps its proportions at any card
                // size.
                Column(
                    modifier = Modifier
                        .background(
                            brush = Brush.linearGradient(
                                listOf(ColorPalette.gradientStart, ColorPalette.accent)
                            ),
                            shape = RoundedCornerShape(25)
                        )
                        .then(c_2.c),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Read so that the card follows changes of the selected plan
                    val selectedPlan = (capturedValue as PremiumViewModel).selectedPlan.value
                    val subtitle = AdHelper.getStringResource(R.string.monthly_subscription)
                    Text(
                        text = subtitle,
                        color = u_2.d,
                        fontSize = 18.sp,
                        fontFamily = ComposeUtilsKt.combineSpecs(
                            AdHelper.createStyle(R.style.TextView4G)
                        )
                    )
                }
            }
            else -> {
                // Reached for any caseIndex other than 0. The value from h() is passed unchanged
                // as the displayed progress.
                val progress = (capturedValue as i0_2).h()
                AdHelper.ProgressPercentText(
                    c_2.c,
                    progress,
                    ColorPalette.accent,
                    ColorPalette.progressTrack,
                    null
                )
            }
        }
    }
}
