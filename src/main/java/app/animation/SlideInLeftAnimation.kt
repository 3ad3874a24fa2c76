/*
 * Builds an unstarted animator that slides a view in from the left to its resting position,
 * slowing strongly toward the end.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Animation for sliding in from the left side.
 */
class SlideInLeftAnimation @JvmOverloads constructor(

  val duration: Long = 400

) : ViewAnimation {

  val interpolator = DecelerateInterpolator(1.8f)


  /**
   * @see ViewAnimation.createAnimator
   */
  override fun createAnimator(view: View): Animator {
    // A 1080 px wide root gives translationX from -1080 to 0, so the view starts one root width to
    // the left.
    val animator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
    animator.duration = duration
    animator.interpolator = interpolator
    return animator
  }

}
