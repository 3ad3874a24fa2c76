/*
 * Wraps a row view in a BaseViewHolder and adds no fields or lookups.
 */
package com.valsanix.feature.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

class HistoryItemViewHolder(itemview: View) : BaseViewHolder(itemview) {

}
