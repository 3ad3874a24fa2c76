/*
 * Shows a full-screen confirmation dialog with the same shape as the delete dialog: cancel only
 * closes it, and confirm closes it and then calls OverrideListener.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.valsanix.feature.databinding.DialogTravel2OverrideBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class Travel2OverrideDialog constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    lateinit var binding: DialogTravel2OverrideBinding
    /**
     * lateinit: the caller must set it before confirm is tapped, since the click reads it
     * unguarded.
     */
    lateinit var listener:OverrideListener

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    /**
     * Runs in the primary constructor, so both constructors inflate the layout and set up the
     * window before returning.
     */
    init {
        initView()
    }

    private fun initView() {
        binding = DialogTravel2OverrideBinding.inflate(layoutInflater)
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
            win.setBackgroundDrawableResource(R.color.base_transparent_80)
        }

        // 取消的监听
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // 确认的监听
        binding.btnConfirm.setOnClickListener {
            // Closes first, then notifies, so the listener runs after the dialog has begun
            // dismissing.
            dismiss()
            listener.onConfirm()
        }
    }

    /**
     * 回调接口
     */
    interface OverrideListener{
        fun onConfirm()
    }
}
