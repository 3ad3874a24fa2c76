/*
 * Shows the current main task and its end time as a full-screen overlay that hands every tap to
 * listener. After construction the caller fills it with bindChatHistory and can position the task
 * text with setLayoutBounds. Nothing here dismisses the dialog, so the caller must close it.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanix.core.model.network.travel.Travel2ChatHistroyResponse
import com.valsanix.feature.databinding.DialogTravel2BeginnerTaskInstruBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil
import android.app.Dialog

/**
 * 穿越任务介绍
 */
class TaskInstructionDialog : Dialog {

    lateinit var binding: DialogTravel2BeginnerTaskInstruBinding

    /**
     * This must be assigned before the user taps the dialog, or the root click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: TaskInstructionListener

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    fun initView() {
        binding = DialogTravel2BeginnerTaskInstruBinding.inflate(layoutInflater)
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
            dialogWindow.setBackgroundDrawableResource(R.color.base_transparent_60)
        }

        binding.root.setOnClickListener {
            listener.onTap()
        }
    }


    fun bindChatHistory(data: Travel2ChatHistroyResponse) {
        // Only the first message is read. With an empty list, both texts keep whatever they
        // already showed. Otherwise messages[0].main_task is formatted into
        // string_main_mission_cross2, and its end time is shown as given.
        if (data.messages.size > 0) {
            binding.tvMaintask.text =
                context.getString(com.valsanix.feature.R.string.string_main_mission_cross2, data.messages[0].main_task)
            binding.tvSyTime.text = data.messages[0].main_task_end_time
        }
    }

    /**
     * data[0] becomes the left margin and data[1] the top margin, in pixels. So data needs at
     * least two entries, and tvMaintask must sit in a ConstraintLayout. For example, data = [40,
     * 120] with width 300 and height 80 gives a 300 by 80 box with margins 40 and 120 against its
     * constraints.
     */
    fun setLayoutBounds(data: IntArray, width: Int, height: Int) {
        val params = binding.tvMaintask.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = data[0]
        params.topMargin = data[1]
        params.width = width
        params.height = height
        binding.tvMaintask.layoutParams = params
    }

    interface TaskInstructionListener {
        fun onTap()
    }

}
