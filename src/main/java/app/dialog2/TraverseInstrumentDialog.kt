/*
 * Shows a full-screen overlay with a travel entry's name, a time line and a list of introduction
 * lines over a fixed semi-transparent background. The caller sets a DataProvider and imageUrl
 * before calling show. show reads the data, fills in the texts and starts a Glide load of
 * imageUrl. The list adapter is attached from the load callback, with the loaded image, or a
 * transparent drawable on failure, as keyDrawable. Tapping outside the content area dismisses the
 * dialog.
 */
package app.dialog2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.TouchAwareDialog
import app.font.FontLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valsanix.core.model.network.travel.LatestTravelResponse
import com.valsanix.feature.R
import com.valsanix.feature.adapter.TraverseContentAdapter
import com.valsanix.feature.databinding.DialogTraverse2ActivityInstrumentBinding
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TraverseInstrumentDialog : TouchAwareDialog {

    private var binding: DialogTraverse2ActivityInstrumentBinding? = null
    private var listener: DataProvider? = null
    var imageUrl: String? = null

    constructor(context: Context) : this(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialog) {}
    /**
     * The views are built here during construction, so binding is set before any other method can
     * run and the !! uses below rely on that.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(this.context)
    }

    fun initView(context: Context) {
        // layoutInflater.run { this } simply yields the dialog's own layoutInflater.
        binding = DialogTraverse2ActivityInstrumentBinding.inflate(layoutInflater.run { this })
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

            window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_20)
        }
        // A tap on the overlay dismisses the dialog. The no-op listener on linContent keeps taps
        // inside the content from reaching the root.
        binding!!.root.setOnClickListener { dismiss() }
        binding!!.linContent.setOnClickListener(EmptyClickListener())

        binding!!.recycler.run {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Only stores the provider; its data is read on each call to show, not here.
     */
    fun setListener(activityListener: DataProvider) {
        listener = activityListener
    }

    override fun show() {
        super.show()
        // setListener must be called before show(), or this throws. If data is null, the
        // dialog still appears with nothing filled in.
        val entity = listener!!.data
        if (entity != null) {
            binding!!.tvTitle0.text =
                context.getString(R.string.travel_this_instrument_content, entity.name)
            FontLoader.loadSourceHanSansRegular(context)
            binding!!.tvTime.text =
                context.getString(R.string.string_cross_time) + entity.time_tips

            // The list is built once the image load finishes. If the load fails,
            // the list is built with a blank key drawable.
            Glide.with(context).load(imageUrl).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // introduction_list comes from the entity read when show ran. Later changes to
                    // the provider's data are not seen until the next show.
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

                // Glide also ends here when imageUrl is null, so the list still gets an adapter
                // when no url was set.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val adapter = TraverseContentAdapter(context, entity.introduction_list)
                    adapter.label = imageUrl
                    adapter.keyDrawable = ColorDrawable(Color.TRANSPARENT)
                    binding!!.recycler.adapter = adapter
                }
            })
        }

    }

    interface DataProvider {
        val data: LatestTravelResponse?
    }

    /**
     * Does nothing on click; it only makes linContent clickable so it consumes the tap.
     */
    class EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            //do nothing.
        }
    }
}
