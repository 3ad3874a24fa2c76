/*
 * Shows an introduction text in a full-screen dialog that closes when its OK button or its root
 * view is tapped. The constructor inflates the layout and sets up the window at once, so binding
 * is ready as soon as the object exists, and setIntroText works before or after show().
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.valsanix.feature.R
import com.valsanix.feature.databinding.DialogInentifyIntroductionBinding
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

/**
 * 身份介绍
 */
class IdentifyIntroDialog : Dialog {

    lateinit var binding: DialogInentifyIntroductionBinding

    /**
     * R here is com.valsanix.feature.R, so the default style comes from that module.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    fun initView() {
        binding = DialogInentifyIntroductionBinding.inflate(layoutInflater)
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
            // Assigning lp back applies the centre gravity and the MATCH_PARENT width and height
            // to the window. If window is null, this whole block is skipped, background included.
            dialogWindow.attributes = lp
            // Colour taken from com.valsanix.lib_common_ui.R, not the feature R imported above.
            dialogWindow.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_20)
        }

        binding.btnOk.setOnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null introduction sets the text to an empty string, so a previous value never lingers.
     */
    fun setIntroText(introduction: String?){
        introduction?.let {
            binding.tvIntro.text = introduction
        }?:run{
            binding.tvIntro.text = ""
        }
    }
}
