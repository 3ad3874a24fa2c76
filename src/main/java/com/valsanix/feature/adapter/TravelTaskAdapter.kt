/*
 * Shows a single-selection list of characters from TravelCharactersResponse.list. selectedIndex
 * decides which row shows the selected icon instead of the unselected one. selectAndRefresh
 * updates that index and redraws every row. Row taps report the bound position to
 * OnItemClickListener, and each row shows the character_identity in a serif font.
 */
package com.valsanix.feature.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.font.FontLoader
import com.valsanix.core.model.network.travel.TravelCharactersResponse
import com.valsanix.feature.R
import com.valsanix.lib_log.HiLog

class TravelTaskAdapter(val context: Context, var datas: TravelCharactersResponse) :
    RecyclerView.Adapter<TaskViewHolder?>() {
    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    var listener: OnItemClickListener? = null

    var selectedIndex: Int = 0

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        // 加载item布局
        val view = LayoutInflater.from(context).inflate(R.layout.item_travel_task, parent, false)
        return TaskViewHolder(view)
    }


    override fun onBindViewHolder(holder: TaskViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // 设置数据到view
        val info = (datas.list?.get(position))!!
        // Both icons are set on every bind so a recycled row never keeps the other state.
        if (selectedIndex == position) {
            holder.selectedIcon!!.visibility = View.VISIBLE
            holder.unselectedIcon!!.visibility = View.GONE
        } else {
            holder.selectedIcon!!.visibility = View.GONE
            holder.unselectedIcon!!.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener { v: View? ->
            if (null != listener) {
                // The position is captured at bind time.
                listener!!.onItemClick(v!!, position)
            }
        }
        HiLog.logDebug("layoutPos==" + holder.getLayoutPosition())

        // The font is fetched on every bind.
        val tf = FontLoader.loadSourceHanSerifMedium(context)
        holder.name!!.typeface = tf
        holder.name!!.text = info.character_identity

        val layoutParams = holder.itemView.layoutParams
        val lp : RecyclerView.LayoutParams = layoutParams as RecyclerView.LayoutParams
    }

    override fun getItemCount(): Int {
        // 返回数据项数量
        return datas.list!!.size
    }

    fun selectAndRefresh(index: Int) {
        selectedIndex = index
        // A full refresh is used because both the old and the new selected rows change their
        // icons.
        this.notifyDataSetChanged()
    }
}
