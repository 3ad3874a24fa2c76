/*
 * A full-screen prompt with cancel and sure buttons that shows two coin figures formatted into
 * string resources. Both buttons dismiss. sure then calls listener.onShopClick if a listener is
 * set; with none, the tap only closes the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.valsanix.feature.R
import com.valsanix.feature.databinding.DialogTravelToshopBinding
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TravelToShopDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    interface ShopListener {
        fun onShopClick()
    }
    lateinit var binding: DialogTravelToshopBinding
    var listener: ShopListener?=null
    init {
        initView()
    }

    fun initView() {
        binding = DialogTravelToshopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizes are queried, but the height stays match_parent
            ScreenUtil.getScreenHeight(this@TravelToShopDialog.context)
            StatusBarUtil.getStatusBarHeight(this@TravelToShopDialog.context)
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
            setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_30)
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.sure.setOnClickListener {
            // Dismissing before the callback means the listener never has to close the dialog
            // itself.
            dismiss()
           listener?.onShopClick()
        }
    }

    /**
     * Fills tvRemainCoins from travel_coins_text2, while setCoinsText1 fills tvXh from
     * travel_coins_text1_3; the two are independent and can be called in any order.
     */
    fun setCoinsText2(count:Int){
        binding.tvRemainCoins.text=context.getString(R.string.travel_coins_text2,count)
    }
    fun setCoinsText1(count: Int) {
       binding.tvXh.text=context.getString(R.string.travel_coins_text1_3,count)
    }
}
