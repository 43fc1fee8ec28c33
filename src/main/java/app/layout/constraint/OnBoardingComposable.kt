/*
 * Composes the children of a ConstraintLayout in one of two layouts, chosen by the tag each
 * constructor sets. Tag 0 is an onboarding step with image, animation, step indicator, skip and
 * continue buttons and an optional native ad. Tag 1 is one language row with icon, name and check
 * mark. The untyped fields owner, extra and selection carry values for each layout and are cast
 * back inside invoke, so each must match its tag. Constraint blocks and click handlers are wrapped
 * in remember, keyed on the refs or values they capture, so they are rebuilt only when those keys
 * change.
 */
package app.layout.constraint

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.config.FeatureFlags
import app.layout.constraint.ActionRunner
import app.layout.constraint.ActivityFinishAction
import app.layout.constraint.ConstrainBlock
import app.layout.constraint.ConstrainBlock2
import app.language.screen.ConstraintBlock as LanguageConstraintBlock
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette
import app.ui.animation.Animations
import app.ui.indicator.Indicators
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity
import language.Language

/**
 * Private, so tag is set only by the two secondary constructors, which fix it to 0 or 1 and put
 * matching types in the untyped fields.
 */
class OnBoardingComposable private constructor(
    @JvmField val tag: Int,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val owner: Any?,
    val color: Color,
    @JvmField val extra: Any?,
    @JvmField val selection: Any?
) {

    /**
     * Tag 0: owner holds the activity, extra the ad, which may be null, and selection the step
     * state captured by the primary click.
     */
    constructor(
        scope: ConstraintLayoutScope,
        activity: OnBoardingActivity,
        ad: NativeAd?,
        color: Color,
        state: MutableIntState
    ) : this(0, scope, activity, color, ad, state)

    /**
     * Tag 1: owner holds the language, extra the select callback, and selection the selected name
     * that the check mark compares with language.name.
     */
    constructor(
        scope: ConstraintLayoutScope,
        language: Language,
        color: Color,
        onSelect: Function1<*, *>,
        selectedName: String?
    ) : this(1, scope, language, color, onSelect, selectedName)

    @Composable
    operator fun invoke() {
        // As ConstraintLayout's own content block does: a recomposition of this part alone (a
        // step change) creates its refs again with the same ids.
        scope.reset()
        // Tags other than 0 draw the language row, and with the private constructor only 1 reaches
        // it.
        when (tag) {
            0 -> with(scope) {
                // Refs are taken in this fixed order, one per child. Every ref is created even
                // when its child is not composed.
                val imageRef = createRef()
                val animationRef = createRef()
                val indicatorRef = createRef()
                val secondaryButtonRef = createRef()
                val primaryButtonRef = createRef()
                val adRef = createRef()
                val modifier = Modifier
                // The cast holds only for tag 0, and its intValue, read by the indicator below, is
                // the step shown.
                val state = selection as MutableIntState
                // The image and the animation share the same size of 85% of the width by 22% of
                // the height. The image uses the shared start block, so it sits centered 40dp
                // below the parent's top.
                Image(
                    painterResource(R.drawable.onboarding_image), null,
                    modifier.fillMaxWidth(0.85f).fillMaxHeight(0.22f).constrainAs(imageRef, ConstraintBlock.start)
                )
                Animations.rawAnimation(
                    modifier.fillMaxWidth(0.85f).fillMaxHeight(0.22f)
                        .constrainAs(animationRef, remember(imageRef) { ConstrainBlock(imageRef, 0) }),
                    R.raw.onboarding_animation
                )
                // The indicator box takes its constraints from a block built from both the image
                // ref and the continue-button ref, and centers the indicator inside it.
                Box(modifier.constrainAs(indicatorRef, remember(imageRef, primaryButtonRef) { ConstrainBlock2(imageRef, primaryButtonRef, 0) }), contentAlignment = Alignment.Center) {
                    Indicators.indicator(color, state.intValue)
                }
                val activity = owner as OnBoardingActivity
                // Remembered per activity, so the skip handler survives recompositions, and the
                // clickable lambda only forwards to it.
                val secondaryClick = remember(activity) { ActivityFinishAction(activity, 0) }
                // Used for the side spacers and for the corner radius: a 15dp radius on the
                // 30dp-high row rounds each end into a half circle.
                val spacing = 15f
                Row(
                    modifier.height(30.dp)
                        .constrainAs(secondaryButtonRef, remember(primaryButtonRef) { ConstrainBlock(primaryButtonRef, 1) })
                        .clickable { secondaryClick.invoke() }
                        .background(Brush.linearGradient(listOf(ColorPalette.accent, Color.Black)), RoundedCornerShape(spacing.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier.size(spacing.dp))
                    val fontFamily = FontFamily(Font(R.font.title_font))
                    val textColor = Color.White
                    Text(stringResource(R.string.skip), color = textColor, fontSize = 16.sp, fontFamily = fontFamily)
                    Spacer(modifier.size(spacing.dp))
                }
                val textColor = Color.White
                // Keyed on state and activity because the runner captures both, so a new state or
                // a new activity gives a new handler.
                val primaryClick = remember(state, activity) { ActionRunner(0, state, activity) }
                Row(
                    modifier.height(50.dp).width(200.dp)
                        .constrainAs(primaryButtonRef, remember(adRef) { ConstrainBlock(adRef, 2) })
                        .background(Brush.linearGradient(listOf(ColorPalette.gradientStart, ColorPalette.gradientEnd)), RoundedCornerShape(topStart = 25.dp))
                        .clickable { primaryClick.invoke() },
                    Arrangement.Center, Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.continue_text), color = textColor, fontSize = 18.sp)
                    Spacer(modifier.size(10.dp))
                    Icon(painterResource(R.drawable.ic_next), null, modifier.size(24.dp), tint = textColor)
                }
                // When the flag is off, the ad is not composed, yet the continue button's block is
                // still built from adRef.
                if (FeatureFlags.nativeAdEnabled) {
                    // The dark-mode flag is read from the activity's settings each time this
                    // branch runs and passed to the ad layout.
                    val enabled = activity.themeSettings().isDarkMode()
                    ScreenHelpers.NativeAdSection(
                        modifier.constrainAs(adRef, ConstraintBlock.end), extra as NativeAd?, 0L, enabled, activity
                    )
                }
            }

            else -> with(scope) {
                val iconRef = createRef()
                val nameRef = createRef()
                val checkRef = createRef()
                // The cast holds only for tag 1, which the language constructor sets.
                val language = owner as Language
                val modifier = Modifier
                Image(
                    painterResource(language.iconRes), null,
                    modifier.size(30.dp).background(Color.Transparent, RoundedCornerShape(16.dp))
                        .constrainAs(iconRef, LanguageConstraintBlock.start)
                )
                // Only the name text uses the constructor's color, while the check mark's tint is
                // fixed to the palette's gradient end.
                val nameStyle = TextStyle(color = color, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                Text(
                    language.name,
                    modifier.constrainAs(nameRef, remember(iconRef) { ConstrainBlock(iconRef, 20) }),
                    style = nameStyle
                )
                val onSelect = extra as Function1<*, *>
                // Keyed on both onSelect and language, since ActionRunner captures both.
                val selectClick = remember(onSelect, language) { ActionRunner(1, onSelect, language) }
                // selected and unselected marks
                val checkIcon = if ((selection as String?) == language.name) R.drawable.ic_check_on else R.drawable.ic_check_off
                // Only the check icon is clickable, so a tap on the row's icon or name does not
                // select the language.
                Icon(
                    painterResource(checkIcon), "selectionGroup",
                    modifier.size(24.dp).constrainAs(checkRef, LanguageConstraintBlock.end).clickable { selectClick.invoke() },
                    tint = ColorPalette.gradientEnd
                )
            }
        }
    }
}
