/*
 * Shows a task's identity introduction and target in a full-screen dialog. On API 31 and later the
 * window blurs what lies behind it, and older versions fall back to the base_transparent_50
 * colour. Both texts start empty until bindTaskDetail fills them from a TaskDetailResponse. The
 * close icon dismisses the dialog, while the OK button only reports to listener.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.valsanix.core.model.network.travel.TaskDetailResponse
import com.valsanix.core.ui.widget.DialogBlurHelper
import com.valsanix.feature.databinding.DialogTaskDetailBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

/**
 * 穿越任务详情
 */
class TaskDetailDialog : Dialog {
    lateinit var binding: DialogTaskDetailBinding

    /**
     * When this is null, tapping OK has no effect, because that button never dismisses on its own.
     */
    var listener: TaskDetailListener?=null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    fun initView() {
        binding = DialogTaskDetailBinding.inflate(layoutInflater)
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
            // Build.VERSION_CODES.S is API 31. FLAG_BLUR_BEHIND and setBlurBehindRadius are used
            // only from that level, so older devices get the plain colour instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 开启背景模糊标志
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                dialogWindow.attributes.setBlurBehindRadius(100)
                // 应用默认的模糊参数
                DialogBlurHelper.applyDefaultDialogBlur(dialogWindow, isNightMode = true)
            } else {
                dialogWindow.setBackgroundDrawableResource(R.color.base_transparent_50)
            }
        }

        binding.tvIntro.text = ""
        binding.tvTarget.text = ""

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnOk.setOnClickListener { listener?.onConfirm() }
    }


    /**
     * Each call overwrites both texts, so binding another task replaces the previous content
     * completely.
     */
    fun bindTaskDetail(task: TaskDetailResponse) {
        binding.tvIntro.text = task.character_identity_introduction
        binding.tvTarget.text = task.task_target
    }

    interface TaskDetailListener{
        fun onConfirm()
    }
}
