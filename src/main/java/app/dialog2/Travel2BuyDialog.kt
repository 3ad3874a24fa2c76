/*
 * Shows a purchase dialog whose coin price comes from the cached goods list for a product id, with
 * an optional struck-through original price. After construction the caller sets listener, then
 * calls bindProduct to fill the price. It may then call showOriginalPrice to switch to the fixed
 * discounted display; loadImages fills the three image views from one URL.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valsanix.feature.R
import com.valsanix.feature.databinding.DialogTravel2BuyBinding
import com.valsanix.feature.widget.AppDataCache
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

/**
 * 购买弹窗
 */
class Travel2BuyDialog : Dialog {
    lateinit var binding: DialogTravel2BuyBinding
    private var productId = ""
    /**
     * Coin price shown by bindProduct; stays 200 unless a matching cached entry supplies another
     * count.
     */
    var coinCount = 200

    var listener: Travel2BuyDialog.BuyListener? = null

    constructor(context: Context) : this(
        context = context,
        theme = R.style.transparentBackSimpleDialog
    )

    constructor(context: Context, theme: Int) : super(context, theme) {
        initView()
    }

    private fun initView() {
        binding = DialogTravel2BuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val win = window
        if (win != null) {
            val wlp = win.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            val absHeight =
                ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            win.attributes = wlp
        }
        // The discount row starts hidden, and only showOriginalPrice reveals it.
        binding.llDiscount.visibility = View.GONE

        // 设置原始价格
        val orginStr = "原价的金额"

        val spannableString = SpannableString(orginStr)
        // Strikes through the first four of the placeholder's five characters, leaving the last
        // one plain; bindProduct does not replace this text.
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvYuanjia.text = spannableString

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.sure.setOnClickListener {
            // Unlike cancel, confirming does not dismiss, and with no listener set the tap does
            // nothing.
            listener?.onConfirm()
        }
    }

    /**
     * 加载图片
     */
    fun loadImages(url: String) {
        ImageLoadUtil.loadImage(context, url, binding.ivProduct)
        ImageLoadUtil.loadImage(context, url, binding.ivKey1)
        ImageLoadUtil.loadImage(context, url, binding.ivKey2)
    }


    /**
     * 购买的 商品的id
     */
    fun bindProduct(productid: String) {
        //保存
        productId = productid

        val buyGoods = AppDataCache(context).buyGoods
        // Every entry whose goods_id matches is scanned, and each Coin exchange line overwrites
        // coinCount, so the last one wins; for example, counts 150 then 300 leave 300. With no
        // match the previous value, 200 at first, is shown.
        for (productItem in buyGoods.list) {
            if (productId == productItem.goods_id) {
                productItem.from_exchange_info.forEach {
                    if (it.product_id == "Coin") {
                        coinCount = it.count;
                        HiLog.logDebug("changcountnnn2=" + coinCount);
                    }
                }
            }
        }

        binding.coinnumsTv.text = "" + coinCount;
    }

    /**
     * 设置原价显示双倍的，然后支付200
     */
    fun showOriginalPrice() {
        // Overwrites the price text from bindProduct with fixed values, so call it after
        // bindProduct; the strike covers all of "400".
        binding.llDiscount.visibility = View.VISIBLE
        binding.coinnumsTv.text = "200"
        val spannableString = SpannableString("400")
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvYuanjia.text = spannableString
        binding.tvBuyNum.text = "200"
    }

    /**
     * 回调接口
     */
    interface BuyListener {
        //确认购买
        fun onConfirm();

        //取消
        fun cancel();
    }
}
