/*
 * A confirmation dialog with cancel and OK buttons. Its tip text can carry an inline image that
 * Glide loads. The constructor inflates the layout under the transparentBackSimpleDialogZT style
 * and sets no window background drawable. Cancel only dismisses, while OK dismisses and then calls
 * UnlockTaskListener.onConfirm. setImageUrl formats the tip, and a Glide callback that runs later
 * places either the loaded image or a local key0 fallback over the marker in tvInde.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valsanix.core.R
import com.valsanix.core.util.ResourceUtil
import com.valsanix.feature.databinding.DialogUnlockTaskBinding
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil
import java.util.regex.Pattern

class UnlockTaskDialog : Dialog {

    lateinit var binding: DialogUnlockTaskBinding
    /**
     * Only the OK handler reads this, so it must be set before OK can be pressed.
     */
    lateinit var listener: UnlockTaskListener

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialogZT)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    fun initView() {
        // 加载XML并设置ViewBinding
        binding = DialogUnlockTaskBinding.inflate(layoutInflater)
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
            win.attributes = params
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            HiLog.logDebug("解锁字段点击了")
            dismiss()
            // dismiss runs first, so the dialog is already closing when the listener runs.
            listener.onConfirm()
        }
    }

    /**
     * Formats identity into the unlock tip and puts the image at url in place of the "[key_image]"
     * marker. The text is set only when the load finishes or fails, so until then index keeps its
     * previous text. When the matcher finds nothing, index is never updated.
     */
    fun setImageUrl(url:String,identity:String) {
        // textTemp feeds both the builder and the later indexOf search, so span offsets line up
        // with the text that is shown.
        val textTemp = context.getString(com.valsanix.feature.R.string.string_role_unlock_tip, identity)
        val spannableStringBuilder = SpannableStringBuilder(textTemp)
        //[key_image]的固定标识
        val pattern = Pattern.compile("[key_image]")
        val matcher = pattern.matcher(textTemp)
        if (matcher.find()) {
            // Glide delivers the result later on the main thread. If setImageUrl is called again,
            // whichever load's callback fires last sets the text.
            Glide
                .with(context)
                .asDrawable()
                .load(url)
                .into(object: CustomTarget<Drawable>(){
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        try {
                            // The loaded image and the fallback both get fixed 52 by 52 px bounds
                            // before being wrapped in VerticalImageSpan.
                            resource.setBounds(0, 0, 52, 52)
                            val verticalImageSpan = VerticalImageSpan(resource)
                            // Example: for "Use [key_image] now", keyStart is 4 and keyEndPos is 4
                            // + 11 = 15, so the span covers exactly the eleven marker characters.
                            // If there is no literal marker, the index is -1 and the text is shown
                            // without a span.
                            val keyStart = textTemp.indexOf("[key_image]")
                            if (keyStart >= 0) {
                                val keyEndPos = keyStart + "[key_image]".length
                                spannableStringBuilder.setSpan(verticalImageSpan,keyStart,keyEndPos,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            binding.tvInde.text = spannableStringBuilder
                        }catch (e:Exception){
                            HiLog.logWarnNew("UnlockTaskDialog","setImageUrl error: ${e.message}")
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // If the bundled key0 drawable also comes back null, the plain formatted
                        // text is shown with the marker still visible.
                        val drawable = ResourceUtil.getDrawable(com.valsanix.feature.R.mipmap.key0)
                        if (drawable != null) {
                            drawable.setBounds(0, 0, 52, 52)
                            val verticalImageSpan = VerticalImageSpan(drawable)
                            val keyStart = textTemp.indexOf("[key_image]")
                            if (keyStart >= 0) {
                                val keyEndPos = keyStart + "[key_image]".length
                                spannableStringBuilder.setSpan(verticalImageSpan,keyStart,keyEndPos,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            binding.tvInde.text = spannableStringBuilder
                            // Returning here stops the plain-text assignment below from
                            // overwriting the spanned text.
                            return
                        }
                        binding.tvInde.text = textTemp
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    interface UnlockTaskListener {
        fun onConfirm()
    }
}
