/*
 * Supplies constraint blocks tied to the parent and chooses one by variant. Variant 0 pins top-end
 * with 30dp and 20dp margins, and variants 1 and 2 both pin bottom-end with no margin. Any other
 * value centres the item 5dp above the bottom. The companion holds one shared instance for each
 * variant, and these are passed straight to constrainAs.
 */
package app.premium.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintSetFactory(val variant: Int) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        when (variant) {
            0 -> topEnd(constrainScope)
            1 -> bottomEnd(constrainScope)
            2 -> bottomEnd(constrainScope)
            else -> bottomCenter(constrainScope)
        }
    }

    private fun topEnd(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 30.dp)
            end.linkTo(parent.end, margin = 20.dp)
        }
    }

    private fun bottomEnd(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

    private fun bottomCenter(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // Linking both start and end to the parent centres the view horizontally between them.
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = 5.dp)
        }
    }

    companion object {

        val closeButton = ConstraintSetFactory(0)

        val premiumBenefits = ConstraintSetFactory(1)

        val cardPrice = ConstraintSetFactory(2)

        val cardBuy = ConstraintSetFactory(3)
    }
}
