/*
 * Draws a speed test stage inside a constraint layout from the view model's stage value. It shows
 * a centred ready animation for stage 2 or a centred picture otherwise, then either a small
 * loading animation for stage 1 or a caption pinned near the bottom.
 */
package speedtest.ui

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ColorPalette
import app.ui.animation.Animations
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

/**
 * One lambda class serves several call sites; kind picks the branch. Kind 3, the start circle's
 * stage picture and caption, is the one in the build; the other kinds stay in
 * SpeedTestContentLambdaPending.kt.
 */
class SpeedTestContentLambda(
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val content: SpeedTestViewModel,
    @JvmField val kind: Int,
) {
    @Composable
    operator fun invoke() = with(scope) {
        val imageRef = createRef()
        val textRef = createRef()
        val animationRef = createRef()
        val model = content
        // Reading intValue during composition ties this content to the stage state, so a change of
        // stage recomposes it.
        val stage = model.stage.intValue
        // Stage 2 gives a 250dp ready animation plus the ready caption, while stage 1 gives the
        // 200dp picture with a 130dp loading animation and no caption.
        if (stage == 2) {
            Animations.rawAnimation(Modifier.constrainAs(animationRef) { centerTo(parent) }.size(250.dp), R.raw.speed_stage_ready)
        } else {
            Image(painterResource(R.drawable.speed_stage_image), null, Modifier.size(200.dp).constrainAs(imageRef) { centerTo(parent) })
        }
        if (model.stage.intValue == 1) {
            Animations.rawAnimation(Modifier.constrainAs(animationRef) { centerTo(parent) }.size(130.dp), R.raw.speed_stage_loading)
        } else {
            // Stages 0 to 3 each map to a string resource. Any other value yields
            // empty text.
            val text = when (model.stage.intValue) {
                0 -> stringResource(R.string.speed_stage_retry)
                1 -> stringResource(R.string.speed_stage_loading)
                2 -> stringResource(R.string.speed_stage_ready)
                3 -> stringResource(R.string.cancel)
                else -> ""
            }
            // The caption is centred across the parent with its bottom 40dp above the parent's
            // bottom, drawn at 24sp in the dark background colour.
            Text(
                text,
                Modifier.constrainAs(textRef) { centerHorizontallyTo(parent); bottom.linkTo(parent.bottom, 40.dp) },
                color = ColorPalette.DarkBackground,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.primary_font)),
            )
        }
    }
}
