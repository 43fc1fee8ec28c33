/*
 * Builds the premium purchase screen inside a ConstraintLayout scope that the caller owns. A close
 * icon, a title, a banner and a feature list stack down the centre. Two plan cards sit on each
 * side of a centre guideline, a continue card spans both, and a footer sits at the bottom. Tapping
 * a plan calls the view model's selectPlan with 0 or 1, and the continue card calls
 * onPurchaseClick. The close, banner and tick images finish the activity. The scope is reset first
 * and its helper hash is compared at the end, so onLayoutChanged fires only when the helpers
 * differ from the previous pass.
 */
package app.premium.ui

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel
import app.theme.ColorPalette.PlanCardBackground

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@Composable
fun PremiumScreenContent(
    constraintScope: ConstraintLayoutScope,
    onLayoutChanged: () -> Unit,
    activity: PremiumActivity,
    textColor: Color,
    viewModel: PremiumViewModel,
    onPurchaseClick: () -> Unit,
    cardColor: Color
) {
    // A changed set of helpers (guidelines) needs a new measure pass of the layout
    val previousHelpersHashCode = constraintScope.helpersHashCode
    // Clears what the scope held from the previous composition, so createRefs starts over and the
    // final hash reflects only the helpers created below.
    constraintScope.reset()
    with(constraintScope) {
        // The nine names are taken in order from the references that createRefs returns, and the
        // constrainAs calls below link them to each other.
        val (
            imgClose, tvTitle, imgBest,
            featuresColumn, tvChoosePlan,
            cardFirstPlan, cardSecondPlan,
            cardContinue, tvFooter
        ) = createRefs()
        // A vertical guideline at half the parent width. Both plan cards hang off it, so they stay
        // symmetric about the centre at any screen width.
        val centerGuideline = createGuidelineFromStart(0.5f)

        // The shared close-button block places this 30dp from the parent top and 20dp from its
        // end.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imgClose, ConstraintSetFactory.closeButton)
                .size(28.dp)
                .clickable { activity.finish() }
        )

        Text(
            text = stringResource(id = R.string.premium),
            modifier = Modifier.constrainAs(tvTitle) {
                // Linking start and end to the parent centres the title. Each item below chains
                // its top to the bottom of the item above it.
                top.linkTo(imgClose.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = textColor,
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.oswald))
        )

        Image(
            painter = painterResource(id = R.drawable.premium_banner),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imgBest) {
                    top.linkTo(tvTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(0.7f)
                .clickable { activity.finish() }
        )

        // A heading, a 15dp gap and a single tick row, centred below the banner.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .constrainAs(featuresColumn) {
                    top.linkTo(imgBest.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            Text(
                text = stringResource(id = R.string.premium_features),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.heading_font))
            )
            Spacer(modifier = Modifier.size(15.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable { activity.finish() }
                )
                Spacer(modifier = Modifier.size(15.dp))
                Text(
                    text = stringResource(id = R.string.premium_feature_text),
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
            }
        }

        Text(
            text = stringResource(id = R.string.choose_plan),
            modifier = Modifier.constrainAs(tvChoosePlan) {
                top.linkTo(featuresColumn.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = textColor,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.heading_font))
        )

        // Variant 1 puts this card 7dp below the choose-plan text, with its end 10dp left of the
        // guideline. On a 360dp-wide parent the guideline is at 180dp, so the 140dp card spans
        // 30dp to 170dp. Tapping it calls selectPlan(0).
        Column(
            modifier = Modifier
                .constrainAs(cardFirstPlan, AnchorConstraints(tvChoosePlan, centerGuideline, 1))
                .width(140.dp)
                .background(PlanCardBackground, RoundedCornerShape(10.dp))
                .clickable { viewModel.selectPlan(0) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(id = R.string.plan_monthly),
                color = Color.White,
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.oswald))
            )
            Spacer(modifier = Modifier.size(4.dp))
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth(0.99f)
                    .height(100.dp)
                    .background(cardColor, RoundedCornerShape(10.dp))
            ) {
                // PremiumSettingsContent gets the inner layout's scope, an empty lambda and index
                // 0, and the function it returns is invoked at once.
                PremiumSettingsContent(this, {}, textColor, viewModel, activity, 0)()
            }
            Spacer(modifier = Modifier.size(1.dp))
        }

        // Variant 0 lines up this card's top with the first card and starts it 10dp right of the
        // guideline. With the numbers above it spans 190dp to 330dp, which leaves a 20dp gap
        // centred on the guideline. Tapping it calls selectPlan(1).
        Column(
            modifier = Modifier
                .constrainAs(cardSecondPlan, AnchorConstraints(cardFirstPlan, centerGuideline, 0))
                .width(140.dp)
                .background(PlanCardBackground, RoundedCornerShape(10.dp))
                .clickable { viewModel.selectPlan(1) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(id = R.string.plan_yearly),
                color = Color.White,
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.oswald))
            )
            Spacer(modifier = Modifier.size(4.dp))
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth(0.99f)
                    .height(100.dp)
                    .background(cardColor, RoundedCornerShape(10.dp))
            ) {
                // Same inner layout as the first card, but with index 1.
                PremiumSettingsContent(this, {}, textColor, viewModel, activity, 1)()
            }
            Spacer(modifier = Modifier.size(1.dp))
        }

        Card(
            modifier = Modifier
                .constrainAs(cardContinue) {
                    // Linking from the first card's start to the second card's end with
                    // fillToConstraints makes the button as wide as both cards plus the gap, 140 +
                    // 20 + 140 = 300dp.
                    top.linkTo(cardFirstPlan.bottom)
                    start.linkTo(cardFirstPlan.start)
                    end.linkTo(cardSecondPlan.end)
                    width = Dimension.fillToConstraints
                }
                .height(50.dp)
                .clickable { onPurchaseClick() },
            shape = RoundedCornerShape(25.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // PremiumCardContent is built from the view model and 0, and its Content fills the
            // card.
            PremiumCardContent(viewModel, 0).Content()
        }

        // The cardBuy block (variant 3) centres the footer 5dp above the parent bottom. It has no
        // link to the items above it.
        Text(
            text = stringResource(id = R.string.premium_footer),
            modifier = Modifier.constrainAs(tvFooter, ConstraintSetFactory.cardBuy),
            color = textColor,
            fontSize = 11.sp
        )
    }
    // This runs after every item is placed, so the hash includes the guideline created above. When
    // the hashes are equal the callback is skipped.
    if (constraintScope.helpersHashCode != previousHelpersHashCode) {
        onLayoutChanged()
    }
}
