/*
 * Binds archive slots: a slot whose item has an archive shows its name, route label and
 * timestamps, and one without shows either an add panel or a locked panel with a coin price.
 * Clicking a card stores its item in selectedInfo and redraws every row. That rebind enlarges the
 * chosen card and reports its index through ItemActionListener. setResponseData must run before
 * any slot without an archive is bound, because that branch reads mresponseData.
 */
package com.valsanix.feature.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsanix.core.model.network.travel.Travel2FilesListResponse
import com.valsanix.feature.R
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.DateUtil

class ArchieveAdapter(val layoutResId: Int, val datas: MutableList<Travel2FilesListResponse.Travel2FileInfo>) :
    BaseQuickAdapter<Travel2FilesListResponse.Travel2FileInfo, ArchieveViewHolder>(layoutResId, datas) {
    /**
     * Slots without an archive whose item is in this list get the add panel, and the others get
     * the lock panel. Reading it before setResponseData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mresponseData: MutableList<Travel2FilesListResponse.Travel2FileInfo>
    var currentRewardLimit: Int = 250

    /**
     * Must be assigned before any bound row is clicked, since every click handler reads it.
     */
    lateinit var listener: ItemActionListener

    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    public override fun convert(holder: ArchieveViewHolder?, item: Travel2FilesListResponse.Travel2FileInfo?) {
        if (item?.has_archive == true) {
            holder?.addLayout?.visibility = View.INVISIBLE
            holder?.lockLayout?.visibility = View.INVISIBLE
            holder?.name?.text = "" + item?.name
            // Joins carriage_id and section_id with three string resources into one label.
            holder?.routeLabel?.text = "${item?.carriage_id}${mContext.getString( R.string.chexiang)}${mContext.getString(R.string.di)}${item!!.section_id}${mContext.getString(R.string.jie)}"

            holder?.createTime?.text = DateUtil.convertSecondsToTime(item!!.create_ts)
            holder?.updateTime?.text = DateUtil.convertSecondsToTime(item!!.update_ts)
        } else {
            if (mresponseData.contains(item)) {
                holder?.addLayout?.visibility = View.VISIBLE
                holder?.lockLayout?.visibility = View.INVISIBLE
            } else {
                holder?.addLayout?.visibility = View.INVISIBLE
                holder?.lockLayout?.visibility = View.VISIBLE
                // The price follows the row position, not the item: position 3 shows 70, position
                // 4 shows 150, and every other position shows 250.
                when(holder?.layoutPosition){
                    3-> holder?.coinCount?.text = "70"
                    4-> holder?.coinCount?.text = "150"
                    else -> holder?.coinCount?.text = "250"
                }
            }
        }

       // Status 2 shows only the death background, 3 only the final one, and any other value hides
       // both. Both are set on every bind because recycled holders keep their old visibility.
       when(item!!.status){
           2->{
               holder?.deathBackground?.visibility = View.VISIBLE
               holder?.finalBackground?.visibility = View.INVISIBLE
           }
           3->{
               holder?.deathBackground?.visibility = View.INVISIBLE
               holder?.finalBackground?.visibility = View.VISIBLE
           }
           else->{
               holder?.deathBackground?.visibility = View.INVISIBLE
               holder?.finalBackground?.visibility = View.INVISIBLE
           }
       }

        // Callbacks get layoutPosition minus one, read at click time, so the row at position 1
        // reports index 0.
        holder?.addLayout?.setOnClickListener { listener?.clickAdd(holder.layoutPosition-1) }
        holder?.addButton?.setOnClickListener { listener?.clickAdd(holder.layoutPosition-1) }
        holder?.lockButton?.setOnClickListener { listener?.unlock(holder.layoutPosition-1) }
        holder?.lockLayout?.setOnClickListener { listener?.unlock(holder.layoutPosition-1) }
        holder?.renameIcon?.setOnClickListener{ listener?.editRame(holder.layoutPosition-1)}


        val contentLayout = holder?.contentLayout
        HiLog.logDebug("rootview==${contentLayout}")
        // Redrawing all rows lets the scale logic below enlarge the newly chosen card and shrink
        // the old one.
        contentLayout?.setOnClickListener {
            selectedInfo = item!!
            if (selectedInfo != null) {
                notifyDataSetChanged()
            }
        }

        holder?.deleteIcon?.setOnClickListener {
            listener?.delArchieve(holder.layoutPosition - 1)
        }

        // The selected card is scaled up and shows its selection frame; a previously enlarged card shrinks back
        if (selectedInfo == item) {
            // Runs on every rebind of the selected row, scaling both axes together from 1 to 1.117
            // over 300 ms, and calls selItem each time.
            val animatorX = ObjectAnimator.ofFloat(contentLayout!!, "scaleX", 1f, 1.117f)
            val animatorY = ObjectAnimator.ofFloat(contentLayout, "scaleY", 1f, 1.117f)
            animatorX.setDuration(300)
            animatorY.setDuration(300)
            val animatorSet = AnimatorSet()
            animatorSet.play(animatorX).with(animatorY)
            animatorSet.start()
            holder?.selectLayout?.visibility = View.VISIBLE
            listener?.selItem(holder!!.layoutPosition - 1)
        } else {
            // A scale above 1 marks a card left enlarged by an earlier selection or by recycling,
            // so it is animated back to 1 rather than snapping.
            if (contentLayout!!.scaleX > 1.0f) {
                val animatorX = ObjectAnimator.ofFloat(contentLayout, "scaleX", 1.117f, 1.0f)
                val animatorY = ObjectAnimator.ofFloat(contentLayout, "scaleY", 1.117f, 1.0f)
                animatorX.setDuration(300)
                animatorY.setDuration(300)
                val animatorSet = AnimatorSet()
                animatorSet.play(animatorX).with(animatorY)
                animatorSet.start()
                holder?.selectLayout?.visibility = View.GONE
            } else {
                holder?.selectLayout?.visibility = View.GONE
            }
        }


    }


    /**
     * Maps the size of mresponseData to a price: fewer than 3 entries gives 70, exactly 3 gives
     * 150, and 4 or more gives 250. For example, a list of 3 returns 150.
     */
    fun computeRewardLimit(): Int {
        if (mresponseData == null) {
            return 70
        }
        if (mresponseData.size < 3){
            return 70
        }else if (mresponseData.size < 4){
            return 150
        }else{
            return 250
        }
    }

    fun setResponseData(list: List<Travel2FilesListResponse.Travel2FileInfo>) {
        // Keeps a new mutable copy, so later changes to the caller's list do not change which
        // slots show the add panel.
        mresponseData = list.toMutableList()
    }

    var selectedInfo: Travel2FilesListResponse.Travel2FileInfo? = null


    interface ItemActionListener {
        fun clickAdd(position: Int)
        fun delArchieve(position: Int)
        fun selItem(position: Int)
        fun unlock(position: Int)
        fun editRame(position: Int)
    }


    fun selectItemAt(pos: Int) {
        // pos indexes data directly, without the minus-one offset the click callbacks use, and a
        // pos outside data throws IndexOutOfBoundsException.
        selectedInfo = data[pos]
        notifyDataSetChanged()
    }

}
