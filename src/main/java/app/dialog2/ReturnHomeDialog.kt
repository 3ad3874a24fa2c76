/*
 * A full-screen dialog that inflates its layout through view binding when it is built and gives
 * the window a translucent background. Only a tap on the back view reaches
 * ReturnHomeListener.onConfirm. setMargins shifts that same view, so the tappable area moves with
 * it.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanix.feature.databinding.DialogTravel2BeginnerReturnhomeBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class ReturnHomeDialog : Dialog {

    lateinit var binding: DialogTravel2BeginnerReturnhomeBinding
    /**
     * Must be set before back is tapped, or the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ReturnHomeListener

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    fun initView() {
        // 加载XML并设置ViewBinding
        binding = DialogTravel2BeginnerReturnhomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let { win ->
            val params = win.attributes.apply {
                gravity =
                    Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                ScreenUtil.getScreenHeight(context)
                StatusBarUtil.getStatusBarHeight(context)
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // Writing the attributes back applies the centred, full-screen size to the window.
            win.attributes = params
            win.setBackgroundDrawableResource(R.color.base_transparent_60)
        }

        // The handler does not dismiss, so closing the dialog is left to the listener or the
        // caller.
        binding.back.setOnClickListener {
            listener.onConfirm()
        }
    }

    fun setMargins(data: IntArray) {
        // data[0] becomes the left margin and data[1] the top margin, both in pixels. A shorter
        // array throws, and the cast needs back to sit directly in a ConstraintLayout. For
        // example, [24, 60] places back 24 px and 60 px from its constrained edges.
        val layoutParams = binding.back.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = data[0]
        layoutParams.topMargin = data[1]
        binding.back.layoutParams = layoutParams
    }


    interface ReturnHomeListener {
        fun onConfirm()
    }
}
