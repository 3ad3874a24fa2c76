/*
 * Lets the user pick one of three roles for a travel, asks the server to switch to it, then routes
 * onward based on the refreshed travel. initPresenters reads an optional TravelInfoResponse and
 * NPC reward data from the Intent. Without travel info it fetches the latest travel, then that
 * travel's info and reward marks, while a separate fetch always stores the latest travel for later
 * routing. Role taps only change images and the npcUid field. The select button sends npcUid with
 * travelUid through TravelViewModel.updateUserTravel. Each load uses its own new TravelViewModel
 * observed with this activity as owner, so replies arrive in whatever order the requests finish.
 */
package com.valsanix.feature.activity

import android.content.Intent
import android.view.View
import app.client.PointStore
import app.event.TravelNPCChangedEvent
import com.valsanix.core.model.network.travel.LatestTravelResponse
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelNpcRewardResponse
import com.valsanix.core.model.network.travel.UserTravelRequest
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityTravelRolesBinding
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.BgmCatalog
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_log.HiLog
import org.greenrobot.eventbus.EventBus

class TravelChangeRoleActivity : CommonActivity() {
    lateinit var binding: ActivityTravelRolesBinding
    /**
     * Used only for the role-switch request and its userTravelResult; every other load creates a
     * separate TravelViewModel.
     */
    val viewModel: TravelViewModel = TravelViewModel()
    /**
     * Currently selected role key. It starts empty and is set from travel info or by a role tap.
     * The select button sends it as is, even if it is still empty.
     */
    var npcUid: String = ""
    /**
     * Null until travel info or the latest travel supplies it; while it is null the select button
     * does nothing.
     */
    var travelUid: String? = null
    var travelInfo: TravelInfoResponse? = null
    /**
     * Filled by the latestTravel observers; navigateAfterRoleSwitch and both video lookups read it
     * and require it to be set.
     */
    var latestTravel: LatestTravelResponse? = null
    override fun getBindingView(): View {
        binding = ActivityTravelRolesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initEvents() {
    }

    override fun initViews() {
    }

    /**
     * Order matters here. Reward marks from the Intent are applied first, and the latest-travel
     * observers are registered before either branch. Click handlers and the role-switch result
     * observer are attached last.
     */
    override fun initPresenters() {
        // Intent에서 travel 정보와 NPC 데이터 가져오기
        travelInfo = intent.getSerializableExtra("travelInfo") as TravelInfoResponse?
        val npcData = intent.getSerializableExtra("npcdata")

        // The extra is cast to TravelNpcRewardResponse only when present; with no extra, the three
        // marks keep their layout state until updateRewardMarks answers.
        if (npcData != null) {
            npcData as TravelNpcRewardResponse
            HiLog.logDebug("npcdata====is==no null")
            // Entries whose npc_uid matches none of the three keys are skipped; if a key appears
            // twice, the last entry decides the mark.
            npcData.list.forEach { npc ->
                if (npc.npc_uid == BgmCatalog.ryoKey) {
                    if (npc.rewards_mark)
                        binding.ryoRewardMark.visibility = View.VISIBLE
                    else binding.ryoRewardMark.visibility = View.INVISIBLE
                } else if (npc.npc_uid == BgmCatalog.ryutoKey) {
                    if (npc.rewards_mark)
                        binding.ryutoRewardMark.visibility = View.VISIBLE
                    else binding.ryutoRewardMark.visibility = View.INVISIBLE
                } else if (npc.npc_uid == BgmCatalog.haruKey) {
                    if (npc.rewards_mark)
                        binding.haruRewardMark.visibility = View.VISIBLE
                    else binding.haruRewardMark.visibility = View.INVISIBLE
                }
            }
        }

        // This runs in both branches, so with no travel info passed in, the latest travel is
        // requested twice and latestTravel holds whichever reply comes last.
        observeLatestTravel()

        // travelInfo가 없는 경우
        if (travelInfo == null) {
            loadLatestTravelDetails()
        } else {
            // travelInfo가 있는 경우
            ImageLoadUtil.loadImage(this, travelInfo!!.data.background_image, binding.imgRoleMain)
            if (travelInfo != null) {

                // Only a non-null link_product_image replaces the store background.
                val background: String? = travelInfo!!.data.link_product_image
                if (background != null) {
                    ImageLoadUtil.loadImage(
                        this,
                        background,
                        binding.storeBackground
                    )
                }
                // These become the starting selection; a later role tap overwrites npcUid but not
                // travelUid.
                travelUid = travelInfo!!.data.uid
                npcUid = travelInfo!!.data.link_npc_uid

                // 선택된 NPC에 따라 이미지 업데이트
                updateRoleImages(npcUid)

                // NPC 보상 표시 업데이트
                if (travelUid != null) {
                    updateRewardMarks(travelUid!!)
                }
            }
        }

        binding.backToMain.setOnClickListener {

            finish()
        }

        binding.imgRoleHaru.setOnClickListener(roleClickListener)
        binding.imgRoleLyo.setOnClickListener(roleClickListener)
        binding.imgRoleLyt.setOnClickListener(roleClickListener)


        // 역할 전환 버튼 클릭 시 로직 구현
        binding.heroSelectBtn.setOnClickListener {
            // travel uid가 아직 없으면 요청하지 않음
            val travelUid = travelUid ?: return@setOnClickListener
            // The dialog is closed in the userTravelResult observer below.
            showProgressDialog()
            // 현재 선택된 NPC uid
            val npcUid = npcUid
            // 버튼 클릭 시 서버에 역할 전환 요청 전송
            val updateUserTravelRequest = UserTravelRequest(npcUid, travelUid)
            // Pairs the role from the latest tap, or the initial one, with the travel uid; for
            // example, after tapping imgRoleLyt the request carries BgmCatalog.ryutoKey.
            viewModel.updateUserTravel(updateUserTravelRequest)
        }

        // 역할 전환 API 성공 시 처리
        viewModel.userTravelResult.observe(this) {
            dismissProgressDialog()
            HiLog.logDebug("角色切换成功===")

            // 최신 travel 데이터를 재로딩
            if (latestTravel != null) {
                // Reloading uses latestTravel's travel_uid, not the travelUid field; if no latest
                // travel has arrived yet, the dialog closes and nothing else happens.
                navigateAfterRoleSwitch(latestTravel!!.travel_uid)
            }

        }
        binding.starStoreLayout.setOnClickListener {
            val intent = Intent(this@TravelChangeRoleActivity, ShoppingMallActivity::class.java)
            // ShoppingMallActivity gets type 0 from the star store layout and type 1 from the ry
            // store layout below.
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        binding.ryStoreLayout.setOnClickListener {
            val intent = Intent(this@TravelChangeRoleActivity, ShoppingMallActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }


    }

    /**
     * Loads fresh travel info for travelUid and routes only when has_finish_new_guide is true.
     * latestTravel.type picks the branch, and any type other than 0 or 1 leads nowhere. In both
     * branches, cur_progress of exactly 0 opens TravelPlayActivity with the intro video and backv
     * false.
     */
    fun navigateAfterRoleSwitch(travelUid: String) {
        val viewModel3 = TravelViewModel()
        viewModel3.travelInfo.observe(this) {
            HiLog.logDebug("==hom切换角色后的穿越信息获取成功==${it}")
            var processindex = it?.data?.cur_progress

            if (it != null && it.data != null && it.data!!.has_finish_new_guide) {
                when (latestTravel!!.type) {
                    0 -> {
                        // For type 0 with cur_progress 2, the else branch posts
                        // TravelNPCChangedEvent and closes this screen instead of opening another.
                        if (processindex != null && processindex == 0) {
                            val intent =
                                Intent(this@TravelChangeRoleActivity, TravelPlayActivity::class.java)
                            intent.putExtra("type", 0)
                            intent.putExtra(
                                "url",
                                getIntroductionVideo(it.data?.link_npc_uid.toString())
                            )
                            intent.putExtra(
                                "videoName",
                                getNpcVideoName(it.data?.link_npc_uid.toString())
                            )
                            intent.putExtra(
                                "travelinfo",
                                it
                            )
                            intent.putExtra("backv", false)
                            intent.putExtra("traveluid", travelUid)
                            startActivity(intent)
                        } else {

                            // 변경된 NPC uid와 travel uid를 가져옴
                            val npcUid = it?.data?.link_npc_uid
                            val ctuid = it?.data?.uid
                            // NPC 변경 이벤트 전송
                            val npcChangedEvent = TravelNPCChangedEvent(npcUid, ctuid)
                            EventBus.getDefault().post(npcChangedEvent)

                            finish()
                        }
                    }

                    // Type 1 mirrors type 0 when cur_progress is 0, but any other progress opens
                    // TravelHome2Activity and leaves this activity open.
                    1 -> {
                        if (processindex != null && processindex == 0) {
                            val intent =
                                Intent(this@TravelChangeRoleActivity, TravelPlayActivity::class.java)
                            intent.putExtra("type", 1)
                            intent.putExtra(
                                "url",
                                getIntroductionVideo(it.data?.link_npc_uid.toString())
                            )
                            intent.putExtra(
                                "videoName",
                                getNpcVideoName(it.data?.link_npc_uid.toString())
                            )
                            intent.putExtra(
                                "travelinfo",
                                it
                            )
                            intent.putExtra("backv", false)
                            intent.putExtra("traveluid", travelUid)
                            startActivity(intent)
                        } else {
                            val intent =
                                Intent(
                                    this@TravelChangeRoleActivity,
                                    TravelHome2Activity::class.java
                                )
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        // Called after the observer is registered, so the reply reaches the routing above.
        viewModel3.loadTravelInfo(travelUid)

    }

    // 역할 이미지를 선택에 따라 업데이트
    fun updateRoleImages(npcId: String) {
        // Maps a role key to the three image states; an unknown or empty key leaves all images
        // unchanged. imgRoleHaru shows the ryo images and imgRoleLyo the haru images, matching
        // roleClickListener.
        when (npcId) {
            BgmCatalog.ryoKey -> {
                // Ryo가 선택된 경우
                binding.imgRoleLyt.setImageResource(R.mipmap.ic_travel_lyt) // Ryuto 기본 상태
                binding.imgRoleLyo.setImageResource(R.mipmap.ic_travel_hl) // Haru 기본 상태
                binding.imgRoleHaru.setImageResource(R.mipmap.ic_travel_lyxz) // Ryo 선택 상태
            }
            BgmCatalog.ryutoKey -> {
                // Ryuto가 선택된 경우
                binding.imgRoleLyt.setImageResource(R.mipmap.ic_travel_lytxz) // Ryuto 선택 상태
                binding.imgRoleLyo.setImageResource(R.mipmap.ic_travel_hl) // Haru 기본 상태
                binding.imgRoleHaru.setImageResource(R.mipmap.ic_travel_ly) // Ryo 기본 상태
            }
            BgmCatalog.haruKey -> {
                // Haru가 선택된 경우
                binding.imgRoleLyt.setImageResource(R.mipmap.ic_travel_lyt) // Ryuto 기본 상태
                binding.imgRoleLyo.setImageResource(R.mipmap.ic_travel_hlxz) // Haru 선택 상태
                binding.imgRoleHaru.setImageResource(R.mipmap.ic_travel_ly) // Ryo 기본 상태
            }
        }
    }


    /**
     * Shared by the three role images. It sets the same images as updateRoleImages and also
     * records the key in npcUid, so tapping imgRoleHaru selects BgmCatalog.ryoKey and imgRoleLyo
     * selects BgmCatalog.haruKey. No request is sent until the select button is pressed.
     */
    val roleClickListener = View.OnClickListener { v ->
        // 클릭된 뷰에 따라 역할 설정
        when (v) {

            binding.imgRoleHaru -> {
                // Ryo가 선택된 경우
                binding.imgRoleLyt.setImageResource(R.mipmap.ic_travel_lyt) // Ryuto 기본 상태
                binding.imgRoleLyo.setImageResource(R.mipmap.ic_travel_hl) // Haru 기본 상태
                binding.imgRoleHaru.setImageResource(R.mipmap.ic_travel_lyxz) // Ryo 선택 상태
                npcUid = BgmCatalog.ryoKey
            }
            binding.imgRoleLyt -> {
                // Ryuto가 선택된 경우
                binding.imgRoleLyt.setImageResource(R.mipmap.ic_travel_lytxz) // Ryuto 선택 상태
                binding.imgRoleLyo.setImageResource(R.mipmap.ic_travel_hl) // Haru 기본 상태
                binding.imgRoleHaru.setImageResource(R.mipmap.ic_travel_ly) // Ryo 기본 상태
                npcUid = BgmCatalog.ryutoKey
            }
            binding.imgRoleLyo -> {
                // Haru가 선택된 경우
                binding.imgRoleLyt.setImageResource(R.mipmap.ic_travel_lyt) // Ryuto 기본 상태
                binding.imgRoleLyo.setImageResource(R.mipmap.ic_travel_hlxz) // Haru 선택 상태
                binding.imgRoleHaru.setImageResource(R.mipmap.ic_travel_ly) // Ryo 기본 상태
                npcUid = BgmCatalog.haruKey
            }
        }

    }

    // 최신 travel을 받아 travel uid, travel 정보, NPC 보상 표시까지 로드
    private fun loadLatestTravelDetails() {
        // Used only when no travel info was passed in. On each latestTravel emission it stores the
        // travel, then requests its info and its reward marks with the same travel_uid.
        val latestViewModel = TravelViewModel()

        latestViewModel.latestTravel.observe(this) {
            HiLog.logDebug("=home=最新的穿越活动获取成功==${it}")
            latestTravel = it
            travelUid = latestTravel!!.travel_uid
            loadTravelInfo(latestTravel!!.travel_uid)
            updateRewardMarks(latestTravel!!.travel_uid)

        }
        latestViewModel.loadLatestTravel()
    }

    private fun observeLatestTravel() {
        // Only stores latestTravel; routing after a role switch and the video lookups need it even
        // when travel info came from the Intent.
        val viewModel2 = TravelViewModel()

        viewModel2.latestTravel.observe(this) {
            HiLog.logDebug("=homelatest=最新的穿越活动获取成功==${it}")
            latestTravel = it

        }
        viewModel2.loadLatestTravel()
    }

    private fun loadTravelInfo(travelId: String) {
        // Each emission replaces travelInfo, loads link_npc_cg_image into the main image and
        // re-selects the role from link_npc_uid. This overrides any role tapped before the reply
        // arrived.
        val viewModel3 = TravelViewModel()
        viewModel3.travelInfo.observe(this) {
            HiLog.logDebug("==home的穿越信息获取成功==${it}")
            travelInfo = it

            ImageLoadUtil.loadImage(this, it!!.data.link_npc_cg_image, binding.imgRoleMain)
            HiLog.logDebug("===============>>")
            npcUid = it.data.link_npc_uid
            updateRoleImages(npcUid)

        }
        viewModel3.loadTravelInfo(travelId)
    }

    /**
     * Fetches reward flags for travelUid and applies them with the same rules as the Intent data
     * in initPresenters, overwriting whatever the Intent set.
     */
    fun updateRewardMarks(travelUid: String) {
        val viewModel = TravelViewModel()
        viewModel.npcReward.observe(this) { result ->
            HiLog.logDebug("npc奖励标记result=$result")
            result.list.forEach { npc ->
            if (npc.npc_uid == BgmCatalog.ryoKey) {
                if (npc.rewards_mark)
                     binding.ryoRewardMark.visibility = View.VISIBLE
                else binding.ryoRewardMark.visibility = View.INVISIBLE
                } else if (npc.npc_uid == BgmCatalog.ryutoKey) {
                if (npc.rewards_mark)
                     binding.ryutoRewardMark.visibility = View.VISIBLE
                else binding.ryutoRewardMark.visibility = View.INVISIBLE
                } else if (npc.npc_uid == BgmCatalog.haruKey) {
                    if (npc.rewards_mark)
                         binding.haruRewardMark.visibility = View.VISIBLE
                    else binding.haruRewardMark.visibility = View.INVISIBLE
                }
            }

        }
        viewModel.loadNpcReward(travelUid)
    }

    /**
     * Point texts are re-read from PointStore on every resume, so returning from
     * ShoppingMallActivity shows current values.
     */
    override fun onResume() {
        super.onResume()

        binding.weeklyPointTv.text = PointStore.getWeeklyPointsText()
        // 보유 포인트 표시 업데이트
        binding.haveEcoTv.text = PointStore.getPointsTextAlt()
    }

    /**
     * Returns the name of the first intro video whose npc_uid matches. It returns "" if that name
     * is null or nothing matches, and requires latestTravel to be loaded. Example: a list holding
     * only a ryutoKey entry gives "" for ryoKey.
     */
    fun getNpcVideoName(npcUid: String):String{
        latestTravel!!.npc_introduction_video_list.forEachIndexed { index, npcIntroductionVideo ->
            if (npcUid == npcIntroductionVideo!!.npc_uid){
                return latestTravel!!.npc_introduction_video_list[index]?.name?:""
            }
        }
        return ""
    }

    /**
     * Same linear search as getNpcVideoName but returns introduction_video; TravelPlayActivity
     * receives "" as its url when no entry matches.
     */
    fun getIntroductionVideo(npcUid: String):String{
        latestTravel!!.npc_introduction_video_list.forEachIndexed { index, npcIntroductionVideo ->
            if (npcUid == npcIntroductionVideo!!.npc_uid){
                return latestTravel!!.npc_introduction_video_list[index]!!.introduction_video
            }
        }
        return ""
    }
}
