/*
 * Plays a Lottie file from raw resources. The composition is remembered across recompositions, and
 * nothing is drawn until it has loaded because its value starts as null.
 */
package app.ui.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** The app's Lottie animations, read from raw resources. */
object Animations {
    @Composable
    fun rawAnimation(modifier: Modifier, res: Int, speed: Float = 1f, iterations: Int = 1) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(res))
        LottieAnimation(composition.value, modifier, speed = speed, iterations = iterations)
    }
}
