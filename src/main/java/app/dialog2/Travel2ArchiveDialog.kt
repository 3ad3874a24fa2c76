/*
 * Shows a travel archive entry as a two-stage overlay. First there is a content card with a
 * bobbing icon, and after a tap there is a read button with its own bobbing icon. bindFileInfo
 * fills the texts. The caller positions each stage with startTopAnimation and
 * startBottomAnimation, which also start the icon motion. onStop cancels both animators and
 * onStart restarts them, so the motion runs only while the dialog is shown. listener must be set
 * before any tap, because both click handlers call it.
 */
package app.dialog2

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanix.core.model.network.travel.Travel2FilesListResponse
import com.valsanix.feature.databinding.DialogTravel2BeginnerArchieveBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.DateUtil
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

/**
 * 穿越档案
 */
class Travel2ArchiveDialog : Dialog {

    lateinit var binding: DialogTravel2BeginnerArchieveBinding
    lateinit var listener: ArchiveListener

    /**
     * These references let a later start call or onStop cancel the running animation, so two
     * animators never write to the same icon.
     */
    private var topAnimator: ValueAnimator? = null
    private var bottomAnimator: ValueAnimator? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView()
    }

    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    fun initView() {
        binding = DialogTravel2BeginnerArchieveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // 计算结果未使用，高度取 MATCH_PARENT
            ScreenUtil.getScreenHeight(context)
            StatusBarUtil.getStatusBarHeight(context)
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
            dialogWindow.setBackgroundDrawableResource(com.valsanix.feature.R.color.base_transparent_60)
        }

        // onExpand runs before the views switch. INVISIBLE keeps the card's space in the layout,
        // and nothing in this class makes the card visible again.
        binding.contentLayout.setOnClickListener {
            listener.onExpand()
            binding.readButton.visibility = View.VISIBLE
            binding.icon2.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.INVISIBLE
            binding.icon1.visibility = View.INVISIBLE
        }

        binding.readButton.setOnClickListener {
            listener.onRead()
        }

        // In the initial state only the content card and icon1 show, until the card is tapped.
        binding.readButton.visibility = View.INVISIBLE
        binding.icon2.visibility = View.INVISIBLE
    }

    fun bindFileInfo(data: Travel2FilesListResponse.Travel2FileInfo){
        binding.createTimeText.text = DateUtil.convertSecondsToTime(data.create_ts)
        binding.updateTimeText.text = DateUtil.convertSecondsToTime(data.update_ts)
        // A null name appears as the literal text null, because the string template converts it.
        binding.nameText.text = "${data.name}"
        binding.downloadProgressText.text =
            "${data.car_number}${context.getString(com.valsanix.feature.R.string.chexiang)}"
        // The final text joins carriage_id, the chexiang and di strings, section_id, and the jie
        // string. For example, carriage_id 3 and section_id 2 give 3, chexiang, di, 2, jie in that
        // order.
        binding.downloadProgressText.text =
            "${data.carriage_id}${context.getString(com.valsanix.feature.R.string.chexiang)}${context.getString(com.valsanix.feature.R.string.di)}${data.section_id}${context.getString(com.valsanix.feature.R.string.jie)}"
    }

    fun startTopAnimation(data: IntArray){
        val params = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = data[0]
        params.topMargin = data[1]
        binding.contentLayout.layoutParams = params

        topAnimator?.cancel()
        // translationY swings from -25 to 5 px over 1000 ms. With REVERSE and INFINITE it swings
        // back again, so one full bob takes 2000 ms.
        var animator = ValueAnimator.ofFloat(-25f,5f)
        animator.addUpdateListener { valueAnimator ->
            binding.icon1.translationY = valueAnimator.animatedValue as Float
        }
        animator.duration=1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        topAnimator = animator
    }

    fun startBottomAnimation(data: IntArray){
        val params = binding.readButton.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = data[0]
        params.topMargin = data[1]
        binding.readButton.layoutParams = params

        bottomAnimator?.cancel()
        var animator = ValueAnimator.ofFloat(-25f,5f)
        animator.addUpdateListener { valueAnimator ->
            binding.icon2.translationY = valueAnimator.animatedValue as Float
        }
        animator.duration=1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        bottomAnimator = animator
    }

    override fun onStart() {
        super.onStart()
        // cancel() in onStop leaves isStarted false, so these animations restart from the
        // beginning when the dialog shows again. An animator already running from a start call is
        // left alone.
        topAnimator?.let { if (!it.isStarted) it.start() }
        bottomAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        super.onStop()
        topAnimator?.cancel()
        bottomAnimator?.cancel()
    }

    interface ArchiveListener{
        fun onExpand()
        fun onRead()
    }

}
