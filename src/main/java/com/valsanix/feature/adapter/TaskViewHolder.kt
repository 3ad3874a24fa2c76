/*
 * Keeps a row's unselected icon, selected icon and name text, each found once when the holder is
 * built.
 */
package com.valsanix.feature.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsanix.feature.R

class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The properties are non-null, so the layout must contain all three ids or creation throws.
     */
    var unselectedIcon: ImageView = itemView.findViewById(R.id.iv_unsel)
    var selectedIcon: ImageView = itemView.findViewById(R.id.iv_sel)
    var name: TextView = itemView.findViewById(R.id.tv_name)

}
