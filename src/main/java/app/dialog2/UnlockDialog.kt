/*
 * A full-screen confirmation dialog for unlocking with coins: cancel only dismisses, while confirm
 * dismisses and then calls listener.onUnlock.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.valsanix.feature.databinding.DialogTravel2UnlockBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class UnlockDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    /**
     * Has no default, so it must be assigned before the confirm button is tapped.
     */
    lateinit var  listener:UnlockListener

    interface UnlockListener {
        fun onUnlock()
    }
    lateinit var binding: DialogTravel2UnlockBinding

    init {
        initView()
    }

    fun initView() {
        binding = DialogTravel2UnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizes are queried, but the height stays match_parent
            ScreenUtil.getScreenHeight(this@UnlockDialog.context)
            StatusBarUtil.getStatusBarHeight(this@UnlockDialog.context)
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
            setBackgroundDrawableResource(R.color.base_transparent_80)
        }

        binding.btnCancel.setOnClickListener { dismiss() }
        // Dismissing first means the listener runs with the dialog already closing and never has
        // to close it.
        binding.btnConfirm.setOnClickListener { dismiss()
            listener.onUnlock()
        }
    }
    /**
     * Formats the coin count into travel2_coin_unlock for tvInfo; binding is ready once the
     * constructor returns, so this can be called before show.
     */
    fun setCoinUnlockText(coins:Int){
        binding.tvInfo.text=context.getString(com.valsanix.feature.R.string.travel2_coin_unlock,coins)
    }

}
