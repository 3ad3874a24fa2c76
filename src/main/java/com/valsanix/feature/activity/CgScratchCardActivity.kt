/*
 * Shows a scratch card that loads two images: a mask, which is the NPC preview CG or falls back to
 * the "showImage" extra, and the revealed content from "showImage". Opening the screen reports
 * travel progress step 3. When ScratchView2 reports completion through onComplete, step 4 is
 * reported, and the reply opens TraverseHomeActivity with a toast flag and finishes. A loading
 * overlay stays up until the mask bitmap arrives. The binding is set in getBindingView and the
 * trip data in initPresenters, and both must exist before any callback touches them.
 */
package com.valsanix.feature.activity

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityScratchCgCardBinding
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.ScratchView2
import com.valsanix.feature.widget.TaggedItem
import com.valsanix.lib_log.HiLog

class CgScratchCardActivity : CommonActivity(), ScratchView2.ProgressListener {

    override fun initEvents() {

    }

    override fun initPresenters() {
        // The helper must be created first, because showLoadingDialog uses a safe call and would
        // do nothing while the helper is null.
        initLoadingDialog()
        showLoadingDialog()
        // This cast throws if the "travelInfo" extra is missing or of another type; onComplete and
        // reportProgress read the lateinit field later.
        travelInfo = intent.getSerializableExtra("travelInfo") as TravelInfoResponse

        var isGuide = intent.getBooleanExtra("guide", false)

        var showImage = intent.getStringExtra("showImage")
        // An empty or null preview falls back to showImage, and to "" when that extra is also
        // null.
        var blurImage = travelInfo.data.link_npc_preview_cg_image
        if (TextUtils.isEmpty(blurImage)) {
            blurImage = showImage ?: ""
        }

        Log.e("tttt4", "showImage is:$showImage\n,blurImage is:$blurImage")

        // Only this mask callback stops the overlay, so the overlay stays up until the mask bitmap
        // is delivered.
        Glide.with(this).asBitmap().load(blurImage).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                binding.scratchView.setMaskBitmap(resource)
                loadingDialog2?.stopLoading()
            }

        })
        // The content load is independent of the mask load, and the two can finish in either
        // order.
        Glide.with(this).asBitmap().load(showImage).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                binding.scratchView.setContentBitmap(resource)
            }

        })

        binding.topLayout.visibility = View.GONE
        binding.topLayout.clearAnimation()

        // Registering the activity lets ScratchView2 call onComplete and onProgress.
        binding.scratchView.listener = this
        reportProgress()
    }


    /**
     * Step 3 is reported on every open here, with no guide check. Each call creates its own
     * TravelViewModel, and the observer is attached before the request so the result is delivered
     * to this activity's lifecycle.
     */
    fun reportProgress() {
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

    /**
     * Navigation happens inside the observer, so it runs on any emitted result, whatever its
     * content. It starts the home screen with toastTips=1, posts a TaggedItem on the default
     * EventBus, and then finishes this screen.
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
            HiLog.logDebug("comoooonCompleteo1111111111111")
            val intent2 = Intent(this@CgScratchCardActivity, TraverseHomeActivity::class.java)
            intent2.putExtra("toastTips", 1)
            startActivity(intent2)
            org.greenrobot.eventbus.EventBus.getDefault().post(TaggedItem("toastTips"))
            HiLog.logDebug("执行了弹窗！！！！！！1111111111")
            finish()
        }
        travelViewModel.reportProgress(travelProgressReportReq)
    }

    override fun onProgress(percent: Float) {

    }


    /**
     * Clears the scratch view's state when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.scratchView.resetAll()
    }

    /**
     * The helper stays null until initLoadingDialog runs.
     */
    private var loadingDialog2: PageLoadingHelper? = null
    private fun initLoadingDialog() {
        loadingDialog2 = PageLoadingHelper(this, object : PageLoadingHelper.LoadingCallback {
            override fun onLoadingComplete() {

            }
        })
    }

    private fun showLoadingDialog() {
        loadingDialog2?.let { it ->
            it.showLoading(getString(R.string.jiazaizhong), 95)
        }
    }

    override fun getBindingView(): View {
        binding = ActivityScratchCgCardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
    }

    lateinit var binding: ActivityScratchCgCardBinding

    lateinit var travelInfo: TravelInfoResponse

}
