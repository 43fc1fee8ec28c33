package app.ui.lte

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.config.FeatureFlags as AdFlags
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette.gradientEnd as GradientEnd
import app.theme.ColorPalette.gradientStart as GradientStart
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.random.Random

@Composable
fun LteSettingsContent(
    activity: LteSettingsActivity,
    textColor: Color,
    imageLoader: ImageLoader,
    request: ImageRequest,
    model: LteSettingViewModel,
    cardColor: Color,
    nativeAd: NativeAd?
) {
    ConstraintLayout {
        // The destructured `createRefs()` result supports a limited number of components. Adding
        // many more references here means creating extra ones with `createRef()`.
        val (backButton, title, animation, radioInfoRow, networkSettingsRow, modeCard, dataCard, openButton, adView) =
            createRefs()

        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backButton) {
                    // Vertically centered on the title so the back arrow lines up with the heading
                    // text.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    start.linkTo(parent.start)
                }
                .clickable { activity.finish() },
            tint = GradientEnd
        )
        Text(
            text = stringResource(2131689516),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            fontFamily = FontFamily(Font(2131230726)),
            style = TextStyle(color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
        AsyncImage(
            model = request,
            imageLoader = imageLoader,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .constrainAs(animation) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.None
        )
        // The mode card's end and the data card's start are linked to each other, forming a
        // horizontal chain. The two cards share the row between the parent edges.
        NetworkInfoCard(
            Modifier
                .constrainAs(modeCard) {
                    top.linkTo(animation.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(dataCard.start)
                }
                .background(Color.Transparent),
            2131165334,
            model.rxUsage.value,
            stringResource(2131689606),
            cardColor,
            textColor
        )
        NetworkInfoCard(
            Modifier
                .constrainAs(dataCard) {
                    // Top-aligned with the mode card so both cards sit on one row.
                    top.linkTo(modeCard.top)
                    start.linkTo(modeCard.end)
                    end.linkTo(parent.end)
                }
                .background(Color.Transparent),
            2131165497,
            model.txUsage.value,
            stringResource(2131689701),
            cardColor,
            textColor
        )

        // The ad card is placed only when the flag is on. Its top follows the mode card, and the
        // radio info row below is laid out from its bottom.
        if (AdFlags.showLteSettingsNativeAd) {
            ScreenHelpers.NativeAdSection(
                Modifier
                    .constrainAs(adView) {
                        top.linkTo(modeCard.bottom)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                nativeAd,
                0L,
                activity.themeSettings().isDarkMode(),
                activity
            )
        }

        Row(
            modifier = Modifier
                .constrainAs(radioInfoRow) {
                    top.linkTo(adView.bottom)
                    start.linkTo(modeCard.start)
                    bottom.linkTo(networkSettingsRow.top)
                }
                .border(1.dp, GradientEnd, RoundedCornerShape(12.dp))
                .background(cardColor)
                .clickable { activity.openRadioInfo() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(7.dp))
            Image(painterResource(2131165369), null, Modifier.size(40.dp))
            Spacer(Modifier.width(7.dp))
            Text(
                text = stringResource(2131689522),
                style = TextStyle(
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(2131230721)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.width(7.dp))
        }

        Row(
            modifier = Modifier
                .constrainAs(networkSettingsRow) {
                    top.linkTo(radioInfoRow.bottom)
                    start.linkTo(radioInfoRow.start)
                }
                .border(1.dp, GradientEnd, RoundedCornerShape(12.dp))
                .background(cardColor)
                .clickable { activity.openNetworkSettings() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(7.dp))
            Image(painterResource(2131165369), null, Modifier.size(40.dp))
            Spacer(Modifier.width(7.dp))
            Text(
                text = stringResource(2131689506),
                style = TextStyle(
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(2131230721)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.width(7.dp))
        }

        Button(
            onClick = { activity.openLteSettings() },
            modifier = Modifier
                .width(220.dp)
                .height(50.dp)
                .constrainAs(openButton) {
                    top.linkTo(networkSettingsRow.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.linearGradient(listOf(GradientStart, GradientEnd))),
                contentAlignment = Alignment.Center
            ) {
                Text(stringResource(R.string.switch_to_lte), color = Color.White, fontSize = 17.sp)
            }
        }
    }
}
