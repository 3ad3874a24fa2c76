/*
 * Loads the reward list through TravelViewModel, shows it in a RecyclerView and turns taps into
 * claims or navigation. A claim goes out as a request keyed by the reward uid and the travel id.
 * The pending reward is held in claiming until receiveReward answers; a result dialog then leads
 * on or reloads the list. In guide mode a pointing dialog is laid over one row, once. The travel's
 * ids and responses are forwarded as extras to every screen opened from here.
 */
package com.valsanix.feature.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog2.TravelRewardDialog
import app.dialog2.TravelRewardDialog2
import com.valsanix.core.model.network.travel.LatestTravelResponse
import com.valsanix.core.model.network.travel.TravelInfoResponse
import com.valsanix.core.model.network.travel.TravelProgressReportReq
import com.valsanix.core.model.network.travel.TravelReceiveRewardResponse
import com.valsanix.core.model.network.travel.TravelReciveRewardRequest
import com.valsanix.core.model.network.travel.TravelRewardInfo
import com.valsanix.core.model.network.travel.TravelRewardsResponse
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.feature.adapter.TravelReWardAdapter
import com.valsanix.feature.databinding.ActivityTraverseRewardsBinding
import com.valsanix.feature.viewModel.TravelViewModel

/**
 * The reward track of one travel and partner: each reward shows its progress and a claim, go or
 * received state. Started by TraverseHomeActivity, TravelHome2Activity and MainActivity with the
 * extras travelId, latesttravel, npcId and travelInfo; "guide" marks the travel guide's step 2,
 * "type" the travel type (0 tasks, 1 archive adventure) and "returnhome" the archive guide's way
 * back to the save slots.
 */
class TraverseRewardsActivity : CommonActivity() {
    lateinit var binding: ActivityTraverseRewardsBinding
    /**
     * Built directly rather than through a ViewModelProvider, so each activity instance gets a
     * fresh one and loses it when the activity is recreated.
     */
    private val viewModel = TravelViewModel()
    private lateinit var adapter: TravelReWardAdapter
    private var travelId = ""
    private var npcId = ""
    private var latestTravel: LatestTravelResponse? = null
    private var travelInfo: TravelInfoResponse? = null
    private var guide = false
    private var type = 0
    private var returnHome = false
    /**
     * The reward of the claim in flight; it is cleared when its response is shown.
     */
    private var claiming: TravelRewardInfo? = null
    /**
     * Set only once; while it exists, later reloads do not show a second guide dialog.
     */
    private var guideDialog: TravelRewardDialog2? = null

    override fun getBindingView(): View {
        binding = ActivityTraverseRewardsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
    }

    override fun initEvents() {
    }

    override fun initPresenters() {
        // The two travel responses are read first because both ids fall back on them. travelId
        // falls back to the latest travel's uid, then to the travel info's uid. npcId falls back
        // to the travel info's partner uid. Either id is empty when all of its sources are
        // missing.
        latestTravel = intent.getSerializableExtra("latesttravel") as LatestTravelResponse?
        travelInfo = intent.getSerializableExtra("travelInfo") as TravelInfoResponse?
        travelId = intent.getStringExtra("travelId") ?: latestTravel?.travel_uid ?: travelInfo?.data?.uid ?: ""
        npcId = intent.getStringExtra("npcId") ?: travelInfo?.data?.link_npc_uid ?: ""
        guide = intent.getBooleanExtra("guide", false)
        // The extra wins; without it the latest travel's type is used, else 0.
        type = intent.getIntExtra("type", latestTravel?.type ?: 0)
        returnHome = intent.getBooleanExtra("returnhome", false)

        // Starts with no data; showRewards fills rewardsResponse later.
        adapter = TravelReWardAdapter(this, null)
        adapter.listener = object : TravelReWardAdapter.RewardClickListener {
            override fun onGoClick(position: Int) {
                openTravel()
            }

            override fun onClaimClick(position: Int) {
                claim(position)
            }
        }
        binding.rvRewards.layoutManager = LinearLayoutManager(this)
        binding.rvRewards.adapter = adapter
        binding.ivBack.setOnClickListener { leave() }

        viewModel.travelRewards.observe(this) { showRewards(it) }
        viewModel.receiveReward.observe(this) { showClaimed(it) }
        viewModel.loadRewards(npcId, travelId, guide)

        // Opening the track is step 2 of the travel guide.
        if (guide && npcId.isNotEmpty() && travelId.isNotEmpty()) {
            viewModel.reportProgress(TravelProgressReportReq(2, npcId, travelId))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        leave()
    }

    private fun showRewards(response: TravelRewardsResponse?) {
        adapter.rewardsResponse = response
        // Runs before the null check, so a null response still reaches the adapter.
        adapter.notifyDataSetChanged()
        val list = response?.list ?: return
        if (!guide || list.isEmpty() || guideDialog != null) return
        // The guide points at its own reward: the one marked for the guide, else the first that
        // can be received, else the first.
        var index = list.indexOfFirst { it.is_guide }
        // Example: states [1, 2, 2] with no guide flag pick index 1.
        if (index < 0) index = list.indexOfFirst { it.state == 2 }
        if (index < 0) index = 0
        val dialog = TravelRewardDialog2(this)
        dialog.bind(list[index])
        dialog.setCallback { claim(index) }
        guideDialog = dialog
        // Posted so that the row is laid out before its window position is read. If that row has
        // no view yet, the RecyclerView's own position is used.
        binding.rvRewards.post {
            val row = binding.rvRewards.layoutManager?.findViewByPosition(index) ?: binding.rvRewards
            val location = IntArray(2)
            row.getLocationInWindow(location)
            dialog.setOffset(location)
            // The activity may have started finishing while the post was waiting.
            if (!isFinishing) dialog.show()
        }
    }

    private fun claim(position: Int) {
        // An index outside the current list does nothing, so no request is sent.
        val info = adapter.rewardsResponse?.list?.getOrNull(position) ?: return
        claiming = info
        viewModel.claimReward(TravelReciveRewardRequest(info.rewards_uid, travelId))
    }

    /**
     * Shows what was received. Tapping it goes on: in the guide to the scratch card of the
     * partner's CG, for a CG reward (product type 5) to the CG scratch card, otherwise back to the
     * refreshed track.
     */
    private fun showClaimed(response: TravelReceiveRewardResponse?) {
        // The guide dialog is closed on any claim response.
        guideDialog?.dismiss()
        // A response that arrives with no pending reward shows nothing.
        val info = claiming ?: return
        claiming = null
        // Only the first bonus entry decides the count, the product type and the CG image.
        val bonus = response?.bonus_list?.firstOrNull()
        val dialog = TravelRewardDialog(this)
        dialog.bindRewardInfo(info)
        val productType = bonus?.product_type ?: 0
        // A count of -1 is sent for a CG reward or when no bonus came back.
        dialog.setRewardCount(if (productType == 5) -1 else bonus?.count ?: -1)
        dialog.updateVisibilityForState(productType)
        dialog.rewardListener = object : TravelRewardDialog.RewardListener {
            override fun onRewardClaimed() {
                dialog.dismiss()
                val info2 = travelInfo
                // Uses the bonus's CG image if it is set, else the partner's CG image from the
                // travel info.
                val cgImage = if (bonus?.cg_image.isNullOrEmpty()) info2?.data?.link_npc_cg_image else bonus?.cg_image
                // Without travel info there is nothing to hand to the scratch card, so the track
                // is reloaded instead.
                if (info2 != null && (guide || productType == 5)) {
                    val target = if (guide) ScratchCardActivity::class.java else CgScratchCardActivity::class.java
                    val intent = Intent(this@TraverseRewardsActivity, target)
                    intent.putExtra("travelInfo", info2)
                    intent.putExtra("guide", guide)
                    intent.putExtra("showImage", cgImage)
                    startActivity(intent)
                    // Once this activity has finished, going back from the scratch card does not
                    // return here.
                    finish()
                } else {
                    viewModel.loadRewards(npcId, travelId, guide)
                }
            }
        }
        dialog.show()
    }

    /** A reward not reached yet leads to where it is earned: the task list or the save slots. */
    private fun openTravel() {
        val target = if (type == 1) TravelArchiveActivity::class.java else TravelTaskListActivity::class.java
        startActivity(travelIntent(target))
    }

    private fun leave() {
        // When leaving an archive-guide visit, the save slots are opened again with returnhome set
        // before this screen closes.
        if (returnHome) {
            val intent = travelIntent(TravelArchiveActivity::class.java)
            intent.putExtra("returnhome", true)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Every screen opened from here gets the same ids and, when present, the two travel responses.
     */
    private fun travelIntent(target: Class<*>): Intent {
        val intent = Intent(this, target)
        intent.putExtra("travelId", travelId)
        intent.putExtra("npcId", npcId)
        latestTravel?.let { intent.putExtra("latesttravel", it) }
        travelInfo?.let { intent.putExtra("travelInfo", it) }
        return intent
    }
}
