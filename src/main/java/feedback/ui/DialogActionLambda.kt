/*
 * Builds the composable body of a dialog header inside a ConstraintLayout, with a back icon that
 * runs onBack when clicked and a title beside it. Each branch follows the same order. It saves the
 * scope's helpersHashCode, resets the scope, creates fresh refs and lays out both children. Then
 * it compares the hash again and calls onHelpersChanged only when the hash has changed. The two
 * variants differ in the icon's margins, the title string and the title font.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feedback.ui

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * ConstraintLayout content of a dialog header: a clickable back icon and a title.
 * [variant] 0 shows the first header, any other value the second one.
 */
internal fun dialogActionContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    onBack: () -> Unit,
    tint: Color,
    variant: Int
): @Composable () -> Unit = {
    when (variant) {
        0 -> {
            // The hash is read before reset so that the later check compares this pass's helpers
            // with the previous pass's.
            val helpersHashCode = scope.helpersHashCode
            // The scope is reset before createRefs so that this pass does not reuse refs from an
            // earlier composition.
            scope.reset()
            with(scope) {
                val (backRef, titleRef) = createRefs()
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(backRef, ConstraintSetup)
                        .height(28.dp)
                        .width(30.dp)
                        .background(Color.Transparent, RoundedCornerShape(16.dp))
                        .clickable { onBack() },
                    tint = tint
                )
                Text(
                    text = stringResource(R.string.feedback_title),
                    modifier = Modifier.constrainAs(titleRef) {
                        // The title starts right at the icon's end with no gap. Its top and bottom
                        // are linked to the icon's, so it is centred on the icon's 28dp height.
                        start.linkTo(backRef.end)
                        top.linkTo(backRef.top)
                        bottom.linkTo(backRef.bottom)
                    },
                    fontFamily = FontFamily(Font(R.font.title_font)),
                    style = TextStyle(color = tint, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
            }
            // Helpers were added or removed: the layout has to be measured again.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
        else -> {
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            with(scope) {
                val (backRef, titleRef) = createRefs()
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(backRef) {
                            // Unlike variant 0, the icon sits flush against the parent with no
                            // margins.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .height(28.dp)
                        .width(30.dp)
                        .background(Color.Transparent, RoundedCornerShape(16.dp))
                        .clickable { onBack() },
                    tint = tint
                )
                // This title uses secondary_font inside its style at normal weight, where variant
                // 0 uses title_font and bold.
                Text(
                    text = stringResource(R.string.privacy_policy_row),
                    modifier = Modifier.constrainAs(titleRef) {
                        start.linkTo(backRef.end)
                        top.linkTo(backRef.top)
                        bottom.linkTo(backRef.bottom)
                    },
                    style = TextStyle(
                        color = tint,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.secondary_font))
                    )
                )
            }
            // Helpers were added or removed: the layout has to be measured again.
            if (scope.helpersHashCode != helpersHashCode) {
                // If the helper set is the same, the hashes are equal and no callback runs.
                onHelpersChanged()
            }
        }
    }
}
