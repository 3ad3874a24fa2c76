/*
 * A full-screen purchase dialog that shows a product image, a price line and a coin count, and
 * forwards taps on sure to listener.onBuyClick. setProductId looks up the coin cost in
 * AppDataCache and stores it in coinCount, and showProduct then writes that count into tvContent.
 * setProductId must therefore run before showProduct for the looked-up cost to appear. The enabled
 * flag lets callers keep the dialog open while ignoring purchases, and cancel only dismisses.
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
import com.valsanix.feature.databinding.DialogTravelBuyBinding
import com.valsanix.feature.widget.AppDataCache
import com.valsanix.feature.widget.TextImageSpans
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.FastClickUtil
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TravelBuyDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    interface BuyListener {
        fun onBuyClick()
    }
    lateinit var binding: DialogTravelBuyBinding
    var listener: BuyListener?=null
    private var productId: String = ""
    /**
     * Stays 200 when setProductId finds no matching goods entry or no "Coin" exchange info.
     */
    var coinCount:Int=200
    var enabled: Boolean = true
    init {
        initView()
    }

    fun initView() {
        binding = DialogTravelBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizes are queried, but the height stays match_parent
            ScreenUtil.getScreenHeight(this@TravelBuyDialog.context)
            StatusBarUtil.getStatusBarHeight(this@TravelBuyDialog.context)
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
            setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_30)
        }
        binding.llDiscount.visibility=View.GONE
        val spanText1 = SpannableString("原价的金额")
        // Strikes through the first four of the five characters; the fifth is left plain.
        spanText1.setSpan(StrikethroughSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvYuanjia.text= spanText1
        binding.tvBuyNum.text="优惠后的金额"
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With a non-null view, a click that isNotFastClick rejects for the 2000 window is
                // dropped; a null view skips the check.
                if (v != null && !FastClickUtil.isNotFastClick(2000,          v)) {
                    //过于频繁
                    return
                }
                // When enabled is false, a tap that passes the fast-click check reaches no
                // listener, and the dialog stays open either way.
                if (enabled){
                    listener?.onBuyClick()
                }

            }

        })

    }

    fun showProduct(url: String) {
      ImageLoadUtil.loadImage(context,url, binding.product)
      // Reads coinCount at call time, so a later setProductId does not update text already shown.
      TextImageSpans.setLoadedIconAndStar(context,
            binding.tvContent,
            R.string.string_tip_buy_ticket,
            1,
            coinCount,
            1,
            url, R.mipmap.xinghuan)
    }

    fun setProductId(productid: String) {
        this.productId = productid
        val mBuyGoodBean = AppDataCache(context).buyGoods
        val list = mBuyGoodBean.list
        // Scans every goods entry; if several match, or one has several "Coin" items, the last one
        // visited wins, so counts 50 then 80 leave coinCount at 80.
        for (goods in list) {
            if (productId == goods.goods_id){
                for (info in goods.from_exchange_info) {
                    if (info.product_id == "Coin"){
                        coinCount=info.count
                        HiLog.logDebug("changcountnnn2="+coinCount)

                    }
                }
            }
        }

    }


}
