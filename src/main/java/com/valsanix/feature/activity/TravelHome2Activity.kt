/*
 * Runs the travel home screen, which loads the current travel in two steps and then draws it. Each
 * resume asks the view model for the latest travel. Its observer requests the travel details for
 * that travel_uid, and the details observer draws the screen: images, milestone icons, the
 * progress train, the NPC avatar, BGM, the reward dot, progress reports and the first-time guide.
 * The fields latestTravel and travelInfo are shared state: observers fill them, and click handlers
 * read them and forward them as extras, several through !!, so those handlers need both loaded
 * first. Guide overlays are gated by canShowGuide, the "returnhome" intent extra and the
 * returnHome flag set in onNewIntent.
 */
package com.valsanix.feature.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.client.PointStore
import app.dialog2.BeginnerMemoryDialog
import app.dialog2.TraverseInstrumentDialog
import app.dialog2.TravelOneDialog
import app.prefs.AppConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valsanix.core.model.network.accompany.AccountResponse
import com.valsanix.core.model.network.travel.LatestTravelResponse
import com.valsanix.core.model.network.travel.NpcIntroductionVideoInfo
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelNpcRewardResponse
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityTravelHome2Binding
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.viewModel.AccompanyViewMode
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.BgmCatalog
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_network.bean.ValsanixBaseResponse
import com.valsanix.lib_utils.util.SPUtil

class TravelHome2Activity : CommonActivity() {
    /**
     * Created in initPresenters and used with !! by initEvents, loadTravelInfo and
     * refreshLatestTravel, so those must run after it is assigned.
     */
    var viewModel: TravelViewModel? = null
    lateinit var binding: ActivityTravelHome2Binding
    lateinit var loadingHelper: PageLoadingHelper
    /**
     * Holds the travel chosen by the latest-travel request, or the "data" extra until that request
     * answers; its travel_uid keys the details, reward and progress requests.
     */
    var latestTravel: LatestTravelResponse? = null
    /**
     * Null until the details observer first fires; handlers that use travelInfo!! throw if tapped
     * before then.
     */
    var travelInfo: TravelInfoResponse? = null
    /**
     * Both are filled by updateIntroductionVideo and stay null if no entry matches the current
     * NPC, in which case the play screen gets null extras.
     */
    var introductionVideo: String?=null
    var npcVideoName: String?=null
    var pendingGuideCheck = true
    /**
     * Nullable because onNewIntent reads the extra through intent?, so it is always compared with
     * == true.
     */
    var returnHome: Boolean? = false
    var canShowGuide=true//标记是否可以弹spotlight遮罩层
    override fun getBindingView(): View {
        binding = ActivityTravelHome2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenters() {
        viewModel = TravelViewModel()

        // The cast allows a missing extra, leaving latestTravel null until the latest-travel
        // observer sets it.
        latestTravel  = intent.getSerializableExtra("data") as LatestTravelResponse?

        binding.btnBack.setOnClickListener {
            finish()
        }
        // Opens the instrument dialog over a blurred copy of the screen; the dismiss listener
        // hides the blur again.
        binding.btnActivity.setOnClickListener {
            val dialog = TraverseInstrumentDialog(this)
            dialog.setListener(object : TraverseInstrumentDialog.DataProvider {
                override val data: LatestTravelResponse get() {
                    return latestTravel!!
                }
            })
            // Needs travelInfo loaded, and the data provider needs latestTravel at the moment the
            // dialog reads it.
            dialog.imageUrl = travelInfo!!.data.link_product_image
            dialog.show()
            dialog.setOnDismissListener { binding.blurView.visibility=View.GONE}

            showBlurredBackground()

        }
        binding.starsViewRight.setStarConfig(20,100,300)
        binding.starsViewRight.setStarImages(this,R.mipmap.ic_xing_1,R.mipmap.ic_xing_2,R.mipmap.ic_xing_3,R.mipmap.ic_xing_4)
        // The coin row opens the mall with type 1 and the key row below opens it with type 0.
        binding.linCoins.setOnClickListener {
            val intent = Intent(this@TravelHome2Activity, ShoppingMallActivity::class.java)
            intent.putExtra("type",1)
            startActivity(intent)
        }
        binding.linKeys.setOnClickListener {
            val intent = Intent(this@TravelHome2Activity, ShoppingMallActivity::class.java)
            intent.putExtra("type",0)
            startActivity(intent)
        }
        // Each extra is added only when its source is loaded, so the rewards screen may get just
        // "type".
        binding.btnLcb.setOnClickListener {
            val intent = Intent(this@TravelHome2Activity, TraverseRewardsActivity::class.java)
            if(latestTravel!=null){
                intent.putExtra("travelId",latestTravel!!.travel_uid)
                intent.putExtra("latesttravel",latestTravel)
            }
            if(travelInfo!=null){
                intent.putExtra("npcId",travelInfo!!.data.link_npc_uid)

                intent.putExtra("travelInfo",travelInfo)
            }
            intent.putExtra("type",1)
            startActivity(intent)
        }
        binding.rlChangeRole.setOnClickListener {
            val intent = Intent(this@TravelHome2Activity, TravelChangeRoleActivity::class.java)
            intent.putExtra("travelInfo",travelInfo)
            startActivity(intent)
        }
        binding.rlStartStory.setOnClickListener {
            val intent = Intent(this@TravelHome2Activity, TravelPlayActivity::class.java)
            intent.putExtra("url",introductionVideo)
            intent.putExtra("videoName",npcVideoName)
            startActivity(intent)
        }
        // This handler and the one for tvStartTask are identical; the language check below makes
        // only one of the two views visible.
        binding.tvStartTaskCn.setOnClickListener {
            val intent = Intent(this@TravelHome2Activity, TravelArchiveActivity::class.java)
            intent.putExtra("travelInfo",travelInfo)
            if(latestTravel!=null){
                intent.putExtra("latesttravel",latestTravel)
                intent.putExtra("travelId",latestTravel!!.travel_uid)
            }
            if(travelInfo!=null){
                intent.putExtra("npcId",travelInfo!!.data.link_npc_uid)
                intent.putExtra("travelInfo",travelInfo)
            }
            intent.putExtra("returnhome",false)
            startActivity(intent)
        }
        binding.tvStartTask.setOnClickListener {
            val intent = Intent(this@TravelHome2Activity, TravelArchiveActivity::class.java)
            intent.putExtra("travelInfo",travelInfo)
            if(latestTravel!=null){
                intent.putExtra("latesttravel",latestTravel)
                intent.putExtra("travelId",latestTravel!!.travel_uid)
            }
            if(travelInfo!=null){
                intent.putExtra("npcId",travelInfo!!.data.link_npc_uid)
                intent.putExtra("travelInfo",travelInfo)
            }
            intent.putExtra("returnhome",false)
            startActivity(intent)
        }
        // Shows the stored counts at once, defaulting to 0; onResume and observeAccount refresh
        // them later.
        binding.tvCoins.text =""+ (SPUtil[AppConfig.coinRemain,0] as Int)
        binding.tvKeys.text =""+ (SPUtil[AppConfig.reviveCardRemainingCount,0] as Int)
        // Language type "1" shows tvJapHd and tvStartTask. Any other value, or "2" when nothing is
        // stored, shows ivTravelRed and tvStartTaskCn.
        if(SPUtil[AppConfig.languageType,"2"]=="1"){
            binding.ivTravelRed.visibility=View.GONE
            binding.tvJapHd.visibility=View.VISIBLE
            binding.tvStartTask.visibility=View.VISIBLE
            binding.tvStartTaskCn.visibility=View.GONE
        }else{
            binding.ivTravelRed.visibility=View.VISIBLE
            binding.tvJapHd.visibility=View.GONE
            binding.tvStartTask.visibility=View.GONE
            binding.tvStartTaskCn.visibility=View.VISIBLE
        }

        // loadingHelper is lateinit, so this must run before showLoadingText or the details
        // observer use it.
        initLoadingHelper()
    }

    private fun showLoadingText(){
        loadingHelper?.showLoading(getString(R.string.jiazaizhong),95)

    }

    override fun initViews() {

    }
    /**
     * Each call makes a fresh AccompanyViewMode and observer. It stores the revive card totals
     * from the response and redraws both counters from stored values.
     */
    private fun observeAccount(){
        val viewModel = AccompanyViewMode()
        viewModel.fetchAccount()
        viewModel.account.observe(this, object : Observer<AccountResponse> {
            override fun onChanged(t: AccountResponse) {
                HiLog.logDebug("account=="+t)
                t?.data?.let { data ->
                    data.subscribe
                    val account = data.account
                    SPUtil.put(AppConfig.reviveCardTotalCount,account.revive_card_total_count)
                    SPUtil.put(AppConfig.reviveCardRemainingCount,account.revive_card_remaining_count)
                    // The coin count is read from storage, not from this response, so it only
                    // changes if something else has stored a new value.
                    val point = SPUtil[AppConfig.coinRemain, 0] as Int
                    binding.tvCoins.text =""+ point
                    binding.tvKeys.text =""+ (SPUtil[AppConfig.reviveCardRemainingCount,0] as Int)
                }
            }
        })
    }
    /**
     * Wires the two-step load: the latest-travel observer asks for details and the details
     * observer draws them. Called again from onNewIntent.
     */
    override fun initEvents() {

        // Removing first keeps repeated calls from stacking observers, which would otherwise
        // redraw and report progress more than once per response.
        viewModel!!.travelInfo.removeObservers(this)
        viewModel!!.latestTravel.removeObservers(this)
        viewModel!!.travelInfo.observe(this, object : Observer<TravelInfoResponse> {
            override fun onChanged(t: TravelInfoResponse) {
                HiLog.logDebug("==home2的穿越信息获取成功=="+t)
                loadingHelper?.stopLoading()
                travelInfo=t
                bindTravelInfo(t)
                ImageLoadUtil.loadImage(this@TravelHome2Activity,t.data.link_npc_cg_image,binding.ivPage)
                ImageLoadUtil.loadImage(this@TravelHome2Activity,t.data.link_product_image,binding.ivProduct)
                updateIntroductionVideo(t.data.link_npc_uid)
                // Needs latestTravel set, which holds whenever the details were requested through
                // the latest-travel observer.
                getNpcRewards(latestTravel!!.travel_uid,t.data.link_npc_uid)
                updateNpcAvatar()
                playStoryBgm(t.data.link_npc_uid)
                // Runs on every details response; the method itself decides whether to send report
                // 10.
                reportProgressIfNeeded(t)

                //显示完成的时候才弹遮罩层
                pendingGuideCheck = false
                // canShowGuide is cleared only once a guide dialog has shown, so later responses
                // skip the guide after that.
                if (travelInfo != null && canShowGuide) {
                    //延迟
                    binding.rlStartTask.post(){
                        if(SPUtil[AppConfig.languageType,"2"]=="1")
                            binding.tvStartTask.post(){
                                showGuideForStartTask()
                            }
                        else{
                            binding.tvStartTaskCn.post(){
                                showGuideForStartTaskCn()
                            }
                        }

                    }

                }
            }
        })
        viewModel!!.latestTravel.observe(this, object : Observer<LatestTravelResponse> {
            override fun onChanged(t: LatestTravelResponse) {
                HiLog.logDebug("=home=最新的穿越活动获取成功=="+t)
                latestTravel=t
                loadTravelInfo(latestTravel!!.travel_uid)
            }
        })
        HiLog.logDebug("initData===execute===")

    }
    /**
     * Makes the blur layer visible and blurs the content root at radius 20, using the window
     * background to clear each frame.
     */
    fun showBlurredBackground() {
        binding.blurView.visibility=View.VISIBLE
        val root:ViewGroup=window.decorView.findViewById(android.R.id.content)
        val windowBackground=window.decorView.background
        binding.blurView
            .setupWith(root)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(20f)
    }


    /**
     * location and targetLocation come from getAdjustedLocation, and width and height size the
     * highlighted view. show is false once the server marks the guide finished.
     */
    fun showGuide(show: Boolean, location:IntArray, targetLocation:IntArray, width: Int, height: Int){
        HiLog.logDebug("新手页=returnh=${intent.getBooleanExtra("returnhome",false)}")
        // An activity reached with returnhome=true never shows this guide; onNewIntent calls
        // setIntent, so the newest intent decides.
        if(intent.getBooleanExtra("returnhome",false)){
            return
        }
        if (show) {
                initLanguage()
                val dialog1 = TravelOneDialog(this)
                dialog1.setPositions(
                    location,
                    targetLocation,
                    width,
                    height
                )
                dialog1.listener = object : TravelOneDialog.ClickListener {
                    override fun onClick() {
                        var archiveIntent = Intent(this@TravelHome2Activity,
                            TravelArchiveActivity::class.java)
                        if(latestTravel!=null){
                            archiveIntent.putExtra("travelId",latestTravel!!.travel_uid)
                            archiveIntent.putExtra("latesttravel",latestTravel)
                        }
                        if (travelInfo!=null){
                            archiveIntent.putExtra("npcId",travelInfo!!.data.link_npc_uid)
                            archiveIntent.putExtra("travelInfo",travelInfo)
                        }
                        // The guide flag tells the archive screen it was opened from this
                        // walkthrough.
                        archiveIntent.putExtra("guide",true)
                        startActivity(archiveIntent)
                        val viewModel = TravelViewModel()
                        // Reports progress 1 for the current NPC and travel; both travelInfo and
                        // latestTravel must be loaded.
                        val req = TravelProgressReportReq(1,travelInfo!!.data.link_npc_uid,latestTravel!!.travel_uid)
                        viewModel.progressReportResult.observe(this@TravelHome2Activity,object :
                            Observer<ValsanixBaseResponse> {
                            override fun onChanged(t: ValsanixBaseResponse) {
                                HiLog.logDebug("新手引导返回reulst=${t}")
                                // The dialog stays up until a report response arrives and then two
                                // more seconds; if no response comes, it is never dismissed here.
                                Handler().postDelayed({
                                    runOnUiThread {
                                        dialog1.dismiss()
                                    }
                                },2*1000)
                            }

                        })
                        viewModel.reportProgress(req)
                    }
                }
                dialog1.show()
            // Set only on the show path, so a skipped guide leaves later details responses free to
            // try again.
            canShowGuide=false

        }
    }

    /**
     * Animates 0 to 100 over AppConfig.timeoutMillis. At 100 it loads details directly when
     * latestTravel is known, otherwise it first fetches the latest travel.
     */
    private fun setLoading() {
        ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Int
                updateLoadingProgress(progress)
                if (progress == 100) {
                    dismissLoadingDialog()
                    if(latestTravel!=null){
                        loadTravelInfo(latestTravel!!.travel_uid)
                    }else{
                        refreshLatestTravel()
                    }
                    // returnHome is reset after posting, so the milestone guide appears once per
                    // returnhome intent.
                    if(returnHome==true){
                        binding.btnLcb.post(){
                            showLcbGuide(this@TravelHome2Activity)
                        }
                        returnHome=false//避免下次进来又显示
                    }


                }
            }
            duration = AppConfig.timeoutMillis
        }.start()
    }
    /**
     * Anchors the milestone guide at btnLcb. A tap opens the rewards screen with returnhome=true,
     * reports progress 9, and closes the dialog two seconds after the response.
     */
    private fun showLcbGuide(activity: TravelHome2Activity){
        val location =getAdjustedLocation(binding.btnLcb)
        initLanguage()
        val dialog1 = BeginnerMemoryDialog(activity)
        dialog1.animateFrom(location)
        dialog1.listener = object : BeginnerMemoryDialog.ClickListener {
            override fun onClick() {
                val intent = Intent(activity, TraverseRewardsActivity::class.java)
                if(latestTravel!=null){
                    intent.putExtra("travelId",latestTravel!!.travel_uid)
                    intent.putExtra("latesttravel",latestTravel)
                }
                if(travelInfo!=null){
                    intent.putExtra("npcId",travelInfo!!.data.link_npc_uid)
                    intent.putExtra("travelInfo",travelInfo)
                }
                intent.putExtra("type",1)
                intent.putExtra("returnhome",true)
                startActivity(intent)


                val viewModel = TravelViewModel()
                // Needs both travelInfo and latestTravel, which is only sure once the details
                // observer has run.
                val req = TravelProgressReportReq(9,travelInfo!!.data.link_npc_uid,latestTravel!!.travel_uid)
                viewModel.progressReportResult.observe(activity,object :
                    Observer<ValsanixBaseResponse> {
                    override fun onChanged(t: ValsanixBaseResponse) {
                        HiLog.logDebug("上报进度9")
                        Handler().postDelayed({
                            activity.runOnUiThread {
                                dialog1!!.dismiss()
                            }
                        },2*1000)
                    }
                })
                viewModel.reportProgress(req)

            }
        }
        dialog1.show()
    }

    /**
     * Same flow as showLcbGuide, reached when the page loading helper reports completion.
     */
    private fun showLcbGuideAfterLoad(activity: TravelHome2Activity){
        val location =getAdjustedLocation(binding.btnLcb)
        initLanguage()
        val dialog1 = BeginnerMemoryDialog(activity)
        dialog1.animateFrom(location)
        dialog1.listener = object : BeginnerMemoryDialog.ClickListener {
            override fun onClick() {
                val intent = Intent(activity, TraverseRewardsActivity::class.java)
                if(latestTravel!=null){
                    intent.putExtra("travelId",latestTravel!!.travel_uid)
                    intent.putExtra("latesttravel",latestTravel)
                }
                if(travelInfo!=null){
                    intent.putExtra("npcId",travelInfo!!.data.link_npc_uid)
                    intent.putExtra("travelInfo",travelInfo)
                }
                intent.putExtra("type",1)
                intent.putExtra("returnhome",true)
                startActivity(intent)


                val viewModel = TravelViewModel()
                val req = TravelProgressReportReq(9,travelInfo!!.data.link_npc_uid,latestTravel!!.travel_uid)
                viewModel.progressReportResult.observe(activity,object :
                    Observer<ValsanixBaseResponse> {
                    override fun onChanged(t: ValsanixBaseResponse) {
                        HiLog.logDebug("上报进度9")
                        Handler().postDelayed({
                            activity.runOnUiThread {
                                dialog1!!.dismiss()
                            }
                        },2*1000)
                    }
                })
                viewModel.reportProgress(req)

            }
        }
        dialog1.show()
    }
    /**
     * setIntent must come before initEvents and any later showGuide, since those read extras
     * through getIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)//将新的 Intent 存储到 Activity 中
        // A missing extra gives false, and a null intent gives null; both count as not returning
        // home.
        returnHome=intent?.getBooleanExtra("returnhome",false)
        initEvents()
    }

    /**
     * Each resume restarts the chain latest travel, then details, then drawing, and refreshes the
     * account counters.
     */
    override fun onResume() {
        super.onResume()

        refreshLatestTravel()

        observeAccount()
        binding.tvKeys.text = "" + (SPUtil[AppConfig.reviveCardRemainingCount, 0] as Int)
        // Overwrites the stored-coin text set earlier with the text PointStore provides.
        binding.tvCoins.text = PointStore.getPointsTextAlt()

        // The loading text is cleared by stopLoading in the details observer.
        showLoadingText()
    }

    /**
     * onLoadingComplete shows the milestone guide once after a returnhome intent, posted to btnLcb
     * so its position is measured after layout.
     */
    private fun initLoadingHelper() {
        loadingHelper = PageLoadingHelper(this, object : PageLoadingHelper.LoadingCallback {
            override fun onLoadingComplete() {
                if(returnHome==true) {
                    binding.btnLcb.post(){
                        showLcbGuideAfterLoad(this@TravelHome2Activity)
                    }

                    returnHome=false//避免下次进来又显示
                }
            }
        })
    }

    private fun showGuideForStartTaskCn(){
        val location1 =getAdjustedLocation(binding.rlStartTask)
        val targetLocation =getAdjustedLocation(binding.tvStartTaskCn)
        // The guide shows only while has_finish_new_guide is false; rlStartTask gives the anchor
        // and the Chinese button gives the highlight size.
        showGuide(!travelInfo!!.data.has_finish_new_guide,location1,targetLocation, binding.tvStartTaskCn.width,binding.tvStartTaskCn.height)
    }

    private fun showGuideForStartTask(){
        val location1 =getAdjustedLocation(binding.rlStartTask)
        val targetLocation =getAdjustedLocation(binding.tvStartTask)
        showGuide(!travelInfo!!.data.has_finish_new_guide,location1,targetLocation, binding.tvStartTask.width,binding.tvStartTask.height)
    }

    private fun loadTravelInfo(travelUid: String) {
        viewModel!!.loadTravelInfo(travelUid)
    }
    private fun refreshLatestTravel() {
        viewModel!!.loadLatestTravel()
    }
    /**
     * Returns the view's on-screen x and y with the status bar height taken off y when y is larger
     * than it. With a 72 px bar, y 300 becomes 228, while y 50 stays 50.
     */
    private fun getAdjustedLocation(view: View): IntArray {

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Y坐标大于状态栏高度时，扣除状态栏高度
        if (location[1] > getStatusBarHeight()) {
            location[1] -= getStatusBarHeight()
        }
        return location
    }
    // 通过Resources获取系统状态栏高度
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(): Int {
        // 获取系统定义的dimen资源ID
        val resourceId = resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        // 验证ID有效性后获取尺寸
        return if (resourceId > 0) {
            // The value is in pixels, the same unit as getLocationOnScreen.
            resources.getDimensionPixelSize(resourceId)
        } else {
            0// 未找到资源时返回0
        }
    }
    /**
     * Scans the latest travel's video list for the given NPC uid. The loop does not stop on a
     * match, so the last match wins. Null entries never match, and with no match the previous
     * values stay.
     */
    fun updateIntroductionVideo(npcUid:String) {
        // Needs latestTravel loaded.
        val videoList = latestTravel!!.npc_introduction_video_list as MutableList<NpcIntroductionVideoInfo?>
        for (index in 0 until videoList.size){
            if (npcUid==videoList[index]?.npc_uid){
                    introductionVideo=videoList[index]?.introduction_video
                    npcVideoName=videoList[index]?.name
            }

        }
    }
    /**
     * Draws the backgrounds, the two milestone icons and the progress train from one details
     * response.
     */
    fun bindTravelInfo(travelInfo: TravelInfoResponse) {
        ImageLoadUtil.loadImage(this, travelInfo.data.ms_bg_cross_stone_back_bottom_image,binding.ivTrainBottom)
        ImageLoadUtil.loadImage(this, travelInfo.data.ms_bg_cross_stone_back_front_image,binding.ivTrainFront)
        ImageLoadUtil.loadImage(this, travelInfo.data.ms_bg_cross_header_image ,binding.btnLcb)

        val milestoneInfo = travelInfo.data.milestone_desc_list
        // Only the first two milestones are drawn, and only when the list has at least two;
        // otherwise both icons keep what they showed before.
        if(milestoneInfo!=null&&milestoneInfo.size>=2) {
            val iv80 = binding.iv80
            val iv150 = binding.iv150
            if (milestoneInfo[0].has_reached) {
                ImageLoadUtil.loadImage(this, (milestoneInfo[0].image) ,iv80)
            } else {
                ImageLoadUtil.loadImage(this, (milestoneInfo[0].lock_image ) ,iv80)
            }
            if (milestoneInfo[1].has_reached) {
                ImageLoadUtil.loadImage(this, (milestoneInfo[1].image) ,iv150)
            } else {
                ImageLoadUtil.loadImage(this, (milestoneInfo[1].lock_image) ,iv150)
            }
        }
        // 加载火车头
        Glide.with(this)
            .load(travelInfo.data.ms_progress_cross_train_image )
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivTrainHeader.background = resource
                }
            })
        // milestone_cur_value drives both the label and the train body length.
        val progress = travelInfo.data.milestone_cur_value
        binding.tvLcb. text = ""+progress

        val trainMiddleParams = binding.ivTrainBody.layoutParams
        // The body takes the header's current height, which is 0 if the header has not been laid
        // out yet.
        trainMiddleParams.height=binding.ivTrainHeader.height
        // The space left for the body is the track width minus the header width.
        val totWidth=(binding.linTrain.width-binding.ivTrainHeader.width).also {
            HiLog.logDebug("-trainhead-line-totWidth=$it")
        }
        // Example: progress 80, max 150, track 1000 and header 200 give 80/150×800 = 426.67,
        // truncated to 426. A max of 0 makes the float division infinite or NaN, which toInt turns
        // into Int.MAX_VALUE or 0.
        trainMiddleParams.width=(((progress*1f)/(travelInfo.data.max_milestone_value*1f))*totWidth).toInt()
        binding.ivTrainBody.layoutParams=trainMiddleParams

        HiLog.logDebug("-trainhead-line-width="+binding.linTrain.width)
        HiLog.logDebug("trainhead--width="+binding.ivTrainHeader.width +"==height="+binding.ivTrainHeader.height)
        // 加载火车身(中间部分)
        Glide.with(this)
            .load(travelInfo.data.ms_progress_train_image)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivTrainBody.background = resource
                }
            })
    }

    /**
     * 播放NPC之间的跳转的剧情BGM
     */
    fun playStoryBgm(npcId:String) {
        // Matches the NPC uid against the three BgmCatalog keys ignoring case; an unmatched uid
        // leaves the current music unchanged.
        if(BgmCatalog.haruKey.equals(npcId, ignoreCase = true))
            sendBgmChangeDelayed(R.raw.bgm_haru_cross)
        else if(BgmCatalog.ryoKey.equals(npcId, ignoreCase = true))
            sendBgmChangeDelayed(R.raw.bgm_ryo)
        else if(BgmCatalog.ryutoKey.equals(npcId, ignoreCase = true))
            sendBgmChangeDelayed(R.raw.bgm_ryuto)
    }

    /**
     * 获取本世界的里程碑奖励是否已领取
     */
    fun getNpcRewards(travelId:String,npcUid: String){
        // Each call makes its own view model and observer bound to this activity.
        val viewModel = TravelViewModel()
            viewModel.npcReward.observe(this,object : Observer<TravelNpcRewardResponse> {
                override fun onChanged(t:TravelNpcRewardResponse) {
                    HiLog.logDebug("npcrewardrespon=="+t)
                    // The first entry whose npc_uid equals the given uid, ignoring case, sets the
                    // reward dot: visible when rewards_mark is true, otherwise invisible.
                    for(i in 0 until t.list.size){
                        if (t.list[i].npc_uid.equals(npcUid,true)){
                            if(t.list[i].rewards_mark){
                                binding.ivLcbRed.visibility=View.VISIBLE
                                HiLog.logDebug("npcrewardrespon=有奖励未领取=")
                            }else{
                                binding.ivLcbRed.visibility=View.INVISIBLE
                            }
                            // The return exits onChanged after the first match; with no match the
                            // dot keeps its old visibility.
                            return
                        }
                    }

                }
            })
            viewModel.loadNpcReward(travelId)
    }

    /**
     * 更新NPC头像
     */
    fun updateNpcAvatar(){
        // Chooses the avatar by the same three keys as playStoryBgm; any other uid keeps the
        // current image.
        if(travelInfo!!.data.link_npc_uid.equals(BgmCatalog.haruKey, ignoreCase = true))
            binding.ivHeadNpc.setImageResource(R.mipmap.hl_head)
        else if(travelInfo!!.data.link_npc_uid.equals(BgmCatalog.ryoKey, ignoreCase = true))
            binding.ivHeadNpc.setImageResource(R.mipmap.ly_head)
        else if(travelInfo!!.data.link_npc_uid.equals(BgmCatalog.ryutoKey, ignoreCase = true))
            binding.ivHeadNpc.setImageResource(R.mipmap.lyt_head)
    }
    /**
     * 检查是否需要上报进度
     */
    fun reportProgressIfNeeded(travelInfo: TravelInfoResponse) {
        // 满足条件：has_finish_new_guide=true 且 cur_progress=0
        if (travelInfo.data.has_finish_new_guide && travelInfo.data.cur_progress == 0) {
            // Sends progress 10 only for a finished guide with cur_progress 0, so a response with
            // any other progress sends nothing.
            val model = TravelViewModel()
            model.progressReportResult.observe(this,object :
                Observer<ValsanixBaseResponse> {
                override fun onChanged(t:ValsanixBaseResponse) {
                    HiLog.logDebug("进度上报成功10==")
                }
            })

            // The NPC uid comes from the travelInfo field, not the parameter; the details observer
            // assigns that field before calling here, so both match.
            model.reportProgress(
                TravelProgressReportReq(
                    cur_progress = 10,
                    npc_uid = this.travelInfo!!.data.link_npc_uid,
                    travel_uid = latestTravel!!.travel_uid
                )
            )
        }
    }
}
