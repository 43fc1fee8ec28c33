/*
 * Builds the Compose screens for the settings, SIM info, feedback, LTE help, usage policy, signal
 * guide and privacy policy activities, plus a few small layout helpers. Each screen first casts
 * LocalContext.current to its own activity type, so it must be hosted by exactly that activity. It
 * then reads the activity's themeSettings().isDarkMode() to pick its background and text colors,
 * and builds a layout. Several screens hand their inner content to shared composables from other
 * packages. The scrolling screens get their ScrollState from rememberStateHolder and attach it
 * through verticalScrollModifier, so their scroll position is kept in saved instance state.
 */
package app.ui.compose3

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.theme.ColorPalette
import feedback.ui.FeedbackButtonContent
import feedback.ui.cardLabelContent
import feedback.ui.dialogActionContent
import app.config.FeatureFlags
import app.siminfo.InfoCardContent
import app.siminfo.SimInfo
import app.siminfo.SimInfoContent
import app.siminfo.loadSimInfo
import app.ui.support.AppHelpers
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SimInfoViewModel
import app.ui3.CardContent
import app.ui5.ScreenContentLambda
import app.util2.SettingsClickHandler
import androidx.constraintlayout.compose.ConstraintLayout
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel
import feedback.ui.FeedbackSender
import app.ui.ActionRunner
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PrivacyPolicyActivity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import coil.size.SizeResolver
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.FeedbackActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteHelpActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalGuideActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.UsagePolicyActivity
import com.google.android.gms.ads.nativead.NativeAd
import okhttp3.Headers
import okio.FileSystem
import okio.Path
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min

object AppOpenManager {

    @JvmField
    var adsEnabled: Boolean = false

    @JvmField
    var nativeAd: NativeAd? = null

    /** Whether the language screen's native ad is loading. */
    @JvmField
    var isLoading: Boolean = false

    /**
     * Renders the settings screen by filling a screen-sized ConstraintLayout with
     * ScreenContentLambda. The composable may only run inside a SettingsActivity.
     */
    @JvmStatic
    @Composable
    fun SettingsScreen(viewModel: SettingsViewModel) {
        // The unchecked cast throws ClassCastException if this composable is shown in any other
        // activity. Previews fail here too, since their context is not a SettingsActivity.
        val context = LocalContext.current as SettingsActivity
        // Background and content colors are mirror images. Dark mode gives DarkBackground with
        // white content, and light mode gives white with DarkBackground content, so text always
        // contrasts with the fill.
        val backgroundColor = if (context.themeSettings().isDarkMode()) ColorPalette.DarkBackground else Color.White
        val contentColor = if (context.themeSettings().isDarkMode()) Color.White else ColorPalette.DarkBackground
        // Keyed on both context and viewModel, so a new SettingsClickHandler is built only when
        // either one changes, not on every recomposition. The first argument is passed through as
        // given.
        val onItemClick = remember(context, viewModel) { SettingsClickHandler(1, context, viewModel) }

        // fillMaxSize plus background paints the whole window in the theme color before any
        // content is placed.
        ConstraintLayout(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
            // The native ad comes from AppHelpers.rememberNativeAd, gated by
            // FeatureFlags.showSettingsNativeAd and tied to the activity's adsEvent. The view
            // model's notificationsEnabled value and the click handler are passed straight
            // through, and the last two arguments are null.
            ScreenContentLambda(0, context, contentColor, AppHelpers.rememberNativeAd(context, FeatureFlags.showSettingsNativeAd, context.adsEvent), backgroundColor, onItemClick, viewModel.notificationsEnabled, null, null)
        }
    }

    /**
     * Draws a full-width tappable card with an icon and label. The visible body and click handling
     * come from CardContent.
     */
    @Composable
    fun ActionButton(
        color: Color,
        textColor: Color,
        icon: Int,
        text: String,
        onClick: () -> Unit
    ) {
        // The bottom padding sits in the modifier Card receives, ahead of Card's own surface. The
        // colored card therefore fills 83 - 10 = 73dp, leaving a 10dp gap beneath it when buttons
        // are stacked. The transparent background paints nothing over that gap.
        Card(
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = color),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(83.dp)
                .background(Color.Transparent)
                .padding(bottom = 10.dp)
        ) {
            // with(...) makes the new CardContent the receiver, so Content() is its member
            // composable. The card color, click action, icon, text and text color are forwarded,
            // along with a trailing 0.
            with(CardContent(color, onClick, icon, text, textColor, 0)) { Content() }
        }
    }

    /**
     * Renders the SIM information screen and starts loading SIM data into the view model as soon
     * as the screen enters composition. It must be hosted by a SimInfoActivity, because of the
     * cast below.
     */
    @JvmStatic
    @Composable
    fun SimInfoScreen(model: SimInfoViewModel) {
        val context = LocalContext.current as SimInfoActivity
        // Light mode uses LightBackground with white headings. Dark mode uses DarkBackground with
        // DarkSurface headings. Card text is separately white on dark and black on light.
        val backgroundColor = if (context.themeSettings().isDarkMode()) ColorPalette.DarkBackground else ColorPalette.LightBackground
        val textColor = if (context.themeSettings().isDarkMode()) ColorPalette.DarkSurface else Color.White
        val cardTextColor = if (context.themeSettings().isDarkMode()) Color.White else Color.Black

        // Asked for once per composition. The SimInfoContent call below receives the result
        // whether or not the flag let an ad load.
        val ad = AppHelpers.rememberNativeAd(context, FeatureFlags.simInfoNativeEnabled, context.adsEvent)

        // The constant key means loadSimInfo runs once when this screen enters composition and is
        // not restarted by recompositions. It runs again only if the screen leaves composition and
        // comes back, for example after the activity is recreated.
        LaunchedEffect(true) {
            loadSimInfo(model, context)
        }
        // Held with remember only, so it restarts from FeatureFlags.bannerEnabled after the
        // activity is recreated.
        val simState = remember { mutableStateOf(FeatureFlags.bannerEnabled) }

        ConstraintLayout(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
            // cardTextColor fills two parameter slots in a row, so both take the same color.
            // simState is the same MutableState created above, so writes made inside
            // SimInfoContent are seen here on the next recomposition.
            SimInfoContent(model, context, ad, cardTextColor, cardTextColor, textColor, simState)
        }
    }

    /**
     * Lays out one SIM detail block at a fixed 202dp. It has a bordered header row with a SIM icon
     * and heading, then a rounded box whose content comes from InfoCardContent.
     */
    @JvmStatic
    @Composable
    fun infoCard(content: SimInfo, heading: String, textColor: Color, cardTextColor: Color, cardBackgroundColor: Color) {
        // Column gives each unweighted child the height still left after the earlier children. The
        // header takes 50dp and the spacer 10dp, so the content box below gets 202 - 50 - 10 =
        // 142dp from fillMaxHeight(1f).
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(202.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At 80% of the column's width, the header lines up with the content box below, which
            // uses the same fraction.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(50.dp)
                    .border(width = 1.dp, color = ColorPalette.Accent, shape = RoundedCornerShape(6.dp))
                    .background(cardBackgroundColor),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painterResource(R.drawable.ic_sim_card),
                    contentDescription = null,
                    modifier = Modifier.size(35.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The heading font is built inline from a resource on every recomposition. The
                // same pattern repeats across every screen here.
                Text(
                    heading,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.heading_font)),
                        textAlign = TextAlign.Center
                    )
                )
            }
            Spacer(modifier = Modifier.size(10.dp))
            // The background is given a RoundedCornerShape, so only the fill is rounded. The
            // content itself is not clipped to those corners.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .fillMaxHeight(1f)
                    .background(cardBackgroundColor, RoundedCornerShape(10.dp))
            ) {
                InfoCardContent(content, textColor)
            }
        }
    }

    /**
     * Renders the feedback form. It has a top action bar, a shadowed card for the message and a
     * send button. It must be hosted by a FeedbackActivity.
     */
    @JvmStatic
    @Composable
    fun feedbackScreen() {
        val context = LocalContext.current as FeedbackActivity
        val backgroundColor = if (context.themeSettings().isDarkMode()) ColorPalette.DarkBackground else Color.White
        val textColor = if (context.themeSettings().isDarkMode()) Color.White else ColorPalette.DarkBackground
        // Plain remember, not rememberSaveable, so the typed message is lost when the activity is
        // recreated. This single state object is passed to both cardLabelContent and
        // FeedbackSender, so the card and the send action see the same value.
        val textState = remember { mutableStateOf("") }

        Column(
            modifier = Modifier.fillMaxSize().background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // dialogActionContent returns a function, and the trailing () calls it at once within
            // this ConstraintLayout scope. The first callback does nothing, and the second goes
            // back through the activity's onBackPressed.
            ConstraintLayout(Modifier.fillMaxWidth().height(55.dp)) {
                dialogActionContent(this, {}, { context.onBackPressed() }, textColor, 0)()
            }
            Spacer(modifier = Modifier.size(15.dp))
            // fillMaxHeight(0.4f) applies to the height the column has left after the 55dp bar and
            // 15dp spacer. On an 800dp-tall window that is (800 - 55 - 15) × 0.4 = 292dp. The
            // shadow comes after the padding, so it follows the inset card edge, and it is tinted
            // with the text color.
            Card(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(0.4f)
                    .padding(horizontal = 15.dp)
                    .shadow(elevation = 5.dp, ambientColor = textColor, spotColor = textColor),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = backgroundColor),
                content = cardLabelContent(textState, textColor)
            )
            Spacer(modifier = Modifier.size(15.dp))
            // A new FeedbackSender is built on each click with the shared textState, the activity
            // and 0, then invoked right away. The zero content padding lets FeedbackButtonContent
            // use the full 200 × 45dp.
            Button(modifier = Modifier
                .height(45.dp)
                .width(200.dp), shape = RoundedCornerShape(6.dp), contentPadding = PaddingValues(0.dp), onClick = {
                    FeedbackSender(textState, context, 0).invoke()
                }, content = FeedbackButtonContent)
        }
    }

    /**
     * Renders the help page. A fixed header row holds a back arrow and title, and below it is a
     * scrollable column of numbered steps, screenshots and usage notes. It must be hosted by an
     * LteHelpActivity.
     */
    @JvmStatic
    @Composable
    fun lteHelpScreen() {
        val context = LocalContext.current as LteHelpActivity
        val backgroundColor = if (context.themeSettings().isDarkMode()) ColorPalette.DarkBackground else ColorPalette.LightBackground
        val textColor = if (context.themeSettings().isDarkMode()) Color.White else Color.Black

        // The saved ScrollState keeps the reader's place when the activity is recreated.
        val scrollState = rememberStateHolder()

        // The outer column does not scroll, so the 55dp header stays pinned while only the inner
        // column moves.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(1f).height(55.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.size(20.dp))
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp).clickable { context.onBackPressed() },
                    tint = textColor
                )
                // A Row hands each unweighted child the width left after the earlier ones. 85% is
                // taken from what remains after the 20dp spacer and 28dp icon, and the title is
                // centered within that share.
                Text(stringResource(R.string.help_and_support), modifier = Modifier.fillMaxWidth(0.85f), color =
                    ColorPalette.Accent, fontSize = 22.sp, fontFamily = FontFamily(Font(R.font.body_font)),
                    textAlign = TextAlign.Center)

            }
            Spacer(modifier = Modifier.size(20.dp))

            // fillMaxSize here gets only the height left below the header and 20dp spacer, so the
            // scroll viewport starts under the header. Padding comes before verticalScroll, so the
            // 25dp side margins frame the viewport instead of scrolling with the content.
            Column(
                modifier = verticalScrollModifier(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 25.dp),
                    scrollState
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Step captions are hard-coded English strings, while the title above comes from
                // resources. Translations cover the title but not this body.
                Text("1. Select Set Preferred Network Type", color = textColor, fontSize = 15.sp, fontFamily =
                FontFamily(Font(R.font.heading_font)))
                Spacer(modifier = Modifier.size(10.dp))
                Image(painterResource(R.drawable.lte_help_step_1), contentDescription = null, modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 10.dp))
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "2. Select LTE only or other options", color = textColor, fontSize =
                    15.sp, fontFamily = FontFamily(Font(R.font.heading_font)))
                Spacer(modifier = Modifier.size(10.dp))
                Image(
                    painterResource(R.drawable.lte_help_step_2),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 10.dp)
                )

                Spacer(modifier = Modifier.size(20.dp))
                // The accent color and centered alignment set this heading apart from the plain
                // notes that follow.
                Text("IMPORTANT INFO | App use policy", modifier = Modifier.fillMaxWidth(1f), color =
                    ColorPalette.Accent, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.body_font)),
                    textAlign = TextAlign.Center)

                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    "=> On some phones when only LTE mode is on, user cant " +
                            "make and receive voice call, this happens if the device does not support VOLTE (Voice over LTE).",
                    color = textColor, fontSize =
                        15.sp, fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> On some phones user cant send sms after change settings (to fix try on and off airplane mode).",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> If you have above symptoms and restart phone dont help try set preferred network to first at the top of the list or |Global Auto|, |WCDMA| or other network which suppport sms and voice call in your country.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> VERY IMPORTANT Do not change the DSDS options - Dual SIM Dual Standby (DSDS). This may block your second sim card. This option allows the device to use two sim cards at the same time. If you turned it off, try to reset your phone to turn it back on. On some devices, to restore the operation of two sim cards after disabling this option, a factory reset is needed. Its best not to touch this option in the settings.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> Force LTE does not work on some devices. It is depends what phone brand or firmware your phone have.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> This app use Secret Android Code *#*#4636#*#*, so you dont need to use this app just remember this code and type it every time you want to lock in chosen network, on some devices the code does not work then you have to use the application to use options.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> This app gives you the opportunity to use the settings that were already on your phone..",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> Different devices may have a different arrangement of these settings. You can have more or less options depending on the device model.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> The application and settings do not invalidate the device warranty.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> On most devices after restart, your phone setting will go back to default.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> This app use powerful android build in features, please dont use settings which you dont known, Im not responsible for User actions.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> You accept to use this app at your own risk.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> This app use Google Play Services, AdMob, Firebase Analytics for more info click |Privacy Policy| button.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> By using this app You are confirm to read and accept policy of use.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> Support Us.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    "=> Thanks to advertisements and In-App Purchases, we can develop the FORCE LTE application and create new ones. Thanks for Your support.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                // Describes entering an SMSC number. The image after it shows where that setting
                // is found.
                Text(
                    "To configure your network settings, follow these steps:\n\nCheck the image provided to locate where to input the SMSC number on your phone.\n" +
                            "If your phone has dual SIM, select the correct SIM card before entering the SMSC number.\nEnter the SMSC number and click \"Update\" to save the changes.",
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font))
                )
                Spacer(modifier = Modifier.size(20.dp))
                Image(
                    painterResource(R.drawable.lte_help_smsc),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 10.dp)
                )
                // The 40dp tail keeps the last screenshot from sitting flush against the bottom
                // edge once scrolled to the end.
                Spacer(modifier = Modifier.size(40.dp))
            }
        }
    }

    /**
     * Shows the usage policy with an acceptance checkbox. The Continue button appears only while
     * the box is ticked. The screen must be hosted by a UsagePolicyActivity.
     */
    @JvmStatic
    @Composable
    fun usagePolicyScreen() {
        val context = LocalContext.current as UsagePolicyActivity
        val backgroundColor = if (context.themeSettings().isDarkMode()) ColorPalette.DarkBackground else ColorPalette.LightBackground
        val textColor = if (context.themeSettings().isDarkMode()) Color.White else Color.Black

        val scrollState = rememberStateHolder()
        // Plain remember, so the tick resets to false whenever the activity is recreated and the
        // user must tick again.
        var checkState by remember { mutableStateOf(false) }

        // Unlike the help screen, the whole column scrolls here, including the top image and
        // title.
        Column(
            modifier = verticalScrollModifier(Modifier.fillMaxSize().background(backgroundColor), scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(45.dp))
            Image(
                painterResource(R.drawable.ic_usage_policy),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.5f).padding(0.dp)
            )
            Spacer(modifier = Modifier.size(25.dp))

            Text(stringResource(R.string.usage_policy_title), color = ColorPalette.Accent, fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.body_font)))
            Spacer(modifier = Modifier.size(20.dp))
            Text(stringResource(R.string.usage_policy_text), modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 20.dp),
                color = textColor, fontSize = 17.sp, fontFamily = FontFamily(Font(R.font.body_font)),
                textAlign = TextAlign.Center)

            Spacer(modifier = Modifier.size(20.dp))
            Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center)
            {
                // checkState is the single source of truth. Each tap writes the new value back and
                // recomposes the screen, which both redraws the box and shows or hides the button
                // below.
                Checkbox(
                    checked = checkState,
                    onCheckedChange = { checkState = it },
                    colors = CheckboxDefaults.colors(
                        checkedColor = ColorPalette.Highlight,
                        uncheckedColor = ColorPalette.Highlight
                    )
                )
                Spacer(modifier = Modifier.size(2.dp))
                Text(stringResource(R.string.usage_policy_accept), color = textColor, fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.body_font)))
            }
            Spacer(modifier = Modifier.size(20.dp))
            Text(stringResource(R.string.usage_policy_text_1), color = textColor, fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.heading_font)),
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 20.dp))
            Spacer(modifier = Modifier.size(10.dp))
            Text(stringResource(R.string.usage_policy_text_2), color = textColor, fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.heading_font)),
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 20.dp))

            Spacer(modifier = Modifier.size(30.dp))
            // The button is composed only while checkState is true. Unticking removes it from the
            // layout instead of disabling it.
            if (checkState) {
                // Accepting leaves the screen through onBackPressed. Nothing about the choice is
                // stored by this code.
                Button(
                    modifier = Modifier.width(220.dp).height(40.dp),
                    shape = RoundedCornerShape(30.dp),
                    onClick = { context.onBackPressed() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text("Continue")
                }
            }
        }
    }

    /**
     * Renders the signal strength guide, with sizes passed through AppHelpers.scaledSize and
     * scaledTextSize. It must be hosted by a SignalGuideActivity.
     */
    @JvmStatic
    @Composable
    fun signalGuideScreen() {
        val context = LocalContext.current as SignalGuideActivity
        val backgroundColor = if (context.themeSettings().isDarkMode()) ColorPalette.DarkBackground else ColorPalette.LightBackground
        val textColor = if (context.themeSettings().isDarkMode()) Color.White else Color.Black
        val scrollState = rememberStateHolder()

        // The header row sits inside the scrolling column, so unlike the help screen it scrolls
        // away with the text.
        Column(
            modifier = verticalScrollModifier(
                Modifier
                    .fillMaxSize()
                    .background(backgroundColor),
                scrollState
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every dimension in this row goes through AppHelpers.scaledSize before becoming dp,
            // so the header scales together with the text sizes below.
            Row(
                modifier = Modifier.fillMaxWidth(1f).height(AppHelpers.scaledSize(45).dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.size(AppHelpers.scaledSize(10).dp))
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppHelpers.scaledSize(20).dp)
                        .clickable { context.onBackPressed() },
                    tint = textColor
                )
                Spacer(modifier = Modifier.size(AppHelpers.scaledSize(14).dp))

                // weight(1f) gives the title all the row width left after the fixed spacers and
                // icon, so the centered title stays centered between them.
                Text(
                    stringResource(R.string.signal_guide_title),
                    modifier = Modifier.weight(1f),
                    fontFamily = FontFamily(Font(R.font.body_font)),
                    style = TextStyle(
                        color = textColor,
                        fontSize = AppHelpers.scaledTextSize(15),
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.size(AppHelpers.scaledSize(14).dp))

            }

            // One hard-coded English block explains dBm and ASU readings. Its ranges are display
            // text only; nothing here computes or checks signal values.
            Text(
                "The signal your phone receives from a cell tower is measured in decibel-milliwatts (dBm), a unit of electrical power in decibels (dB), referenced to 1 milliwatt (mW). There are three things you need to know to understand how decibel-milliwatts work:\n" +
                        "One milliwatt of power is equal to 0 dBm. Since cellular signal operates on less power than that (often as low as 0.0000000001 mW, sometimes even less), signal strength is measured in negative dBm. The closer you get to 0 dBm, the stronger the signal; for example, −70 dBm is stronger than −90 dBm\n \n" +
                        "ASU:\n" +
                        "signal level as an ASU value, asu is calculated based on 3GPP RSRP for:\n" +
                        " \n" +
                        "- GSM between 0..31, 99 is unknown\n" +
                        "- WCDMA between 0..31, 99 is unknown\n" +
                        "- LTE between 0..97, 99 is unknown\n" +
                        "- CDMA between 0..97, 99 is unknown \n" +
                        " \n" +
                        "To understand cell signal information using dBm and ASU values, here’s a simplified guide:\n" +
                        "\n" +
                        "dBm (Decibel-Milliwatts)\n" +
                        "Definition: dBm is a unit to measure signal strength, where 0 dBm equals 1 milliwatt. Since cell signals are much weaker, they are usually expressed as negative values.\n" +
                        "Reading dBm:\n" +
                        "Higher dBm (less negative) indicates a stronger signal. For example, -70 dBm is stronger than -90 dBm.\n" +
                        "Typical Ranges:\n" +
                        "Excellent: -50 to -70 dBm\n" +
                        "Good: -70 to -85 dBm\n" +
                        "Fair: -85 to -100 dBm\n" +
                        "Poor: Below -100 dBm\n" +
                        "ASU (Arbitrary Strength Unit)\n" +
                        "Definition: ASU is a unit used in various cellular technologies to measure signal strength. It translates the signal strength into a scale from 0 to 31 or 97, depending on the technology.\n" +
                        "Reading ASU:\n" +
                        "Higher ASU value indicates a stronger signal. For example, an ASU value of 20 is better than an ASU value of 10.\n" +
                        "Typical Ranges:\n" +
                        "Excellent: 20-31 ASU\n" +
                        "Good: 10-19 ASU\n" +
                        "Fair: 5-9 ASU\n" +
                        "Poor: Below 5 ASU\n" +
                        "Each cellular technology (GSM, WCDMA, LTE, CDMA) may have specific ASU scales and definitions, but generally, the principle is that higher numbers mean better signal strength.\n" +
                        "\n" +
                        "By converting dBm values to ASU, you can get a more straightforward measure of signal strength for different cellular technologies. However, keep in mind that different devices might have different methods for reporting these values.",
                color = textColor,
                modifier = Modifier
                    .padding(AppHelpers.scaledSize(10).dp),
                fontSize = AppHelpers.scaledTextSize(12),
                fontFamily = FontFamily(Font(R.font.body_font)))
        }
    }

    /** The privacy policy in its plainest form: a back arrow, the title and the policy text. */
    @JvmStatic
    @Composable
    fun privacyPolicyScreen() {
        // This screen sets no background color of its own, so whatever is behind the composable
        // shows through. Text color still follows dark mode.
        val context = LocalContext.current as PrivacyPolicyActivity
        val textColor = if (context.themeSettings().isDarkMode()) Color.White else Color.Black
        // rememberStateHolder is called inline, so the saved scroll state is keyed to this spot in
        // the composition.
        Column(modifier = verticalScrollModifier(Modifier.fillMaxSize(), rememberStateHolder())) {
            Row(modifier = Modifier.fillMaxWidth(1f).height(55.dp), verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.size(20.dp))
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp).clickable { ActionRunner(4, context).invoke() },
                    tint = textColor
                )
                Spacer(modifier = Modifier.size(14.dp))
                Text(stringResource(R.string.privacy_policy_row), color = ColorPalette.Accent, fontSize = 22.sp,
                    fontFamily = FontFamily(Font(R.font.body_font)))
            }
            // The whole policy is one string resource, so its wording and translations change in
            // resources, not here.
            Text(stringResource(R.string.privacy_policy_text), modifier = Modifier.padding(20.dp), color = textColor,
                fontSize = 15.sp, fontFamily = FontFamily(Font(R.font.heading_font)))
        }
    }

    /**
     * Creates a ScrollState at offset 0 and keeps it through rememberSaveable with
     * ScrollState.Saver. The position therefore survives recreation and restoration from saved
     * instance state. Each call site gets its own independent state.
     */
    @Composable
    fun rememberStateHolder(): ScrollState {
        return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
    }

    /**
     * Math.round on a Float rounds halves toward positive infinity. Offset(2.5, -2.5) becomes
     * IntOffset(3, -2), and Offset(1.4, -1.6) becomes IntOffset(1, -2). NaN maps to 0, and
     * out-of-range values clamp to Int.MIN_VALUE or Int.MAX_VALUE.
     */
    fun roundToIntOffset(offset: Offset): IntOffset {
        return IntOffset(Math.round(offset.x), Math.round(offset.y))
    }

    /**
     * verticalScroll is appended after the caller's modifiers. Any size, padding or background set
     * earlier applies to the fixed viewport, while the content inside is measured without a height
     * limit and scrolls.
     */
    fun verticalScrollModifier(modifier: Modifier, state: ScrollState): Modifier {
        return modifier.verticalScroll(state)
    }
}
