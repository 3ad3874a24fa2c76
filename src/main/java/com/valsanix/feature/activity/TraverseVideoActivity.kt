/*
 * Shows a full-screen video stored in the app's files directory under the "videoName" extra,
 * downloading it first from the "url" extra if no non-empty local copy exists. On the download
 * path, NpcVideoDownloader reports back through downloadHandler, which then plays the file. When
 * playback completes, the "type" extra picks TraverseHomeActivity or TravelHome2Activity, the
 * "data" extra is passed on with guide set to true, and the activity finishes. With the guide flag
 * set, initEvents also reports travel progress through TravelViewModel. Pause and resume control
 * the player only once a playable file has been found.
 */
package com.valsanix.feature.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.valsanix.core.model.network.travel.NpcIntroductionVideoInfo
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityTraverseVideoBinding
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.ExoPlayerWrapper
import com.valsanix.feature.widget.NpcVideoDownloader
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.SPUtil
import app.prefs.AppConfig
import java.io.File

/***
 *穿越人生的视频切换
 */
class TraverseVideoActivity : CommonActivity() {
    lateinit var binding: ActivityTraverseVideoBinding
    /**
     * Set only after a local file is found with non-zero length, so onPause and onResume use it to
     * tell whether videoPlayer has a path to play.
     */
    var videoUri:Uri? = null;
    /**
     * Created in initPresenters after the url check, so onDestroy must test isInitialized before
     * releasing it.
     */
    lateinit var videoPlayer: ExoPlayerWrapper
    var travelId:String? = null
    var npcId:String? = null
    /**
     * Created only on the download branch of initPresenters, so every use goes through a null-safe
     * call.
     */
    var loadingDialog7: PageLoadingHelper? = null
    var travelViewModel = TravelViewModel()
    var logTag = "TraverseVideoActivity"
    override fun getTouchView(): View? {
        return binding.touchView
    }
    private fun initLoadingDialog() {
        loadingDialog7 = PageLoadingHelper(
            this, object : PageLoadingHelper.LoadingCallback {
                override fun onLoadingComplete() {

                }
            })
    }

    // Called once the downloader has fetched the video file
    var downloadHandler = object : Handler() {
        // The message contents are ignored; the file is looked up on disk again, so playback
        // depends on the downloader having written it to filesDir under videoName.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            loadingDialog7?.stopLoading()
            HiLog.logDebug("收到了文件====")
            playDownloadedVideo()
        }
    }

    /**
     * Repeats the file check from initPresenters but also starts playback; if the file is still
     * missing or empty, it only logs a warning and no video plays.
     */
    private fun playDownloadedVideo() {
        val urlData = intent.getStringExtra("url")?: return
        val videoName = intent.getStringExtra("videoName")
        val filename: String = filesDir.path + "/" + videoName
        HiLog.logDebug("urlData===$urlData--filename=$filename")
        val localVideoFile = File(filename)
        HiLog.logDebug("filename==$filename--isexi=" + localVideoFile.exists())
        // A file that exists but has length 0 is handled the same as a missing one.
        if (!TextUtils.isEmpty(filename) && localVideoFile.exists() && localVideoFile.length() > 0) {
            this.videoUri = Uri.fromFile(localVideoFile)
            videoPlayer.setVideoPath(filename);
            videoPlayer.setCompletionListener(object: ExoPlayerWrapper.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    // Read from the launching intent when playback ends; a missing extra defaults
                    // to 0 and opens TraverseHomeActivity, and any value other than 0 or 1 opens
                    // nothing and just finishes.
                    val type = intent.getIntExtra("type",0)
                    HiLog.logDebug("type=="+type)
                    when(type){
                        0->{ //跳转穿越页面
                            val intent = Intent(this@TraverseVideoActivity, TraverseHomeActivity::class.java)
                            // getIntent() is needed here because the local val intent hides the
                            // activity's own intent.
                            intent.putExtra("data", getIntent().getSerializableExtra("data"))
                            intent.putExtra("guide", true)
                            startActivity(intent)
                        }
                        1->{//跳转穿越结果
                            val intent = Intent(this@TraverseVideoActivity, TravelHome2Activity::class.java)
                            intent.putExtra("data", getIntent().getSerializableExtra("data"))
                            intent.putExtra("guide", true)
                            startActivity(intent)
                        }
                    }
                    finish()
                }
            })
            videoPlayer.play()
        } else {
            HiLog.logWarnNew(logTag,"videofile is missing $filename")
        }
    }

    private fun showLoadingDialog() {
        loadingDialog7?.showLoading(getString(R.string.jiazaizhong), 95)
    }


    override fun initViews() {

    }

    @SuppressLint("SuspiciousIndentation")
    override fun getBindingView(): View {
        binding = ActivityTraverseVideoBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun initEvents() {
        val guide = intent.getBooleanExtra("guide", false)
        // Both ids are required: if getStringExtra returns null, the cast to String throws.
        travelId = intent.getStringExtra("travel_id") as String
        npcId = intent.getStringExtra("npc_id") as String
        if (guide) {
            // The result is only logged; nothing on this screen depends on the report succeeding.
            travelViewModel.progressReportResult.observe(this, Observer { result ->
                HiLog.logDebug( "用户穿越引导返回成功,progress")
            })
            if (!TextUtils.isEmpty(npcId) && !TextUtils.isEmpty(travelId)) {
                val value = TravelProgressReportReq(0, npcId?:"", travelId?:"")
                travelViewModel.reportProgress(
                    value
                )
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initPresenters() {
        // Without a "url" extra this returns before videoPlayer is created and before isBound and
        // showPermissionHint are set.
        val urlData = intent.getStringExtra("url")?: return
        val videoName = intent.getStringExtra("videoName")
        val filename: String = filesDir.path + "/" + videoName
        HiLog.logDebug("urlData===$urlData--filename=$filename")
        val localVideoFile = File(filename)
        // Built before either branch because the download path later calls into it from
        // playDownloadedVideo.
        videoPlayer = ExoPlayerWrapper(this, binding.videoPlayer)
        if (!TextUtils.isEmpty(filename) && localVideoFile.exists() && localVideoFile.length() > 0) {
            this.videoUri = Uri.fromFile(localVideoFile)
            // This branch does not call play(); because videoUri is now set, the play() in
            // onResume is what starts the video.
            videoPlayer.setVideoPath(filename);
            videoPlayer.setCompletionListener(object: ExoPlayerWrapper.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    val type = intent.getIntExtra("type",0)
                    HiLog.logDebug("type=="+type)
                    when(type){
                        0->{ //跳转穿越页面
                            val intent = Intent(this@TraverseVideoActivity, TraverseHomeActivity::class.java)
                            intent.putExtra("data", getIntent().getSerializableExtra("data"))
                            intent.putExtra("guide", true)
                            startActivity(intent)
                        }
                        1->{//跳转穿越结果
                            val intent = Intent(this@TraverseVideoActivity, TravelHome2Activity::class.java)
                            intent.putExtra("data", getIntent().getSerializableExtra("data"))
                            intent.putExtra("guide", true)
                            startActivity(intent)
                        }
                    }
                    finish()
                }
            })
        } else {
            initLoadingDialog()
            showLoadingDialog()
            val videoPlayerHelper = NpcVideoDownloader();
            // The stored language type defaults to "2" when none has been saved.
            val langType = SPUtil.get(AppConfig.languageType, "2") as String
            val  list:ArrayList<NpcIntroductionVideoInfo> =  ArrayList<NpcIntroductionVideoInfo>();
            // The downloader takes a list, so the single url and file name are wrapped in a
            // one-item list.
            list.add(NpcIntroductionVideoInfo("", urlData, videoName));
            videoPlayerHelper.downloadVideos(downloadHandler!!,context,langType,
                list);
        }
        isBound = false
        showPermissionHint()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::videoPlayer.isInitialized) {
            videoPlayer.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // videoUri stays null while a download is pending, so pausing before the file arrives
        // leaves the player alone.
        if(videoUri != null){
            //暂停播放
            videoPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if(videoUri != null){
            //继续播放
            videoPlayer.play()
        }
    }

}
