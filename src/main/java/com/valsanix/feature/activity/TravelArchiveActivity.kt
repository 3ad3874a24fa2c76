/*
 * Lists the saved archives for one travel and NPC and lets the user create, rename, delete, unlock
 * and open them. Each network action builds a fresh TravelViewModel, sends its request and
 * observes the result with this activity as lifecycle owner. Every list load pads the server list
 * to 22 rows, hands it to ArchieveAdapter, and keeps archiveList, filesResponse and
 * latestFilesResponse in step. After a list from the shared viewModel is laid out, a one-shot
 * layout listener measures a row and the read button on screen, so a guide dialog can be anchored
 * to them. Opening an archive starts TraverseChatActivity with the travel id, NPC id, archive and
 * travelInfo as extras.
 */
package com.valsanix.feature.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.PointStore
import app.dialog2.AddArchiveDialog
import app.dialog2.CreateArchiveDialog
import app.dialog2.Travel2ArchiveDialog
import app.dialog2.Travel2DelDialog
import app.dialog2.TravelToShopDialog
import app.dialog2.UnlockDialog
import app.prefs.AppConfig
import com.valsanix.core.model.network.travel.Travel2ArchiveDeleteRequest
import com.valsanix.core.model.network.travel.Travel2ArchiveUpdateNameReq
import com.valsanix.core.model.network.travel.Travel2CreateArchiveRequest
import com.valsanix.core.model.network.travel.Travel2FilesListResponse
import com.valsanix.core.model.network.travel.Travel2FilesListResponse.Travel2FileInfo
import com.valsanix.core.model.network.travel.Travel2ReadArchiveResponse
import com.valsanix.core.model.network.travel.Travel2UnLockRequest
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.adapter.ArchieveAdapter
import com.valsanix.feature.databinding.ActivityTravelArchiveBinding
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.TaggedItem
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.OtherUtil
import com.valsanix.lib_utils.util.SPUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered on EventBus in initPresenters and unregistered in onDestroy, so onMessageEvent
 * receives events only between those two calls.
 */
class TravelArchiveActivity : CommonActivity() {
    lateinit var binding: ActivityTravelArchiveBinding
    /**
     * Holds the listener so the same instance can be removed later, either by handleFilesLayout
     * after it fires or by onMessageEvent; it is null while no listener is attached.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * 开始加载动画
     */
    private fun startProgressAnimation() {
        val animator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                updateLoadingProgress(value)
                // ValueAnimator always delivers the end value on its final frame, so this branch
                // runs once per animation even when middle values are skipped.
                if (value == 100) {
                    dismissLoadingDialog()
                    queryFiles()
                }
            }
            duration = AppConfig.timeoutMillis // 进度条动画总时间
        }
        animator.start()
    }
    /**
     * Returns the view's screen x and y, with y measured from below the status bar. For example, y
     * = 300 with a 72 px status bar gives 228, while y = 50 stays 50 because it is not greater
     * than the bar height.
     */
    private fun getAdjustedLocation(view: View): IntArray {
        val viewXYData = IntArray(2)
        view.getLocationOnScreen(viewXYData)
        if(viewXYData[1]>getStatusBarHeight()){
            viewXYData[1] -= getStatusBarHeight()
        }
        return viewXYData
    }
    /**
     * Written by every list observer alongside latestFilesResponse.
     */
    var filesResponse: Travel2FilesListResponse? = null
    var readArchiveResponse: Travel2ReadArchiveResponse? = null
    /**
     * Set by openChatForArchive to the index of the archive whose name matched, then passed to the
     * adapter's selectItemAt.
     */
    var selectedIndex = 0
    var adapter: ArchieveAdapter? = null
    var travelId = ""
    var npcId = ""
    //创建新存档中
    var currentArchiveName: String? = null
    /**
     * Set only by selItem and sent by openChat. It keeps its old value when the list is rebuilt,
     * even though the read button is disabled again.
     */
    var selectedFile: Travel2FileInfo? = null
    /**
     * The padded 22-entry list shown by the adapter. Positions passed to the listener callbacks
     * index into this list.
     */
    var archiveList = ArrayList<Travel2FileInfo>()
    /**
     * The shared view model whose filesList is observed in initEvents. All other requests use
     * their own TravelViewModel instances.
     */
    var viewModel = TravelViewModel()
    override fun getBindingView(): View {
        binding = ActivityTravelArchiveBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs setup in this order: registers for events, reads travelInfo and loads its product
     * image, wires the buttons, then shows stored coin and key counts.
     */
    override fun initPresenters() {
        OtherUtil.securityRegisterEventBus(this)
        // If the extra is absent, travelInfo stays null, the image is not loaded, and later chat
        // intents carry a null travelInfo.
        intent.getSerializableExtra("travelInfo")?.let {
            travelInfo = it as TravelInfoResponse
            ImageLoadUtil.loadImage(this, travelInfo!!.data.link_product_image, binding.productImage)
        }


        setClickListeners()

        // SPUtil returns 0 when nothing is stored, and the result is cast to Int.
        val coins = SPUtil.get(AppConfig.coinRemain, 0) as Int
        binding.coinsText.text = "${coins}"

        val keys = SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
        binding.keysText.text = "${keys}"

    }

    /**
     * The coins layout opens the mall with type 1 and the keys layout with type 0. Each dialog is
     * preceded by initLanguage.
     */
    fun setClickListeners() {
        binding.backButton.setOnClickListener { finish() }

        binding.coinsLayout.setOnClickListener {
            val intent = Intent(this, ShoppingMallActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        binding.keysLayout.setOnClickListener {
            val intent = Intent(this, ShoppingMallActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }

        binding.cdButton.setOnClickListener {
            initLanguage()
            val dialog = CreateArchiveDialog(this)
                dialog.show()

        }
        binding.readButton.setOnClickListener{
            openChat()
        }
    }

    /**
     * The guide dialog is shown only when the launching intent has guide = true. Its animations
     * start at the two measured screen positions, and it shows the first archive. The returnhome
     * progress report further down runs whether or not the guide is shown.
     */
    @SuppressLint("SuspiciousIndentation")
    fun showGuideDialog(
        item0: Travel2FileInfo,
        viewXYData: IntArray,
        viewXYData2: IntArray
    ) {
        if (intent.getBooleanExtra("guide", false)) {
            initLanguage()
            val dialog = Travel2ArchiveDialog(this).apply {
                startTopAnimation(viewXYData)
                startBottomAnimation(viewXYData2)
                bindFileInfo(item0)
            }
            dialog.show()

            dialog.listener = object : Travel2ArchiveDialog.ArchiveListener {
                // Reading works as a chain: load the archive, then report progress code 3 when it
                // arrives, then start the chat with guide = true when the report returns.
                override fun onRead() {
                    val viewModel2 = TravelViewModel()
                    val travelProgressReq =
                        TravelProgressReportReq(3, npcId, travelId)

                    // The response is stored here before reportProgress is called, so the
                    // readArchieve extra in the next observer carries it.
                    viewModel2.readArchive.observe(this@TravelArchiveActivity) { value ->
                        readArchiveResponse = value
                        HiLog.logDebug("读取档案返回value==$value")

                        // 链式调用上报接口
                        viewModel2.reportProgress(travelProgressReq)
                    }

                    viewModel2.progressReportResult.observe(this@TravelArchiveActivity) { value ->
                        HiLog.logDebug("读取档案进度上报点击返回==value=$value")
                        Intent(this@TravelArchiveActivity, TraverseChatActivity::class.java).apply {
                            putExtra("guide", true)
                            putExtra("travelId", travelId)
                            putExtra("npcUid", npcId)
                            putExtra("archieve", item0)
                            putExtra("readArchieve", readArchiveResponse)
                            putExtra("travelinfo", travelInfo)
                            startActivity(this)
                        }
                    }

                    // 启动档案读取
                    viewModel2.loadReadArchive(item0.archive_uid, travelId)
                }


                // Reports progress code 2 for the expand action.
                override fun onExpand() {
                    val travelViewModel = TravelViewModel()
                    val travelProgressReq =
                        TravelProgressReportReq(2, npcId, travelId)

                    travelViewModel.progressReportResult.observe(this@TravelArchiveActivity) {
                        HiLog.logDebug("初始档案点击返回==value=$it")
                        Handler().postDelayed({
                            runOnUiThread {

                            }
                        }, 2000)

                    }
                    travelViewModel.reportProgress(travelProgressReq)
                }
            }
        }
        // Independent of the guide branch, reports progress code 10 when the intent has returnhome
        // = true.
        val returnhome = intent.getBooleanExtra("returnhome", false)
        HiLog.logDebug("档案页returnhome==$returnhome")
        if (returnhome) {
            val travelViewModel = TravelViewModel()
            val travelProgressReq =
                TravelProgressReportReq(10, npcId, travelId)
            travelViewModel.progressReportResult.observe(this) {
                HiLog.logDebug("上报进度10===")
            }
            travelViewModel.reportProgress(travelProgressReq)
        }
    }
    @SuppressLint("SuspiciousIndentation")
    fun initRecyclerView(data: Travel2FilesListResponse) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        val list = ArrayList<Travel2FileInfo>()
        var info:Travel2FileInfo ?= null

        for (i in 0 until 22) {
            if (data.list.size > i) {
                list.add(data.list[i])

                // If several names match, the last one wins as info.
                if(data.list[i].name == currentArchiveName){
                    info = data.list[i]
                }
            } else {
                list.add(
                    Travel2FileInfo("", 0, 0, 0L, 0, false, 0, "", 0, 0, 0L)
                )
            }
        }
           adapter = ArchieveAdapter(R.layout.item_archieve,list).apply{
               selectedInfo = info
               // Clearing the name means a later rebuild will not preselect the same archive
               // again.
               currentArchiveName =null
               // Uses the labelled receiver to replace the activity's list from inside the
               // adapter's apply block.
               this@TravelArchiveActivity.archiveList = list
               setResponseData(data.list)

               // The same header layout is added above and below the rows. handleFilesLayout
               // measures adapter position 1, the row after this header.
               addHeaderView(LayoutInflater.from(this@TravelArchiveActivity).inflate(R.layout.archieve_item_header,null))
               addFooterView(LayoutInflater.from(this@TravelArchiveActivity).inflate(R.layout.archieve_item_header,null))

               // Implement listener callbacks
                listener = object : ArchieveAdapter.ItemActionListener {

                // Pre-fills the dialog with the row's current name. On submit it sends the archive
                // uid, new name and travelId, and reloads the list when the result arrives.
                override fun editRame(position: Int) {
                    initLanguage()
                    val dialog = AddArchiveDialog(this@TravelArchiveActivity)
                    dialog.setInputText(archiveList[position].name)

                    dialog.listener = object : AddArchiveDialog.NameSubmitListener {
                        override fun clickAdd(name: String) {
                            dialog.dismiss()
                            val id = archiveList[position].archive_uid
                            val mmodel = TravelViewModel()
                            val request = Travel2ArchiveUpdateNameReq(id, name, travelId)
                            mmodel.updateArchiveNameResult.observe(this@TravelArchiveActivity) {
                                HiLog.logDebug("更改名称成功")
                                refreshArchiveList()
                            }
                            mmodel.updateArchiveName(request)

                        }
                    }
                    dialog.show()
                }

                // Shows an unlock dialog. It first sets a price by position, then sets it again to
                // computeRewardLimit's value, which is also the amount checked and deducted.
                override fun unlock(position: Int) {
                    initLanguage()
                    val dialog = UnlockDialog(this@TravelArchiveActivity)
                    dialog.show()
                    // Row 2 costs 70 and row 3 costs 150; any other position, such as 5, costs
                    // 250.
                    val coinUnlockText = when(position) {
                        2 -> 70
                        3 -> 150
                        else -> 250
                    }
                    dialog.setCoinUnlockText(coinUnlockText)

                    val count = this@apply.computeRewardLimit()
                    dialog.setCoinUnlockText(count)
                    dialog.listener = object : UnlockDialog.UnlockListener {
                        override fun onUnlock() {
                            val points = PointStore.points
                            // Compares PointStore.points with count. If the user has enough, it
                            // sends the unlock request; when the result arrives, it closes the
                            // dialog, reloads the list and subtracts count from the stored coins.
                            if (points >= count) {
                                val model = TravelViewModel()
                                model.unLockResult.observe(this@TravelArchiveActivity) {
                                    HiLog.logDebug("解锁接口response==" + it)
                                    dialog.dismiss()
                                    refreshArchiveList()
                                    deductBalance(count)

                                }
                                // The request carries only npcId and travelId, not the row
                                // position.
                                val request = Travel2UnLockRequest(npcId, travelId)
                                model.unlockTravel(request)
                            }else{
                                initLanguage()
                                // When points are too low, a shop dialog shows the current points
                                // and the required count, and can open the mall's coin page.
                                val dialog2 = TravelToShopDialog(this@TravelArchiveActivity)
                                dialog2.show()
                                dialog2.setCoinsText2(points)
                                dialog2.setCoinsText1(count)

                                dialog2.listener = object : TravelToShopDialog.ShopListener {

                                    override fun onShopClick() {
                                        val intent= Intent(this@TravelArchiveActivity,ShoppingMallActivity::class.java)
                                        intent.putExtra("type",1)
                                        startActivity(intent)
                                    }

                                }
                            }
                        }
                    }
                }

                // Offers a default name built from the 1-based row number, so position 0 yields
                // the string with 1. The name must be non-empty and not already present before it
                // is sent.
                override fun clickAdd(position: Int) {
                    initLanguage()
                    val dialog = AddArchiveDialog(this@TravelArchiveActivity)
                    dialog.show()
                    val topicName = getString(R.string.string_file_name_cross2 , position + 1)
                    dialog.setInputText(topicName)
                    dialog.listener = object : AddArchiveDialog.NameSubmitListener {
                        override fun clickAdd(content: String) {
                            if (TextUtils.isEmpty(content)) {
                                ChatToast.show(
                                    this@TravelArchiveActivity,
                                    getString(R.string.string_file_name_empty_cross2)
                                )
                                return
                            } else if (hasArchiveName(content)) {
                                ChatToast.show(
                                    this@TravelArchiveActivity,
                                    getString(R.string.string_file_name_duplicate_cross2)
                                )
                                return
                            } else {
                                val mmodel = TravelViewModel()
                                val request =
                                    Travel2CreateArchiveRequest(content, npcId,travelId)
                                this@TravelArchiveActivity.let { activity ->
                                    mmodel.createArchiveResult.observe(
                                        activity
                                    ) { value ->
                                        HiLog.logDebug("创建档案返回value=" + value)
                                        // Once creation succeeds, the name is stored and
                                        // openChatForArchive reloads the list and opens the new
                                        // archive.
                                        dialog.dismiss()
                                        currentArchiveName = content
                                        openChatForArchive(content)
                                    }
                                }
                                mmodel.createArchive(request)
                            }
                        }
                    }
                }

                // Shows the row's name for confirmation. On confirm it deletes by archive uid and
                // travelId, then closes the dialog and reloads the list.
                override fun delArchieve(position: Int) {
                    initLanguage()
                    val dialog = Travel2DelDialog(this@TravelArchiveActivity)
                    val archiveName = archiveList[position].name
                    dialog.showArchiveName(archiveName)

                    dialog.listener = object : Travel2DelDialog.DelListener {
                        override fun onConfirm() {
                            val model = TravelViewModel()
                            val id = archiveList[position].archive_uid
                            HiLog.logDebug("archieveid==$id")
                            model.deleteArchiveResult.observe(this@TravelArchiveActivity) { it ->
                                HiLog.logDebug("档案删除返回==$it")
                                dialog.dismiss()
                                refreshArchiveList()
                            }
                            val request = Travel2ArchiveDeleteRequest(id, travelId)
                            model.deleteArchive(request)
                        }


                    }
                    dialog.show()
                }

                // Selecting a row records it and enables the read button, which the rebuild below
                // leaves disabled.
                override fun selItem(position: Int) {
                    selectedFile = archiveList[position]
                    binding.readButton.isEnabled = true
                    binding.readButton.setTextColor(getColor(R.color.white))

                }
            }}
        binding.recyclerView.adapter = adapter
        binding.readButton.isEnabled = false
        binding.readButton.setTextColor(getColor(R.color.white_50))
    }

    override fun initViews() {
    }
    var latestFilesResponse: Travel2FilesListResponse? = null
    /**
     * Each emission from the shared viewModel rebuilds the adapter and attaches a new one-shot
     * layout listener. onMessageEvent removes the earlier observer before calling this again.
     */
    override fun initEvents() {
        viewModel.filesList.observe(this){ result ->
            filesResponse = result
            latestFilesResponse = result
            initRecyclerView(result)
            HiLog.logDebug("查询档案列表返回result="+result)
            if (latestFilesResponse != null) {
                layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    handleFilesLayout()
                }
                binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener!!)
            }
        }
    }
    /**
     * Runs once per attached listener. If the list is non-empty, it measures the first data row
     * and posts the guide step to the read button's queue. It then removes itself regardless of
     * the outcome.
     */
    private fun handleFilesLayout() {
        val data = latestFilesResponse
        if (!data?.list.isNullOrEmpty()) {
            val itemView = getItemViewAt(1)
            val rlConent = itemView!!.findViewById<ConstraintLayout>(R.id.rl_conent)
            if (rlConent != null) {
                val viewXYData = getAdjustedLocation(rlConent)
                var size = latestFilesResponse?.list?.size
                if (size!! > 0) {
                    // Posting delays measuring the read button until pending layout work has run.
                    binding.readButton.post {
                        showGuideAfterLayout(viewXYData)
                    }
                }
            }
        }
        // Removing the listener here keeps the guide from being recomputed on every later layout
        // pass.
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener!!)
        layoutListener = null
    }

    /**
     * Anchors the dialog to the measured row and the read button, and shows the first archive from
     * the latest response.
     */
    private fun showGuideAfterLayout(viewXYData: IntArray) {
        val viewXYData2 = getAdjustedLocation(binding.readButton)
        showGuideDialog(latestFilesResponse!!.list[0], viewXYData, viewXYData2)
    }



    /**
     * Sends selectedFile, which is null until a row has been selected with selItem.
     */
    fun openChat(){
        val intent = Intent(this@TravelArchiveActivity, TraverseChatActivity::class.java)
        intent.putExtra("travelId", travelId)
        intent.putExtra("npcUid", npcId)
        intent.putExtra("archieve", selectedFile)
        intent.putExtra("travelinfo", travelInfo)
        this.startActivity(intent)
    }
    var travelInfo: TravelInfoResponse? = null
    fun hasArchiveName(content: String): Boolean {
        return archiveList.any { it.name == content }
    }

    /**
     * Overwrites the ids from the intent when the extras exist; otherwise the previous values are
     * kept, starting from "". The result arrives in the initEvents observer.
     */
    fun queryFiles(){

        intent.getStringExtra("travelId")?.let { travelId = it }
        intent.getStringExtra("npcId")?.let { npcId = it }
        viewModel.loadFiles(travelId,npcId)
        HiLog.logDebug("travel2queryFiles ---- 222")
    }

    /**
     * Reloads the list through its own model and marks the archive named name as selected. It then
     * opens the chat for that archive; info stays null when no name matches.
     */
    fun openChatForArchive(name: String) {
        intent.getStringExtra("travelId")?.let { travelId = it }
        intent.getStringExtra("npcId")?.let { npcId = it }

        val model = TravelViewModel()
        model.filesList.observe(this) { result ->
            filesResponse = result
            latestFilesResponse = result
            var info: Travel2FileInfo? = null
            result.list.forEach {
                if (name == it.name) {
                  // The padded list copies the server list in order, so this index also holds for
                  // archiveList. For example, a match at server index 2 selects row 2.
                  selectedIndex = result.list.indexOf(it)
                   info = it
                }
            }
            currentArchiveName = name
            var data = ArrayList<Travel2FileInfo>()
            for (i in 0 until 22) {
                if (result.list.size > i) {
                    data.add(result.list[i])
                } else {
                    data.add(Travel2FileInfo("", 0, 0, 0L, 0, false, 0, "", 0, 0, 0L))
                }
            }
            adapter?.setResponseData(result.list)

            archiveList =data
            adapter?.setNewData(archiveList)
            adapter?.selectItemAt(selectedIndex)
            adapter?.notifyDataSetChanged()
            val intent = Intent(this, TraverseChatActivity::class.java)
            intent.putExtra("travelId", travelId)
            intent.putExtra("npcUid", npcId)
            intent.putExtra("archieve", info)
            intent.putExtra("travelinfo", travelInfo)
            this@TravelArchiveActivity.startActivity(intent)
        }

        model.loadFiles(travelId, npcId)
    }

    /**
     * Reloads and pads the list without changing the selection. It is called after rename, unlock
     * and delete, and on every resume.
     */
    fun refreshArchiveList() {
        intent.getStringExtra("travelId")?.let { travelId = it }
        intent.getStringExtra("npcId")?.let { npcId = it }
        val model = TravelViewModel()
        model.filesList.observe(this) { result ->
            filesResponse = result
            latestFilesResponse = result
            var data = ArrayList<Travel2FileInfo>()
            for (i in 0 until 22) {
                if (result.list.size > i) {
                    data.add(result.list[i])
                } else {
                    data.add(Travel2FileInfo("", 0, 0, 0L, 0, false, 0, "", 0, 0, 0L))
                }
            }
            adapter?.setResponseData(result.list)
            archiveList =data
            adapter?.setNewData(archiveList)
            adapter?.notifyDataSetChanged()
        }

        model.loadFiles(travelId, npcId)
        HiLog.logDebug("travel2queryFiles ---- 222")

    }
    /**
     * Subtracts count from the stored coins, then rereads the value to display it. For example,
     * 300 stored with count 250 shows 50.
     */
    fun deductBalance( count: Int) {
        val coins = SPUtil.get(AppConfig.coinRemain, 0) as Int
        SPUtil.put(AppConfig.coinRemain, coins - count)
        val coins2 = SPUtil.get(AppConfig.coinRemain, 0) as Int
        binding.coinsText.text = coins2.toString()
    }
    /**
     * Returns null when no view holder is currently bound at that adapter position.
     */
    fun getItemViewAt(position: Int): View? {
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
        return holder?.itemView
    }

    override fun onDestroy() {
        super.onDestroy()
        OtherUtil.securityUnregisterEventBus(this)
    }

    /**
     * On refreshTarverse2, it detaches the old files observer and any pending layout listener,
     * then calls initEvents to attach fresh ones. Coin and key counts are reread from storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TaggedItem) {
        if (event.name == "refreshTarverse2") {
            viewModel.filesList.removeObservers(this)
            layoutListener?.let { binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            layoutListener = null
            initEvents()
            val coins = SPUtil.get(AppConfig.coinRemain, 0) as Int
            binding.coinsText.text = "${coins}"

            val keys = SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
            binding.keysText.text = "${keys}"
        }
    }

    /**
     * Keys come from SPUtil, while coins come from PointStore's text. The list reloads every time,
     * and when AppConfig.enabled is set, the loading animation ends in queryFiles.
     */
    override fun onResume() {
        super.onResume()
        val keys = SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
        binding.keysText.text = "${keys}"
        binding.coinsText.text = PointStore.getPointsTextAlt()
        refreshArchiveList()
        if(AppConfig.enabled){
            showLoadingDialog("正在加载中.....")
            startProgressAnimation()
        }
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            this.resources.getDimensionPixelSize(resourceId)
        } else 0
    }
}
