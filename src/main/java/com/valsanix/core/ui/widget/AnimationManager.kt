/*
 * Plays one story animation on a view, chosen by the card data's animation type, and keeps a
 * reference to the AnimatorSet it started so callers can check, fast-forward or cancel it.
 * playAnimation builds the set through StoryAnimationCreator, adds a listener that drops the
 * reference when that same set ends or is cancelled, and then starts it. isAnimating, seekToEnd
 * and cancelCurrentAnimation all act through that reference. When nothing can be played, the
 * finish callback is invoked at once instead.
 */
package com.valsanix.core.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.util.Log
import android.view.View
import com.valsanix.core.model.live2d.play.CardStoryData

class AnimationManager {
    private val typeOne = 1
    private val typeTwo = 2
    private val typeThree = 3
    private val typeFour = 4
    private val typeFive = 5
    /**
     * Holds the set most recently started by playAnimation; a new call replaces this reference
     * without stopping the set that was playing before.
     */
    private var currentAnimator: AnimatorSet? = null
    private val tag = "AnimationManager"
    fun playAnimation(data: CardStoryData, view: View?, onAnimationFinish: () -> Unit) {
        if (!hasAnimation(data)) {
            onAnimationFinish.invoke()
            return
        }

        if (view == null) {
            onAnimationFinish.invoke()
            return
        }
        // Type 1 may run on a view that has no layout params, but every other type needs them, so
        // such a view goes straight to the callback.
        if (typeOne != data.animationType && view.layoutParams == null) {
            onAnimationFinish.invoke()
            return
        }

        val anim: AnimatorSet? = when (data.animationType) {
            typeOne -> {
                StoryAnimationCreator.createWalkAnimator(view, 1.5f, onAnimationFinish)
            }

            typeTwo -> {
                StoryAnimationCreator.createZoomTranslateAnimator(
                    view,
                    onAnimationFinish
                )
            }

            typeThree -> {
                StoryAnimationCreator.createZoomLeftAnimator(
                    view, onAnimationFinish
                )
            }

            typeFour -> {
                StoryAnimationCreator.createZoomRightAnimator(
                    view, onAnimationFinish
                )
            }

            typeFive -> {
                StoryAnimationCreator.createZoomCenterAnimator(view, onAnimationFinish)
            }

            else -> {
                onAnimationFinish.invoke()
                null
            }
        }

        currentAnimator = anim
        anim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Checking against the stored set stops an older, already replaced set from
                // clearing the reference to the newer one when it finishes.
                if (currentAnimator == animation) {
                    currentAnimator = null
                    Log.d(tag, "动画结束，清理引用")
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (currentAnimator == animation) {
                    currentAnimator = null
                    Log.d(tag, "动画取消，清理引用")
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        anim?.start()
        Log.d(tag, "anim type :$anim")
    }

    fun hasAnimation(data: CardStoryData): Boolean {
        // Only zero means no animation; any other value counts, even one that matches no branch,
        // and that case then ends in the else branch.
        return data.animationType != 0
    }

    /**
     * 检查当前是否有动画在运行
     */
    fun isAnimating(): Boolean {
        return currentAnimator?.isRunning == true
    }

    /**
     * 清理动画引用（不停止动画）
     */
    fun clearAnimator() {
        currentAnimator = null
    }

    /**
     * 快速完成当前动画
     */
    fun seekToEnd() {
        currentAnimator?.let { animator ->
            if (animator.isRunning) {
                Log.d(tag, "seekToEnd: 快速完成当前动画")

                try {
                    // An infinite set reports a negative total duration, so the remaining time is
                    // never above 300 and the set is ended at once.
                    val totalDuration = animator.totalDuration
                    val currentPlayTime = animator.currentPlayTime

                    Log.d(tag, "seekToEnd: 总时长=${totalDuration}ms, 当前时间=${currentPlayTime}ms")

                    // 如果剩余时间超过300ms，将播放时间设到结束前300ms
                    if (totalDuration - currentPlayTime > 300) {
                        // For example, with a total of 2000 ms and 500 ms played, 1500 ms remain,
                        // so playback jumps to 1700 ms and 300 ms are left to play.
                        val newPlayTime = totalDuration - 300
                        animator.currentPlayTime = newPlayTime
                        Log.d(tag, "seekToEnd: 设置动画在100ms内完成，新播放时间=${newPlayTime}ms")
                    } else {
                        // 剩余时间很短，直接结束动画
                        animator.end()
                        currentAnimator = null
                        Log.d(tag, "seekToEnd: 剩余时间<=100ms，直接结束动画")
                    }
                } catch (e: Exception) {
                    // seek失败时直接结束动画
                    Log.w(tag, "seekToEnd: 无法快速完成动画，直接结束: ${e.message}")
                    animator.end()
                    currentAnimator = null
                }

                Log.d(tag, "seekToEnd: 动画处理完成")
            } else {
                Log.d(tag, "seekToEnd: 没有正在运行的动画")
            }
        } ?: run {
            Log.d(tag, "seekToEnd: 没有当前动画")
        }
    }

    /**
     * 取消当前动画
     */
    fun cancelCurrentAnimation() {
        currentAnimator?.let { animator ->
            if (animator.isRunning) {
                Log.d(tag, "stopCurrentAnimation: 停止当前动画")
                // cancel() fires onAnimationCancel and then onAnimationEnd on the listener; a set
                // that is not running is left untouched, and its reference is kept.
                animator.cancel()
                currentAnimator = null
            }
        }
    }
}
