/*
 * Builds an unstarted animator that slides a view up by its own height into place, slowing toward
 * the end.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Animation for sliding up the view.
 */
class SlideUpAnimation @JvmOverloads constructor(

  val duration: Long = 400

) : ViewAnimation {

  val interpolator = DecelerateInterpolator(1.3f)


  /**
   * @see ViewAnimation.createAnimator
   */
  override fun createAnimator(view: View): Animator {
    val height = view.measuredHeight

    // A 200 px tall view moves translationY from 200 to 0; before any measure pass the height is
    // 0, so the view does not move.
    val animator = ObjectAnimator.ofFloat(view, "translationY", height.toFloat(), 0f)
    animator.duration = duration
    animator.interpolator = interpolator
    return animator
  }

}
