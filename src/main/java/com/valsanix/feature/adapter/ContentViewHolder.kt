/*
 * Holds a RecyclerView row view without finding or keeping any child views.
 */
package com.valsanix.feature.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
