/*
 * Builds property animators for a story view: an endless alpha pulse, a horizontal slide for a
 * picture-in-picture image, a bounce-and-zoom sequence, and horizontal pans that place a wide view
 * relative to the display width. Each factory only builds and returns the animator, and the caller
 * starts it. The walk and pan factories wrap the caller's callback in a private listener that runs
 * it from onAnimationEnd. The pan offsets read layoutParams.width, so that must be a real pixel
 * width rather than a match or wrap constant.
 */
package com.valsanix.core.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import com.valsanix.lib_utils.util.HiDisplayUtil

/**
 * StoryView 动画创建器
 *
 * 职责：
 * - 创建各种动画（眨眼、步行、变焦等）
 * - 动画参数集中管理
 */
object StoryAnimationCreator {

    const val TAG = "StoryAnimationCreator"

    /**
     * 创建眨眼动画
     *
     * @param view Alpha 图片视图
     * @return 眨眼动画
     */
    fun createBlinkAnimator(view: View): ObjectAnimator {
        // Over 3000 ms the view fades from half to full opacity and back. The first and last
        // keyframes are equal, so RESTART loops without a jump. It never stops on its own, so the
        // caller must cancel it.
        return ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f, 0.5f).apply {
            duration = 3000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * 创建 PIP 滑入动画
     *
     * @param containerWidth 容器宽度
     * @param pipImageView PIP 视图
     * @return PIP 滑入动画
     */
    fun createPipSlideAnimator(containerWidth: Int, pipImageView: ImageView): ValueAnimator {
        // The end value centres the image in the container, for example (1080 - 270) / 2 = 405 px.
        // The image must already be measured, because a measuredWidth of 0 would give
        // containerWidth / 2. The start is the current translationX, so a second run continues
        // from wherever the image is.
        return ValueAnimator.ofFloat(
            pipImageView.translationX,
            (containerWidth - pipImageView.measuredWidth) / 2f,
        ).apply {
            duration = 1000L
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                pipImageView.translationX = value
            }
        }
    }

    /**
     * 创建步行动画
     *
     * @param view 主视图
     * @param scaleXMax 最大缩放值
     * @param onFinish 动画结束回调
     * @return 步行动画组合
     */
    fun createWalkAnimator(
        view: View,
        scaleXMax: Float,
        onFinish: () -> Unit,
    ): AnimatorSet {
        Log.w(TAG, "getWalkAnim")

        // Y轴平移动画
        val translateXAnim = ValueAnimator.ofFloat(0f, 200f, 0f, -200f, 0f).apply {
            duration = 800L
            repeatCount = 3
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                view.translationY = value
            }
            // The listener is on the bounce only, not on the set. onFinish therefore fires after
            // about 3200 ms, while the chained scale steps keep running until 5000 ms.
            addListener(WalkEndListener(onFinish))
        }

        // 缩放动画序列
        val count = 5
        val startValue = 1.0f
        val endValue = scaleXMax
        // The range is split into five equal steps. For example, with scaleXMax 2.0 the step is
        // 0.2, so the segments are 1.0→1.2, 1.2→1.4, and so on up to 2.0.
        val step = (endValue - startValue) / count
        val scaleAnims = mutableListOf<ValueAnimator>()

        var current = startValue
        // The set below uses indexes 0 to 4 only, so scaleXMax must be above 1.0. At 1.0 or less
        // the loop never runs, and building the set throws IndexOutOfBoundsException.
        while (current < endValue) {
            val start = current
            current += step
            Log.i(TAG, "start:$start,current:$current")

            // Each step lasts 1000 ms and writes the same value to scaleX and scaleY, so the view
            // grows uniformly.
            val animator = ValueAnimator.ofFloat(start, current).apply {
                duration = 1000L
                interpolator = AccelerateInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    view.scaleX = value
                    view.scaleY = value
                }
            }
            scaleAnims.add(animator)
        }

        // 组合动画
        return AnimatorSet().apply {
            // The bounce and the first scale step start together. Each later step starts when the
            // previous one ends, so the set lasts 5 × 1000 = 5000 ms.
            play(translateXAnim).with(scaleAnims[0])
            play(scaleAnims[1]).after(scaleAnims[0])
            play(scaleAnims[2]).after(scaleAnims[1])
            play(scaleAnims[3]).after(scaleAnims[2])
            play(scaleAnims[4]).after(scaleAnims[3])
        }
    }

    /**
     * 步行动画结束监听器
     */
    private class WalkEndListener(
        private val onEnd: () -> Unit,
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) {
            // Android also calls onAnimationEnd after a cancel, so the callback runs when the walk
            // is cancelled too. The other end listeners behave the same way.
            onEnd.invoke()
        }
        override fun onAnimationCancel(animation: android.animation.Animator) {}
        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }

    /**
     * 创建变焦中心动画
     *
     * @param view 主视图
     * @param onAnimationFinish 动画结束回调
     * @return 变焦中心动画组合
     */
    fun createZoomCenterAnimator(
        view: View,
        onAnimationFinish: () -> Unit,
    ): AnimatorSet {
        // The start is captured when the animator is built, not when it starts. If the view moves
        // in between, the pan jumps back to this value first.
        val start = view.translationX
        // This offset centres a view wider than the display. A 1600 px layout on a 1080 px display
        // gives -(520 / 2) = -260 px, so 260 px hang off each side.
        val end = -((view.layoutParams.width - HiDisplayUtil.getDisplayWidthInPx(view.context)) / 2f)

        Log.w(TAG, "getZoomCenter value:$start,$end")

        val translateXAnim = ValueAnimator.ofFloat(start, end).apply {
            duration = 1500L
            repeatCount = 0
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                view.translationX = value
            }
            addListener(ZoomCenterEndListener(onAnimationFinish))
        }

        return AnimatorSet().apply {
            play(translateXAnim)
        }
    }

    /**
     * 变焦中心动画结束监听器
     */
    private class ZoomCenterEndListener(
        private val onEnd: () -> Unit,
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) {
            onEnd.invoke()
        }
        override fun onAnimationCancel(animation: android.animation.Animator) {}
        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }

    /**
     * 创建变焦左侧动画
     *
     * @param view 主视图
     * @param onAnimationFinish 动画结束回调
     * @return 变焦左侧动画组合
     */
    fun createZoomLeftAnimator(
        view: View,
        onAnimationFinish: () -> Unit,
    ): AnimatorSet {
        val start = view.translationX
        // A value of 0 removes any horizontal shift, returning the view to its laid-out position.
        val end = 0f

        Log.w(TAG, "getZoomLeft value:$start,0f")

        val translateXAnim = ValueAnimator.ofFloat(start, end).apply {
            duration = 1500L
            repeatCount = 0
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                view.translationX = value
            }
            addListener(ZoomLeftEndListener(onAnimationFinish))
        }

        return AnimatorSet().apply {
            play(translateXAnim)
        }
    }

    /**
     * 变焦左侧动画结束监听器
     */
    private class ZoomLeftEndListener(
        private val onEnd: () -> Unit,
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) {
            onEnd.invoke()
        }
        override fun onAnimationCancel(animation: android.animation.Animator) {}
        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }

    /**
     * 创建变焦右侧动画
     *
     * @param view 主视图
     * @param onAnimationFinish 动画结束回调
     * @return 变焦右侧动画组合
     */
    fun createZoomRightAnimator(
        view: View,
        onAnimationFinish: () -> Unit,
    ): AnimatorSet {
        val start = view.translationX
        // The / 2 * 2 cancels out, so the view shifts left by the whole overflow. For 1600 on 1080
        // that is -520 px, twice the centring offset.
        val end = -(view.layoutParams.width - HiDisplayUtil.getDisplayWidthInPx(view.context)).toFloat() / 2 * 2

        Log.w(TAG, "getZoomRight value:$start,$end")

        val translateXAnim = ValueAnimator.ofFloat(start, end).apply {
            duration = 1500L
            repeatCount = 0
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                view.translationX = value
            }
            addListener(ZoomRightEndListener(onAnimationFinish))
        }

        return AnimatorSet().apply {
            play(translateXAnim)
        }
    }

    /**
     * 变焦右侧动画结束监听器
     */
    private class ZoomRightEndListener(
        private val onEnd: () -> Unit,
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) {
            onEnd.invoke()
        }
        override fun onAnimationCancel(animation: android.animation.Animator) {}
        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }

    /**
     * 创建变焦 X 平移动画
     *
     * @param view 主视图
     * @param onAnimationFinish 动画结束回调
     * @return 变焦 X 平移动画组合
     */
    fun createZoomTranslateAnimator(
        view: View,
        onAnimationFinish: () -> Unit,
    ): AnimatorSet {
        val start = -((view.layoutParams.width - HiDisplayUtil.getDisplayWidthInPx(view.context)) / 2f)
        val center = 0f
        // The absolute value keeps the far keyframe on the negative side whatever the sign of
        // start. For a 900 px view on a 1080 px display, start is +90, so the path is 90 → 0 →
        // -180 → 90.
        val abs = -Math.abs(start * 2)
        val end = start

        Log.w(TAG, "getZoomTranslate value:$start,0f,$abs,$end")

        // The path is start → 0 → -|2·start| → start. With 1600 on a 1080 display that is -260 → 0
        // → -520 → -260. The keyframes are evenly spaced, so each segment takes 500 ms.
        val translateXAnim = ValueAnimator.ofFloat(start, center, abs, end).apply {
            duration = 1500L
            repeatCount = 0
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                view.translationX = value
            }
            addListener(ZoomTranslateEndListener(onAnimationFinish))
        }

        return AnimatorSet().apply {
            play(translateXAnim)
        }
    }

    /**
     * 变焦 X 平移动画结束监听器
     */
    private class ZoomTranslateEndListener(
        private val onEnd: () -> Unit,
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}
        override fun onAnimationEnd(animation: android.animation.Animator) {
            onEnd.invoke()
        }
        override fun onAnimationCancel(animation: android.animation.Animator) {}
        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }
}
