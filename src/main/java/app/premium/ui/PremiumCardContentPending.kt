/*
 * Supplies a premium card's body as a Function3 over ColumnScope, Composer and a change mask, so
 * an instance can stand wherever such a content lambda is expected. invoke dispatches on
 * caseIndex. The branch shown casts capturedValue to i0_2, takes its h() value as the progress,
 * and draws it with AdHelper.ProgressPercentText in ColorPalette's accent and progress-track
 * colours.
 */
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
    /**
     * cardScope and changed are not read in the branch below, so the output does not depend on the
     * column scope or on which arguments changed.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        when (caseIndex) {
            // Case 0 is rewritten in PremiumCardContent.kt.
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
