/*
 * Shows a horizontally scrolling list of travel characters and three task slots for the selected
 * one, where each slot's stored state decides what a tap does: 1 opens an unlock flow, 2 or 4
 * start the task, and 3 shows a preview notice. The travelInfo intent extra seeds the screen.
 * onResume asks travelViewModel for the character list, and its observer stores travelCharacters
 * and characterInfo, fills the introduction and calls refreshRecyclerView. refreshRecyclerView
 * builds or refreshes the adapter and repaints the slots through updateTaskStates. Unlocking goes
 * through unlockTask, sometimes after buyGoods, then starts the task and opens the chat screen;
 * updateTaskState patches one task in memory when an unlock succeeds or a completion event
 * arrives. While a dialog is up, the blur overlay is shown and the back button is hidden, and the
 * dismiss listeners restore both.
 */
package com.valsanix.feature.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.valsanix.core.model.network.travel.BuyGoodRequest
import com.valsanix.core.model.network.travel.LatestTravelResponse
import com.valsanix.core.model.network.travel.TravelCharactersResponse
import com.valsanix.core.model.network.travel.TravelCharactersResponse.CharacterInfo
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.UnLockTaskRequest
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.adapter.TravelTaskAdapter
import com.valsanix.feature.databinding.ActivityTravelTasksBinding
import com.valsanix.feature.helper.PageLoadingHelper
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.viewModel.UserViewModel
import com.valsanix.feature.widget.BgmCatalog
import com.valsanix.feature.widget.ViewUtils
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.DateUtil
import com.valsanix.lib_utils.util.FastClickUtil
import com.valsanix.lib_utils.util.OtherUtil
import com.valsanix.lib_utils.util.SPUtil
import app.prefs.AppConfig
import app.dialog2.BuyStaringDialog
import app.dialog2.IdentifyIntroDialog
import app.dialog2.TravelBuyDialog
import app.dialog2.UnlockTaskDialog
import app.event.TravelTaskCompleteEvent
import app.font.FontLoader
import app.image.ImageLoader
import java.util.ArrayList
import org.greenrobot.eventbus.ThreadMode
import app.client.PointStore

class TravelTaskListActivity : CommonActivity() {
    lateinit var binding: ActivityTravelTasksBinding
    /**
     * Text handed to IdentifyIntroDialog; it is set to the introduction of the task picked by the
     * characters observer or by updateCharacterView, so it follows the character selected in the
     * list.
     */
    var introduction: String? = null
    var travelCharacters: TravelCharactersResponse? = null
    /**
     * Character whose task_list the three level click handlers read; it is null until the first
     * character list arrives, and while it is null those handlers only show the info_uncomplete
     * toast.
     */
    var characterInfo: CharacterInfo? = null
    /**
     * Copied from link_goods_id of the travelInfo extra and sent unchanged in every purchase
     * request that buyGoods builds.
     */
    var goodsId: String? = null
    var travelInfoResponse: TravelInfoResponse? = null
    /**
     * Slot index, 0 to 2, of the last tapped level; startTravelTaskChat sends it as "taskpos", and
     * updateLevelIcon uses it to pick which slot to repaint.
     */
    var taskPosition = 0
    /**
     * Set the first time refreshRecyclerView builds the adapter; its selectedIndex tells the
     * characters observer which character to show after a reload.
     */
    var taskAdapter: TravelTaskAdapter? = null
    lateinit var loadingHelper: PageLoadingHelper
    private val TAG = "TravelTaskListActivity"

    /**
     * Shared instance used only for loading the character list; unlock, start and purchase
     * requests each build their own TravelViewModel.
     */
    val travelViewModel = TravelViewModel()
    val userViewModel = UserViewModel()


    
    /**
     * Shows the loading overlay with the jiazaizhong string and 95 as the second argument;
     * loadingHelper.stopLoading in the characters observer hides it again.
     */
    private fun showLoading() {
        loadingHelper.showLoading( getString(R.string.jiazaizhong), 95)
    }

    /**
     * Builds the loading helper, whose completion callback only logs. initPresenters creates it
     * only after the travelInfo extra was found, and showLoading and the characters observer both
     * use it.
     */
    private fun initLoadingHelper() {
         loadingHelper = PageLoadingHelper(this, object : PageLoadingHelper.LoadingCallback {
             override fun onLoadingComplete() {
                 HiLog.logDebug("wanchengshuaxing")
             }
         })
    }


    private fun startProgressAnimation() {
        // Emits whole numbers from 0 to 100, and each one is passed to updateLoadingProgress, so
        // the progress moves in whole-percent steps.
        val animator = ValueAnimator.ofInt(0, 100)
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            updateLoadingProgress(progress)

            // 进度动画完成时关闭加载框
            if (progress == 100) {
                dismissLoadingDialog()
            }
        }

        // The progress runs 0 to 100 over AppConfig.timeoutMillis. The loading dialog closes when
        // the final value 100 arrives.
        val totalDuration = AppConfig.timeoutMillis
        animator.duration = totalDuration

        animator.start()
    }



    override fun getBindingView(): View {
        // Every other member reaches its views through this lateinit binding, so it has to be
        // assigned here before they run.
        binding = ActivityTravelTasksBinding.inflate(layoutInflater)
        return binding.root // 返回 binding.root
    }

    override fun initEvents() {

    }

    /**
     * On the first call it builds the adapter and listeners; on later calls it only swaps in the
     * new data and repaints the task slots for the selected character. With travelCharacters null
     * the list part is skipped, but the detail-icon check below still runs.
     */
    fun refreshRecyclerView() {
        if (travelCharacters != null) {
            // A null adapter marks the first call, so the layout manager, click listener and
            // scroll listener are each installed only once.
            if (binding.recycler.adapter == null) {
                val layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.recycler.layoutManager = layoutManager
                val adapter = TravelTaskAdapter(this, travelCharacters!!)
                binding.recycler.adapter = adapter
                taskAdapter = adapter
                // A tap moves the selection: the header and introduction follow the position, the
                // adapter highlights the row, and the three slots repaint from that character's
                // tasks.
                adapter.listener = object : TravelTaskAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // 处理 RecyclerView 内部的点击事件
                        updateCharacterView(position)
                        adapter.selectAndRefresh(position)
                        updateTaskStates(travelCharacters!!.list[position])
                    }
                }

                val snapHelper = PagerSnapHelper()

                //更新数据
                updateTaskStates(travelCharacters!!.list[0])
                // On every scroll, each visible child's top margin is set from its left edge as (1
                // - left / width) * 180. In a 1000 px list, a child at left 0 gets 180, one at 500
                // gets 90, one at 1000 gets 0, and one partly off the left edge at -200 gets 216,
                // so items further right sit higher.
                binding.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        for (i in 0 until recyclerView.childCount) {
                            val child = recyclerView.getChildAt(i)
                            val params = child.layoutParams as RecyclerView.LayoutParams
                            val leftMargin: Int = child.left
                            val topMargin = params.topMargin
                            HiLog.logDebug(
                                "--totwidt==" + recyclerView.width
                                        + "--totheight==" + recyclerView.height
                                        + "--topmar-" + topMargin
                                        + "==leftma=" + leftMargin + "==i=" + i
                            )

                            // 计算位置差异，使两端的项上去更高
                            val positionOffset = 1f - (leftMargin * 1.0 / recyclerView.width).toFloat()
                            val newTopMargin = (positionOffset * 180).toInt()

                            // 设置新的 topMargin
                            params.topMargin = newTopMargin
                            // Reassigning layoutParams requests a new layout so the margin takes
                            // effect; the margins are only recomputed on scroll events, not on the
                            // first layout.
                            child.layoutParams = params
                        }
                    }
                })

            } else {
                //更新数据
                val alreadyAdapter = binding.recycler.adapter as TravelTaskAdapter
                // Reuses the existing adapter: the new data object replaces the old one and every
                // row is rebound.
                alreadyAdapter.datas = travelCharacters!!
                alreadyAdapter.notifyDataSetChanged()
                // The selectedIndex kept from the previous data can be past the end of the new
                // list; in that case the slots keep their old look.
                if (travelCharacters!!.list.size > alreadyAdapter.selectedIndex) {
                    //更新下面的任务状态
                    updateTaskStates(travelCharacters!!.list[alreadyAdapter.selectedIndex])
                }
            }
        }
       //隐藏详情
        if(ViewUtils.isNotEllipsized(binding.tvIntroduction)){
            // The detail icon is hidden when ViewUtils.isNotEllipsized returns true for the
            // introduction and shown otherwise, so the detail dialog is only offered when that
            // check fails.
            binding.ivIntroductionDetail.visibility= View.GONE
        }else{
            binding.ivIntroductionDetail.visibility=View.VISIBLE
        }
    }

    /**
     * Applies the medium font from FontLoader to the three level labels.
     */
    fun setupTypeface() {
        val fontMedium = FontLoader.loadSourceHanSerifMedium(this)
        binding.tvLevel1.typeface = fontMedium
        binding.tvLevel2.typeface = fontMedium
        binding.tvLevel3.typeface = fontMedium
        val fontRegular = FontLoader.loadSourceHanSansRegular(this)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initPresenters() {
        // Registers with EventBus so that onTaskCompleteEvent receives completion events;
        // onDestroy unregisters.
        OtherUtil.securityRegisterEventBus(this)
        //金币
        val tvOne: Int = (SPUtil[AppConfig.coinRemain, 0] as Int?) ?: 0
        // The count read above falls back to 0 when SPUtil yields null; onResume later overwrites
        // both counters with text from PointStore.
        binding.tvOneNum.text = tvOne.toString() + ""

        //钥匙
        val tvTwo: Int = (SPUtil[AppConfig.travelKeyRemain, 0] as Int?) ?: 0
        binding.tvTwoNum.text = tvTwo.toString() + ""

        binding.btnBack.setOnClickListener { finish() }

        // Both counters open ShoppingMallActivity: the key row passes type 0 and the coin row
        // passes type 1.
        binding.llTwo.setOnClickListener {
            val intent = Intent (this, ShoppingMallActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }

        binding.llOne.setOnClickListener {
            val intent = Intent (this, ShoppingMallActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        //显示详情弹窗
        binding.ivIntroductionDetail.setOnClickListener {
            initLanguage()
            val introductionIdentifyDialog =
                IdentifyIntroDialog(this)
            // The text is set after show(); the overlay goes up and the back button is hidden
            // until the dialog is dismissed.
            introductionIdentifyDialog.show()
            introductionIdentifyDialog.setIntroText(introduction)
            introductionIdentifyDialog.setOnDismissListener {
                binding.blurView.visibility=View.GONE
                binding.btnBack.visibility=View.VISIBLE
            }
            binding.blurView.visibility=View.VISIBLE
            binding.btnBack.visibility=View.GONE
        }

        //第一层任务 I 的逻辑
        binding.rlLevel1.setOnClickListener {
            //防止多次点击进入
            if (it != null && !FastClickUtil.isNotFastClick(1000, it)) {
                // The tap is dropped whenever FastClickUtil.isNotFastClick(1000, view) returns
                // false, which keeps repeated taps from stacking dialogs or requests.
                return@setOnClickListener
            }

            initLanguage()
            // characterInfo stays null until the character list arrives; this slot reads only
            // task_list[0], while slots two and three also check the list size.
            if (characterInfo == null) {
                ChatToast.show(this@TravelTaskListActivity, getString(R.string.info_uncomplete))
                return@setOnClickListener
            }
            taskPosition = 0
            val state = characterInfo!!.task_list[0].state
            // Key and coin balances are read once, at tap time, and captured by the dialog
            // listener, so onConfirm decides with these values even if the stored balances change
            // while the dialog is open.
            val keyRemain: Int =
                SPUtil[AppConfig.travelKeyRemain, 0] as Int
            val coinRemain: Int =
                SPUtil[AppConfig.coinRemain, 0] as Int
            // Each slot appends its own suffix, I, II or III, to the identity and passes it with
            // the product image to the unlock dialog.
            val character_identity: String =
                characterInfo!!.character_identity + "I"
            val taskUid = characterInfo!!.task_list[0].task_uid
            // Dispatch on the stored state of slot one: 1 runs the unlock flow, 2 or 4 start the
            // task, 3 only shows a toast, and any other value does nothing.
            when (state) {
                1 -> {
                    initLanguage()
                    val unlockTaskDialog =
                        UnlockTaskDialog(this@TravelTaskListActivity)
                    unlockTaskDialog.listener = object : UnlockTaskDialog.UnlockTaskListener {
                        override fun onConfirm() {
                            // Confirm picks one path. At least one key unlocks at once; otherwise
                            // fewer than 200 coins opens BuyStaringDialog, and 200 or more opens
                            // TravelBuyDialog for the linked product. For example, 0 keys with 150
                            // coins lead to BuyStaringDialog, and 0 keys with 250 coins lead to
                            // TravelBuyDialog.
                            if (keyRemain >= 1) {
                                //解锁任务
                                unlockTask(taskUid)
                            } else if (coinRemain < 200) {
                                // post queues the overlay change to run on the main thread after
                                // the current callback returns, not immediately.
                                binding.blurView.post {
                                    binding.btnBack.visibility=View.GONE
                                    binding.blurView.visibility=View.VISIBLE
                                }
                                initLanguage()
                                val buyStaringDialog = BuyStaringDialog(
                                    this@TravelTaskListActivity,
                                    200,
                                    coinRemain
                                )
                                buyStaringDialog.show()
                                // This listener only opens the shop with type 1; no purchase or
                                // unlock is started from here.
                                buyStaringDialog.setListener { o ->
                                    val intent = Intent(
                                        this@TravelTaskListActivity,
                                        ShoppingMallActivity::class.java
                                    )
                                    intent.putExtra("type", 1)
                                    startActivity(intent)
                                }
                                buyStaringDialog.setOnDismissListener {
                                    binding.blurView.visibility=View.GONE
                                    binding.btnBack.visibility=View.VISIBLE
                                }
                            } else {
                                initLanguage()
                                val travelBuyDialog =
                                    TravelBuyDialog(this@TravelTaskListActivity)
                                travelBuyDialog.listener = object : TravelBuyDialog.BuyListener {
                                    // A confirmed purchase goes to buyGoods with this slot's task
                                    // uid, and buyGoods calls unlockTask only when the purchase
                                    // reply has an empty failed_list.
                                    override fun onBuyClick() {
                                        //购买
                                        buyGoods(travelBuyDialog, taskUid)
                                    }
                                }
                                // Calling toString on a nullable turns a missing image or goods id
                                // into the text "null", which the dialog then receives.
                                travelBuyDialog.showProduct(travelInfoResponse?.data?.link_product_image.toString())
                                travelBuyDialog.setProductId(travelInfoResponse?.data?.link_goods_id.toString())//设置商品id

                                travelBuyDialog.show()
                                travelBuyDialog.setOnDismissListener {
                                    binding.blurView.visibility=View.GONE
                                    binding.btnBack.visibility=View.VISIBLE
                                }
                                binding.blurView.post {
                                    binding.btnBack.visibility=View.GONE
                                    binding.blurView.visibility=View.VISIBLE
                                }
                            }
                        }
                    }

                    unlockTaskDialog.setImageUrl(
                        travelInfoResponse?.data?.link_product_image.toString()
                        , character_identity
                    )
                    unlockTaskDialog.show()
                    unlockTaskDialog.setOnDismissListener {
                        binding.blurView.visibility=View.GONE
                        binding.btnBack.visibility=View.VISIBLE
                    }
                    // The overlay changes are made after show(), and dismissing the unlock dialog
                    // reverses both of them.
                    binding.blurView.visibility=View.VISIBLE
                    binding.btnBack.visibility=View.GONE
                }

                // Both states go through startTask, which opens the chat screen with the
                // first-play flag set to false.
                2, 4 -> {
                    //开始任务
                    startTask(0, taskUid)
                }
                // State 3 only shows a notice; no request is sent.
                3 -> {
                    ChatToast.show(
                        this@TravelTaskListActivity,
                        getString(R.string.string_should_unlock_preview)
                    )
                    return@setOnClickListener
                }
            }
        }

        //第二层任务 II 的逻辑
        binding.rlLevel2.setOnClickListener {
            // Same tap filter as slot one.
            if (it != null && !FastClickUtil.isNotFastClick(1000, it)) {
                return@setOnClickListener
            }

            taskPosition = 1
            initLanguage()
            // Slot two needs at least two tasks; with a shorter list, the info_uncomplete toast is
            // shown and nothing else runs.
            if (characterInfo == null || characterInfo!!.task_list.size < 2) {
                ChatToast.show(this@TravelTaskListActivity, getString(R.string.info_uncomplete))
                return@setOnClickListener
            }
            val state = characterInfo!!.task_list[1].state
            val coinRemain = SPUtil[AppConfig.coinRemain, 0] as Int
            val keyRemain = SPUtil[AppConfig.travelKeyRemain, 0] as Int
            val taskUid = characterInfo!!.task_list[1].task_uid
            // Same state dispatch and key-then-coin choice as slot one, applied to task_list[1]
            // with the II suffix.
            when (state) {
                1 -> {
                    initLanguage()
                    val unlockTaskDialog =
                        UnlockTaskDialog(this@TravelTaskListActivity)
                    unlockTaskDialog.listener = object : UnlockTaskDialog.UnlockTaskListener {
                        override fun onConfirm() {
                            if (keyRemain >= 1) {
                                //解锁任务
                                unlockTask(taskUid)
                            } else if (coinRemain < 200) {
                                binding.blurView.post {
                                    binding.btnBack.visibility=View.GONE
                                    binding.blurView.visibility=View.VISIBLE
                                }
                                initLanguage()
                                val buyStaringDialog = BuyStaringDialog(
                                    this@TravelTaskListActivity,
                                    200,
                                    coinRemain
                                )
                                buyStaringDialog.show()
                                buyStaringDialog.setListener { o ->
                                    val intent = Intent(
                                        this@TravelTaskListActivity,
                                        ShoppingMallActivity::class.java
                                    )
                                    intent.putExtra("type", 1)
                                    startActivity(intent)
                                }
                                buyStaringDialog.setOnDismissListener {
                                    binding.blurView.visibility=View.GONE
                                    binding.btnBack.visibility=View.VISIBLE
                                }
                            } else {
                                initLanguage()
                                val travelBuyDialog =
                                    TravelBuyDialog(this@TravelTaskListActivity)
                                travelBuyDialog.listener = object : TravelBuyDialog.BuyListener {
                                    override fun onBuyClick() {
                                        //购买
                                        buyGoods(travelBuyDialog, taskUid)
                                    }
                                }
                                travelBuyDialog.showProduct(travelInfoResponse?.data?.link_product_image.toString())
                                travelBuyDialog.setProductId(travelInfoResponse?.data?.link_goods_id.toString())
                                travelBuyDialog.show()
                            }
                        }
                    }
                    unlockTaskDialog.setImageUrl(
                        travelInfoResponse?.data?.link_product_image.toString(), characterInfo!!.character_identity + "II"
                    )
                    unlockTaskDialog.show()
                    unlockTaskDialog.setOnDismissListener {
                        binding.blurView.visibility=View.GONE
                        binding.btnBack.visibility=View.VISIBLE
                    }
                    binding.blurView.visibility=View.VISIBLE
                    binding.btnBack.visibility=View.GONE
                }

                2, 4 -> {
                    //开始任务
                    startTask(1, taskUid)
                }
                3 -> {
                    ChatToast.show(
                        this@TravelTaskListActivity,
                        getString(R.string.string_should_unlock_preview)
                    )
                    return@setOnClickListener
                }
            }
        }

        //第三层任务 III 的逻辑
        binding.rlLevel3.setOnClickListener {
            if (it != null && !FastClickUtil.isNotFastClick(1000, it)) {
                return@setOnClickListener
            }

            taskPosition = 2
            initLanguage()
            // Slot three needs at least three tasks; otherwise only the info_uncomplete toast is
            // shown.
            if (characterInfo == null || characterInfo!!.task_list.size < 3) {
                ChatToast.show(this@TravelTaskListActivity, getString(R.string.info_uncomplete))
                return@setOnClickListener
            }
            val state = characterInfo!!.task_list[2].state
            val keyRemain =
                SPUtil[AppConfig.travelKeyRemain, 0] as Int
            val coinRemain = SPUtil[AppConfig.coinRemain, 0] as Int
            val taskUid = characterInfo!!.task_list[2].task_uid
            // Same state dispatch as the other slots, applied to task_list[2] with the III suffix.
            when (state) {
                1 -> {
                    initLanguage()
                    val unlockTaskDialog =
                        UnlockTaskDialog(this@TravelTaskListActivity)
                    unlockTaskDialog.listener = object : UnlockTaskDialog.UnlockTaskListener {
                        override fun onConfirm() {
                            if (keyRemain >= 1) {
                                //解锁任务
                                unlockTask(taskUid)
                            } else if (coinRemain < 200) {
                                binding.blurView.post {
                                    binding.btnBack.visibility=View.GONE
                                    binding.blurView.visibility=View.VISIBLE
                                }
                                initLanguage()
                                val buyStaringDialog = BuyStaringDialog(
                                    this@TravelTaskListActivity,
                                    200,
                                    coinRemain
                                )
                                buyStaringDialog.show()
                                buyStaringDialog.setListener { o ->
                                    val intent = Intent(
                                        this@TravelTaskListActivity,
                                        ShoppingMallActivity::class.java
                                    )
                                    intent.putExtra("type", 1)
                                    startActivity(intent)
                                }
                                buyStaringDialog.setOnDismissListener {
                                    binding.blurView.visibility=View.GONE
                                    binding.btnBack.visibility=View.VISIBLE
                                }
                            } else {
                                initLanguage()
                                val travelBuyDialog =
                                    TravelBuyDialog(this@TravelTaskListActivity)
                                travelBuyDialog.listener = object : TravelBuyDialog.BuyListener {
                                    override fun onBuyClick() {
                                        //购买
                                        buyGoods(travelBuyDialog, taskUid)
                                    }
                                }
                                travelBuyDialog.showProduct(travelInfoResponse?.data?.link_product_image.toString())
                                travelBuyDialog.setProductId(travelInfoResponse?.data?.link_goods_id.toString())
                                travelBuyDialog.show()
                            }
                        }
                    }
                    unlockTaskDialog.setImageUrl(
                        travelInfoResponse?.data?.link_product_image.toString()
                        , characterInfo!!.character_identity + "III"
                    )
                    unlockTaskDialog.show()
                    unlockTaskDialog.setOnDismissListener {
                        binding.blurView.visibility=View.GONE
                        binding.btnBack.visibility=View.VISIBLE
                    }
                    binding.blurView.visibility=View.VISIBLE
                    binding.btnBack.visibility=View.GONE
                }

                2, 4 -> {
                    //开始任务
                    startTask(1, taskUid)
                }
                3 -> {
                    ChatToast.show(
                        this@TravelTaskListActivity,
                        getString(R.string.string_should_unlock_preview)
                    )
                    return@setOnClickListener
                }
            }
        }

        //数据传入
        val serializable = intent.getSerializableExtra("travelInfo") ?: return
        // Without the travelInfo extra the method returned above, so the data observers, user
        // detail load, NPC image, loading helper and fonts below are never set up.
        val travelInfoResponse = serializable as TravelInfoResponse
        this.travelInfoResponse = travelInfoResponse
        // goodsId comes only from this extra; buyGoods reads it later.
        goodsId = travelInfoResponse.data.link_goods_id
        //背景图片
        ImageLoadUtil.loadImage(
            this, travelInfoResponse.data.background_image,
            binding.ivBg
        )

        //商品图片
        this.travelInfoResponse?.data?.link_product_image?.let {
            // The product image is loaded only when link_product_image is non-null.
            ImageLoadUtil.loadImage(
                this, it,
                binding.ivTwo
            )
        }

        val npcNees = travelInfoResponse.data.link_npc_name

        for (c in npcNees) {
        }

        //监听数据
        travelViewModel.travelCharacters.observe(
            this,
            Observer { data ->
                travelCharacters = data
                HiLog.logDebug("获取穿越角色列表==data=list=" + data.list)
                // Each delivery resets taskPosition to 0; that is why unlockTask saves the tapped
                // slot beforehand and restores it when the start result arrives.
                taskPosition = 0
                // Keeps the character already selected in the list across reloads, and uses 0
                // before the adapter exists.
                val position:Int=if(taskAdapter!=null) taskAdapter!!.selectedIndex else 0
                binding.tvIdentify.text = data.list[position].character_identity//身份
                //简介
                introduction = data.list[position].character_identity_introduction
                characterInfo = data.list[position]
                //获取正在进行状态的任务
                var alreadyPosition = 0
                // Picks the last task whose state is 2 or 4, since later indices overwrite earlier
                // ones: states [4, 2, 1] give index 1, [4, 4, 3] give 1, and [1, 1, 1] keep the
                // default 0.
                for (i in data.list[position].task_list.indices) {
                    val taskInfo = data.list[position].task_list[i]
                    if (taskInfo.state == 4) {
                        alreadyPosition = i
                    }
                    if (taskInfo.state == 2) {
                        alreadyPosition = i
                    }
                }
                //简介
                introduction = StringBuilder().append(data.list[position].task_list[alreadyPosition].introduction).toString()
                // Both introduction and the label end up holding that task's introduction; the
                // identity introduction assigned above is overwritten.
                binding.tvIntroduction.setText(
                    StringBuilder().append(data.list[position].task_list[alreadyPosition].introduction)
                )
                // Runs after characterInfo and the text are set, so the slot repaint and the
                // ellipsis check see the new data.
                refreshRecyclerView()

                
                //隐藏加载布局
                loadingHelper.stopLoading()
            })
        // Fills the name and the round avatar; loadUserDetail below triggers it.
        userViewModel.userDetailResult.observe(
            this,
            Observer { data ->
                HiLog.logDebug("userdetail==" + data)
                binding.tvName.text = data.nick_name
                ImageLoader.getInstance().loadCircleImage(binding.userhead, data.avatar)
            })

        //查询用户信息
        userViewModel.loadUserDetail()

        //最后一次穿越任务时间
        val data = intent.getSerializableExtra("latesttravel")
        // Runs only when the latesttravel extra exists. end_timestamp is compared with the current
        // time in seconds, the day count is shown with a 日 suffix, and hours is only logged.
        if (data != null) {
            val latestTravelResponse = data as LatestTravelResponse
            val time = latestTravelResponse.end_timestamp
            val hours = DateUtil.calculateHours(time)
            val days = DateUtil.calculateDaysDifference(System.currentTimeMillis() / 1000, time)
            HiLog.logDebug("hours==" + hours + "==days=" + days)
            //剩余有效时间
            binding.tvTimeRemain.text =
                getString(R.string.string_cross_time_limit, "" + days + "日")
        }

        //设置不同的语言
        if ("1" == SPUtil[AppConfig.languageType, "2"]) {
            // languageType "1" picks the plain images, and any other value, including the default
            // "2", picks the _cn variants; an npc uid that matches none of the three BgmCatalog
            // keys leaves ivNpc unchanged.
            val npcUid = travelInfoResponse.data.link_npc_uid
            if (npcUid == BgmCatalog.haruKey) {
                binding.ivNpc.setImageResource(R.mipmap.tasklist_hl)
            } else if (npcUid == BgmCatalog.ryoKey) {
                binding.ivNpc.setImageResource(R.mipmap.tasklist_ly)
            } else if (npcUid == BgmCatalog.ryutoKey) {
                binding.ivNpc.setImageResource(R.mipmap.tasklist_lyt)
            }
        } else {
            val npcUid = travelInfoResponse.data.link_npc_uid
            if (npcUid == BgmCatalog.haruKey) {
                binding.ivNpc.setImageResource(R.mipmap.tasklist_hl_cn)
            } else if (npcUid == BgmCatalog.ryoKey) {
                binding.ivNpc.setImageResource(R.mipmap.tasklist_ly_cn)
            } else if (npcUid == BgmCatalog.ryutoKey) {
                binding.ivNpc.setImageResource(R.mipmap.tasklist_lyt_cn)
            }
        }

        initLoadingHelper()
        setupTypeface()
    }

    /**
     * Two-step chain on a TravelViewModel of its own. unlockTaskNow runs first, and its result
     * deducts a point, updates the key counter, starts the task with the same request, marks the
     * task as state 2 locally and reloads the characters. The start result then opens the chat as
     * a first play and repaints the tapped slot. A null uid does nothing.
     */
    fun unlockTask(taskUid: String?) {
        if (taskUid != null) {
            val travelViewModel=TravelViewModel()
            val unlockTaskRequest=UnLockTaskRequest(taskUid)
            // Captured because the character reload resets taskPosition to 0, while the chat
            // intent and updateLevelIcon need the slot that was tapped.
            val tappedPosition = taskPosition
            travelViewModel.unlockTaskResult.observe(this,
                    Observer { result->
                        HiLog.logDebug("解锁任务详情result==" + result)
                        // Runs on every unlock result, whether the unlock came from a key or
                        // followed a successful purchase in buyGoods.
                        PointStore.deductWeeklyPoints(1)
                        binding.tvTwoNum.text=PointStore.getPointsText()

                        travelViewModel.startUnlockTask(unlockTaskRequest)

                        // Patches the in-memory list at once, so the slots repaint before the
                        // reload returns.
                        updateTaskState(taskUid, 2)
                        //解锁任务后更新所有数据
                        requestTravelData()
                    })

            travelViewModel.startTravelTaskResult.observe(this,
                    Observer { result->
                        HiLog.logDebug("开始任务了result==" + result)
                        taskPosition = tappedPosition
                        startTravelTaskChat(result.user_task_uid, taskUid, true)
                        //图片更换为可以点击的图片
                        updateLevelIcon()
                    })

            //先执行解锁任务
            travelViewModel.unlockTaskNow(unlockTaskRequest)
        }
    }

    /**
     * Starts an already unlocked task through a TravelViewModel of its own, then opens the chat
     * screen with the first-play flag set to false.
     */
    fun startTask(position: Int, taskUid: String?) {
        if (taskUid != null) {
            val travelViewModel=TravelViewModel()
            val unLockTaskRequest=UnLockTaskRequest(taskUid)
            travelViewModel.startTravelTaskResult.observe(this,
                    Observer { result->
                        HiLog.logDebug("开始任务了result==$result")
                        startTravelTaskChat(result.user_task_uid, taskUid, false)
                    })
            travelViewModel.startUnlockTask(unLockTaskRequest)
        }
    }

    /**
     * Puts the selected characterInfo, the current taskPosition, the user task uid from the start
     * result as "taskuid", the slot's task uid as "taskUuid", the travel info and the first-play
     * flag into the chat screen intent.
     */
    fun startTravelTaskChat(
        user_task_uid: String,
        taskUid: String,
        isFirst: Boolean
    ) {
        val intent = Intent(this, TravelTaskChat1Activity::class.java)
        intent.putExtra("data", characterInfo)
        intent.putExtra("taskpos", taskPosition)
        intent.putExtra("taskuid", user_task_uid)
        intent.putExtra("taskUuid", taskUid)
        intent.putExtra("travelData", travelInfoResponse)
        intent.putExtra("isFirstPlay", isFirst)
        startActivity(intent)
    }

    /**
     * Shows slot taskPosition as open: level background set, lock hidden, label shown. Values
     * outside 0 to 2 change nothing.
     */
    fun updateLevelIcon() {
        when (taskPosition) {
            0 -> {
                binding.ivLevel1.setImageResource(R.mipmap.level_bg)
                binding.ivLock1.visibility=View.GONE
                binding.tvLevel1.visibility=View.VISIBLE
            }
            1 -> {
                binding.ivLevel2.setImageResource(R.mipmap.level_bg)
                binding.ivLock2.visibility=View.GONE
                binding.tvLevel2.visibility=View.VISIBLE
            }
            2 -> {
                binding.ivLevel3.setImageResource(R.mipmap.level_bg)
                binding.ivLock3.visibility=View.GONE
                binding.tvLevel3.visibility=View.VISIBLE
            }
        }
    }

    /**
     * Repaints up to three slots from the first three tasks; slots past the list length keep their
     * previous look. State 1 shows the lock on the normal background, 2 hides it, 3 shows the lock
     * on unlevelbg, and 4 hides it and checks the checkbox. Each checkbox is cleared first, so
     * only state 4 leaves it checked, and unknown states change only the checkbox.
     */
    fun updateTaskStates(characterInfo: CharacterInfo) {
        val taskList = characterInfo.task_list

        //第一个任务
        if (taskList.size >= 1) {
            val taskInfo1 = taskList[0]
            binding.cbLevel1.isChecked = false
            when (taskInfo1.state) {
                2 -> {
                    //开启状态
                    binding.ivLock1.visibility=View.GONE
                    binding.tvLevel1.visibility=View.VISIBLE
                    binding.ivLevel1.setImageResource(R.mipmap.level_bg)
                }
                1 -> {
                    //锁定状态
                    binding.ivLock1.visibility=View.VISIBLE
                    binding.tvLevel1.visibility=View.INVISIBLE
                    binding.ivLevel1.setImageResource(R.mipmap.level_bg)
                }
                3 -> {
                    //预览状态
                    binding.ivLevel1.setImageResource(R.mipmap.
                        unlevelbg)
                    binding.ivLock1.visibility=View.VISIBLE
                    binding.tvLevel1.visibility=View.INVISIBLE
                }
                4->{
                    //完成状态
                    binding.ivLevel1.setImageResource(R.mipmap.level_bg)
                    binding.ivLock1.visibility=View.GONE
                    binding.tvLevel1.visibility=View.VISIBLE

                    ///显示选择框
                    binding.cbLevel1.isChecked = true
                }
            }
        }
        //第二个任务
        if (taskList.size >= 2) {
            val taskInfo2 = taskList[1]
            binding.cbLevel2.isChecked = false
            when (taskInfo2.state) {
                2 -> {
                    //开启状态
                    binding.ivLock2.visibility=View.GONE
                    binding.tvLevel2.visibility=View.VISIBLE
                    binding.ivLevel2.setImageResource(R.mipmap.level_bg)
                }
                1 -> {
                    //锁定状态
                    binding.ivLock2.visibility=View.VISIBLE
                    binding.tvLevel2.visibility=View.INVISIBLE
                    binding.ivLevel2.setImageResource(R.mipmap.level_bg)
                }
                3 -> {
                    //预览状态
                    binding.ivLevel2.setImageResource(R.mipmap.
                        unlevelbg)
                    binding.ivLock2.visibility=View.VISIBLE
                    binding.tvLevel2.visibility=View.INVISIBLE
                }
                4->{
                    //完成状态
                    binding.ivLevel2.setImageResource(R.mipmap.level_bg)
                    binding.ivLock2.visibility=View.GONE
                    binding.tvLevel2.visibility=View.VISIBLE

                    ///显示选择框
                    binding.cbLevel2.isChecked = true
                }
            }
        }
        //第三个任务
        if (taskList.size >= 3) {
            val taskInfo3 = taskList[2]
            binding.cbLevel3.isChecked = false
            when (taskInfo3.state) {
                2 -> {
                    //开启状态
                    binding.ivLock3.visibility=View.GONE
                    binding.tvLevel3.visibility=View.VISIBLE
                    binding.ivLevel3.setImageResource(R.mipmap.level_bg
                    )
                }
                1 -> {
                    //锁定状态
                    binding.ivLock3.visibility=View.VISIBLE
                    binding.tvLevel3.visibility=View.INVISIBLE
                    binding.ivLevel3.setImageResource(R.mipmap.level_bg)
                }
                3 -> {
                    //预览状态
                    binding.ivLevel3.setImageResource(R.mipmap.
                        unlevelbg)
                    binding.ivLock3.visibility=View.VISIBLE
                    binding.tvLevel3.visibility=View.INVISIBLE
                }
                4->{
                    //完成状态
                    binding.ivLevel3.setImageResource(R.mipmap.level_bg)
                    binding.ivLock3.visibility=View.GONE
                    binding.tvLevel3.visibility=View.VISIBLE
                    ///显示选择框
                    binding.cbLevel3.isChecked = true
                }
            }
        }
    }

    /**
     * Sends a one-item purchase for goodsId, which must be non-null, and disables the dialog until
     * the reply. An empty failed_list counts as success: PointStore.transferPoints(1, coinCount)
     * runs, both counters refresh and unlockTask continues the chain. A null or non-empty
     * failed_list shows buy_fail_tip. After a non-null reply the dialog is dismissed, and finally
     * re-enables it even if handling throws.
     */
    @SuppressLint("SuspiciousIndentation")
    fun buyGoods(travelBuyDialog: TravelBuyDialog, taskUid: String?) {
        travelBuyDialog.enabled = false
        val travelViewModel=TravelViewModel()
        travelViewModel.buyGoodResult.observe(this,
                androidx.lifecycle.Observer { result->
                    try {
                        if (result != null) {
                            HiLog.logDebug("购买商品返回result==" + result.toString())
                            val failedList = result.failed_list
                            if (failedList != null && failedList.size == 0) {
                                //购买成功
                                PointStore.transferPoints(1,travelBuyDialog.coinCount)
                                // After a purchase, both counters are reread from PointStore
                                // rather than from SPUtil.
                                binding.tvTwoNum.text=PointStore.getPointsText()
                                binding.tvOneNum.text=PointStore.getPointsTextAlt()

                                unlockTask(taskUid)
                            } else {
                                ChatToast.show(
                                        this@TravelTaskListActivity,
                                        getString(R.string.buy_fail_tip)
                                )
                            }
                            travelBuyDialog.dismiss()
                        }
                    } finally {
                        travelBuyDialog.enabled = true
                    }
                })

        val goodRequest=BuyGoodRequest.GoodRequest(1,goodsId!!,0)
        val list:ArrayList<BuyGoodRequest.GoodRequest> =ArrayList()
        list.add(goodRequest)
        travelViewModel.buyGood(BuyGoodRequest(list))
    }

    /**
     * Finds the first task with this uid across all characters and sets its state in place. It
     * then repaints the slots for the character currently selected in the adapter, which need not
     * be the one changed. It returns after the first match; a null or empty uid returns early, a
     * missing adapter skips the repaint, and no match only logs.
     */
    fun updateTaskState(taskUid: String?, newState: Int) {
        HiLog.logDebug("tttt", "taskUid is: $taskUid")
        if (TextUtils.isEmpty(taskUid)) {
            HiLog.logWarnNew(TAG,"taskUid is null")
            return
        }
        travelCharacters?.list?.forEach { character ->
            character.task_list.forEach { task ->
                if (task.task_uid == taskUid) {
                    // 更新任务状态
                    task.state = newState
                    // 刷新当前选中角色的任务状态
                    val adapter = binding.recycler.adapter as? TravelTaskAdapter
                    adapter?.let {
                        val position = it.selectedIndex
                        updateTaskStates(travelCharacters!!.list[position])
                    }
                    HiLog.logDebug("tttt", "成功更新任务状态: taskUid=$taskUid, newState=$newState")
                    return
                }
            }
        }
        HiLog.logWarn("tttt", "未找到对应的任务: taskUid=$taskUid")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the EventBus registration in initPresenters.
        OtherUtil.securityUnregisterEventBus(this)
    }

    /**
     * Runs on every return to this screen, including coming back from the chat or shop screens:
     * the counters are reread from PointStore, the loading overlay is shown, and the character
     * list is reloaded, whose observer hides the overlay.
     */
    override fun onResume() {
        super.onResume()
        //钥匙
        binding.tvTwoNum.text=PointStore.getPointsText()

        //金币
        binding.tvOneNum.text=PointStore.getPointsTextAlt()

        showLoading()
        requestTravelData()
    }

    /**
     * Delivered on the main thread and marks the task as state 4. A null event gives a null id,
     * which updateTaskState ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskCompleteEvent(event: TravelTaskCompleteEvent?) {
        // 更新任务状态
        Log.e("tttt","222222")
        updateTaskState(event?.taskId, 4)
    }

    /**
     * Reloads characters for the travel info uid and the npc uid; missing values are sent as the
     * text "null" because toString is called on nullables.
     */
    fun requestTravelData() {
        travelViewModel.loadCharacters(travelInfoResponse?.data?.uid.toString(),travelInfoResponse?.data?.link_npc_uid.toString())
    }

    /**
     * Covers the last character with an ImageSpan of next_icon, so that character is drawn as the
     * arrow. For "abc" the span runs from 2 to 3, and the view shows "ab" followed by the arrow.
     * The text needs at least one character for the span range to be valid.
     */
    fun setIntroductionText(text: String) {
        val spannableString = SpannableString(text)

        // 加载向右的小箭头图片
        val drawable: Drawable = ContextCompat.getDrawable(this, R.mipmap.next_icon)!!
        // An ImageSpan draws its drawable within the drawable's bounds, so they are set to its
        // intrinsic size, which keeps the icon unscaled.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)

        // 在文本的最后添加图片Span
        spannableString.setSpan(imageSpan, text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置给 TextView
        binding.tvIntroduction.text = spannableString
    }

    override fun initViews() {
        // Blurs rootContainer behind the overlay with radius 15, clearing each frame with the
        // window background.
        binding.blurView.setupWith(binding.rootContainer)
            .setFrameClearDrawable(window.decorView.background)
            .setBlurRadius(15f)
    }

    /**
     * Updates the header, introduction, characterInfo and detail icon for a tapped character,
     * using the same state 2 or 4 rule as the characters observer. The slots are not touched here;
     * the click listener repaints them separately.
     */
    fun updateCharacterView(position:Int){
        val characters=travelCharacters!!
        val character=characters.list[position]
        binding.tvIdentify.text=character.character_identity//身份

        var alreadyPosition=0
        for (i in character.task_list.indices){
            val taskInfo=character.task_list[i]
            if (taskInfo.state == 4) {
                alreadyPosition = i
            }
            if (taskInfo.state == 2) {
                alreadyPosition = i
            }
        }
        binding.tvIntroduction.text=character.task_list[alreadyPosition].introduction//简介
        introduction=character.task_list[alreadyPosition].introduction
        val taskUuid=character.task_list[0].task_uid
        // From here on, the level click handlers act on this character's tasks.
        characterInfo = character
        //隐藏详情
        if(ViewUtils.isNotEllipsized(binding.tvIntroduction)){
            binding.ivIntroductionDetail.visibility= View.GONE
        }else{
            binding.ivIntroductionDetail.visibility=View.VISIBLE
        }

    }
}
