/*
 * Shows a full-screen tip overlay with transparent system bars and a blurred or tinted backdrop,
 * and closes it when the user taps outside the content area. The init block inflates the binding,
 * configures the window, and then wires the click listeners.
 */
package com.valsanix.feature.dialog.remaster

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.valsanix.core.ui.widget.DialogBlurHelper
import com.valsanix.feature.R
import com.valsanix.feature.databinding.DialogRemasterTipBinding
import com.valsanix.lib_utils.util.FastClickUtil

class RemasterTipDialog(context: Context) : Dialog(context, R.style.transparentBackSimpleDialogZT) {


    // 创建内容的ViewBinding
    var binding: DialogRemasterTipBinding

    init {
        // 使用ViewBinding加载布局
        binding = DialogRemasterTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 配置窗口和背景
        window?.apply {
            // 取消背景变暗
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val layoutParams = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT   // 宽度占满屏幕
                height = ViewGroup.LayoutParams.MATCH_PARENT  // 高度占满屏幕
                gravity = Gravity.CENTER
            }
            // Assigning the modified params back through the attributes setter is what makes the
            // window apply the new width, height and gravity.
            attributes = layoutParams
            addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS  // 绘制系统栏背景并铺满全屏
            )

            // 透明状态栏和导航栏
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Android 11+ 内容延伸到系统栏下
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            }

            // Android 12+ 使用现代模糊效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later, the window asks the system to blur what lies behind it.
                // DialogBlurHelper is also given the 50% transparent colour used in the
                // older-version branch below.
                addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

                val params = getAttributes()
                params.blurBehindRadius = 200
                DialogBlurHelper.applyBlurBackground(window, R.color.base_transparent_50, true)
            } else {
                // Android 12 以下使用颜色背景
                setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_50)
            }
        }
        // Listeners reference binding, so this call must come after the binding has been inflated
        // and assigned above.
        initListeners()
    }


    fun initListeners() {

        // 消费内容区域的点击，避免触发外层关闭
        binding.linContent.setOnClickListener { }

        // 设置点击监听器
        binding.root.setOnClickListener { v ->
            if (v != null && FastClickUtil.isNotFastClick(v)) {
                // The dialog closes only when the tapped view is non-null and
                // FastClickUtil.isNotFastClick returns true for it. Otherwise the tap is ignored
                // and the dialog stays open.
                dismiss()
            }
        }

    }

}
