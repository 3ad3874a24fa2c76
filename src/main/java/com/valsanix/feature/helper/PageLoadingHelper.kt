/*
 * Drives the progress bar of a CommonActivity's loading dialog. showLoading opens the dialog and
 * runs a 3-second animation that eases progress up to just under maxProgress. stopLoading animates
 * from the current progress to 100 in 500 ms, then dismisses the dialog and notifies the callback.
 * stopLoadingAndNotify and dismissImmediately skip that final run. Every animation is stored in
 * the shared animator field so a later call can cancel it. The progress field carries the last
 * value across from one phase to the next.
 */
package com.valsanix.feature.helper

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.prefs.AppConfig
import com.valsanix.core.ui.baseview.CommonActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * 页面 Loading 辅助类
 * 用于处理页面加载时的进度动画逻辑
 */
class PageLoadingHelper(
    private val activity: CommonActivity,
    private val callback: LoadingCallback? = null
) {
    /**
     * Loading 完成回调接口
     */
    interface LoadingCallback {
        /**
         * Loading 完成回调
         */
        fun onLoadingComplete()
    }

    /**
     * Coroutines launched here are cancelled when the activity's lifecycle is destroyed.
     */
    private val scope: LifecycleCoroutineScope = activity.lifecycleScope
    private var animator: ValueAnimator? = null
    /**
     * Last value sent to the dialog. stopLoading uses it as the starting point of its final
     * animation.
     */
    private var progress: Int = 0

    /**
     * 重置loading数据
     */
    fun reset() {
        // Works synchronously and leaves the dialog open, unlike dismissImmediately.
        animator?.cancel()
        animator = null
        progress = 0
    }

    /**
     * 立即取消动画并关闭对话框
     */
    fun dismissImmediately() {
        // Does not call the callback itself. It also resets progress, which stopLoadingAndNotify
        // does not.
        scope.launch {
            animator?.cancel()
            animator = null
            progress = 0
            activity.dismissLoadingDialog()
        }
    }

    /**
     * 获取当前 progress 值
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getCurrentProgress(): Int = progress

    /**
     * 检查动画是否正在运行
     */
    fun isAnimating(): Boolean = animator != null

    /**
     * 在配置的时长内将进度从 0 推进到 100
     */
    fun startLoadingAnimation() {
        // Goes linearly from 0 to 100 over AppConfig.timeoutMillis. It reports values to the
        // activity but never writes them into progress.
        animator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                activity.updateLoadingProgress(value)
            }
            duration = AppConfig.timeoutMillis.toLong()
            start()
        }

    }

    /**
     * 显示 Loading 对话框并开始进度动画
     * @param loadingText Loading 对话框的文本，默认为 "正在加载中....."
     * @param maxProgress 最大进度值，默认为 95
     */
    fun showLoading(loadingText: String = "正在加载中.....", maxProgress: Int = 95) {
        scope.launch {
            // 显示 Loading 对话框
            activity.showLoadingDialog(loadingText)

            // 开始进度动画
            startProgressAnimation(maxProgress)
        }
    }

    /**
     * 开始进度动画（分段映射算法）
     */
    private fun startProgressAnimation(maxProgress: Int) {
        // 取消之前的动画
        animator?.cancel()
        // Resetting to 0 lets the increase-only check in onProgressAnimationUpdate accept the new
        // run's first values.
        progress = 0

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000 // 3秒动画
            addUpdateListener { animation ->
                onProgressAnimationUpdate(maxProgress, animation)
            }
            start()
        }
    }

    /**
     * 进度动画更新处理
     */
    private fun onProgressAnimationUpdate(maxProgress: Int, animation: ValueAnimator) {
        val p = computeEasedProgress(animation.animatedValue as Float, maxProgress)
        // Only increases are forwarded. Rounding often repeats the same integer, and those frames
        // are skipped.
        if (p > progress) {
            progress = p
            activity.updateLoadingProgress(p)
        }
    }

    /**
     * 计算分段映射后的进度（前段快速线性 → 后段缓慢推进）
     */
    private fun computeEasedProgress(t: Float, maxProgress: Int): Int {
        // These values are progress levels; t*3 maps the 3-second run onto 0–3. For maxProgress 95
        // the limits are 85.5, 88.35 and 94. At t=0.5, 1.5 ≤ 2 gives 85.5 × 0.75 → 64. At t=1, w=1
        // gives 88.35 + 5.65 × 0.8 ≈ 92.87 → 93. The 0.8 factor keeps the result under slowEndT,
        // and there is a small jump at the 2-second boundary.
        val boundaryT = 2f                  // 2/3 处为拐点
        val fastEndT = maxProgress * 0.9f            // 前段快速区上限
        val slowStartT = maxProgress * 0.93f         // 后段起点
        val slowEndT = (maxProgress - 1).toFloat()   // 后段上限

        return round(
            if (t * 3 <= boundaryT) { // 0~2秒区间
                fastEndT * (t * 3 / boundaryT)
            } else { // 2~3秒区间
                val w = (t * 3 - boundaryT) / (3 - boundaryT)
                (slowStartT + (slowEndT - slowStartT) * w * 0.8f).coerceAtMost(slowEndT)
            }
        ).toInt().coerceAtLeast(0)
    }

    /**
     * 停止 Loading 动画并关闭对话框，同时通知完成回调
     * 使用协程确保流畅的从当前值到 100 的动画过渡
     */
    fun stopLoading() {
        scope.launch {
            // 取消当前动画
            animator?.cancel()

            // 获取当前进度值作为起始点
            val startProgress = progress

            Log.e("xxx", "currentLoadingProgress is $progress, using startProgress: $startProgress")

            // 使用协程驱动动画，从当前值平滑过渡到 100
            scope.launch {
                val finalAnimator = ValueAnimator.ofInt(startProgress, 100).apply {
                    duration = 500 // 0.5秒动画，从当前值到 100
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        progress = value // 同步更新 progress
                        activity.updateLoadingProgress(value)
                    }
                    addListener(object : Animator.AnimatorListener {
                        // On cancel(), Android calls onAnimationCancel and then onAnimationEnd.
                        // This flag makes the end handler skip dismissing the dialog in that case.
                        private var cancelled = false

                        override fun onAnimationStart(animation: Animator) {}

                        // The dialog is dismissed and the callback runs only when the run was not
                        // cancelled and the activity is still alive. Otherwise neither happens.
                        override fun onAnimationEnd(animation: Animator) {
                            // 确保页面未销毁且未结束再关闭对话框
                            if (!cancelled && !activity.isDestroyed && !activity.isFinishing) {

                                // Waits 50 ms after the final frame, then dismisses the dialog and
                                // notifies the callback. The wait runs in the lifecycle scope, so
                                // it is dropped if the activity is destroyed in the meantime.
                                scope.launch {
                                    // 延迟 50ms 再关闭对话框
                                    delay(50)
                                    activity.dismissLoadingDialog()
                                    callback?.onLoadingComplete()
                                }
                            }
                            // Cleared on both the end and cancel paths, so isAnimating returns
                            // false afterwards.
                            animator = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            cancelled = true
                            // The cancel path notifies the callback but does not close the dialog.
                            callback?.onLoadingComplete()
                            animator = null
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }

                // Stored so that reset, dismissImmediately or another stop call can cancel this
                // final run.
                animator = finalAnimator
            }
        }
    }

    /**
     * 停止 Loading 动画并关闭对话框，同时通知完成回调
     */
    fun stopLoadingAndNotify() {
        // Cancels any running animation and closes the dialog at once with no run to 100, then
        // notifies the callback.
        scope.launch {
            animator?.cancel()
            activity.dismissLoadingDialog()
            callback?.onLoadingComplete()
        }
    }
}
