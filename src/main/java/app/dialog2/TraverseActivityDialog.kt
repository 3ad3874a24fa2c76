/*
 * Shows a full-screen overlay that describes a travel entry: its name, a title line, a time line
 * and a list of introduction lines. The caller sets a DataProvider and imageUrl, then calls show.
 * show reads the provider's data and fills in the texts. The list gets its adapter only after
 * Glide delivers the image at imageUrl, and that image is handed to the adapter as keyDrawable.
 * Tapping outside the content area dismisses the dialog.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.TouchAwareDialog
import app.font.FontLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valsanix.core.model.network.travel.LatestTravelResponse
import com.valsanix.core.ui.widget.DialogBlurHelper
import com.valsanix.feature.R
import com.valsanix.feature.adapter.TraverseContentAdapter
import com.valsanix.feature.databinding.DialogTraverseActivityInstrumentBinding
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TraverseActivityDialog : TouchAwareDialog {

    private var binding: DialogTraverseActivityInstrumentBinding? = null
    private var listener: DataProvider? = null
    var imageUrl: String? = null

    /**
     * The one-argument constructor passes a default transparent theme to the two-argument one.
     * That constructor builds the views, so every instance is ready before show is called.
     */
    constructor(context: Context) : this(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialog) {}
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(this.context)
    }

    private fun initView(context: Context) {
        binding = DialogTraverseActivityInstrumentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        //全屏显示布局
        val window = window
        if (window != null) {
            val params = window.attributes
            //正中间show
            params.gravity = Gravity.CENTER
            //背景全屏
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params

            // On Android 12 (API 31) and later, the window asks for a 100 px blur of what lies
            // behind it. Older versions get a semi-transparent background color instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                window.attributes.blurBehindRadius = 100
                DialogBlurHelper.applyDefaultDialogBlur(window, true)
            } else {
                window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_20)
            }
        }
        // A tap anywhere on the overlay closes the dialog. linContent has its own no-op click
        // listener, so taps inside the content are consumed there and never reach the root.
        binding!!.root.setOnClickListener { dismiss() }
        binding!!.linContent.setOnClickListener(EmptyClickListener())

        binding!!.recycler.run {
            // Only the layout manager is set here; the adapter is attached in show once the image
            // has loaded.
            layoutManager = LinearLayoutManager(context)
        }
    }

    fun setListener(activityListener: DataProvider) {
        listener = activityListener
    }

    override fun show() {
        super.show()
        // setListener must run before show(), or the !! throws. When data is null, the
        // dialog is shown with its views unfilled.
        val entity = listener!!.data
        if (entity != null) {
            binding!!.tvTitle0.text =
                    context.getString(R.string.travel_this_instrument_content, entity.name)
            // A null or empty title gives "—" as the format argument, while a title such as "Lake"
            // gives "——Lake".
            if (TextUtils.isEmpty(entity.title)) {
                binding!!.tvTitle.text =
                        context.getString(R.string.travel_this_instrument, "—")
            } else {
                binding!!.tvTitle.text =
                        context.getString(R.string.travel_this_instrument, "——" + entity.title)
            }
            FontLoader.loadSourceHanSansRegular(context)
            binding!!.tvTime.text =
                context.getString(R.string.string_cross_time) + entity.time_tips

            // The adapter is created only in onResourceReady. If the image fails to load,
            // including when imageUrl is null, the list keeps the adapter from an earlier show, or
            // none on the first show.
            Glide.with(context).load(imageUrl).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Each show builds a new adapter from the entity read at that call, replacing
                    // any adapter set by an earlier show.
                    val content: List<String> =
                        entity.introduction_list
                    val adapter = TraverseContentAdapter(context, content)
                    adapter.label = imageUrl
                    adapter.keyDrawable = resource
                    binding!!.recycler.run {
                        this.adapter = adapter
                    }
                    HiLog.logDebug("==itecount=" + adapter.itemCount)

                }
            })
        }

    }

    interface DataProvider {
        val data: LatestTravelResponse?
    }

    /**
     * Does nothing on click. Its only effect is to make the view clickable, so the view consumes
     * taps instead of passing them up.
     */
    class EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            //do nothing.
        }
    }
}
