/*
 * Displays a task's identity introduction and target, read from a TaskDetailResponse, in a
 * full-screen dialog that its OK button closes. The window setup matches TaskDetailDialog: blur
 * behind the window on API 31 and later, and the base_transparent_50 colour below that. There is
 * no listener, so closing is handled entirely inside the dialog.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.valsanix.core.model.network.travel.TaskDetailResponse
import com.valsanix.core.ui.widget.DialogBlurHelper
import com.valsanix.feature.databinding.DialogTaskInfoBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TaskInfoDialog : Dialog {
    lateinit var binding: DialogTaskInfoBinding

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    @SuppressLint("SuspiciousIndentation")
    fun initView() {
        binding = DialogTaskInfoBinding.inflate(layoutInflater)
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
        // The OK button is the only close action set up here. Unlike IdentifyIntroDialog, tapping
        // the root does not dismiss.
        binding.okButton.setOnClickListener {
            dismiss()
        }

        // Both texts are cleared at construction, so any text set in the layout is replaced by
        // empty strings until bindTaskDetail is called.
        binding.introText.text=""
        binding.targetText.text=""
    }

    /**
     * Each call replaces both texts with the response fields exactly as given, with no formatting.
     */
    fun bindTaskDetail(task: TaskDetailResponse) {
        binding.introText.text = task.character_identity_introduction
        binding.targetText.text = task.task_target
    }

}
