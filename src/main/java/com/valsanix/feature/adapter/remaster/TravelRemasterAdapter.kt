/*
 * Binds travel setting rows and drives unlocking them with coins. convert shows either a chat
 * button or an unlock panel, chosen by item.lock. The unlock panel opens a confirm dialog; on
 * confirm it checks the PointStore balance against the item's price and either calls requestUnlock
 * or opens a purchase dialog leading to the shopping mall. A successful unlock clears lock on the
 * shared item, rebinds its row and refetches the account coin balance into SPUtil, while the chat
 * button starts RemasterChatActivity and notifies the optional callback.
 */
package com.valsanix.feature.adapter.remaster

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import api.client.ApiClient
import callback.ResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsanix.core.model.network.accompany.AccountResponse
import com.valsanix.core.model.network.remaster.SettingItem
import com.valsanix.core.model.network.remaster.UnlockTravelRequest
import com.valsanix.core.ui.widget.TipDialog
import com.valsanix.core.util.AppInitializer
import com.valsanix.feature.R
import com.valsanix.feature.activity.ShoppingMallActivity
import com.valsanix.feature.activity.remaster.RemasterChatActivity
import com.valsanix.feature.widget.BackgroundDimmer
import com.valsanix.feature.widget.TextImageSpans
import com.valsanix.feature.widget.TimeUtils
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_network.bean.ErrorResponse
import com.valsanix.lib_network.bean.ValsanixBaseResponse
import com.valsanix.lib_utils.util.FastClickUtil
import com.valsanix.lib_utils.util.SPUtil
import app.prefs.AppConfig
import app.dialog2.BuyStaringDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.model.TravelRemasterUiData
import callback.ApiCallback
import app.client.PointStore

class TravelRemasterAdapter(val context: Context, data: MutableList<TravelRemasterUiData>) :
    BaseQuickAdapter<TravelRemasterUiData, BaseViewHolder>(
        R.layout.item_travel_remaster,
        data
    ) {

    /**
     * Optional listener; toChat calls onAction on it, and nothing happens there unless a caller
     * assigns it.
     */
    var callback: ActionCallback? = null

    /**
     * 该item布局中的主要按钮需要：
     * 1、在未解锁时显示解锁按钮，点击时弹出解锁弹框，点击弹框的“确认”时，再执行实际的解锁；
     * 2、在解锁后显示与npc对话的按钮，点击时进行实际的对话跳转
     */
    override fun convert(holder: BaseViewHolder?, uiData: TravelRemasterUiData) {
        // Every lookup goes through holder?, and each later use goes through ?., so a null holder
        // leaves the row untouched.
        val tv_title: TextView? = holder?.getView(R.id.tv_title)
        val tv_create_time: TextView? = holder?.getView(R.id.tv_create_time)
        val iv_avatar: ImageView? = holder?.getView(R.id.iv_avatar)
        val tv_to_chat: View? = holder?.getView(R.id.tv_to_chat)
        val cl_unlock: View? = holder?.getView(R.id.cl_unlock)
        val tv_pay_count: TextView? = holder?.getView(R.id.tv_pay_count)

        val item: SettingItem? = uiData.item

        // A row whose item is null gets no text, image, visibility or listeners here.
        if (item != null) {
            tv_title?.text = item.setting_name
            // A null create_time is formatted as 0L, and the result is trimmed.
            tv_create_time?.text = TimeUtils.formatDate(item.create_time ?: 0L).trim()
            tv_pay_count?.text = item.unlock_product_count.toString()

            ImageLoadUtil.loadImage(context, uiData.avatar, iv_avatar)

            // 注意：即使在这儿修改了item的属性，也不一定能真正刷新view，要调用notify**方法才能真正的刷新；
            if (item.lock == true) {
                tv_to_chat?.visibility = View.GONE
                cl_unlock?.visibility = View.VISIBLE
            } else {
                tv_to_chat?.visibility = View.VISIBLE
                cl_unlock?.visibility = View.GONE
            }
            // Listeners are set again on every bind and replace those from the row the holder
            // showed before, so each click acts on the uiData bound now. Taps pass only when
            // FastClickUtil.isNotFastClick, given 1500, accepts them.
            cl_unlock?.setOnClickListener {
                if (FastClickUtil.isNotFastClick(1500, cl_unlock)) {
                    showUnlockDialog(uiData, item)
                }
            }
            tv_to_chat?.setOnClickListener {
                if (FastClickUtil.isNotFastClick(1500, tv_to_chat)) {
                    toChat(uiData)
                }
            }
        }
    }

    /**
     * Stores coin_remaining_count under AppConfig.coinRemain; if the response, data, account or
     * count is null, nothing is written, and only success is handled.
     */
    private fun refreshCoinCount() {
        ApiClient.getInstance().getAccount().enqueue(object : ApiCallback<AccountResponse?>() {
            override fun onSuccess(accountResponse: AccountResponse?) {
                val remain = accountResponse?.data?.account?.coin_remaining_count ?: return
                SPUtil.put(AppConfig.coinRemain, remain)
            }
        })
    }

    /**
     * The context is cast to Activity for dimming, so it must be an Activity. The background drops
     * to 0.2 alpha after show and returns to 1.0 on dismiss; confirming opens ShoppingMallActivity
     * with extra type = 1.
     */
    private fun showPurchaseDialog(context: Context, coinRemainCount: Int, needCoin: Int) {
        AppInitializer().init(context)
        val dialog = BuyStaringDialog(context, needCoin, coinRemainCount, true)
        dialog.show()
        dialog.setListener(object : ResultCallback {
            override fun onResult(t: Any?) {
                val intent = Intent(context, ShoppingMallActivity::class.java)
                intent.putExtra("type", 1)
                context.startActivity(intent)
            }
        })
        dialog.setOnDismissListener { BackgroundDimmer.setBackgroundAlpha(context as Activity, 1.0f) }
        BackgroundDimmer.setBackgroundAlpha(context as Activity, 0.2f)
    }

    private fun showUnlockDialog(uiData: TravelRemasterUiData, item: SettingItem) {
        // Builds and shows the dialog on the main dispatcher; the title is replaced by the price
        // shown beside an icon.
        MainScope().launch {
            val coinCount = (uiData.item!!.unlock_product_count ?: 0).toString()
            AppInitializer().init(context)
            val dialog = TipDialog(
                context,
                ContextCompat.getString(context, com.valsanix.core.R.string.string_limit_title),
                ContextCompat.getString(context, com.valsanix.core.R.string.string_leave_story),
                true,
                true
            )
            dialog.titleView.setTextColor(mContext.getColor(R.color.white))
            TextImageSpans.setNumberWithIcon(
                context,
                dialog.titleView,
                R.string.string_tip_buy_goods2,
                coinCount.toInt(),
                R.mipmap.homepage_icon1
            )
            dialog.setListener(object : ResultCallback {
                override fun onResult(t: Any?) {
                    // The balance is compared with the price: with 50 points and a price of 50 the
                    // unlock request is sent, but with 30 points the purchase dialog opens
                    // instead. A null price counts as 0, so it always passes.
                    val coinRemainCount = PointStore.getPointsTextAlt().toInt()
                    val needCoin = item.unlock_product_count ?: 0
                    if (coinRemainCount >= needCoin) {
                        requestUnlock(uiData, item.setting_uid)
                    } else {
                        showPurchaseDialog(context, coinRemainCount, needCoin)
                    }
                }
            })
            dialog.show()
        }
    }

    private fun toChat(uiData: TravelRemasterUiData) {
       // The launch is queued on the main dispatcher, so when called from a click handler
       // callback?.onAction() below runs before RemasterChatActivity.launch.
       MainScope().launch {
           val item: SettingItem? = uiData.item
           RemasterChatActivity.launch(context, uiData.npcId, uiData.avatar, item?.setting_record_uid,
               uiData.travelId, item?.setting_name, item?.npc_identity, item?.user_identity,
               item?.prologue_content, uiData.background)
       }
        callback?.onAction()
    }

    /**
     * 刷新view的时候，在这儿把元数据也刷新一下；
     * 由这儿来改变item的可点击属性（如item.lock）
     */
    private fun refreshItem(uiData: TravelRemasterUiData?) {
        // Clears lock on the item object the list itself holds, so the next bind shows the chat
        // button. For example, if the row is found at index 3, only row 3 is rebound; if indexOf
        // returns -1, the whole list is refreshed.
        val item: SettingItem? = uiData?.item
        item?.lock = false

        val index: Int = super.getData().indexOf(uiData)
        if (index > -1) {
            this.notifyItemChanged(index)
        } else {
            this.notifyDataSetChanged()
        }
    }

    /**
     * On success it rebinds the row first and then refetches the stored coin balance.
     */
    fun requestUnlock(uiData: TravelRemasterUiData, settingUid: String?) {
        ApiClient.getInstance().unlockTravel(UnlockTravelRequest(settingUid)).enqueue(object : ApiCallback<ValsanixBaseResponse?>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(t: ValsanixBaseResponse?) {
                /**
                 * 刷新view
                 */
                refreshItem(uiData)

                //刷新星钻余额
                refreshCoinCount()
            }

            override fun onError(errorResponse: ErrorResponse) {
                super.onError(errorResponse)
                // Only this error code triggers a balance refetch; other errors get just the
                // superclass handling.
                if ("ErrInternal.10008" == errorResponse.getErr()) {
                    refreshCoinCount()
                }
            }
        })
    }

}
