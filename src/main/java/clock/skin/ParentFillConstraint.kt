package clock.skin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links top, start and end to the parent.
 */
class ParentFillConstraint : (ConstrainScope) -> Unit {

  companion object{
    val CONSTRAIN_3 = ParentFillConstraint()
  }


  /**
   * Bottom is left unlinked, so height comes from content, not the parent.
   */
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
    }
  }
}
