/*
 * A full-screen dialog that inflates its save-file layout through view binding when constructed
 * and sets a translucent window background. Tapping the root view forwards to
 * SaveFileListener.onConfirm and leaves the dialog showing. setMarginsAndSize moves and resizes
 * frameLayout2 using pixel values.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanix.feature.databinding.DialogTravel2BeginnerSavefileBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class SaveFileDialog : Dialog {

    lateinit var binding: DialogTravel2BeginnerSavefileBinding
    /**
     * An unset listener makes the first tap on the root throw
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: SaveFileListener

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    fun initView() {
        // 加载XML并设置ViewBinding
        binding = DialogTravel2BeginnerSavefileBinding.inflate(layoutInflater)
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
            // Assigning the modified attributes back is what makes the window centred and
            // full-screen.
            win.attributes = params
            win.setBackgroundDrawableResource(R.color.base_transparent_60)
        }

        // The handler does not dismiss the dialog, so the listener decides whether to close it.
        binding.root.setOnClickListener {
            listener.onConfirm()
        }
    }

    /**
     * 设置边距和尺寸
     * @param data IntArray [leftMargin, topMargin]
     * @param width Int 宽度（像素）
     * @param height Int 高度（像素）
     */
    fun setMarginsAndSize(data: IntArray, width: Int, height: Int) {
        // The cast fails unless frameLayout2 sits in a ConstraintLayout, and data needs indexes 0
        // and 1. For example, [16, 80], 320, 180 yields a 320x180 px frame with a 16 px left
        // margin and an 80 px top margin.
        val layoutParams = binding.frameLayout2.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = data[0]
        layoutParams.topMargin = data[1]
        layoutParams.width = width
        layoutParams.height = height
        // Assigning the params back triggers a relayout so the values are applied.
        binding.frameLayout2.layoutParams = layoutParams
    }

    interface SaveFileListener {
        fun onConfirm()
    }
}
