/*
 * Shows up to fifteen memory-fragment image views over a background and lets the user open single
 * fragments and a rule book. Setup reads an archive id and a travel uid from the intent, wires the
 * back button, the rule-book button and a touch listener, and may run a timed loading dialog. The
 * loaders ask new TravelViewModel instances for the fragment list and the section list, and apply
 * each result through LiveData observers tied to this activity. The fragment list is kept in
 * memoryFragmentsResponse. It sets each view's image and alpha, and it is searched again when a
 * tap resolves to a part number, which opens that part's content in a dialog and sends a read
 * request for it.
 */
package com.valsanix.feature.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import app.dialog2.MementDialog
import app.dialog2.RulebookDialog
import app.prefs.AppConfig
import com.valsanix.core.model.network.travel.Travel2MemoryFragmentsListResponse
import com.valsanix.core.model.network.travel.Travel2ReadMemoryFragmentRequest
import com.valsanix.core.model.network.travel.Travel2SectionListResponse
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.R
import com.valsanix.feature.databinding.ActivityRuleBook2Binding
import com.valsanix.feature.viewModel.TravelViewModel
import com.valsanix.feature.widget.ViewUtils
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil
import com.valsanix.lib_common_ui.widget.ChatToast
import com.valsanix.lib_log.HiLog

/**
 * getBindingView must run before initPresenters and before any result arrives, because they all
 * use the lateinit binding.
 */
class Travel2RuleBookActivity : CommonActivity() {
    /**
     * Set from the intent extra archieveId in initPresenters. loadRuleBook depends on it, while
     * loadMemoryFragments reads the extra again on its own.
     */
    var archiveId: String? = null
    /**
     * Set from the intent extra mTravelUid. Together with archiveId it decides whether
     * loadRuleBook sends a request at all.
     */
    var travelUid: String? = null
    lateinit var binding: ActivityRuleBook2Binding
    /**
     * First built with fixed strings in initPresenters, then replaced on every section-list
     * result, so the rule-book button shows whichever instance is current at that moment.
     */
    lateinit var ruleBookDialog: RulebookDialog
    /**
     * Holds the latest fragment list and stays null until the first result arrives.
     * readFragmentDetail dereferences it with !!, so a tap that reaches it earlier throws.
     */
    var memoryFragmentsResponse: Travel2MemoryFragmentsListResponse? = null

    override fun initViews() {
    }

    override fun getBindingView(): View {
        binding = ActivityRuleBook2Binding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Both loads are asynchronous. loadRuleBook only sends a request if travelUid and archiveId
     * are already set, which happens in initPresenters.
     */
    override fun initEvents() {
        loadMemoryFragments()
        loadRuleBook()
    }
    @SuppressLint("SuspiciousIndentation")
    override fun initPresenters() {
        initLanguage()
        // Gives the lateinit ruleBookDialog a value before any section list arrives, so pressing
        // the button before then does not throw.
        ruleBookDialog = RulebookDialog(this, "sdfsd", "ert435", "werwesddfsd")
        intent.getStringExtra("archieveId")?.let {
            archiveId = it.toString()
        }
        intent.getStringExtra("mTravelUid")?.let {
            travelUid = it.toString()
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.btnBookhand.setOnClickListener {
            HiLog.logDebug("\u70b9\u51fb\u624b\u518c")
            ruleBookDialog.show()
        }

        // The listener consumes every event on the container and treats any DOWN followed by an UP
        // as a tap on whatever view the DOWN found. Movement and timing are not checked, so a drag
        // that ends elsewhere still opens the fragment that was pressed.
        binding.rlMemoryAll.setOnTouchListener(object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            var touchedView: View? = null

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // event is assumed non-null. The coordinates are relative to rlMemoryAll and are
                // truncated to whole pixels.
                val x = event!!.x.toInt()
                val y = event.y.toInt()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Finds the fragment view under the touch point
                        touchedView = ViewUtils.findImageViewAt(x, y, binding.ivtest, binding.rlMemoryAll, this@Travel2RuleBookActivity)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Opens the fragment found on press, or tells that it is locked
                        touchedView?.let { childView ->
                            onFragmentClicked(childView)
                        } ?: run {
                            ChatToast.show(this@Travel2RuleBookActivity, getString(R.string.string_goods_lock))
                        }
                    }
                }
                // Returning true on ACTION_DOWN is what keeps this container receiving the rest of
                // the gesture, including the ACTION_UP handled above.
                return true
            }

        })

        val originalBitmap = BitmapFactory.decodeResource(resources, R.mipmap.traverse_person)

        val croppedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height * 442 / 625)

        onSetupDone()

        // When the flag is on, a loading dialog opens here and is closed by the animation after
        // AppConfig.timeoutMillis.
        if (AppConfig.enabled){
            showLoadingDialog("\u6b63\u5728\u52a0\u8f7d\u4e2d.....")
            startProgressAnimation()
        }
    }

    /**
     * Reports progress from 0 to 100 into the loading dialog over AppConfig.timeoutMillis
     * milliseconds. A ValueAnimator ends on its end value, so the final update reports 100, and
     * that update dismisses the dialog. Intermediate steps follow the animator's default easing,
     * not a straight line.
     */
    private fun startProgressAnimation() {
        val animator = ValueAnimator.ofInt(0, 100)
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            updateLoadingProgress(progress)
            if (progress == 100) {
                dismissLoadingDialog()
            }
        }
        animator.duration = AppConfig.timeoutMillis
        animator.start()
    }

    @SuppressLint("SuspiciousIndentation")
    fun loadMemoryFragments() {
        val viewModel = TravelViewModel()
        val archieveId = intent.getStringExtra("archieveId")
        HiLog.logDebug("\u6536\u5230\u7684archievieid=$archieveId")
        if (archieveId != null) {
            // Each emission replaces memoryFragmentsResponse, restyles the fragment views and
            // loads fragment_image into ivPerson. The observer is bound to this activity's
            // lifecycle.
            viewModel.memoryFragmentsList.observe(this, Observer { response ->
                memoryFragmentsResponse = response
                updateFragmentImages(response.list)
                HiLog.logDebug("\u8bb0\u5fc6\u788e\u7247\u5217\u8868\u8fd4\u56de=${response}")
                ImageLoadUtil.loadImage(this@Travel2RuleBookActivity,response.fragment_image,binding.ivPerson)
            })
            // Observing comes before the request so that the result is delivered to the observer
            // above.
            viewModel.loadMemoryFragments(archieveId)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun loadRuleBook(){
        if(travelUid!=null&&archiveId!=null){
        val viewModel = TravelViewModel()
        // Each result builds a new RulebookDialog with response.rule as its text, stores it for
        // the button and passes the whole response to showEndingList.
        viewModel.sectionList.observe(this, Observer { response ->
            HiLog.logDebug("\u5173\u8054\u5c0f\u8282\u5217\u8868value==${response}")
            initLanguage()
            ruleBookDialog = RulebookDialog(
                this, "\u89c4\u5219\u624b\u518c",
                response.rule, ""
            )
            ruleBookDialog.showEndingList(response)
        })
            // The !! operators cannot fail here, because both vars were checked for null at the
            // top of this method and nothing in between changes them.
            viewModel.loadSectionList(travelUid!!,archiveId!!)
        }
    }

    /**
     * Maps view_0 through view_14 to part numbers 0 to 14, so a tap on view_7 calls
     * readFragmentDetail(7). The view is hidden afterwards even when its id is not in the list or
     * no dialog was opened.
     */
    fun onFragmentClicked(view: View) {
        when (view.id) {
            R.id.view_0 -> readFragmentDetail(0)
            R.id.view_1 -> readFragmentDetail(1)
            R.id.view_2 -> readFragmentDetail(2)
            R.id.view_3 -> readFragmentDetail(3)
            R.id.view_4 -> readFragmentDetail(4)
            R.id.view_5 -> readFragmentDetail(5)
            R.id.view_6 -> readFragmentDetail(6)
            R.id.view_7 -> readFragmentDetail(7)
            R.id.view_8 -> readFragmentDetail(8)
            R.id.view_9 -> readFragmentDetail(9)
            R.id.view_10 -> readFragmentDetail(10)
            R.id.view_11 -> readFragmentDetail(11)
            R.id.view_12 -> readFragmentDetail(12)
            R.id.view_13 -> readFragmentDetail(13)
            R.id.view_14 -> readFragmentDetail(14)
        }
        view.alpha = 0.0f // Hides the touched fragment
    }

    /**
     * Reports a fragment as read by building a request from item.uid. The reply is only logged.
     * Each call creates a new view model and a new observer.
     */
    fun readMemoryFragment(item: Travel2MemoryFragmentsListResponse.FragmentInfo){
        val viewModel = TravelViewModel()
        val request = Travel2ReadMemoryFragmentRequest(item.uid)
        viewModel.readMemoryFragmentResult.observe(this, Observer { response  ->
            HiLog.logDebug("\u8bfb\u53d6\u8bb0\u5fc6\u788e\u7247\u8fd4\u56de==${response}")
        })
        viewModel.readMemoryFragment(request)
    }

    /**
     * Called at the end of initPresenters. The body is empty, so the call has no effect.
     */
    fun onSetupDone() {
    }

    // Sets each fragment view's image and visibility from the fragment's status
    fun updateFragmentImages(list: List<Travel2MemoryFragmentsListResponse.FragmentInfo>) {
        // Items are applied in list order, so if two items share a part the later one wins. Parts
        // outside 0 to 14 are ignored, and views with no matching item keep their layout state.
        for (item in list) {
            when (item.part) {
                0 -> {
                    // Status 1 gets the u image at alpha 0.999, status 2 is hidden at alpha 0, and
                    // any other status gets the m image at alpha 1.0, so the three states differ
                    // by alpha alone.
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                       binding.view0.setImageResource(R.mipmap.fb_u0)
                        binding.view0.alpha = 0.999f
                    } else if (item.status == 2) {
                        // Status 2 changes only the alpha, so an image set by an earlier result
                        // stays on the hidden view.
                        binding.view0.alpha = 0.0f
                    } else {
                       binding.view0.setImageResource(R.mipmap.fb_m0)
                        binding.view0.alpha = 1.0f
                    }
                }

                // Parts 1 to 14 follow the same rules as part 0, each with its own view and its
                // own u and m images.
                1 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view1.setImageResource(R.mipmap.fb_u1)
                        binding.view1.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view1.alpha = 0.0f
                    } else {
                        binding.view1.setImageResource(R.mipmap.fb_m1)
                        binding.view1.alpha = 1.0f
                    }
                }

                2 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view2.setImageResource(R.mipmap.fb_u2)
                        binding.view2.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view2.alpha = 0.0f
                    } else {
                        binding.view2.setImageResource(R.mipmap.fb_m2)
                        binding.view2.alpha = 1.0f
                    }
                }

                3 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view3.setImageResource(R.mipmap.fb_u3)
                        binding.view3.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view3.alpha = 0.0f
                    } else {
                        binding.view3.setImageResource(R.mipmap.fb_m3)
                        binding.view3.alpha = 1.0f
                    }
                }

                4 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view4.setImageResource(R.mipmap.fb_u4)
                        binding.view4.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view4.alpha = 0.0f
                    } else {
                        binding.view4.setImageResource(R.mipmap.fb_m4)
                        binding.view4.alpha = 1.0f
                    }
                }

                5 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view5.setImageResource(R.mipmap.fb_u5)
                        binding.view5.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view5.alpha = 0.0f
                    } else {
                        binding.view5.setImageResource(R.mipmap.fb_m5)
                        binding.view5.alpha = 1.0f
                    }
                }

                6 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view6.setImageResource(R.mipmap.fb_u6)
                        binding.view6.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view6.alpha = 0.0f
                    } else {
                        binding.view6.setImageResource(R.mipmap.fb_m6)
                        binding.view6.alpha = 1.0f
                    }
                }

                7 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view7.setImageResource(R.mipmap.fb_u7)
                        binding.view7.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view7.alpha = 0.0f
                    } else {
                        binding.view7.setImageResource(R.mipmap.fb_m7)
                        binding.view7.alpha = 1.0f
                    }
                }

                8 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view8.setImageResource(R.mipmap.fb_u8)
                        binding.view8.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view8.alpha = 0.0f
                    } else {
                        binding.view8.setImageResource(R.mipmap.fb_m8)
                        binding.view8.alpha = 1.0f
                    }
                }

                9 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view9.setImageResource(R.mipmap.fb_u9)
                        binding.view9.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view9.alpha = 0.0f
                    } else {
                        binding.view9.setImageResource(R.mipmap.fb_m9)
                        binding.view9.alpha = 1.0f
                    }
                }

                10 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view10.setImageResource(R.mipmap.fb_u10)
                        binding.view10.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view10.alpha = 0.0f
                    } else {
                        binding.view10.setImageResource(R.mipmap.fb_m10)
                        binding.view10.alpha = 1.0f
                    }
                }

                11 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view11.setImageResource(R.mipmap.fb_u11)
                        binding.view11.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view11.alpha = 0.0f
                    } else {
                        binding.view11.setImageResource(R.mipmap.fb_m11)
                        binding.view11.alpha = 1.0f
                    }
                }

                12 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view12.setImageResource(R.mipmap.fb_u12)
                        binding.view12.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view12.alpha = 0.0f
                    } else {
                        binding.view12.setImageResource(R.mipmap.fb_m12)
                        binding.view12.alpha = 1.0f
                    }
                }

                13 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view13.setImageResource(R.mipmap.fb_u13)
                        binding.view13.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view13.alpha = 0.0f
                    } else {
                        binding.view13.setImageResource(R.mipmap.fb_m13)
                        binding.view13.alpha = 1.0f
                    }
                }

                // Part 14 is the last part handled. It matches view_14, the highest id that
                // onFragmentClicked maps.
                14 -> {
                    if (item.status == 1) {
                        HiLog.logDebug("ooooo0000")
                        binding.view14.setImageResource(R.mipmap.fb_u14)
                        binding.view14.alpha = 0.999f
                    } else if (item.status == 2) {
                        binding.view14.alpha = 0.0f
                    } else {
                        binding.view14.setImageResource(R.mipmap.fb_m14)
                        binding.view14.alpha = 1.0f
                    }
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun readFragmentDetail(partNumber: Int) {
        // With items {part 3, status 0} and {part 3, status 1}, readFragmentDetail(3) skips the
        // first item and opens the second.
        for (item in memoryFragmentsResponse!!.list) {
            if ((item.status == 1 || item.status == 2) && item.part == partNumber) {
                initLanguage()
                MementDialog(this, "\u8bb0\u5fc6\u788e\u7247", item.content).show()
                // The read request is sent at the moment the dialog opens, not when it is closed.
                readMemoryFragment(item)
                // Stops at the first match, so a duplicate part never opens a second dialog or
                // sends a second read request.
                break
            }
        }
    }

}
