/*
 * Builds an unstarted animator that grows a view from startScale to normal size on both axes at
 * once, slowing toward the end.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Animation for scaling the view from small to normal.
 */
class ScaleAnimation @JvmOverloads constructor(

  val duration: Long = 300, val startScale: Float = DEFAULT_START_SCALE

) : ViewAnimation {

  val interpolator = DecelerateInterpolator()


  /**
   * @see ViewAnimation.createAnimator
   */
  override fun createAnimator(view: View): Animator {
    val animatorX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
    val animatorY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)

    val set = AnimatorSet()
    // The duration and interpolator set on the AnimatorSet apply to both child animators.
    set.duration = duration
    set.interpolator = interpolator

    // Running X and Y together keeps the view's proportions; the default startScale of 0.5 means
    // the view doubles in size.
    set.play(animatorX).with(animatorY)

    return set
  }


  companion object {

    const val DEFAULT_START_SCALE = 0.5f
  }
}
