/*
 * Plays one NPC video full screen, then leaves by a route chosen from the intent's type. The video
 * is looked for as a file named by the videoName extra in the app's files directory. If that file
 * is present and non-empty, it plays at once. Otherwise a loading overlay is shown and
 * NpcVideoDownloader is handed messageHandler, whose message triggers a second file check that
 * either plays the video or leaves. Completion and playback errors both go through goBackByType,
 * and when type is not -1 a progress report may also be sent for the travel passed in the intent.
 */
package com.valsanix.feature.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.valsanix.core.model.network.travel.NpcIntroductionVideoInfo
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityTravelPlayBinding
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.ExoPlayerWrapper
import com.valsanix.feature.widget.NpcVideoDownloader
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_network.bean.ValsanixBaseResponse
import com.valsanix.lib_utils.util.SPUtil
import app.prefs.AppConfig
import java.io.File

class TravelPlayActivity : CommonActivity() {

    lateinit var binding: ActivityTravelPlayBinding
    lateinit var videoPlayer: ExoPlayerWrapper
    lateinit var loadingHelper: PageLoadingHelper
    private var isFirstResume = true
    private var logTag = "TravelPlayActivity"
    /**
     * -1 means no type extra was given; 0 and 1 each open a home screen on exit, and any other
     * value just finishes.
     */
    private var videoType = -1

    // 添加 handleMessage 方法来处理接收到的消息
    private val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (isDestroyed) return
            // 在这里处理接收到的消息
            loadingHelper.stopLoading()
            HiLog.logDebug("收到了文件====" )
            checkLocalVideo()
        }
    }

    private fun initLoadingHelper() {
        loadingHelper = PageLoadingHelper(this, object : PageLoadingHelper.LoadingCallback {
            // If the overlay completes on its own, playback starts directly.
            override fun onLoadingComplete() {
                loadingHelper.stopLoading()
                videoPlayer.play()
            }
        })
    }

    private fun showLoading() {
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 100)
    }

    private fun goBackByType() {
        when (videoType) {
            0 -> {
                startActivity(Intent(this, TraverseHomeActivity::class.java))
                finish()
            }

            1 -> {
                startActivity(Intent(this, TravelHome2Activity::class.java))
                finish()
            }

            else -> {
                finish()
            }
        }
    }

    override fun getBindingView(): View {
        binding = ActivityTravelPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {

    }

    override fun initEvents() {

    }

    override fun initPresenters() {
        binding.btnBack.setOnClickListener{
            finish()
        }
        // The back button is shown by default; backv=false hides it but keeps its layout space,
        // since INVISIBLE is used rather than GONE.
        val backView = intent.getBooleanExtra("backv",true)

        if (backView){
            binding.btnBack.visibility = View.VISIBLE
        }else{
            binding.btnBack.visibility = View.INVISIBLE
        }



        val urlData = intent.getStringExtra("url") ?: ""
        val nameData = intent.getStringExtra("videoName") ?: ""
        videoType = intent.getIntExtra("type", -1)

        // When a type is given, travelinfo is cast without a null check, so callers that pass type
        // must also pass it; a missing traveluid becomes the text "null".
        if (videoType != -1) {
            val travelinfo = intent.getSerializableExtra("travelinfo") as TravelInfoResponse
            val traveluid = "${intent.getStringExtra("traveluid")}"
            reportProgress(travelinfo, traveluid)
        }

        HiLog.logDebug("urlData===$urlData==type="+videoType)
        val filename = this@TravelPlayActivity.filesDir.path + "/" + nameData
        var file = File(filename)

        // Created before either branch, so playVideo and the lifecycle overrides can use it.
        videoPlayer = ExoPlayerWrapper(this, binding.videoPlayer)

        if (!TextUtils.isEmpty(filename) && file.exists() && file.length() > 0) {
            playVideo(filename)
        } else {
            initLoadingHelper()
            showLoading()
            //走下载文件流程
            var downloader = NpcVideoDownloader()

            // The language setting, read with "2" as its default, is passed to the downloader
            // along with one entry pairing urlData with nameData, the same name checkLocalVideo
            // later looks for.
            val type = SPUtil.get(AppConfig.languageType, "2") as String
            val list =
                arrayListOf<NpcIntroductionVideoInfo>(NpcIntroductionVideoInfo("", urlData, nameData))
            downloader.downloadVideos(
                messageHandler,
                context,
                type,
                list
            )
        }

        isBound = false
        showPermissionHint()


    }


    /**
     * Second check after the download message: a missing or empty file now ends the screen through
     * goBackByType instead of retrying. It returns at once if the url extra is absent.
     */
    fun checkLocalVideo(){
        val urlData = intent.getStringExtra("url") ?: return

        val nameData = intent.getStringExtra("videoName")
        val filename = this@TravelPlayActivity.filesDir.path + "/" + nameData
        HiLog.logDebug("urlData===$urlData--filename=$filename")
        var file = File(filename)
        HiLog.logDebug("filename==" + filename + "--isexi=" + file.exists())

        if (!TextUtils.isEmpty(filename) && file.exists() && file.length() > 0) {
            playVideo(filename)
        } else {
            HiLog.logWarnNew(logTag,"videofile is missing $filename")
            goBackByType()
        }

    }


    fun reportProgress(
        value: TravelInfoResponse,
        travelUid: String
    ) {
        // A report is sent only for a travel whose new guide is finished and whose current
        // progress is 0.
        if (value.data.has_finish_new_guide && value.data.cur_progress == 0) {
            val travelProgressViewModel = TravelViewModel()
            travelProgressViewModel.progressReportResult.observe(this, object : Observer<ValsanixBaseResponse> {
                override fun onChanged(value: ValsanixBaseResponse) {
                    HiLog.logDebug("进度上报成功10==")
                }
            })
            val progressReq = TravelProgressReportReq(
                0,
                value.data.link_npc_uid,
                travelUid
            )

            travelProgressViewModel.reportProgress(progressReq)
        }
    }


    fun playVideo(it: String) {
        HiLog.logDebug("===filename==$it")
        videoPlayer.setVideoPath(it)
        // Returning true marks the error as handled by this listener.
        videoPlayer.setErrorListener { _, what, extra ->

            goBackByType()
            true
        }
        videoPlayer.setCompletionListener { _ ->
            goBackByType()

        }
        videoPlayer.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a destroy that happens before initPresenters has assigned the player.
        if (::videoPlayer.isInitialized) {
            videoPlayer.release()
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because initPresenters already starts playback or the
        // download; later resumes restart the player that onPause paused.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            videoPlayer.play()
        }
    }

    override fun getTouchView(): View {
        return binding.clickIv
    }
}
