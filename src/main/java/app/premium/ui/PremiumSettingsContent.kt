// helpersHashCode and reset() are internal to the ConstraintLayout library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.premium.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ColorPalette
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel

/**
 * Content for one plan row inside a ConstraintLayout. caseIndex 0 builds the row for plan 1 with
 * speedDown, and any other index builds the row for plan 2 with speedUp. The branches differ only
 * in these values and in the numbers passed to the constraint helpers.
 */
class PremiumSettingsContent(
    val layoutState: ConstraintLayoutScope,
    val hapticFeedback: () -> Unit,
    val textColor: Color,
    val viewModel: PremiumViewModel,
    val activity: PremiumActivity,
    val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        // Read before reset() so the check at the end compares against the value left by
        // the previous composition. hapticFeedback runs only when declaring refs and
        // constraints this time produced a different hash.
        val sourceChangeOffset = layoutState.helpersHashCode
        layoutState.reset()
        // Destructured in order: the title, divider, description and tick below are each
        // bound to one of these four references.
        val (monthlyTitleRef, monthlyPriceRef, monthlyDescRef, monthlyImageRef) = layoutState.createRefs()
        with(layoutState) {
            Text(
                text = stringResource(R.string.get_more),
                // The title sits above the divider, the description below it (as
                // ConstraintSetLambda 1 and 2, or 3 and 4 for plan 2, link them).
                modifier = Modifier.constrainAs(monthlyTitleRef) {
                    centerHorizontallyTo(parent); top.linkTo(parent.top); bottom.linkTo(monthlyPriceRef.top)
                },
                color = textColor,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.heading_font))
            )
            // Constrains the divider against both the title and the description refs.
            HorizontalDivider(
                Modifier.constrainAs(monthlyPriceRef) {
                    centerHorizontallyTo(parent); top.linkTo(monthlyTitleRef.bottom); bottom.linkTo(monthlyDescRef.top)
                }.fillMaxWidth(0.7f),
                1.5.dp,
                ColorPalette.subtitle
            )
            Text(
                text = if (caseIndex == 0) viewModel.speedDown.value else viewModel.speedUp.value,
                modifier = Modifier.constrainAs(monthlyDescRef) {
                    centerHorizontallyTo(parent); top.linkTo(monthlyPriceRef.bottom); bottom.linkTo(parent.bottom, 7.dp)
                },
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.heading_font))
            )
            // The tick is composed only for the selected plan. When this plan is not selected,
            // monthlyImageRef is created but never constrained.
            if (viewModel.selectedPlan.value == caseIndex + 1) {
                Image(
                    painterResource(R.drawable.ic_tick), null,
                    Modifier.constrainAs(monthlyImageRef) { bottom.linkTo(parent.bottom, 4.dp); end.linkTo(parent.end, 4.dp) }
                        .size(24.dp)
                        .clickable(onClick = remember(activity) {
                            // Remembered on activity so the same handler instance survives
                            // recompositions. The handler index is one less than the plan value:
                            // plan 1 passes 0 here and plan 2 passes 1.
                            ActivityClickHandler(activity, caseIndex)
                        })
                )
            }
        }
        // The layout's helpers changed while composing the content
        if (layoutState.helpersHashCode != sourceChangeOffset) hapticFeedback()
    }
}

/** The tick's click: plan [index] + 1 stays the chosen one. */
class ActivityClickHandler(val activity: PremiumActivity, val index: Int) : () -> Unit {
    override fun invoke() = activity.viewModel.selectPlan(index)
}
