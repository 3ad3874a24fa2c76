/*
 * Shows a travel chat history in a full-screen dialog with a RecyclerView. The caller must set
 * listener and then call bindListeners, which registers the back, pull-to-refresh and scroll
 * handlers and the LiveData observers, then asks TravelViewModel for travel info using the task's
 * travel_uid. When travel info arrives, the dialog loads the NPC background image and the first
 * chat history page. That page builds the adapter, and avatars come from the data source or, when
 * empty, from separate user and accompany view models. Pull-to-refresh fetches another page and
 * places it before the current items.
 */
package com.valsanix.feature.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse
import com.valsanix.core.model.network.travel.TaskDetailResponse
import com.valsanix.core.model.network.travel.TravelChatHistroyResponse
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.user.UserDetailResponse
import com.valsanix.feature.R
import com.valsanix.feature.adapter.TravelHistroyChatAdapter
import com.valsanix.feature.databinding.ActivityTravelChatHistroyBinding
import com.valsanix.feature.viewModel.AccompanyViewMode
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.viewModel.UserViewModel
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil
import app.chat.ChatItem

/**
 * 旅行聊天记录弹窗
 */
@SuppressLint("NotifyDataSetChanged")
class TravelHistroyDialog : Dialog {
    /**
     * Delegates to the two-argument constructor with the transparent dialog style, so initWindow
     * runs exactly once.
     */
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    /**
     * binding is inflated here, so every later method can use binding without checks.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initWindow()
    }

    /**
     * Supplies what the dialog cannot load itself; every observer is bound to getLifecycleOwner,
     * so observations end with that owner rather than with the dialog.
     */
    interface DialogDataSource {
        fun getTaskDetail(): TaskDetailResponse
        fun getNpcUid(): String
        fun getMaleImageUrl(): String

        fun getUserAvatar(): String

        fun getNpcHeadUrl(): String

        fun getLifecycleOwner(): LifecycleOwner
    }

    /**
     * Its chatHistory and travelInfo streams are observed in bindListeners, which also starts both
     * of its requests.
     */
    var viewModel: TravelViewModel = TravelViewModel()
    lateinit var binding: ActivityTravelChatHistroyBinding
    /**
     * Null until the travelInfo observer stores it; while null, refreshData sends no request and
     * loadNpcData passes a null uid.
     */
    var travelInfo: TravelInfoResponse? = null


    /**
     * Mirrors the RecyclerView adapter and stays null until the first chat history result; avatar
     * callbacks use adapter!!, so they depend on that result having arrived.
     */
    var adapter: TravelHistroyChatAdapter? = null
    /**
     * Cursor for refreshData, overwritten with the id of the final message of each processed page;
     * an empty page leaves it unchanged.
     */
    var lastMessageId = 0L

    /**
     * Must be assigned before bindListeners, refreshData or either avatar loader runs, or the
     * lateinit access throws.
     */
    lateinit var listener: DialogDataSource

    /**
     * Fallback when getNpcHeadUrl is empty: a fresh AccompanyViewMode fetches the linked NPC's
     * details, and the returned avatar_image_url becomes the adapter's npcAvatar.
     */
    fun loadNpcData() {
        val accompanyViewMode = AccompanyViewMode()

        accompanyViewMode.getUserLinkDetail()
            .observe(listener.getLifecycleOwner(), object : Observer<UserLinkDetailResponse> {
                override fun onChanged(value: UserLinkDetailResponse) {
                    HiLog.logDebug("npcdata===$value")
                    adapter?.npcAvatar = value.avatar_image_url
                    adapter!!.notifyDataSetChanged()

                }

            })
        // The observer is attached before the fetch starts, and the uid is read from the stored
        // travel info.
        accompanyViewMode.fetchUserLinkDetail(
            travelInfo?.data?.link_npc_uid
        )
    }


    @SuppressLint("SuspiciousIndentation")
    fun loadUserAvatar() {
        // Fallback when getUserAvatar is empty: a fresh UserViewModel loads the user detail, and
        // its avatar is pushed into the adapter with a full redraw.
        val userViewModel = UserViewModel()

        userViewModel.userDetailResult
            .observe(listener.getLifecycleOwner(), object : Observer<UserDetailResponse> {
                override fun onChanged(value: UserDetailResponse) {
                    HiLog.logDebug("userdetail==$value")
                    adapter?.userAvatar = value.avatar
                    adapter!!.notifyDataSetChanged()

                }

            })

        userViewModel.loadUserDetail()
    }


    /**
     * Requires listener to be set. npcUid is assigned near the end, before loadTravelInfo, because
     * the travelInfo observer later reads npcUid!!.
     */
    fun bindListeners() {
        binding.btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData()

            }

        })
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 检查是否滚动到底部
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires only on a downward scroll with the last item fully shown; with 10 items,
                // position 9 >= 9 and dy > 0 trigger it, while an upward scroll or dy of 0 does
                // not.
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= recyclerView.adapter!!.itemCount - 1 && dy > 0) {
                    loadMoreData()

                }
            }
        })

        // Each emission rebuilds the adapter and list from scratch, hides the loader, and then
        // applies avatars. URLs from the data source win; otherwise the network fallbacks are
        // used.
        viewModel.chatHistory.observe(listener.getLifecycleOwner(), object : Observer<TravelChatHistroyResponse> {
            override fun onChanged(result: TravelChatHistroyResponse) {
                binding.ivLoad.visibility = View.GONE
                HiLog.logDebug("历史聊天记录查询结果==result=$result")
                // 首次加载聊天记录
                bindChatAdapter(result)
                // bindChatAdapter has just set adapter, so the !! calls below are satisfied.
                var avatarUrl=listener.getUserAvatar()
                if(!TextUtils.isEmpty(avatarUrl)) {
                    adapter?.userAvatar = avatarUrl
                    adapter!!.notifyDataSetChanged()
                }else{
                    loadUserAvatar()
                }
                var npcHeadUrl= listener.getNpcHeadUrl()
                HiLog.logDebug("npcheadurl===$npcHeadUrl")
                if(!TextUtils.isEmpty(npcHeadUrl)) {
                    adapter?.npcAvatar = npcHeadUrl
                    adapter!!.notifyDataSetChanged()
                }else{
                    loadNpcData()
                }
            }

        })
        // The field is stored first because bindChatAdapter reads link_npc_name from it and
        // refreshData reads link_npc_uid from it.
        viewModel.travelInfo.observe(listener.getLifecycleOwner(), object : Observer<TravelInfoResponse> {
            override fun onChanged(travelInfo: TravelInfoResponse) {
                this@TravelHistroyDialog.travelInfo = travelInfo
                travelInfo?.let {
                    // Loads into the same ivBg view that may already show the image from
                    // getMaleImageUrl.
                    ImageLoadUtil.loadImage(
                        context,
                        it.data.link_npc_cg_image,
                        binding.ivBg
                    )
                    // The first page is requested with arguments 1, 10 and cursor 0, while
                    // refreshData uses 0, 10 and lastMessageId.
                    viewModel.loadChatHistory(
                        1, 10,
                        0,
                        this@TravelHistroyDialog.travelInfo?.data?.link_npc_uid.toString(), npcUid!!, ""
                    )
                }


            }
        })
      // Loads the male image into the background immediately when it is non-empty; otherwise the
      // background waits for the travel info.
      var url= listener.getMaleImageUrl()
        if(!TextUtils.isEmpty(url)){
            HiLog.logDebug("男主图片不为空")
            ImageLoadUtil.loadImage(
                context,
                url,
                binding.ivBg
            )
        }
        val npcUid = listener.getNpcUid()
        val taskDetailResponse = listener.getTaskDetail()
        if (npcUid != null && taskDetailResponse != null) {
            this.npcUid = npcUid
            viewModel.loadTravelInfo(taskDetailResponse.travel_uid)
        }


    }

    /**
     * Wraps each message in a ChatItem and puts the new page before the existing items, so
     * existing [c, d] plus page [a, b] becomes [a, b, c, d], followed by a full redraw. Without an
     * adapter the page is dropped, yet lastMessageId still advances.
     */
    private fun appendChatMessages(result: TravelChatHistroyResponse) {
        val messages = result.messages
        val validMessages = ArrayList<ChatItem>()
        val appendMessages = ArrayList<ChatItem?>()
        for (msgInfo in messages) {
            val messageItem = ChatItem()
            messageItem.setMessageInfo(msgInfo)
            validMessages.add(messageItem)
            lastMessageId = msgInfo.id
        }
        if (binding.recycler.adapter != null) {
            val adapter = binding.recycler.adapter as TravelHistroyChatAdapter
            appendMessages.addAll(validMessages.toList())
            appendMessages.addAll(adapter.getData())
            adapter.setNewData(appendMessages)
            adapter.notifyDataSetChanged()

        }
    }

    /**
     * Replaces both the layout manager and the adapter on each call, then scrolls to the end; with
     * 10 messages it scrolls to position 9.
     */
    private fun bindChatAdapter(result: TravelChatHistroyResponse) {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        val messages = result.messages
        val validMessages = ArrayList<ChatItem?>()
        for (msgInfo in messages) {
            val messageItem = ChatItem()
            messageItem.setMessageInfo(msgInfo)
            validMessages.add(messageItem)
            lastMessageId = msgInfo.id

        }

        val adapter = TravelHistroyChatAdapter(
            validMessages,
        )
        // In the normal flow, history is requested only from the travelInfo observer, so
        // travelInfo is already set here.
        adapter.npcName=travelInfo?.data?.link_npc_name
        binding.recycler.adapter = adapter
        this.adapter = adapter
        binding.recycler.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Called from the constructor; it sets the inflated layout and makes the window fill the
     * screen in both directions over a translucent background.
     */
    fun initWindow() {
        binding = ActivityTravelChatHistroyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = this.window
        if (window != null) {
            val wlp = window.attributes

            wlp.gravity = Gravity.CENTER
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            ScreenUtil.getScreenHeight(context)
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            StatusBarUtil.getStatusBarHeight(context)
            window.attributes = wlp
            window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_20)
        }
    }

    /**
     * Assigned in bindListeners; the travelInfo observer and refreshData both dereference it with
     * !!.
     */
    var npcUid: String? = null
    fun showLoading(context: Context) {
        binding.ivLoad.visibility = View.VISIBLE
        Glide.with(context).asGif()
            .load(com.valsanix.core.R.drawable.loadinggif)
            .into(binding.loadingImage)
    }

    /**
     * The GIF loader appears on every show and is hidden only by the main chatHistory observer.
     */
    override fun show() {
        super.show()
        showLoading(context)
    }

    /**
     * Called by the scroll listener at the bottom of the list; it currently only logs.
     */
    fun loadMoreData() {
        HiLog.logDebug("loadmoredata==refresh")

    }

    /**
     * Each pull creates a new TravelViewModel and a new observer, whose result stops the refresh
     * spinner and is prepended through appendChatMessages.
     */
    fun refreshData() {
        HiLog.logDebug("onRefreshData==refresh")
        var viewModel = TravelViewModel()
        viewModel.chatHistory.observe(listener.getLifecycleOwner(), object : Observer<TravelChatHistroyResponse> {
            override fun onChanged(result: TravelChatHistroyResponse) {
                binding.swipeRefreshLayout.isRefreshing = false
                HiLog.logDebug("历史聊天记录查询结果==result=$result")
                appendChatMessages(result)
            }

        })
        travelInfo?.let {
            viewModel.loadChatHistory(
                0,
                10,
                lastMessageId,
                travelInfo?.data?.link_npc_uid.toString(),
                npcUid!!,
                "",
            )
        }

    }
}
