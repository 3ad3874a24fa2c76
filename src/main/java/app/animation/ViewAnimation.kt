package app.animation

import android.animation.Animator
import android.view.View

/** An animation that can be played on any view. */
interface ViewAnimation {
    /** A new animator that plays this animation on the view. */
    fun createAnimator(view: View): Animator
}
