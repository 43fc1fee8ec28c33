package feedback.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Pins the back icon to the parent's start, top and bottom. */
object ConstraintSetup : Function1<ConstrainScope, Unit> {
  /**
   * Both vertical links center it; the 3dp top margin nudges it down.
   */
  override fun invoke(it: ConstrainScope) {
    it.start.linkTo(it.parent.start, 16.dp)
    it.top.linkTo(it.parent.top, 3.dp)
    it.bottom.linkTo(it.parent.bottom)
  }
}
