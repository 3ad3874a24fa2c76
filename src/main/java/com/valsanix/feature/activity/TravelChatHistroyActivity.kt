/*
 * Shows a full-screen, see-through chat history for one travel task. On start, the task id and
 * task detail from the intent trigger a travel-info request. When that arrives, its NPC uid and
 * the stored task id drive the first chat-history request. Each history result rebuilds the list
 * adapter, then fills in the user and NPC avatars either from intent extras or from separate
 * profile requests. Pull-to-refresh asks a fresh view model for messages keyed by lastMessageId
 * and puts them in front of the current items. travelInfo, taskId, chatAdapter and lastMessageId
 * are shared by these steps, so travel info has to load before any history request.
 */
package com.valsanix.feature.activity

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse
import com.valsanix.core.model.network.travel.TaskDetailResponse
import com.valsanix.core.model.network.travel.TravelChatHistroyResponse
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.user.UserDetailResponse
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.adapter.TravelHistroyChatAdapter
import com.valsanix.feature.databinding.ActivityTravelChatHistroyBinding
import com.valsanix.feature.viewModel.AccompanyViewMode
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.viewModel.UserViewModel
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_log.HiLog
import app.chat.ChatItem

class TravelChatHistroyActivity : CommonActivity()  {

    override fun getBindingView(): View {
        binding = ActivityTravelChatHistroyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {

    }

    override fun initEvents() {

    }

    /**
     * Set only in getBindingView, so that must run before initPresenters touches any view.
     */
    lateinit var binding: ActivityTravelChatHistroyBinding

    /**
     * Set from the travel-info result and read later for the NPC uid and name, so history
     * requests, requestNpcInfo and the NPC name all depend on it being loaded.
     */
    var travelInfo : TravelInfoResponse? = null
    var taskId : String? = null

    var chatAdapter : TravelHistroyChatAdapter ?= null
    /**
     * Id of the last message in the most recent batch shown or appended; refreshMessages sends it
     * as the third argument of loadChatHistory.
     */
    var  lastMessageId = 0L

    var travelViewModel : TravelViewModel = TravelViewModel()

    @SuppressLint("SuspiciousIndentation")
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun initPresenters() {
        // A tinted window background and a cleared decor background let the screen behind show
        // through; -1 for both sizes is MATCH_PARENT, so the window fills the screen.
        window.setBackgroundDrawable(ColorDrawable(getColor(R.color.base_transparent_20)))
        window.decorView.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(-1, -1)

        binding.btnBack.setOnClickListener{
            finish()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            //刷新下拉的时候调用

            refreshMessages()
        }

         binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
             //recyclerView滑动监听接口
             override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                 super.onScrollStateChanged(recyclerView, newState)
             }

             override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                 super.onScrolled(recyclerView, dx, dy)
                 /**
                  * 判断当前滚动的状态==向上滚动
                  */
                 val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                 // Example: with 10 items, once item 9 is fully visible and dy is positive (the
                 // list moving toward its end), loadMoreMessages runs, and it runs again on every
                 // further scroll event that meets the same test.
                 val lastItemIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                 val totalCount = recyclerView.adapter!!.itemCount

                 if (lastItemIndex >= totalCount - 1 && dy > 0) {
                     loadMoreMessages()
                 }
             }
         })
          travelViewModel.chatHistory.observe(this, object : androidx.lifecycle.Observer<TravelChatHistroyResponse>{
            override fun onChanged(result: TravelChatHistroyResponse) {
                HiLog.logDebug("历史聊天记录查询结果==result=$result")

                // showMessages must come first, because it creates chatAdapter and the avatar
                // steps below write into it and use !! on it.
                showMessages(result)

               // A non-empty avatar URL from the intent skips the user-detail request.
               val userheadurl = intent.getStringExtra("userheadurl")
                if (!TextUtils.isEmpty(userheadurl)){


                    chatAdapter?.userAvatar = userheadurl
                    chatAdapter!!.notifyDataSetChanged()

                }else{
                    loadUserAvatar()
                }

                val npcheadurl = intent.getStringExtra("npcheadurl")
                HiLog.logDebug("npcheadurl===$npcheadurl")


                if (!TextUtils.isEmpty(npcheadurl)){

                    chatAdapter?.npcAvatar = npcheadurl
                    chatAdapter!!.notifyDataSetChanged()

                }else{

                    // Each history result can start another NPC-detail request with its own view
                    // model and observer.
                    requestNpcInfo()
                }

            }
        })
        travelViewModel.travelInfo.observe(this, object : Observer<TravelInfoResponse> {
            override fun onChanged(value: TravelInfoResponse) {

                travelInfo = value

                val npcImage = value.data.link_npc_cg_image

                ImageLoadUtil.loadImage(this@TravelChatHistroyActivity, npcImage, binding.ivBg)

                // Runs only after travel info arrives. taskId!! relies on taskId having been set
                // from the intent before loadTravelInfo was called, and a null NPC uid is sent as
                // the text "null" by toString.
                travelViewModel.loadChatHistory(
                    1,
                    10,
                    0,
                    travelInfo?.data?.link_npc_uid.toString(),
                    taskId!!,""
                )


            }
        })
        // Optional image shown at once as the background; the travel-info observer later replaces
        // it with link_npc_cg_image.
        val npcurl = intent.getStringExtra("npcurl")

        if (!TextUtils.isEmpty(npcurl)) {

            HiLog.logDebug("男主图片不为空")

            ImageLoadUtil.loadImage(this, npcurl, binding.ivBg)
        }

        val fromTaskid = intent.getStringExtra("taskid")

        val fromTravelDetail =  intent.getSerializableExtra("taskDetail")


        // Both extras are needed, and without them no request is made. taskId is stored before
        // loadTravelInfo so that the observer above can read it.
        if (fromTaskid!=null && fromTravelDetail!=null){

           taskId = fromTaskid

            val travelDetail = fromTravelDetail as TaskDetailResponse
            travelViewModel.loadTravelInfo(travelDetail.travel_uid)
        }

       // Applies the slide animation on entry; finish applies the same pair on exit.
       overridePendingTransition(
            R.anim.slide_enteranim, R.anim.slide_exitanim)
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(
            R.anim.slide_enteranim, R.anim.slide_exitanim)
    }


    /**
     * Fetches the NPC's profile to get its avatar URL. It reads the NPC uid from travelInfo, so it
     * must run after travel info has loaded, as it does when called from the history observer.
     */
    fun requestNpcInfo() {
        val viewModel = AccompanyViewMode()

        viewModel.userLinkDetail.observe(this, object : androidx.lifecycle.Observer<UserLinkDetailResponse> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(value: UserLinkDetailResponse) {

                HiLog.logDebug("npcdata===$value")

                chatAdapter?.npcAvatar = value.avatar_image_url

                chatAdapter!!.notifyDataSetChanged()
            }
        })

        val linkNpcUuid = travelInfo?.data?.link_npc_uid
        viewModel.fetchUserLinkDetail(linkNpcUuid)

    }

    /**
     * Loads the current user's profile and puts its avatar into the adapter; chatAdapter!! means
     * this must run after showMessages.
     */
    @SuppressLint("SuspiciousIndentation")
    fun loadUserAvatar() {

        val userViewModel = UserViewModel()

        userViewModel.userDetailResult.observe(this, object : androidx.lifecycle.Observer<UserDetailResponse> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(value: UserDetailResponse) {

                HiLog.logDebug("userdetail==$value")

                chatAdapter?.userAvatar = value.avatar

                chatAdapter!!.notifyDataSetChanged()
            }
        })

        userViewModel.loadUserDetail()
    }

    /**
     * Replaces the whole list with a new adapter on each call, so avatars set on the previous
     * adapter are lost; the history observer sets them again afterwards.
     */
    fun showMessages( list : TravelChatHistroyResponse){
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val chatList = mutableListOf<ChatItem>()

        for (item in list.messages) {
            val chatItem = ChatItem()
            chatItem.setMessageInfo(item)
            chatList.add(chatItem)
            // Ends up holding the id of the final message in the list; an empty list leaves the
            // previous value.
            lastMessageId = item.id

        }
        //setNpcName

        val chatAdapter = TravelHistroyChatAdapter(chatList.toMutableList())
        // Null if travel info has not loaded yet, in which case the adapter gets no NPC name.
        val linkNpcName = travelInfo?.data?.link_npc_name
        chatAdapter.npcName = linkNpcName
        binding.recycler.adapter = chatAdapter
        this.chatAdapter = chatAdapter
        // Posting waits until the new adapter is attached before scrolling to the last item; with
        // 10 items it scrolls to position 9.
        binding.recycler.post {
            if (chatAdapter.itemCount > 0) {
                binding.recycler.smoothScrollToPosition(chatAdapter.itemCount - 1)
            }
        }

    }


    fun loadMoreMessages(){

        HiLog.logDebug("loadmoredata==refresh")
    }

    /**
     * Uses its own view model, so its results never reach the chatHistory observer that rebuilds
     * the list; they are only appended.
     */
    fun  refreshMessages(){
        HiLog.logDebug("onRefreshData==refresh")

        var viewmodel = TravelViewModel()

        viewmodel.chatHistory.observe(this, object : androidx.lifecycle.Observer<TravelChatHistroyResponse>{
            override fun onChanged(result: TravelChatHistroyResponse) {
                // Stops the pull-to-refresh spinner when the result arrives.
                binding.swipeRefreshLayout.isRefreshing = false
                HiLog.logDebug("历史聊天记录查询结果==result=$result")

                appendMessages(result)

            }
        })

        // Nothing is requested while travelInfo is null. Compared with the first request, the
        // first argument is 0 instead of 1, and lastMessageId takes the place of 0 in the third
        // argument.
        travelInfo?.let { viewmodel.loadChatHistory(0, 10, lastMessageId, it.data?.link_npc_uid.toString(), taskId!!,"") }


    }


    /**
     * Puts the new batch in front of the current items: a new batch [a, b] with existing items [c,
     * d] gives [a, b, c, d]. lastMessageId becomes the id of the batch's last message, so the next
     * refresh starts from there. If no adapter is attached yet, the batch is dropped.
     */
    fun appendMessages(newList: TravelChatHistroyResponse){
        val chatList = mutableListOf<ChatItem>()
        val tempList = mutableListOf<ChatItem?>()
        for (item in newList.messages) {
            val chatItem = ChatItem()
            chatItem.setMessageInfo(item)
            chatList.add(chatItem)

            lastMessageId = item.id

        }




        if (binding.recycler.adapter != null) {
            val existingAdapter = binding.recycler.adapter as TravelHistroyChatAdapter


            val originalData = chatList.toMutableList()

            tempList.addAll(originalData)
            tempList.addAll(existingAdapter.getData())
            existingAdapter.setNewData(tempList)

            existingAdapter.notifyDataSetChanged()
        }

    }

}
