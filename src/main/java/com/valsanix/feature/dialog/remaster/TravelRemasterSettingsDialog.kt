/*
 * Shows a full-screen, non-cancelable dialog that lists travel setting items for one NPC. A caller
 * constructs it with an Activity and then calls bindSettings. bindSettings takes the first
 * settings record, switches between the list and the empty group, and passes the items to
 * showSettingList. showSettingList wraps each item in TravelRemasterUiData and installs a
 * TravelRemasterAdapter. The dialog can be closed by the close icon, or 300 ms after the adapter
 * reports an action. The tip icon opens a RemasterTipDialog on top of this one.
 */
package com.valsanix.feature.dialog.remaster

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.TravelRemasterUiData
import com.valsanix.core.model.network.remaster.NpcSettingRecord
import com.valsanix.core.model.network.remaster.SettingItem
import com.valsanix.core.model.network.remaster.TravelSettingsResponse
import com.valsanix.feature.R
import com.valsanix.feature.adapter.remaster.ActionCallback
import com.valsanix.feature.adapter.remaster.TravelRemasterAdapter
import com.valsanix.feature.databinding.DialogTravelRemasterSettingsBinding
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.FastClickUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TravelRemasterSettingsDialog(val mContext: Activity) : Dialog(mContext, R.style.transparentBackSimpleDialogZT) {


    /**
     * Tag used for the HiLog warning written in showSettingList.
     */
    var tag: String = "TravelRemasterSettingsDialog"
    lateinit var binding: DialogTravelRemasterSettingsBinding

    init {
        binding = DialogTravelRemasterSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 配置窗口和背景
        window?.apply {
            // 取消背景变暗
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val layoutParams = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT   // 宽度占满屏幕
                height = ViewGroup.LayoutParams.MATCH_PARENT  // 高度占满屏幕
                gravity = Gravity.CENTER
            }
            attributes = layoutParams
            addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS  // 绘制系统栏背景并铺满全屏
            )

            // 透明状态栏和导航栏
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Android 11+ 内容延伸到系统栏下
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            }
            // Android 12+ 背景模糊
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                val params = getAttributes()
                // The blur radius here is much smaller than in RemasterTipDialog, and no
                // background colour is set in either version branch.
                params.blurBehindRadius = 20
            }
        }

        // The back key and outside touches do not close this dialog. Only ivClose or the adapter
        // callback dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initListeners()
    }

    fun initListeners() {
        binding.ivRemasterTip.setOnClickListener {
            if (it != null && FastClickUtil.isNotFastClick(it)) {
                // Each accepted tap builds a new RemasterTipDialog from this dialog's context.
                RemasterTipDialog(context).show()
            }
        }
        binding.ivClose.setOnClickListener {
            if (it != null && FastClickUtil.isNotFastClick(it)) {
                dismiss()
            }
        }
    }

    fun bindSettings(list: TravelSettingsResponse?, npcUid: String?, avatar: String?) {
        // Only the first record is used. A null response, a null list or an empty list all leave
        // setting as null, which leads to the empty view.
        val setting = list?.list?.firstOrNull()
        // Null entries are dropped, so a setting_list of [null, a, null] shows one row. A list
        // containing only nulls becomes empty and shows the empty view instead.
        val settingList = setting?.setting_list?.filterNotNull()
        if (settingList.isNullOrEmpty()) {
            binding.cySettingList.visibility = View.GONE
            binding.groupEmpty.visibility = View.VISIBLE
        } else {
            binding.cySettingList.visibility = View.VISIBLE
            binding.groupEmpty.visibility = View.GONE
            showSettingList(settingList, npcUid, avatar, setting)
        }
        // The title also comes from the first record. When it is absent, the TextView is given
        // null and shows no text.
        binding.tvTheme.text = list?.list?.getOrNull(0)?.travel_title
    }

    fun showSettingList(
        list: List<SettingItem>?,
        npcUid: String?,
        avatar: String?,
        it: NpcSettingRecord?
    ) {
        // This repeats the visibility change from bindSettings, so direct callers also get a
        // visible list.
        binding.cySettingList.visibility = View.VISIBLE
        // Each item maps to exactly one TravelRemasterUiData. The background image and travel uid
        // from the shared record are copied into every entry.
        val contentList = list?.toList()?.map { item ->

            TravelRemasterUiData(item,
                npcUid,
                avatar,
                it?.background_image,
                it?.travel_uid,)
        }
        // contentList is null only when list is null, which bindSettings never passes. In that
        // case a toast and a warning are shown, and any previously attached adapter stays in
        // place.
        if (contentList == null) {
            ToastUtilsExt.toastInMainThread(context, "data is empty")
            HiLog.logWarn(tag, "data is empty")
            return
        }
        // Every call creates a new adapter and layout manager, replacing the ones from any earlier
        // call.
        val adapter = TravelRemasterAdapter(mContext, contentList.toMutableList())
        val layoutManager = LinearLayoutManager(mContext)
        binding.cySettingList.layoutManager = layoutManager
        binding.cySettingList.adapter = adapter

        adapter.callback = object : ActionCallback {
            override fun onAction() {
                // MainScope runs on the main dispatcher, so dismiss is called on the UI thread 300
                // ms after the adapter fires onAction.
                MainScope().launch {
                    delay(300)
                    dismiss()
                }
            }
        }

    }

}
