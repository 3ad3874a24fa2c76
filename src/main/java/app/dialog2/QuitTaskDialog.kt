/*
 * Shows a full-screen, centred dialog from the quit-task layout and wires no buttons itself;
 * callers reach the views through binding to add handlers.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.valsanix.feature.R
import com.valsanix.feature.databinding.DialogQuitTaskBinding
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class QuitTaskDialog constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    lateinit var binding: DialogQuitTaskBinding

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    /**
     * Runs inside the primary constructor, so the one-argument constructor, which delegates to it
     * with a default theme, inflates the layout too.
     */
    init {
        initView()
    }

    private fun initView() {
        binding = DialogQuitTaskBinding.inflate(layoutInflater)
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
        }
    }
}
