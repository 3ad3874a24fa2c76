/*
 * Lists the save archives for one travel and NPC in a fixed 22-slot list, and lets the user
 * create, rename, unlock, delete or overwrite a slot, or start a chat with a chosen archive. The
 * travel and NPC ids come from the launching Intent and are read again before each list load. Each
 * server action uses its own TravelViewModel with a LiveData observer bound to this activity. A
 * successful create or rename or unlock or delete reloads the list, and an overwrite closes the
 * screen. Coin and revive-card labels are read from SPUtil and PointStore and refreshed on resume
 * and on the EventBus event "refreshTarverse2".
 */
package com.valsanix.feature.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsanix.core.model.network.travel.Travel2ArchiveDeleteRequest
import com.valsanix.core.model.network.travel.Travel2ArchiveUpdateNameReq
import com.valsanix.core.model.network.travel.Travel2CreateArchiveRequest
import com.valsanix.core.model.network.travel.Travel2FilesListResponse
import com.valsanix.core.model.network.travel.Travel2FilesListResponse.Travel2FileInfo
import com.valsanix.core.model.network.travel.Travel2ReadArchiveResponse
import com.valsanix.core.model.network.travel.Travel2SaveArchiveRequest
import com.valsanix.core.model.network.travel.Travel2UnLockRequest
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.adapter.ArchieveAdapter
import com.valsanix.feature.databinding.ActivityTravelSavefileBinding
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.TaggedItem
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.OtherUtil
import com.valsanix.lib_utils.util.SPUtil
import app.dialog2.AddArchiveDialog
import app.dialog2.CreateArchiveDialog
import app.dialog2.TravelToShopDialog
import app.dialog2.Travel2DelDialog
import app.dialog2.Travel2OverrideDialog
import app.dialog2.UnlockDialog
import app.prefs.AppConfig
import app.client.PointStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * binding is lateinit and set only in getBindingView, so any method that touches binding before
 * that call throws UninitializedPropertyAccessException.
 */
class TravelSaveFileActivity : CommonActivity() {
    lateinit var binding: ActivityTravelSavefileBinding
    /**
     * Slot picked through selItem; openTraverseChat sends it as the "archieve" extra, so it is
     * null if no slot was picked.
     */
    var selectedFile: Travel2FileInfo? = null
    /**
     * Never assigned or read in this class.
     */
    var readArchive: Travel2ReadArchiveResponse? = null
    var travelInfo: TravelInfoResponse? = null
    /**
     * Name of the archive to highlight on the next initRecyclerView; set after a create and
     * cleared once the adapter is built, so only one rebuild uses it.
     */
    var archiveName: String? = null
    /**
     * Position of the newly created archive in the server list, used by getArchieveFilesAdd to
     * move the adapter selection.
     */
    var archiveIndex: Int = 0

    var adapter: ArchieveAdapter?=null
    /**
     * Archive passed in by the caller as "archieve"; selItem writes its id into the chosen slot.
     */
    var archiveInfo: Travel2FileInfo? = null
    var travelId: String = ""

    //npc_id
    var npcId: String = ""
    //档案文件列表
    var fileList: ArrayList<Travel2FileInfo> = ArrayList<Travel2FileInfo>()
    /**
     * Only loadArchiveList uses this shared instance; the other actions each make their own
     * TravelViewModel.
     */
    var viewModel: TravelViewModel = TravelViewModel()

    // 模拟进度动画
    private fun startProgressAnimation() {
        // Drives the loading dialog from 0 to 100 over AppConfig.timeoutMillis and dismisses it
        // when 100 is reached, so the dialog is closed by the timer, not by the list response.
        val animator =
            ValueAnimator.ofInt(0, 100).apply {
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Int
                    // 模拟加载进度
                    updateLoadingProgress(progress)

                    if (progress == 100) {
                        dismissLoadingDialog()
                    }
                }
                // With a timeout of 10000 ms, progress climbs about 10 points per second and the
                // dialog closes after 10 seconds.
                duration = AppConfig.timeoutMillis
            }
        animator.start()
    }

    /**
     * Builds the view binding that every other method here reads.
     */
    override fun getBindingView(): View? {
        binding = ActivityTravelSavefileBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Starts the chat with the ids and the slot chosen through selItem; travelInfo is sent only if
     * the caller passed it in.
     */
    fun openTraverseChat() {
        val intent = Intent(this@TravelSaveFileActivity, TraverseChatActivity::class.java)
        intent.putExtra("travelId", travelId)
        intent.putExtra("npcUid", npcId)
        intent.putExtra("archieve", selectedFile)
        intent.putExtra("travelinfo", travelInfo)

        startActivity(intent)
    }

    /**
     * Exact, case-sensitive match against every entry in fileList, the padded slots included;
     * clickAdd calls it only after it has rejected empty input.
     */
    fun hasFileNamed(content: String): Boolean {
        fileList.forEach {
            if(it.name==content){
                return true
            }

        }
        return false
    }

    /**
     * Refreshes travelId and npcId from the Intent; an extra that is missing leaves the previous
     * value in place.
     */
    fun loadArchiveList() {
        val travel = intent.getStringExtra("travelId")
        if (travel != null) {
            travelId = travel
        }
        val npc = intent.getStringExtra("npcId")
        if (npc != null) {
            npcId = npc
        }
        // Each call adds another observer to the shared filesList, and every response rebuilds the
        // whole adapter through initRecyclerView.
        viewModel.filesList.observe(this) { result ->
            HiLog.logDebug("查询档案列表返回result="+result)
            initRecyclerView(result)

        }
        viewModel.loadFiles(travelId,npcId)
    }

    /**
     * Runs after an archive is created: reloads the list, selects the new archive by name and
     * opens the chat with it.
     */
    fun getArchieveFilesAdd(name:String) {
        val travel = intent.getStringExtra("travelId")
        if (travel != null) {
            travelId = travel
        }
        val npc = intent.getStringExtra("npcId")
        if (npc != null) {
            npcId = npc
        }
        // A new view model per call keeps this observer apart from the shared viewModel, so the
        // reply does not also trigger initRecyclerView.
        val response = TravelViewModel()
        response.filesList.observe(this) { result ->
            var archive: Travel2FilesListResponse.Travel2FileInfo? = null
            // The loop keeps going after a match, so with duplicate names the last match sets
            // archive and archiveIndex; with no match archive stays null and archiveIndex keeps
            // its old value.
            result.list.forEach {
                if(name==it.name){
                    archiveIndex = result.list.indexOf(it)
                    archive = it
                }
            }
            archiveName = name
            var newFileList: ArrayList<Travel2FilesListResponse.Travel2FileInfo> =
                ArrayList<Travel2FilesListResponse.Travel2FileInfo>()

            // Pads to 22 slots; for example 5 server items fill slots 0 to 4 and 17 blank entries
            // fill slots 5 to 21. If the server returns more than 22, the rest are dropped.
            for (i in 0..<22) {
                if (result.list.size > i) {
                    newFileList.add(result.list.get(i))
                } else {
                    newFileList.add(
                        Travel2FilesListResponse.Travel2FileInfo(
                            "",
                            0,
                            0,
                            0L,
                            0,
                            false,
                            0,
                            "",
                            0,
                            0,
                            0L
                        ))
                }
            }
            // The adapter gets the raw server list apart from the padded display list, so it can
            // tell real archives from placeholders.
            adapter?.setResponseData(result.list)
            fileList=newFileList
            adapter?.setNewData(newFileList)
            adapter?.selectItemAt(archiveIndex)
            adapter?.notifyDataSetChanged()
            // Opens the chat inside the observer, so each delivery of filesList on this instance
            // starts another chat screen.
            val intent = Intent(this@TravelSaveFileActivity, TraverseChatActivity::class.java)
            intent.putExtra("travelId", travelId)
            intent.putExtra("npcUid", npcId)
            intent.putExtra("archieve", archive)
            intent.putExtra("travelinfo", travelInfo)
            startActivity(intent)
        }
        response.loadFiles(travelId,npcId)

    }

    /**
     *  更新列表显示
     * */
    fun reloadArchiveList() {
        val travel = intent.getStringExtra("travelId")
        if (travel != null) {
            travelId = travel
        }
        val npc = intent.getStringExtra("npcId")
        if (npc != null) {
            npcId = npc
        }
        // Same padding as getArchieveFilesAdd, but it keeps the current adapter, headers and
        // selection and only swaps its data.
        val response = TravelViewModel()
        response.filesList.observe(this) { result ->

            var newFileList: ArrayList<Travel2FilesListResponse.Travel2FileInfo> =
                ArrayList<Travel2FilesListResponse.Travel2FileInfo>()

            for (i in 0..<22) {
                if (result.list.size > i) {
                    newFileList.add(result.list.get(i))
                } else {
                    newFileList.add(
                        Travel2FilesListResponse.Travel2FileInfo(
                            "",
                            0,
                            0,
                            0L,
                            0,
                            false,
                            0,
                            "",
                            0,
                            0,
                            0L
                        ))
                }
            }
            adapter?.setResponseData(result.list)
            fileList=newFileList
            adapter?.setNewData(newFileList)
            adapter?.notifyDataSetChanged()
        }
        response.loadFiles(travelId,npcId)
        // Logs after the request is sent, not after the reply.
        HiLog.logDebug(
            "travel2queryFiles ---- 222"
        )
    }

    override fun initViews() {}


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initPresenters so the event bus drops this activity when
        // it is destroyed.
        OtherUtil.securityUnregisterEventBus(this)
    }

    /**
     * Delivered on the main thread, so it can touch binding directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TaggedItem) {
        // Any other TaggedItem name is ignored. This name triggers a new list load and a refresh
        // of the coin and revive-card labels.
        if (event.name == "refreshTarverse2") {
            initEvents()
            var coins = SPUtil.get(AppConfig.coinRemain, 0) as Int
            binding.tvCoins.setText("" + coins)
            coins =
                SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
            binding.tvReviveCards.setText("" + coins)
        }
    }



    /**
     * On resume the coin label is taken from PointStore, while initPresenters, onMessageEvent and
     * deductCoins read SPUtil coinRemain.
     */
    override fun onResume() {
        super.onResume()
        val life =
            SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
        binding.tvReviveCards.setText("" + life)
        binding.tvCoins.setText(PointStore.getPointsTextAlt());


    }

    // 扣除硬币并刷新显示
    fun deductCoins(amount: Int) {
        // Read, subtract and write back the stored count, then show what was stored; for example
        // 300 minus 70 stores and shows 230. No lower bound is applied here.
        val coins = SPUtil.get(AppConfig.coinRemain, 0) as Int
        SPUtil.put(AppConfig.coinRemain, coins - amount)
        val remain = SPUtil.get(AppConfig.coinRemain, 0) as Int
        binding.tvCoins.setText("" + remain)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initPresenters() {
        OtherUtil.securityRegisterEventBus(this)


        // The caller's info is optional; without it travelInfo stays null and the product image is
        // not loaded.
        val tInfo = intent.getSerializableExtra("travelInfo")
        if (tInfo != null) {
            travelInfo = tInfo as TravelInfoResponse
            ImageLoadUtil.loadImage(
                this@TravelSaveFileActivity,
                travelInfo!!.data.link_product_image,
                binding.ivProduct
            )
        }
        // A cast to a nullable type, so a missing extra gives null; an extra of some other type
        // would throw ClassCastException.
        archiveInfo = intent.getSerializableExtra("archieve") as Travel2FileInfo?
        bindClickListeners()
        var coins = SPUtil.get(AppConfig.coinRemain, 0) as Int
        binding.tvCoins.setText("" + coins)
        coins =
            SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
        binding.tvReviveCards.setText("" + coins)

        // The loading dialog and its timer run only when AppConfig.enabled is true.
        if (AppConfig.enabled) {
            showLoadingDialog("正在加载中.....") // 显示加载对话框
            startProgressAnimation() // 启动超时检测
        }

    }

    /**
     * Loads the archive list; onMessageEvent also calls it to reload.
     */
    override fun initEvents() {
        loadArchiveList()
    }

    fun bindClickListeners() {

        binding.ivBack.setOnClickListener { finish() }
        binding.btnBuyCoins.setOnClickListener {
            val intent = Intent(this@TravelSaveFileActivity, ShoppingMallActivity::class.java)
            // Type 1 is also used by the not-enough-coins path in unlock, while the revive-card
            // button below sends 0.
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        binding.btnBuyReviveCards.setOnClickListener { v: View? ->
            val intent = Intent(this@TravelSaveFileActivity, ShoppingMallActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        binding.btnCreateArchive.setOnClickListener {
            initLanguage()
            // Opens the dialog; this button does not reload the list or create anything itself.
            CreateArchiveDialog(this).show()
        }
        binding.btnStartChat.setOnClickListener {
            openTraverseChat()
        }
    }

    /**
     * 重建档案列表，并按archiveName（用户输入的文件名）点亮对应的档案
     * */
    @SuppressLint("SuspiciousIndentation")
    fun initRecyclerView(result: Travel2FilesListResponse) {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvArchives.setLayoutManager(layoutManager)

        // Builds a new list and a new adapter on every response, so headers, footers and the
        // listener are set up from scratch each time.
        fileList = ArrayList<Travel2FilesListResponse.Travel2FileInfo>()

        var myItem:Travel2FileInfo?=null
        // While padding to 22 slots, picks the server item whose name equals archiveName; with
        // duplicate names the last one wins.
        for (i in 0..<22) {
            if (result.list.size > i) {
                fileList.add(result.list.get(i))
                if(result.list.get(i).name==archiveName){
                    myItem=result.list.get(i)
                }
            } else {
                fileList.add(
                    Travel2FilesListResponse.Travel2FileInfo(
                        "",
                        0,
                        0,
                        0L,
                        0,
                        false,
                        0,
                        "",
                        0,
                        0,
                        0L
                    ))
            }
        }

        adapter = ArchieveAdapter(R.layout.item_archieve, fileList)
        adapter?.selectedInfo = myItem
        // Cleared right after use, so later rebuilds do not highlight the same archive again.
        archiveName=null
        adapter?.setResponseData(result.list)
        // The same layout is inflated twice, once as header and once as footer, since one View
        // cannot have two parents.
        adapter?.addHeaderView(LayoutInflater.from(this).inflate(R.layout.archieve_item_header, null))
        adapter?.addFooterView(LayoutInflater.from(this).inflate(R.layout.archieve_item_header, null))

        // The positions given to these callbacks index fileList, so they can point at a blank
        // placeholder slot as well as a real archive.
        adapter?.listener = object : ArchieveAdapter.ItemActionListener {

            override fun editRame(position: Int) {
                initLanguage()
                val dialog = AddArchiveDialog(this@TravelSaveFileActivity)
                dialog.setInputText( fileList.get(position).name)
                dialog.listener = object : AddArchiveDialog.NameSubmitListener {
                    override fun clickAdd(content: String) {
                        // 编辑按钮点击
                        dialog.dismiss()
                        // Renames by the id stored in the slot; on success only reloadArchiveList
                        // runs, so the adapter and its selection stay.
                        val id = fileList.get(position).archive_uid
                        val response = TravelViewModel()
                        val req =
                            Travel2ArchiveUpdateNameReq(
                                id,
                                content,
                                travelId
                            )

                        response.updateArchiveNameResult.observe(
                            this@TravelSaveFileActivity
                        ) {
                            HiLog.logDebug("更改名称成功")
                            // 刷新 档案列表
                            reloadArchiveList()

                        }
                        response.updateArchiveName(req)
                    }
                }
                dialog.show()
            }

            override fun unlock(position: Int) {
                initLanguage()

                val unlock = UnlockDialog(this@TravelSaveFileActivity)
                unlock.show()
                // The text first follows the position (70 for position 2, 150 for 3, 250
                // otherwise) and is then replaced by adapter.computeRewardLimit(), which is the
                // amount both shown and charged.
                var flag = 250
                when (position) {
                    2 -> {
                        unlock.setCoinUnlockText(70)
                        flag = 70
                    }
                    3 -> {
                        unlock.setCoinUnlockText(150)
                        flag = 150
                    }

                    else -> {
                        unlock.setCoinUnlockText(250)
                        flag = 250
                    }
                }
                val price: Int = adapter!!.computeRewardLimit()
                flag = price
                unlock.setCoinUnlockText(price)
                val finalFlag = flag
                unlock.listener = object : UnlockDialog.UnlockListener {
                    override fun onUnlock() {
                        // The balance test uses PointStore.points, while deductCoins changes the
                        // SPUtil coinRemain value.
                        val my_coins = PointStore.points

                        // Equality passes: with 70 points and a price of 70 the unlock goes ahead.
                        if (my_coins >= finalFlag) {
                            // 执行解锁操作
                            val res = TravelViewModel()
                            res.unLockResult.observe(this@TravelSaveFileActivity) { result ->
                                        HiLog.logDebug("解锁接口response==" + result)
                                unlock.dismiss()
                                //更新档案列表
                                reloadArchiveList()
                                //扣除硬币
                                deductCoins(finalFlag)


                            }

                            // The unlock request holds only npcId and travelId, with no slot
                            // index, so the server decides which slot opens.
                            val req =
                                Travel2UnLockRequest(
                                    npcId,
                                    travelId
                                )
                            res.unlockTravel(req)
                        } else {
                            initLanguage()

                            // Shows the current balance and the price, and offers a jump to the
                            // mall on coin type 1.
                            val toShop = TravelToShopDialog(this@TravelSaveFileActivity)
                            toShop.show()
                            toShop.setCoinsText2(my_coins)
                            toShop.setCoinsText1(finalFlag)
                            toShop.listener = object : TravelToShopDialog.ShopListener { override fun onShopClick() {
                                // 跳转商城
                                val intent = Intent(this@TravelSaveFileActivity, ShoppingMallActivity::class.java)
                                intent.putExtra("type", 1)
                                startActivity(intent)
                            } }
                        }
                    }
                }
            }

            override fun selItem(position: Int) {
                // Remembered here so that openTraverseChat can send the same slot later.
                selectedFile=fileList.get(position)
                initLanguage()

                val dialog = Travel2OverrideDialog(this@TravelSaveFileActivity)
                dialog.show()
                dialog.listener = object: Travel2OverrideDialog.OverrideListener{
                    override fun onConfirm() {
                        // 处理确认操作
                        HiLog.logDebug("确认存档了====")
                        var result = TravelViewModel()
                        // On a successful save the screen closes.
                        result.saveArchiveResult.observe(this@TravelSaveFileActivity){
                            HiLog.logDebug("存档成功====")
                            finish()
                        }
                        // Overwrites the slot with the caller's archive: the first id is the
                        // source from the Intent, the second is the target slot.
                        result.saveArchive(
                            Travel2SaveArchiveRequest(
                                archiveInfo?.archive_uid.toString(),
                                selectedFile?.archive_uid.toString()
                            )
                        )
                    }
                }
            }

            override fun delArchieve(position: Int) {
                initLanguage()
                val dialog = Travel2DelDialog(this@TravelSaveFileActivity)
                dialog.showArchiveName(fileList.get(position).name)
                dialog.listener = object: Travel2DelDialog.DelListener{
                    override fun onConfirm() {
                        // 处理确认操作

                        val result = TravelViewModel()
                        // The id is taken when the user confirms, so it uses whatever sits in
                        // fileList at that position at that moment.
                        val archieveId = fileList.get(position).archive_uid
                        HiLog.logDebug("archieveid==" + archieveId)
                        result.deleteArchiveResult.observe(this@TravelSaveFileActivity){
                                reslult ->
                            HiLog.logDebug("档案删除返回=="+reslult)

                            dialog.dismiss()
                            //更新档案列表
                            reloadArchiveList()
                        }


                        result.deleteArchive(
                            Travel2ArchiveDeleteRequest(
                                archieveId,
                                travelId
                            )
                        )

                    }
                }
                dialog.show()


            }

            // Creates an archive in an empty slot after checking the name on the client side.
            override fun clickAdd(position: Int) {
                initLanguage()
                val dialog = AddArchiveDialog(this@TravelSaveFileActivity)
                dialog.show()
                // Fills in a default name using a one-based slot number; for example position 0
                // gives the name for slot 1.
                dialog.setInputText(getString(R.string.string_file_name_cross2,(position+1)))
                dialog.listener = object : AddArchiveDialog.NameSubmitListener {
                    override fun clickAdd(content: String) {
                        // The dialog stays open on invalid input so the user can correct the name.
                        if(TextUtils.isEmpty(content)){
                            ChatToast.show(this@TravelSaveFileActivity,getString(R.string.string_file_name_empty_cross2))
                            return
                        }
                        if(hasFileNamed(content)){
                            ChatToast.show(this@TravelSaveFileActivity,getString(R.string.string_file_name_duplicate_cross2))
                            return
                        }
                        //填写保存文件名窗口
                        val response = TravelViewModel()
                        // On success the new name is stored in archiveName, and
                        // getArchieveFilesAdd reloads the list, selects it and opens the chat.
                        response.createArchiveResult.observe(this@TravelSaveFileActivity) { value ->
                            HiLog.logDebug("创建档案返回value=" + value)
                                dialog.dismiss()

                            //更新档案列表焦点
                            archiveName=content
                            getArchieveFilesAdd(content)
                        }
                        val req =
                            Travel2CreateArchiveRequest(
                               content,
                                npcId,
                                travelId
                            )
                        response.createArchive(req)
                    }
                }
            }
        }
        binding.rvArchives.setAdapter(adapter)
        // The chat button starts disabled and dimmed on every rebuild, whatever was selected
        // before.
        binding.btnStartChat.setEnabled(false)
        binding.btnStartChat.setTextColor(getColor(R.color.white_50))
    }

}
