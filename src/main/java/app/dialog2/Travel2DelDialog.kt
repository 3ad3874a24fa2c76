/*
 * Shows a full-screen confirmation for deleting a named archive: showArchiveName fills the
 * message, cancel only closes, and confirm closes and then calls the caller's DelListener.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.valsanix.feature.databinding.DialogTravel2DelBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class Travel2DelDialog constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    lateinit var binding: DialogTravel2DelBinding
    /**
     * Must be assigned before confirm is tapped; being lateinit, an unset listener makes the click
     * throw.
     */
    lateinit var listener:DelListener

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    init {
        initView()
    }

    private fun initView() {
        binding = DialogTravel2DelBinding.inflate(layoutInflater)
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
            // Theme and backdrop colour both come from the common UI R imported here, not the
            // feature one.
            win.setBackgroundDrawableResource(R.color.base_transparent_80)
        }

        // 取消的监听
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // 确认的监听
        binding.btnConfirm.setOnClickListener {
            dismiss();
            listener.onConfirm();
        }

    }

    //展示当前需要删除的name 修改提示文字
    fun showArchiveName(name:String){
        // Formats the del_archieve_content string with the name as its argument and replaces the
        // message text; the feature module's R is named in full because R here is the common UI
        // one.
        binding.tvInfo.text = context.getString(com.valsanix.feature.R.string.del_archieve_content, name)
    }


    /**
     * 回调接口
     */
    interface DelListener{
        fun onConfirm()
    }
}
