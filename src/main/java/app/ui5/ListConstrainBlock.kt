/*
 * Builds the constraint lambda for one layout reference and reads the ad flag and the dialog state
 * on every invocation. For example, with the ad flag off and dialogState false, the list spans
 * from the title's bottom to the parent's bottom. With both on, it sits between the ad card and
 * the dialog card.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.config.FeatureFlags

/**
 * Places the settings list below the native-ad card (or the title when the card is off) and above
 * the rate card while it shows, filling the width and the height left between them.
 */
class ListConstrainBlock(
    val adRef: ConstrainedLayoutReference,
    val titleRef: ConstrainedLayoutReference,
    val dialogState: MutableState<Boolean>,
    val dialogRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(if (FeatureFlags.showSettingsNativeAd) adRef.bottom else titleRef.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(if (dialogState.value) dialogRef.top else scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
