/*
 * A full-screen reward dialog that displays the first bonus item of a TravelRewardInfo, an
 * optional count, and one of two image layouts picked by a state number. Tapping anywhere on the
 * root view calls rewardListener.onRewardClaimed, which must be assigned first, and nothing here
 * dismisses the dialog.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valsanix.core.model.network.travel.TravelRewardInfo
import com.valsanix.feature.databinding.TravelBeginnerRewardBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TravelRewardDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    interface RewardListener {
        fun onRewardClaimed()
    }
    lateinit var rewardListener:RewardListener

    lateinit var binding: TravelBeginnerRewardBinding

    init {
        initView()
    }

    fun initView() {
        binding = TravelBeginnerRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizes are queried, but the height stays match_parent
            ScreenUtil.getScreenHeight(this@TravelRewardDialog.context)
            StatusBarUtil.getStatusBarHeight(this@TravelRewardDialog.context)
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
        }
        binding.root.setOnClickListener {
            HiLog.logDebug("点击了领取奖励弹框")
          rewardListener.onRewardClaimed()
        }
    }
    fun setRewardCount(count:Int){
        // -1 leaves the price text and background unchanged; any other value, such as 30, shows
        // "30" and swaps in the bg_item_xinghuan background.
        if (count != -1){
            binding.tvProductPrice.text=""+count
            binding.rlReward.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_item_xinghuan)
        }

    }

    @SuppressLint("SetTextI18n")
    fun bindRewardInfo(data: TravelRewardInfo) {
        if (data.bonus_list.size>0){
            ImageLoadUtil.loadImage(context,data.bonus_list.get(0).image, binding.ivProductImg)
            binding.tvProductName.text=""+data.bonus_list.get(0).name
            binding.tvProductPrice.text=""
          ImageLoadUtil.loadImage(context,data.bonus_list.get(0).image, binding.ivProductImgCg)

        }
    }
    fun updateVisibilityForState(state: Int) {
        // States 5 and 6 show ivBgg and ivProductImgCg and hide ivProductImg; every other value
        // shows the reverse. INVISIBLE keeps each hidden view's space, so switching state does not
        // shift the layout.
        if (state == 5 || state == 6) {
            binding.ivBgg.visibility = View.VISIBLE
            binding.ivProductImgCg.visibility = View.VISIBLE
            binding.ivProductImg.visibility = View.INVISIBLE
        } else {
            binding.ivBgg.visibility = View.INVISIBLE
            binding.ivProductImgCg.visibility = View.INVISIBLE
            binding.ivProductImg.visibility = View.VISIBLE
        }
    }
}
