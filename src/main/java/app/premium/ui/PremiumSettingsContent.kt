package app.premium.ui

import Q.P_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose.ComposeUtilsKt
import app.ui.theme.ColorPalette
import app.ui4.AdHelper
import app.ui.compose2.ConstraintSetLambda
import app.layout.constraint.ConstrainBlock2
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel
import kotlin.jvm.internal.Lambda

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
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Read before reset() so the check at the end compares against the value left by
                // the previous composition. hapticFeedback runs only when declaring refs and
                // constraints this time produced a different hash.
                val sourceChangeOffset = layoutState.helpersHashCode
                layoutState.reset()
                // Destructured in order: the title, divider, description and tick below are each
                // bound to one of these four references.
                val (monthlyTitleRef, monthlyPriceRef, monthlyDescRef, monthlyImageRef) =
                    layoutState.createRefs()
                val title = AdHelper.getStringResource(R.string.get_more)
                val subtitle = 20.sp
                val monthlySubscriptionSpecs = ComposeUtilsKt.combineSpecs(
                    AdHelper.createStyle(R.style.TextView1_1)
                )
                Text(
                    text = title,
                    modifier = with(layoutState) {
                        // Constraint blocks are remembered and keyed on the refs they point at, so
                        // a block is rebuilt only when one of those references changes.
                        Modifier.constrainAs(
                            monthlyTitleRef,
                            remember(monthlyPriceRef) {
                                // This row uses variant 1 for the title and 2 for the description,
                                // while the other branch uses 3 and 4. This keeps the two rows'
                                // numbering distinct.
                                ConstraintSetLambda(monthlyPriceRef, 1)
                            }
                        )
                    },
                    color = textColor,
                    fontSize = subtitle,
                    fontFamily = monthlySubscriptionSpecs
                )
                P_2.c(
                    c_2.c(
                        with(layoutState) {
                            Modifier.constrainAs(
                                monthlyPriceRef,
                                remember(monthlyTitleRef, monthlyDescRef) {
                                    // Constrains the divider against both the title and the
                                    // description refs. This branch passes 10 and the other passes
                                    // 11.
                                    ConstrainBlock2(
                                        monthlyTitleRef,
                                        monthlyDescRef,
                                        10
                                    )
                                }
                            )
                        },
                        0.7f
                    ),
                    1.5.dp,
                    ColorPalette.divider
                )

                val speedDownMonthly = viewModel
                val speedDownMonthlyText = speedDownMonthly.speedDown.value
                val descriptionFontSize = 16.sp
                val descriptionFontFamily = ComposeUtilsKt.combineSpecs(
                    AdHelper.createStyle(R.style.TextView1_1)
                )
                Text(
                    text = speedDownMonthlyText,
                    modifier = with(layoutState) {
                        Modifier.constrainAs(
                            monthlyDescRef,
                            remember(monthlyPriceRef) {
                                ConstraintSetLambda(monthlyPriceRef, 2)
                            }
                        )
                    },
                    color = textColor,
                    fontSize = descriptionFontSize,
                    fontFamily = descriptionFontFamily
                )
                val selectedPlan = viewModel.selectedPlan.value
                // The tick is composed only for the selected plan. When plan 1 is not selected,
                // monthlyImageRef is created but never constrained.
                if (selectedPlan == 1) {
                    val monthlyImage = painterResource(R.drawable.tick_box)
                    val monthlyModifier = c_2.h(
                        with(layoutState) {
                            // With no keys, the tick's constraint block is taken once and kept for
                            // the life of this composition slot.
                            Modifier.constrainAs(monthlyImageRef, remember { CacheKeyer.firstPlanTick })
                        },
                        24
                    )
                    ComposeUtilsKt.paintBackground(
                        monthlyImage,
                        monthlyModifier.clickable(onClick = remember(activity) {
                            // Remembered on activity so the same handler instance survives
                            // recompositions. The handler index is one less than the plan value:
                            // plan 1 passes 0 here and plan 2 passes 1.
                            ActivityClickHandler(activity, 0)
                        }),
                        null,
                        null,
                        0f,
                        null
                    )
                }

                // The layout's helpers changed while composing the content
                if (layoutState.helpersHashCode != sourceChangeOffset) hapticFeedback()
            }
            else -> {
                // Same sequence as case 0. The hash is read before reset() and compared only after
                // every ref has been constrained.
                val sourceChangeOffset = layoutState.helpersHashCode
                layoutState.reset()
                val (ref3, ref5, ref6, ref8) = layoutState.createRefs()
                val title = AdHelper.getStringResource(R.string.get_more)
                val subtitle = 20.sp
                val monthlySubscriptionSpecs = ComposeUtilsKt.combineSpecs(
                    AdHelper.createStyle(R.style.TextView1_1)
                )
                Text(
                    text = title,
                    modifier = with(layoutState) {
                        Modifier.constrainAs(
                            ref3,
                            remember(ref5) {
                                ConstraintSetLambda(ref5, 3)
                            }
                        )
                    },
                    color = textColor,
                    fontSize = subtitle,
                    fontFamily = monthlySubscriptionSpecs
                )
                P_2.c(
                    c_2.c(
                        with(layoutState) {
                            Modifier.constrainAs(
                                ref5,
                                remember(ref3, ref6) {
                                    ConstrainBlock2(ref3, ref6, 11)
                                }
                            )
                        },
                        0.7f
                    ),
                    1.5.dp,
                    ColorPalette.divider
                )

                val speedUpMonthly = viewModel
                val speedUpMonthlyText = speedUpMonthly.speedUp.value
                val descriptionFontSize = 16.sp
                val descriptionFontFamily = ComposeUtilsKt.combineSpecs(
                    AdHelper.createStyle(R.style.TextView1_1)
                )
                Text(
                    text = speedUpMonthlyText,
                    modifier = with(layoutState) {
                        Modifier.constrainAs(
                            ref6,
                            remember(ref5) {
                                ConstraintSetLambda(ref5, 4)
                            }
                        )
                    },
                    color = textColor,
                    fontSize = descriptionFontSize,
                    fontFamily = descriptionFontFamily
                )
                val yearlySubscriptionSpecs = viewModel.selectedPlan.value
                // Plan 2 is the only value that shows this tick. Otherwise ref8 is left
                // unconstrained.
                if (yearlySubscriptionSpecs == 2) {
                    val yearlySubscription = painterResource(R.drawable.tick_box)
                    val yearlySubscriptionSpecsCopy = c_2.h(
                        with(layoutState) {
                            Modifier.constrainAs(ref8, remember { CacheKeyer.secondPlanTick })
                        },
                        24
                    )
                    ComposeUtilsKt.paintBackground(
                        yearlySubscription,
                        yearlySubscriptionSpecsCopy.clickable(onClick = remember(activity) {
                            // Passes 1 for plan 2, matching the plan-minus-one numbering used in
                            // the first branch.
                            ActivityClickHandler(activity, 1)
                        }),
                        null,
                        null,
                        0f,
                        null
                    )
                }

                // The layout's helpers changed while composing the content
                if (layoutState.helpersHashCode != sourceChangeOffset) hapticFeedback()
            }
        }
    }
}
