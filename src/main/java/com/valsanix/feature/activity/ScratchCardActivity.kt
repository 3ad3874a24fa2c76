/*
 * Runs the same scratch-card flow as the CG variant, adding a guide mode chosen by the "guide"
 * extra. In guide mode a top overlay is shown with a hand image looping along a curved path, and
 * progress step 3 is reported. Outside guide mode the overlay is hidden and no step 3 report is
 * sent. Finishing the scratch reports step 4, opens TraverseHomeActivity and finishes. The mask
 * load, whether it succeeds or fails, dismisses the loading overlay. The hand animator is held in
 * a field so onDestroy can cancel it.
 */
package com.valsanix.feature.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityScratchCardBinding
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.ScratchView2
import com.valsanix.feature.widget.TaggedItem
import com.valsanix.lib_log.HiLog

class ScratchCardActivity : CommonActivity(), ScratchView2.ProgressListener {

    override fun initEvents() {

    }

    override fun initPresenters() {
        initLoadingDialog()
        showLoadingDialog()

        // The cast throws if the extra is absent or of another type; later methods read the
        // lateinit field.
        travelInfo = intent.getSerializableExtra("travelInfo") as TravelInfoResponse

        var isGuide = intent.getBooleanExtra("guide", false)

        var showImage = intent.getStringExtra("showImage")
        var blurImage = travelInfo.data.link_npc_preview_cg_image
        // Uses showImage when the preview CG is null or empty, and "" when both are missing.
        if (TextUtils.isEmpty(blurImage)) {
            blurImage = showImage ?: ""
        }

        Log.e("tttt4", "showImage is:$showImage\n,blurImage is:$blurImage")
        binding.scratchView.listener = this
        Glide.with(this).asBitmap().load(blurImage).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // A successful or failed mask load stops the loading overlay.
                binding.scratchView.setMaskBitmap(resource)
                loadingDialog5?.stopLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadingDialog5?.stopLoading()
            }

        })
        // The content bitmap is set independently of the mask, and the two loads can complete in
        // any order.
        Glide.with(this).asBitmap().load(showImage).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                binding.scratchView.setContentBitmap(resource)
            }

        })

        // In guide mode the overlay is shown and the hand starts moving; otherwise any pending
        // animation on the overlay is cleared.
        if (isGuide) {
            binding.clTop.visibility = View.VISIBLE
            startScratchAnimation()
        } else {
            binding.clTop.visibility = View.GONE
            binding.clTop.clearAnimation()
        }

        // The first finger-down hides the overlay. Returning false means the listener does not
        // consume the event.
        binding.clTop.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.clTop.visibility = View.GONE
                }
                return false
            }

        })

        reportProgress()
    }

    /**
     * Converts using screen density; for example, at a density of 2.0, 190dp becomes 380px.
     */
    fun dpToPx(dp: Float): Float {
        val density = resources.displayMetrics.density
        return dp * density
    }

    fun reportProgress() {
        // Re-reads the extra instead of storing it, so step 3 goes out only when the screen was
        // opened in guide mode.
        var isGuide = intent.getBooleanExtra("guide", false)
        if (isGuide) {
            val travelViewModel = TravelViewModel()
            val travelProgressReportReq = TravelProgressReportReq(
                3,
                travelInfo.data.link_npc_uid,
                travelInfo.data.uid
            );
            travelViewModel.progressReportResult.observe(this) {
                HiLog.logDebug("进度3==progress返回===$it")
            }
            travelViewModel.reportProgress(travelProgressReportReq)
        }
    }

    fun startScratchAnimation() {
        // The start point is converted from dp, but the curve offsets of 120 and 200 are raw
        // pixels. At a density of 3.0 the path runs from (570, 936) toward the control point (450,
        // 1056) and ends at (570, 1136).
        val wid = dpToPx(190f)
        val height = dpToPx(312f)
        HiLog.logDebug("==wid=$wid==height=$height")
        val path = Path()
        path.moveTo(wid, height)
        path.quadTo(wid - 120, height + 120, wid, height + 200)
        val animationField: ObjectAnimator
        // The path's x and y drive the hand view's x and y properties together, repeating
        // indefinitely every 2000 ms.
        animationField = ObjectAnimator.ofFloat(binding.ivHand, "x", "y", path)
        animationField.duration = 2000
        animationField.repeatCount = ObjectAnimator.INFINITE
        animationField.start()
        handAnimator = animationField
    }

    /**
     * The observer is registered before the request, and on any result it opens the home screen
     * with toastTips=1, posts a TaggedItem("toastTips") on the default EventBus, and finishes this
     * activity.
     */
    override fun onComplete() {
        HiLog.logDebug("comoooonCompleteo")
        val travelViewModel = TravelViewModel()
        val travelProgressReportReq = TravelProgressReportReq(
            4,
            travelInfo.data.link_npc_uid,
            travelInfo.data.uid
        );
        travelViewModel.progressReportResult.observe(this) {
            HiLog.logDebug("进度4=44=progress返回===$it")
            val intent2 = Intent(this@ScratchCardActivity, TraverseHomeActivity::class.java)
            intent2.putExtra("toastTips", 1)
            startActivity(intent2)
            org.greenrobot.eventbus.EventBus.getDefault().post(TaggedItem("toastTips"))
            HiLog.logDebug("执行了弹窗！！！！！！")
            finish()
        }
        travelViewModel.reportProgress(travelProgressReportReq)


    }

    interface Callback2{
        fun onDismiss()
    }

    override fun onProgress(percent: Float) {

    }


    override fun onDestroy() {
        super.onDestroy()
        // The infinite animator runs until it is cancelled, so it is stopped here along with the
        // scratch view reset.
        handAnimator?.cancel()
        binding.scratchView.resetAll()
    }

    /**
     * Stays null unless guide mode started the animation.
     */
    private var handAnimator: ObjectAnimator? = null

    /**
     * Created in initLoadingDialog and stopped by either mask callback.
     */
    private var loadingDialog5: PageLoadingHelper? = null
    private fun initLoadingDialog() {
        loadingDialog5 = PageLoadingHelper(this, object : PageLoadingHelper.LoadingCallback {
            override fun onLoadingComplete() {

            }
        })
    }

    private fun showLoadingDialog() {
        loadingDialog5?.let { it ->
            it.showLoading(getString(R.string.jiazaizhong), 95)
        }
    }

    override fun getBindingView(): View {
        binding = ActivityScratchCardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {

    }

    lateinit var binding: ActivityScratchCardBinding

    lateinit var travelInfo: TravelInfoResponse


}
