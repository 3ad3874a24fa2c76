/*
 * Shows a full-screen task-finished dialog with two buttons: continue closes it and then notifies
 * the caller through TaskFinishListener, quit only closes it.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.valsanix.feature.R
import com.valsanix.feature.databinding.DialogTaskFinishBinding
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TaskFinishDialog constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    lateinit var binding: DialogTaskFinishBinding
    /**
     * lateinit and never set here; the caller must assign it before the continue button is tapped,
     * or the click throws.
     */
    lateinit var listener:TaskFinishListener

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    init {
        initView()
    }

    private fun initView() {
        binding = DialogTaskFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val win = window
        if (win != null) {
            val wlp = win.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            val absHeight =
                ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            win.attributes = wlp
            win.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_60)
        }

        // 确认的监听
        binding.taskContinueButton.setOnClickListener {
            // Dismisses before calling back, so the dialog is already closing when onConfirm runs.
            dismiss()
            listener.onConfirm()
        }

        // 取消的监听
        binding.taskQuitButton.setOnClickListener {
            // Quitting closes the dialog without any callback, so the caller learns nothing of
            // this choice.
            dismiss()
        }
    }

    /**
     * 回调接口
     */
    interface TaskFinishListener{
        fun onConfirm()
    }
}
