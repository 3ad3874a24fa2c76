/*
 * Looks up every view of an archive card once, when the holder is built. ArchieveAdapter.convert
 * can then set text, visibility and click handlers without searching the view tree on each bind.
 */
package com.valsanix.feature.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.valsanix.feature.R

class ArchieveViewHolder(itemview: View) : BaseViewHolder(itemview) {
    /**
     * Each lookup goes into a non-null property, so a layout missing any of these ids fails with a
     * NullPointerException when the holder is created.
     */
    var createTime: TextView = itemView.findViewById<TextView>(R.id.tv_cjsj)
    var updateTime: TextView = itemView.findViewById<TextView>(R.id.tv_gxsj)
    var name: TextView = itemView.findViewById<TextView>(R.id.tv_name)
    var routeLabel: TextView = itemView.findViewById<TextView>(R.id.tv_dcjd)
    var addLayout: RelativeLayout = itemView.findViewById(R.id.rl_add)
    var lockLayout: RelativeLayout = itemView.findViewById(R.id.rl_lock)
    var addButton: Button = itemView.findViewById<Button>(R.id.btn_add)
    var lockButton: Button = itemView.findViewById<Button>(R.id.btn_lock)
    var coinCount: TextView = itemView.findViewById<TextView>(R.id.tv_coin_num)
    var background: ImageView = itemView.findViewById<ImageView>(R.id.iv_bg)
    var deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_del)
    var selectLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_sel)
    var contentLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.rl_conent)
    var deathBackground: ImageView = itemView.findViewById<ImageView>(R.id.iv_bg_death)
    var finalBackground: ImageView = itemView.findViewById<ImageView>(R.id.iv_bg_final)
    var rootView: View
    var renameIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_rename)
        init {
            // Holds the same view passed to the constructor; it is assigned here because the
            // property has no initializer.
            rootView = itemview
        }
}
