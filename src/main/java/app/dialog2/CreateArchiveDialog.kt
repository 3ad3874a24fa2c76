/*
 * Both constructors inflate the layout through initView, so binding is set as soon as the dialog
 * exists. The one-argument form uses the transparent simple-dialog style.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.valsanix.feature.databinding.DialogSaveArchieveInstruBinding
import com.valsanix.lib_common_ui.R

/**
 * 存档说明: how save slots work, opened from the save-slot screens' archive button. The confirm
 * button closes it.
 */
class CreateArchiveDialog : Dialog {

    /**
     * Reading it before initView would throw, but initView runs in every constructor, so code
     * outside always finds it set.
     */
    lateinit var binding: DialogSaveArchieveInstruBinding

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    fun initView() {
        binding = DialogSaveArchieveInstruBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let { win ->
            val lp = win.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = lp
            // The full-screen window gets the base_transparent_60 color as its background, behind
            // the centered content.
            win.setBackgroundDrawableResource(R.color.base_transparent_60)
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }
}
