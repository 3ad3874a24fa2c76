/*
 * Builds an unstarted animator that fades a view in, raising its alpha from startAlpha to 1 at a
 * constant rate.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Animation for fading in the view.
 */
class FadeAnimation @JvmOverloads constructor(

  val duration: Long = 300, val startAlpha: Float = DEFAULT_START_ALPHA

) : ViewAnimation {

  val interpolator = LinearInterpolator()


  /**
   * @see ViewAnimation.createAnimator
   */
  override fun createAnimator(view: View): Animator {
    // With the default startAlpha of 0, the view goes from invisible to fully opaque.
    val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
    animator.duration = duration
    animator.interpolator = interpolator
    return animator
  }


  companion object {

    const val DEFAULT_START_ALPHA = 0.0f
  }
}
