/*
 * A full-screen dialog for entering a name: confirm hands the edit text's current content to
 * listener.clickAdd, cancel dismisses, and a text watcher keeps a length hint in step with the
 * input. Everything is wired once from init through initView, so binding exists as soon as the
 * constructor returns. listener has no default and must be assigned before confirm is tapped.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valsanix.feature.databinding.DialogTravel2AddArchieveBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class AddArchiveDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)
    interface NameSubmitListener {
        fun clickAdd(name:String)
    }
    /**
     * Confirm does not dismiss the dialog, so the listener decides whether to close it; the name
     * arrives untrimmed and may be empty.
     */
    lateinit var listener:NameSubmitListener
    lateinit var binding: DialogTravel2AddArchieveBinding
    init {
        initView()
    }

    fun initView() {
        binding = DialogTravel2AddArchieveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizes are queried, but the height stays match_parent
            ScreenUtil.getScreenHeight(this@AddArchiveDialog.context)
            StatusBarUtil.getStatusBarHeight(this@AddArchiveDialog.context)
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
            setBackgroundDrawableResource(R.color.base_transparent_80)
        }


        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("SuspiciousIndentation")
            override fun onClick(v: View?) {
                val name=binding.contentEditText.text.toString()
                listener.clickAdd(name)

            }
        })

        binding.contentEditText.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length
                // Reformats the hint with the new total length on every edit, so typing "abc"
                // shows the string formatted with 3.
                binding.lengthTipText.text=context.getString(com.valsanix.feature.R.string.text_count_limit,length)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Seeds the hint with 0 because the watcher only fires on changes, so a fresh dialog would
        // otherwise show no count.
        binding.lengthTipText.text=context.getString(com.valsanix.feature.R.string.text_count_limit,0)
    }

    fun setInputText(name: String) {
        // setText fires the watcher above, so the length hint follows a prefilled name with no
        // extra call.
        binding.contentEditText.setText(""+name)
    }
}
