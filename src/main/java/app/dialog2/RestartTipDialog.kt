/*
 * Asks the user to confirm a restart in a full-screen dialog over the base_transparent_b3 colour.
 * Cancel closes the dialog itself. Confirm only forwards to listener, so the caller decides
 * whether and when to dismiss.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.dialog.TouchAwareDialog
import com.valsanix.feature.databinding.DialogTravelRestartTipBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

/**
 * 重新开始提示
 */
class RestartTipDialog : TouchAwareDialog {
    lateinit var binding: DialogTravelRestartTipBinding

    /**
     * This is optional. While it is null, the confirm button does nothing and the dialog stays
     * open.
     */
    var listener: RestartTipListener? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    /**
     * R here is com.valsanix.lib_common_ui.R, so the default style and the background colour both
     * come from that module.
     */
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    fun initView() {
        binding = DialogTravelRestartTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // 计算结果未使用，高度取 MATCH_PARENT
            ScreenUtil.getScreenHeight(context)
            StatusBarUtil.getStatusBarHeight(context)
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
            dialogWindow.setBackgroundDrawableResource(R.color.base_transparent_b3)
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener { listener?.onConfirm() }
    }

    interface RestartTipListener {
        fun onConfirm()
    }
}
