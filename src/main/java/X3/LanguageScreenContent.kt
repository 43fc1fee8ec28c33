/*
 * Draws the language picker into a ConstraintLayoutScope that the caller provides. It places a
 * 60dp header at the top, a LazyColumn of 56dp language rows below it, and, when
 * FeatureFlags.languageNativeEnabled is set, a native-ad section pinned to the bottom. The current
 * choice lives in a remembered state. That state is seeded from AppUtils.selectedLanguage, or from
 * the stored "langName" preference when no language is selected. Tapping a row writes both the
 * global selection and that state, so every row recomposes against the new name. invoke() is
 * @Composable, so it must run inside composition, within the layout that owns scope.
 */
package X3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.config.FeatureFlags
import app.language2.AppUtils
import app.layout.constraint.ActivityFinishAction
import app.layout.constraint.OnBoardingComposable
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette
import app.ui.support.AppHelpers
import app.ui2.ActivityAction
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import language.Language

/**
 * The language screen's content: the header (back, title, apply), one row per language of
 * AppUtils.languages, and the native-ad card at the bottom. Tapping a row marks it as the
 * selection; apply stores it (ActivityAction kind 1 with [selection] as the choice).
 */
class LanguageScreenContent(
    val scope: ConstraintLayoutScope,
    val background: Color,
    val selection: Int,
    val activity: LanguageActivity,
    val ad: NativeAd?
) {
    @Composable
    operator fun invoke() = with(scope) {
        // One reference per constrained child. adRef is linked only when the ad section is drawn.
        val (header, list, adRef) = createRefs()
        // Text is white on a dark theme and ColorPalette.DarkBackground otherwise, so it contrasts
        // with the background.
        val textColor = if (activity.themeSettings().isDarkMode()) Color.White else ColorPalette.DarkBackground
        // remember keeps this state across recompositions, so the initial name is read only on the
        // first composition. Later changes come only from onSelect.
        val selectedName = remember {
            mutableStateOf(AppUtils.selectedLanguage?.name ?: activity.sharedPreferences.prefs.getString("langName", "System Default"))
        }
        AppHelpers.languageHeader(
            Modifier.constrainAs(header) { top.linkTo(parent.top) }.fillMaxWidth().height(60.dp),
            R.string.language_title,
            { ActivityFinishAction(activity, 4).invoke() },
            ActivityAction(selection, activity)
        )
        // The global is set first, then the state. Writing the state is what recomposes the rows,
        // because each row receives selectedName.value.
        val onSelect: (Language) -> Unit = { language ->
            AppUtils.selectedLanguage = language
            selectedName.value = language.name
        }
        LazyColumn(Modifier.constrainAs(list) {
            top.linkTo(header.bottom)
            // This must agree with the flag check further down. When the ad section is not drawn,
            // adRef is never placed, so the list anchors to the parent's bottom instead.
            bottom.linkTo(if (FeatureFlags.languageNativeEnabled) adRef.top else parent.bottom)
            // The list takes exactly the space between the header and its bottom anchor and
            // scrolls within it, rather than pushing the ad section off screen.
            height = Dimension.fillToConstraints
        }.fillMaxWidth()) {
            // Each language gets a fixed 56dp row. An empty AppUtils.languages leaves the list
            // blank.
            items(AppUtils.languages) { language ->
                ConstraintLayout(Modifier.fillMaxWidth().height(56.dp)) {
                    OnBoardingComposable(this, language, textColor, onSelect, selectedName.value)()
                }
            }
        }
        // This uses the same flag as the list's bottom link, so the ad and the list's anchor
        // appear or vanish together.
        if (FeatureFlags.languageNativeEnabled) {
            ScreenHelpers.NativeAdSection(
                Modifier.constrainAs(adRef) { bottom.linkTo(parent.bottom) }.fillMaxWidth(),
                ad, 0L, activity.themeSettings().isDarkMode(), activity
            )
        }
    }
}
